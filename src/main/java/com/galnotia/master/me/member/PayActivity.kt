/*
 * Runs a membership purchase screen. onCreate reads the channel (and, for HYGM, the
 * MemberReduceBean) from the intent, then asks the view model for the wallet balance, whose
 * arrival builds the pay-method list. submit() sends buyMember as ALIPAY for row 0, or as BALANCE
 * for row 1 after a local password check. The payBean and message LiveData then open Alipay or the
 * WeChat SDK and start a Timer that polls queryPayResult. The queryResult observer stops that
 * polling on any of six listed states; on SUCCESS it shows the success layout and, for HYGM, marks
 * the cached user as a member.
 */
package com.galnotia.master.me.member

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.R
import com.galnotia.master.adapter.PayMethodAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.MemberReduceBean
import com.galnotia.master.bean.OtherPayBean
import com.galnotia.master.bean.QueryPayResultBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.databinding.ActivityPayBinding
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.click
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog
import com.galnotia.master.widget.paydialog.PayPasswordDialog
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URLEncoder
import java.util.Timer
import java.util.TimerTask

class PayActivity : BaseActivity<ActivityPayBinding, PayViewModel>() {
    companion object {
        /** Marks the cached master as a member and tells the open screens, after a paid or a free membership. */
        fun refreshMember(context: Context) {
            // The `!!` throws if nothing is cached under "userInfo". The changed copy is saved
            // before the bus event fires, and setting `value` on LiveData must happen on the main
            // thread.
            val userInfo = PreferenceCache.getInstance(context).getObject("userInfo", UserInfoBean::class.java)!!
            userInfo.memberStatus="PURCHASED"
            PreferenceCache.getInstance(context).putObject("userInfo", userInfo)
            LiveDataBus.getLiveData<Boolean>("buyMemberSuccess").value = true
        }
    }

    lateinit var payViewModel: PayViewModel
    /**
     * Only "HYGM" loads memberReduceBean and updates the cached membership after a successful
     * payment.
     */
    lateinit var channelType: String
    /**
     * Stays 0 until balanceData emits; it is compared with the price for BALANCE payments.
     */
    private  var balance = 0f
    lateinit var payMethodAdapter: PayMethodAdapter
    /**
     * Created by startLoop and cancelled by a final query state or by onDestroy.
     */
    lateinit var timer: Timer
    lateinit var memberReduceBean: MemberReduceBean
    lateinit var queryPayResultBean: QueryPayResultBean
    private var timeStamp = ""
    private var nonceStr = ""
    /**
     * Set from payBean.qrCode and sent to WeChat as the prepay id.
     */
    private var prepayId=""
    lateinit var otherPayBean: OtherPayBean
    /**
     * Needs memberReduceBean (set only for HYGM) and the adapter that the first balance emission
     * builds. Any selected row other than 0 or 1 does nothing.
     */
    private fun submit() {
        val position = payMethodAdapter.getSelectedPosition()
        if (position == 0) {
            LoadingDialog.showLoading(this, "支付中", false)
            payViewModel.buyMember(
                channelType,
                "ALIPAY",
                memberReduceBean.amount,
                memberReduceBean.id,
                "MASTER",
                ""
            )

        } else if (position == 1) {
            // This cast throws if no user is cached.
            val userInfo = PreferenceCache.getInstance(this).getObject("userInfo", UserInfoBean::class.java) as UserInfoBean
            // For example, a price of 30.0 against a balance of 25.5 shows the low-balance toast
            // and opens no dialog.
            if (memberReduceBean.amount > balance) {
                CustomToast.showToast(this, "钱包余额不足")
            } else if (userInfo.pwd.isNullOrEmpty()) {
                CustomToast.showToast(this, "尚未设置支付密码")
            } else {
                val payPasswordDialog = PayPasswordDialog(this,"会员充值",memberReduceBean.amount.toString())
                // The listener acts only once six characters are entered. A mismatch with the
                // cached pwd keeps the dialog open; a match closes it and sends the order with
                // that pwd.
                payPasswordDialog.setPasswordListener { pwd ->
                    if (pwd.length == 6) {
                        if (userInfo.pwd != pwd) {
                            CustomToast.showToast(this, "密码错误，请重新输入");
                        } else {
                            payPasswordDialog.dialog?.dismiss()
                            LoadingDialog.showLoading(this, "支付中", false)
                            payViewModel.buyMember(channelType,"BALANCE",memberReduceBean.amount,memberReduceBean.id,"MASTER",pwd)
                        }
                    }
                }
            }
        }
    }

    // 0: choose a pay method, 1: payment failed, 2: payment succeeded
    private fun showPayState(state: Int) {
        when (state) {
            0 -> {
                binding?.payLayout?.visibility = View.VISIBLE
                binding?.payFailLayout?.visibility = View.GONE
                binding?.paySuccessLayout?.visibility = View.GONE
            }
            1 -> {
                binding?.payLayout?.visibility = View.GONE
                binding?.payFailLayout?.visibility = View.VISIBLE
                binding?.paySuccessLayout?.visibility = View.GONE
            }
            2 -> {
                binding?.payLayout?.visibility = View.GONE
                binding?.payFailLayout?.visibility = View.GONE
                binding?.paySuccessLayout?.visibility = View.VISIBLE
            }
        }
    }

