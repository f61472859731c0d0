/*
 * Shows the wallet balance and withdrawal-account binding state, and reacts to events sent from
 * other screens. The view model is cast in initViewObservable, which also wires observers that
 * fill in the amounts, show a blocking dialog when no account is bound and relabel the bind
 * button. Two event-bus observers registered in initParam refresh the balance after a successful
 * withdrawal and recheck binding after an account change. onDestroy removes them again.
 */
package com.galnotia.master.me.wallet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.PayAuthorizationStatusBean
import com.galnotia.master.databinding.ActivityMyWalletBinding
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.click
import com.galnotia.master.widget.CustomDialog
import com.gyf.immersionbar.ImmersionBar

class MyWalletActivity: BaseActivity<ActivityMyWalletBinding, MyWalletViewModel>() {

    lateinit var myWalletViewModel: MyWalletViewModel
    lateinit var dialog: CustomDialog
    private var isHidden = false
    private var accountList = ArrayList<PayAuthorizationStatusBean>()

    private val observer = Observer<Boolean> {
        if ( it ) {
            myWalletViewModel.getBalance()
        }
    }

    /**
     * The posted string is ignored; any event on the bindAccount key triggers a new binding check.
     */
    private val extractMoneyObserver = Observer<String> {
        myWalletViewModel.checkBindingAccount()
    }

    override fun initViewObservable() {
        myWalletViewModel = viewModel as MyWalletViewModel
        myWalletViewModel.balanceBean.observe(this) {
            binding?.balanceAmount?.text = "${it.amount}"
            binding?.freezeAmount?.text = "￥${it.freezeAmount}"
        }
        myWalletViewModel.needBindAccount.observe(this) {
            if ( it ) {
                dialog = CustomDialog.CustomDialogBuilder(this)
                    .setTitle("请先绑定提现账户")
                    .setCancelable(false)
                    .setConfirmButton("我知道了") {
                        // Resetting the flag to false means a later redelivery of the LiveData
                        // value does not pop the dialog up again.
                        myWalletViewModel.needBindAccount.value = false
                        dialog.dismiss()
                    }.create()
                dialog.show()
            }
        }
        myWalletViewModel.bindAccountList.observe(this) {
            // A null list is skipped, and an empty one leaves both accountList and the button
            // label unchanged.
            it?:return@observe
            if ( it.isNotEmpty() ) {
                accountList = it
                if ( it.size < 1 ) {
                    binding?.bindButton?.text = "去绑定"
                } else {
                    binding?.bindButton?.text = "去解绑"
                }
            }
        }
    }

    override fun initParam(savedInstanceState: Bundle?) {
        // observeForever is not tied to the activity lifecycle, so these registrations stay active
        // until onDestroy removes them; without that removal the bus would keep holding this
        // activity.
        LiveDataBus.getLiveData<Boolean>("extractMoneySuccess").observeForever(observer)
        LiveDataBus.getLiveData<String>("bindAccount").observeForever(extractMoneyObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true, R.color.white)
            init()
        }
        super.onCreate(savedInstanceState)
        binding?.titleCommon?.titleText?.text = "我的钱包"
        binding?.titleCommon?.let {
            it.backIcon?.click({
                finish()
            })
        }
        binding?.balanceEye?.let {
            it.click({
                // Toggling only hides or shows the amount container; the balance observer still
                // writes new amounts into it while it is hidden.
                if ( isHidden ) {
                    isHidden = false
                    binding?.balanceContainer?.visibility = View.VISIBLE
                } else {
                    isHidden = true
                    binding?.balanceContainer?.visibility = View.GONE
                }
            })
        }
        // myWalletViewModel is lateinit and assigned only in initViewObservable, so these calls
        // rely on that having run during super.onCreate.
        myWalletViewModel.getBalance()
        myWalletViewModel.checkBindingAccount()
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveDataBus.getLiveData<Boolean>("extractMoneySuccess").removeObserver(observer)
        LiveDataBus.getLiveData<String>("bindAccount").removeObserver(extractMoneyObserver)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_wallet
    }

    // data binding variable id
    override fun initVariableId(): Int {
        return 32
    }

}
