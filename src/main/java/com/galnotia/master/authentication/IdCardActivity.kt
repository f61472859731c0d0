/*
 * Scans an identity card with the OCR SDK's shared OcrScanner, drawing into the layout's scan
 * view. onCreate keeps the screen on, inflates the layout and finds the scan view before initView
 * runs. initView sets the scan type, binds the scanner to the view, registers the callbacks, sets
 * a 30 * 1000 timeout and starts scanning 500 ms later. A successful scan sets RESULT_OK and
 * finishes. onDestroy stops and destroys the scanner.
 */
package com.galnotia.master.authentication

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.galnotia.master.MainActivity
import com.galnotia.master.R
import com.netease.nis.ocr.OcrCropListener
import com.netease.nis.ocr.OcrScanView
import com.netease.nis.ocr.OcrScanner

class IdCardActivity : AppCompatActivity() {
    val logTag = "OCR_SDK"
    /**
     * Must be assigned in onCreate before initView, which passes it to the scanner and posts the
     * delayed start on it.
     */
    lateinit var ocr_view: OcrScanView

    /**
     * 设置各部分属性值
     */
    private fun initView() {
        // 1.设置扫描模式
        OcrScanner.getInstance().setScanType(1)
        // 2.初始化
        OcrScanner.getInstance().init(getApplicationContext(), ocr_view, "YOUR_OCR_BUSINESS_ID")
        // 3.监听扫描回调结果
        OcrScanner.getInstance().setCropListener(object : OcrCropListener {

            // Only logs the timeout; the screen stays open.
            override fun onOverTime() {
                Log.e(logTag, "ocr扫描检测超时")
            }

            // The Intent targets MainActivity but is only used as result data. The picture path is
            // logged and not put into the result.
            override fun onSuccess(picturePath: String?) {
                val intent = Intent(this@IdCardActivity, MainActivity::class.java)
                setResult(RESULT_OK,intent)
                finish()
                Log.e(logTag, "保存的图片路径为$picturePath")
            }

            override fun onError(code: Int, msg: String?) {
            }

        })
        // 4.设置检测超时时间
        OcrScanner.getInstance().setTimeOut(30 * 1000L)

        // 5.开始检测
        ocr_view?.postDelayed({ OcrScanner.getInstance().start() }, 500)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this?.let {
            // Keeps the display awake for as long as the scan screen is open.
            it.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            it.setContentView(R.layout.activity_id_card)
            ocr_view = findViewById<OcrScanView>(R.id.scan_view)!!

            // 初始化设置
            initView()
            // 设置监听
            initListener()
        }
    }

    /**
     * Stops the scanner before destroying it and does both before super.onDestroy, so the shared
     * instance is released while this screen still exists.
     */
    override fun onDestroy() {
        OcrScanner.getInstance().stop()
        OcrScanner.getInstance().destroy()
        super.onDestroy()
    }

    private fun initListener() {
    }
}
