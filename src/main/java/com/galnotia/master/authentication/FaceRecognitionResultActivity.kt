/*
 * Shows a pass or fail screen for face recognition, chosen by the boolean "recognitionResult"
 * extra, which defaults to false when the extra is missing. On a pass it shows a success icon, a
 * partly coloured message and a single confirm button. On a fail it shows an orange title, a retry
 * button and a dismiss button. Confirming a pass, or dismissing a fail, closes the screen and
 * posts true to the "dataAuthenticationIsClose" LiveDataBus channel.
 */
package com.galnotia.master.authentication

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.databinding.ActivityFaceRecognitionRelustBinding
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.click

class FaceRecognitionResultActivity : BaseActivity<ActivityFaceRecognitionRelustBinding, FaceRecognitionResultViewModel>() {
    override fun initVariableId(): Int {
        return 15
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_face_recognition_relust
    }

    override fun initViewObservable() {

    }
    /**
     * Written once in initParam and read later by the confirm button's click handler.
     */
    private var recognitionPassed = false

    @SuppressLint("ResourceAsColor")
    override fun initParam(savedInstanceState: Bundle?) {
        recognitionPassed = intent.getBooleanExtra("recognitionResult", false)

        if (recognitionPassed) {
            binding?.let {
                it.imageView?.setImageResource(R.drawable.icon_success)
            }

            binding?.titleView?.text = "人脸识别成功"
            binding?.let {
                val message = SpannableString("识别成功，结果会以短信形式通知")
                // Colours characters 9 to 14, the last six of the 15-character message; the end
                // index 15 equals the string length, so a shorter message would make setSpan
                // throw.
                message.setSpan(ForegroundColorSpan(resources.getColor(2131034157)), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                it.messageView?.text = message
            }
            binding?.confirmButton?.text = "知道了"
            binding?.dismissButton?.visibility = View.GONE
        } else {
            binding?.let {
                it.imageView?.setImageResource(R.drawable.icon_failure)
            }

            binding?.titleView?.let {
                it.text = "人脸识别失败"
                it.setTextColor(resources.getColor(R.color.orange))
            }
            binding?.messageView?.text = "抱歉没有认出您，请确保是本人操作"
            binding?.confirmButton?.text = "重新识别"
            binding?.dismissButton?.visibility = View.VISIBLE
        }
        binding?.confirmButton?.let {
            it.click({
                // A pass closes the screen and also signals the close channel. A fail only
                // finishes, which leaves the user on whichever screen started this one so they can
                // retry.
                if (recognitionPassed) {
                    finish()
                    LiveDataBus.getLiveData<Boolean>("dataAuthenticationIsClose").setValue(true)
                }else{
                    finish()
                }
            })
        }
        // This button is visible only on the fail screen and ends the flow through the same close
        // signal as a confirmed pass.
        binding?.dismissButton?.let {
            it.click({
                finish()
                LiveDataBus.getLiveData<Boolean>("dataAuthenticationIsClose").setValue(true)
            })
        }
    }
}
