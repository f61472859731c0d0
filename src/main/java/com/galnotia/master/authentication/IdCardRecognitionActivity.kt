/*
 * Drives the singleton OcrScanner over the layout's scan view. It picks the scan side from the
 * intent, sets a listener and a 30-second timeout, and starts scanning half a second later. Every
 * listener outcome finishes the activity, and onDestroy stops and destroys the scanner.
 */
package com.galnotia.master.authentication

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.databinding.ActivityIdCardRecognitionBinding
import com.galnotia.master.utils.click
import com.galnotia.master.widget.CustomToast
import com.netease.nis.ocr.OcrCropListener
import com.netease.nis.ocr.OcrScanner

/**
 * Scans one side of the ID card (extra "recognitionType": 0 portrait side, 1 emblem side) and
 * finishes with RESULT_OK and the saved picture's path in the extra "picturePath".
 */
class IdCardRecognitionActivity : BaseActivity<ActivityIdCardRecognitionBinding, IDCardIdentifyViewModel>() {
    private val logTag = "OCR_SDK"

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_id_card_recognition

    override fun initVariableId() = 21

    override fun initParam(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding?.titleCommon?.titleText?.text = "身份证识别"
        binding?.titleCommon?.backIcon?.click { finish() }
        // binding!! throws if the base class produced no binding.
        val scanView = binding!!.scanView
        val scanner = OcrScanner.getInstance()
        // An extra of 0 becomes scan type 1 and an extra of 1 becomes type 2.
        scanner.setScanType(intent.getIntExtra("recognitionType", 0) + 1)
        scanner.init(applicationContext, scanView, "YOUR_OCR_BUSINESS_ID")
        scanner.setCropListener(object : OcrCropListener {
            // The timeout and error paths finish without setResult, so the caller receives
            // RESULT_CANCELED.
            override fun onOverTime() {
                Log.e(logTag, "ocr扫描检测超时")
                CustomToast.showToast(this@IdCardRecognitionActivity, "识别超时，请重试")
                finish()
            }

            override fun onSuccess(picturePath: String?) {
                // The path can be null, since the listener delivers a nullable String.
                setResult(RESULT_OK, Intent().putExtra("picturePath", picturePath))
                finish()
            }

            override fun onError(code: Int, msg: String?) {
                Log.e(logTag, "ocr error $code $msg")
                CustomToast.showToast(this@IdCardRecognitionActivity, "识别失败，请重试")
                finish()
            }
        })
        scanner.setTimeOut(30 * 1000L)
        // The isDestroyed check keeps a scan from starting if the screen closed during the 500 ms
        // wait.
        scanView.postDelayed({ if (!isDestroyed) scanner.start() }, 500)
    }

    override fun onDestroy() {
        super.onDestroy()
        OcrScanner.getInstance().stop()
        OcrScanner.getInstance().destroy()
    }
}