    // Polls the payment result every two seconds
    private fun startLoop() {
        // run() executes on the Timer's own background thread, not the main thread.
        val task = object : TimerTask() {
            override fun run() {
                payViewModel.queryPayResult(otherPayBean)
            }
        }
        timer = Timer()
        // The first query comes 2000 ms after scheduling, then one every 2000 ms until the timer
        // is cancelled.
        timer.schedule(task, 2000, 2000)
    }
    private fun refreshMember() {
        // Only HYGM purchases change the cached member status.
        if (channelType=="HYGM"){
            refreshMember(this)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pay
    }

    // data-binding variable id of the view model
    override fun initVariableId(): Int {
        return 41
    }

    override fun initViewObservable() {
        // The observers below and onCreate's getBalance call all go through this field.
        payViewModel = viewModel as PayViewModel
        // Each balance emission builds a new adapter that replaces the old one, and submit reads
        // the selection from it.
        payViewModel.balanceData.observe(this,{
            balance = it
            binding?.payMethodRecycler?.layoutManager = LinearLayoutManager(this)
            payMethodAdapter = PayMethodAdapter(this, balance)
            binding?.payMethodRecycler?.adapter = payMethodAdapter
        })

        // An empty message is ignored; a non-empty one becomes the WeChat request's sign. Polling
        // starts right after sendReq, without waiting for WeChat to return.
        payViewModel.message?.observe(this, {
            if (it.isNotEmpty()) {
                val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
                val request = PayReq()
                request.appId = "YOUR_WECHAT_APP_ID"
                request.partnerId = "YOUR_WECHAT_PARTNER_ID"
                request.prepayId = prepayId
                request.packageValue = "Sign=WXPay"
                request.nonceStr = nonceStr
                request.timeStamp = timeStamp
                request.sign = it
                api.sendReq(request)
                startLoop()
            }
        })

        // A null bean is ignored. The bean is kept because every poll sends it back to
        // queryPayResult.
        payViewModel.payBean.observe(this,{bean->
            if (bean!=null){
                otherPayBean = bean
                prepayId=bean.qrCode
                // The selected row at this moment decides the channel: row 0 opens Alipay, and row
                // 1 only starts polling.
                when(payMethodAdapter.getSelectedPosition()){
                    0->{
                        // The qrCode is URL-encoded so it can travel as the url query parameter of
                        // the alipays scheme link.
                        val uri = Uri.parse("alipays://platformapi/startapp?appId=20000067" + "&url=${URLEncoder.encode(otherPayBean.qrCode)}")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // A null result means no installed app handles the alipays scheme; in that
                        // case no polling starts and a toast is shown.
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                            startLoop()
                        } else {
                            Toast.makeText(this, "请先安装支付宝客户端", Toast.LENGTH_SHORT).show()
                        }
                    }
                    1->{
                        startLoop()
                    }
                }
            }
        })

        payViewModel.queryResult.observe(this,{
            queryPayResultBean = it
            // Any state not listed here leaves the timer running, so the next tick queries again.
            // Each listed state cancels both the loading dialog and the timer; only PAYERROR and
            // SUCCESS change the layout.
            when (queryPayResultBean.transStat) {
                "PAYERROR" -> {
                    LoadingDialog.cancelLoading()
                    timer.cancel()
                    showPayState(1)
                }
                "NOTPAY" -> {
                    LoadingDialog.cancelLoading()
                    CustomToast.showToast(this, "未支付")
                    timer.cancel()
                }
                "REFUND" -> {
                    LoadingDialog.cancelLoading()
                    CustomToast.showToast(this, "已退款")
                    timer.cancel()
                }
                "SUCCESS" -> {
                    LoadingDialog.cancelLoading()
                    // The success screen shows the price from memberReduceBean, not an amount read
                    // from the query result.
                    binding?.successAmountText?.text = memberReduceBean.amount.toString()
                    showPayState(2)
                    timer.cancel()
                    refreshMember()
                }
                "REVOKED" -> {
                    LoadingDialog.cancelLoading()
                    CustomToast.showToast(this, "已撤销支付")
                    timer.cancel()
                }
                "CLOSED" -> {
                    LoadingDialog.cancelLoading()
                    CustomToast.showToast(this, "已关闭支付")
                    timer.cancel()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = ImmersionBar.with(this, false)
        bar.fitsSystemWindows(true, R.color.main)
        bar.init()
        // The cast throws if the "channelType" extra is missing.
        channelType = intent.getStringExtra("channelType") as String
        // For other channels memberReduceBean stays uninitialized and amountText keeps its layout
        // text.
        if (channelType=="HYGM"){
            memberReduceBean = intent.getSerializableExtra("member") as MemberReduceBean
            binding?.amountText?.text = memberReduceBean.amount.toString()
        }
        binding?.titleBar?.titleText?.text = "支付订单"
        binding?.titleBar?.backIcon?.click({ this.finish() })
        binding?.payButton?.click({ submit() })

        // Retry sends a new order with whatever row is currently selected.
        binding?.retryPayButton?.click({ submit() })
        // Returns to the method list without sending any request.
        binding?.backToPayButton?.click({ showPayState(0) })

        payViewModel.getBalance()
    }

    override fun initParam(savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        // The isInitialized check is needed because the timer only exists once startLoop has run.
        if (::timer.isInitialized) timer.cancel()
        super.onDestroy()
    }
}
