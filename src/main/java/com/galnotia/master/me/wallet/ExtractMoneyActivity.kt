/*
 * Withdraws wallet balance to a bound Alipay or WeChat account and follows the transfer until it
 * settles. onCreate reads the balance and bound accounts from the intent and picks the first
 * account's platform. A submit is checked, then confirmed with a six-digit password, and then sent
 * through the view model. The extract result sets orderNo and starts a Timer that queries the
 * status every two seconds. Query results stop the timer on a final status and update the shown
 * balance; platform, orderNo and timer are state shared across these steps.
 */
package com.galnotia.master.me.wallet

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.ExtractMoneyBean
import com.galnotia.master.bean.PayAuthorizationStatusBean
import com.galnotia.master.bean.QueryExtractMoneyResultBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.databinding.ActivityExtractMoneyBinding
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.click
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.ExtractAccountDialog
import com.galnotia.master.widget.LoadingDialog
import com.galnotia.master.widget.paydialog.PayPasswordDialog
import com.gyf.immersionbar.ImmersionBar
import java.util.Timer
import java.util.TimerTask

/**
 * 余额提现
 */

class ExtractMoneyActivity : BaseActivity<ActivityExtractMoneyBinding, ExtractMoneyViewModel>() {

    lateinit var extractMoneyViewModel: ExtractMoneyViewModel
    /**
     * Taken from the "balance" extra, with 0f if it is absent, and lowered only locally after a
     * successful withdrawal.
     */
    private var balance = 0f
    /**
     * Created only in startPolling, which is why onDestroy and the null-result branch check
     * isInitialized before cancelling.
     */
    private lateinit var timer: Timer
    /**
     * Expected to be "ALIPAY" or "WECHAT". It picks the order number field, the status field and
     * the icon; any other value leaves orderNo and the platform view unchanged.
     */
    var platform = "" //平台
    var amount = "" //提现金额
        private set


    private var bindAccounts: ArrayList<PayAuthorizationStatusBean> = ArrayList()

