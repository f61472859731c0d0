/*
 * Shows one message passed in by intent: the messageType extra picks one of two title texts, and
 * the message extra fills the two text views. The back icon finishes the activity.
 */
package com.galnotia.master.message

import android.os.Bundle
import android.view.View
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.MessageBean
import com.galnotia.master.databinding.ActivityMessageDetailsBinding
import com.galnotia.master.utils.ClickUtils

class MessageDetailsActivity : BaseActivity<ActivityMessageDetailsBinding,MessageDetailsViewModel>() {


    private fun onBackClick(view: View?) {
        finish()
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_message_details
    }

    override fun initParam(savedInstanceState: Bundle?) {

    }

    override fun initVariableId(): Int {
        return 26
    }

    override fun initViewObservable() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val messageType = intent.getIntExtra("messageType", 0)
        // The "message" extra must be present and be a MessageBean.Record, or this cast throws;
        // MessageListFragment supplies it.
        val message = intent.getSerializableExtra("message") as MessageBean.Record
        // Only 0 gives the first title; any other value gets the second, and a missing extra
        // defaults to 0.
        if (messageType == 0) {
            binding?.titleCommon?.titleText?.text = "系统通知"
        } else {
            binding?.titleCommon?.titleText?.text = "订单消息"
        }
        binding?.contentText?.text = message.title
        binding?.nameText?.text = message.content
        binding?.titleCommon?.backIcon?.let { ClickUtils.setOnSingleClickListener(it, this::onBackClick) }
    }

}
