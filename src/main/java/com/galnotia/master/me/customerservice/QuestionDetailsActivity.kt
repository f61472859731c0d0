/*
 * Shows one question-and-answer entry passed in through the intent, and sends accept or reject
 * feedback for it through QuestionDetailsViewModel. Clicking either image calls postFeedBack. The
 * view model's accepted and rejected LiveData then swap the matching image and make both images
 * non-clickable.
 */
package com.galnotia.master.me.customerservice

import android.annotation.SuppressLint
import android.os.Bundle
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.QuestionAnswerBean
import com.galnotia.master.databinding.ActivityQuestionDetailsBinding
import com.galnotia.master.utils.click
import com.gyf.immersionbar.ktx.immersionBar

class QuestionDetailsActivity : BaseActivity<ActivityQuestionDetailsBinding, QuestionDetailsViewModel>() {
    lateinit var questionAnswerBean: QuestionAnswerBean
    lateinit var questionDetailsViewModel: QuestionDetailsViewModel


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_question_details
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initViewObservable() {
        // The cast result is stored in a lateinit field that the click handlers read, so a click
        // before this method has run would throw.
        questionDetailsViewModel = viewModel as QuestionDetailsViewModel
        questionDetailsViewModel.accepted.observe(this, this::setAcceptButtonState)
        questionDetailsViewModel.rejected.observe(this, this::setRejectButtonState)

    }

    private fun setAcceptButtonState(enabled: Boolean) {
        // A false value changes nothing here; the image and the clickability stay as they were.
        if (enabled) {
            binding?.backImage?.setImageDrawable(resources.getDrawable(R.drawable.accepted))
            binding?.backImage?.isClickable = false
            binding?.shareImage?.isClickable = false

        }
    }

    private fun setRejectButtonState(enabled: Boolean) {
        if (enabled) {
            binding?.shareImage?.setImageDrawable(resources.getDrawable(R.drawable.no_accepted))
            binding?.backImage?.isClickable = false
            binding?.shareImage?.isClickable = false
        }
    }

    override fun initVariableId(): Int {
        // data binding variable id
        return 46
    }

    override fun initParam(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar {
            fitsSystemWindows(true, R.color.colorPrimary)
        }
        binding?.titleBinding?.titleText?.text="问题详情"
        binding?.titleBinding?.backIcon?.click {
            finish()
        }
        // The extra must be present and must be a QuestionAnswerBean; otherwise the cast throws
        // and onCreate fails.
        questionAnswerBean = intent.getSerializableExtra("questionAnswerBean") as QuestionAnswerBean
        binding?.answerText?.text=questionAnswerBean.question
        binding?.questionText?.text=questionAnswerBean.answer

        //提交接受反馈
        binding?.backImage?.click {
            // The bean's id tells postFeedBack which entry the feedback is for, and the string
            // selects the kind of feedback.
            questionDetailsViewModel.postFeedBack(questionAnswerBean.id,"ACCEPTED")
        }
        //提交拒绝反馈
        binding?.shareImage?.click {
            questionDetailsViewModel.postFeedBack(questionAnswerBean.id,"REJECTED")
        }
    }

}