    /**
     * Filled from the extract response and sent with every status query.
     */
    var orderNo = ""
        private set

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_extract_money
    }

    override fun initVariableId(): Int {
        return 14
    }

    override fun initParam(savedInstanceState: Bundle?) {

    }

    override fun initViewObservable() {
        extractMoneyViewModel = viewModel as ExtractMoneyViewModel
        extractMoneyViewModel.extractLiveData.observe(this, Observer {
            handleExtractResult(it)
        })

        extractMoneyViewModel.queryResultLiveData.observe(this, Observer {
            handleQueryResult(it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        balance = intent.getFloatExtra("balance", 0f)
        val value = intent.getSerializableExtra("bindAccountList")
        // The list must not be empty, because its first entry's platform becomes the default.
        bindAccounts = value as ArrayList<PayAuthorizationStatusBean>
        platform = bindAccounts[0].platform
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.fitsSystemWindows(true, R.color.background_color)
        immersionBar.init()
        binding?.titleBar?.titleText?.text = "提现"
        binding?.titleBar?.backIcon?.click({ onBackClick() })
        binding?.balanceText?.text = "当前余额 $balance 元"
        updatePlatformView()
        initListener()
    }

    private fun initListener() {
        binding?.addAccountLayout?.click({ onAddAccountClick() })
        binding?.fillAllText?.click({ onFillAllClick() })
        binding?.submitText?.click({ onSubmitClick() })
    }

    private fun onSubmitClick() {
        amount = binding?.amountInput?.text.toString()
        if (amount.isEmpty()) {
            CustomToast.showToast(this, "请输入提现金额")
            return
        }
        // Text that is not a number parses to 0.0 and is rejected here, so the toFloat call below
        // cannot throw. For example, "0.05" is refused and "0.1" passes.
        if ((amount.toDoubleOrNull() ?: 0.0) < 0.1) {
            CustomToast.showToast(this, "最少提现0.1元")
            return
        }
        // Compared as a Float, so with a balance of 10.5 an input of "11" is refused.
        if (amount.toFloat() > balance) {
            CustomToast.showToast(this, "提现金额不能大于余额")
            return
        }
        // 验证支付密码
        val userInfoBean =
            PreferenceCache.getInstance(this).getObject("userInfo", UserInfoBean::class.java) as UserInfoBean
        val payDialog = PayPasswordDialog(this, "余额提现", amount)
        // The listener runs on each input but acts only at six characters. A mismatch keeps the
        // dialog open for a retry; a match closes it, shows a loading dialog that cannot be
        // cancelled, and calls doExtract.
        payDialog.setPasswordListener {
            if (it.length == 6) {
                if (userInfoBean.pwd != it) {
                    CustomToast.showToast(this, "密码错误，请重新输入")
                } else {
                    payDialog.dialog?.dismiss()
                    LoadingDialog.showLoading(this, "提现中", false)
                    extractMoneyViewModel.doExtract(amount.toDouble(), platform, it)
                }
            }

        }


    }

    /**
     * A null result means the request failed, so only the loading dialog is closed. Otherwise the
     * loading dialog stays up while polling runs.
     */
    private fun handleExtractResult(bean: ExtractMoneyBean?) {
        if (bean != null) {
            if (platform == "ALIPAY") {
                orderNo = bean.alipayFundTransferResponse.outBizNo
            } else if (platform == "WECHAT") {
                orderNo = bean.weChatTransferResponse.outBillNo
            }
            startPolling()
        } else {
            LoadingDialog.cancelLoading()
        }

    }


    private fun handleQueryResult(bean: QueryExtractMoneyResultBean?) {
        if (bean != null) {
            if (platform == "ALIPAY") {
                // ACCEPTED and PROCESSING do nothing, so the timer keeps polling; SUCCESS, FAIL
                // and CANCELLED stop it and close the loading dialog.
                when (bean.alStatus) {
                    "ACCEPTED" -> {
                    }
                    "PROCESSING" -> {
                    }
                    "SUCCESS" -> {
                        timer.cancel()
                        LoadingDialog.cancelLoading()
                        CustomToast.showToast(this, "提现成功")
                        // 更新余额并刷新UI
                        updateBalanceAfterExtract()
                    }

                    "FAIL" -> {
                        timer.cancel()
                        LoadingDialog.cancelLoading()
                        CustomToast.showToast(this, "提现失败，请重试")
                    }

                    "CANCELLED" -> {
                        timer.cancel()
                        LoadingDialog.cancelLoading()
                        CustomToast.showToast(this, "提现已取消")
                    }
                }
            } else if (platform == "WECHAT") {
                // WeChat adds more in-progress states that keep polling. CANCELING shows the
                // loading dialog again with new text but does not stop the timer.
                when (bean.wxStatus) {
                    "ACCEPTED" -> {
                    }
                    "PROCESSING" -> {
                    }
                    "WAIT_USER_CONFIRM" -> {
                    }
                    "TRANSFERING" -> {
                    }
                    "SUCCESS" -> {
                        timer.cancel()
                        LoadingDialog.cancelLoading()
                        CustomToast.showToast(this, "提现成功")
                        // 更新余额并刷新UI
                        updateBalanceAfterExtract()
                    }

                    "CANCELING" -> {
                        LoadingDialog.showLoading(this, "提现取消中", false)
                    }

                    "CANCELLED" -> {
                        timer.cancel()
                        LoadingDialog.cancelLoading()
                        CustomToast.showToast(this, "提现已取消")
                    }

                    "FAIL" -> {
                        timer.cancel()
                        LoadingDialog.cancelLoading()
                        CustomToast.showToast(this, "提现失败，请重试")
                    }
                }
            }
        } else {
            // A failed query ends polling, since nothing would ever close the loading dialog
            // otherwise.
            if (::timer.isInitialized) timer.cancel()
            LoadingDialog.cancelLoading()
        }
    }


    private fun onFillAllClick() {
        // Writes the Float's string form into the input, for example 12.5 becomes "12.5".
        binding?.amountInput?.setText(balance.toString())
    }

    private fun onAddAccountClick() {
        // Closing the dialog with a choice switches the platform. Adding an account opens
        // BindAccountActivity with the same list and finishes this screen.
        val dialog = ExtractAccountDialog(this, bindAccounts)
        dialog.setCloseListener {
            platform = it
            updatePlatformView()
        }
        dialog.setAddAccountListener {
            val intent = Intent(this, BindAccountActivity::class.java)
            intent.putExtra("bindAccountList", bindAccounts)
            startActivity(intent)
            this.finish()
        }

    }

    override fun onDestroy() {
        // Stops further queries once the screen is gone.
        if (::timer.isInitialized) timer.cancel()
        super.onDestroy()
    }

    private fun startPolling() {
        timer = Timer()
        // The first query runs after 2000 ms and then every 2000 ms on the Timer's own thread,
        // until a final status or onDestroy cancels it.
        timer.schedule(object : TimerTask() {
            override fun run() {
                extractMoneyViewModel.queryExtractMoneyResult(orderNo, platform)
            }
        }, 2000, 2000)
    }

    private fun updateBalanceAfterExtract() {
        // Notifies any observers of the "extractMoneySuccess" key.
        LiveDataBus.getLiveData<Boolean>("extractMoneySuccess").value = true
        // 更新余额逻辑
        balance = (balance - binding?.amountInput?.text.toString().toDouble()).toFloat()
        binding?.balanceText?.text = "当前余额 $balance 元"
        binding?.amountInput?.setText("0")
    }

    private fun updatePlatformView() {
        // Unknown platforms keep whatever icon and name are already shown.
        if (platform == "ALIPAY") {
            binding?.platformIcon?.setImageResource(R.mipmap.ic_pay_al)
            binding?.platformName?.text = "支付宝"
        } else if (platform == "WECHAT") {
            binding?.platformIcon?.setImageResource(R.mipmap.ic_pay_wx)
            binding?.platformName?.text = "微信"
        }

    }

    private fun onBackClick() {
        finish()
    }


}
