/*
 * Runs a camera liveness check and hands its token back to the calling screen. onCreate sets up
 * the status bar and the back button, binds the shared AliveDetector instance to the camera
 * preview, registers a listener and starts detection. The listener shows the SDK's prompts in the
 * text view. When the check ends it sets a result Intent with a "token" extra and finishes. The
 * detector must be configured before startDetect, and onDestroy stops and destroys it.
 */
package com.galnotia.master.authentication

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.util.Log
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.databinding.ActivityFaceRecognitionBinding
import com.galnotia.master.utils.click
import com.gyf.immersionbar.ImmersionBar
import com.netease.nis.alivedetected.ActionType
import com.netease.nis.alivedetected.AliveDetector
import com.netease.nis.alivedetected.DetectedListener
import com.netease.nis.alivedetected.NISCameraPreview

class FaceRecognitionActivity : BaseActivity<ActivityFaceRecognitionBinding, FaceRecognitionViewModel>() {
    lateinit var viewModel5: FaceRecognitionViewModel


    override fun initVariableId(): Int {
        return 16
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_face_recognition
    }

    override fun initViewObservable() {
        //获取ViewModel
        viewModel5 = viewModel as FaceRecognitionViewModel
    }

    override fun initParam(savedInstanceState: Bundle?) {

    }

    /**
     * Assigned in onCreate from the SDK's shared instance and released in onDestroy, so it is only
     * valid between those two calls.
     */
    lateinit var aliveDetector: AliveDetector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true, R.color.light_bg)
            init()
        }

        // The image view acts as a back button and closes the screen without setting a result.
        binding?.imageView?.let { it.click({ finish() }) }
        val mPreview : NISCameraPreview ? = binding?.cameraPreview
        // Asks for a translucent pixel format on the preview's surface holder.
        mPreview?.getHolder()?.setFormat(PixelFormat.TRANSLUCENT)
        aliveDetector = AliveDetector.getInstance()
        // init must come before the setters and listener below, which configure this same
        // singleton.
        aliveDetector!!.init(this, mPreview, "YOUR_ALIVE_DETECT_BUSINESS_ID")
        aliveDetector.setDebugMode(true)
        aliveDetector.setSensitivity(0)
        // 100 * 1000L gives 100000, written as a Long to match the setter's parameter.
        aliveDetector.setTimeOut(100 * 1000L)
        val w = aliveDetector.w
        aliveDetector.setDetectedListener(object : DetectedListener{
            override fun onBackgroundColor(p0: Int) {

            }

            override fun onReady(isInitSuccess: Boolean) {
            }

            override fun onCheck() {
                Log.d("人脸合身识别onCheck","活体检测本地检测通过,启动远程检测")
            }

            // Fires once the check is finished; the result and finish happen here rather than in
            // onError or onOverTime.
            override fun onPassed(isPassed: Boolean, token: String) {
                Log.d("人脸合身识别nPassed", token)
                val intent = Intent()
                // The caller always receives a "token" extra: the SDK token when the check passed,
                // otherwise an empty string in place of the SDK token.
                if (isPassed){
                    intent.putExtra("token", token)
                }else{
                    intent.putExtra("token", "")
                }
                // -1 is Activity.RESULT_OK, so a failed check also returns OK, and the outcome is
                // carried only by the token extra.
                setResult(-1,intent)
                finish()
            }

            override fun onStateTipChanged(actionType: ActionType, stateTip: String) {
                // Replaces the on-screen hint with each new prompt from the detector.
                binding?.textView ?.text = stateTip
                Log.d("人脸合身识别onStateTipChanged", stateTip)
            }

            override fun onActionCommands(actionTypes: Array<out ActionType>) {

            }

            override fun onError(code: Int, msg: String, token: String) {

            }

            override fun onOverTime() {

            }
        })
        aliveDetector!!.startDetect()
    }

    /**
     * Stops detection before destroying the detector, so the camera session ends before the SDK
     * releases its resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (aliveDetector != null) {
            aliveDetector!!.stopDetect()
            aliveDetector!!.destroy()
        }
    }
}
