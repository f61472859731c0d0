/*
 * Binds Alipay or WeChat withdrawal accounts from authorization codes and prepares unbind notices,
 * publishing results through LiveData for the screen to observe. Each bind call runs its request
 * on the IO dispatcher, then shows a toast and flips the matching status flag only when the server
 * accepts it. Unbinding makes no request here; it only emits a bean with notice text.
 */
package com.galnotia.master.me.wallet

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.UnBindAccountBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BindAccountViewModel(application: Application) : BaseViewModel(application) {

    val unBindAccountData: MutableLiveData<UnBindAccountBean> = MutableLiveData()
    /**
     * Both flags start false and are only ever set to true in this class, so a later failed bind
     * leaves an earlier success standing.
     */
    val aliBindStatus: MutableLiveData<Boolean> = MutableLiveData(false)
    val wxBindStatus: MutableLiveData<Boolean> = MutableLiveData(false)

    fun bindAliAccount(authCode: String) {
        launch(
            {
                val resultData = withContext(Dispatchers.IO) {
                    ApiRequests.zfbAuthorize2(1, authCode)
                }
                val context = getApplication<Application>()
                // Status becomes true only when code is "ok" and data is true; "ok" with false or
                // null data, or any other code, shows the server message instead.
                if (resultData.code == "ok") {
                    if (resultData.data == true) {
                        CustomToast.showToast(context, "支付宝绑定成功")
                        // LiveData.value must be set on the main thread, and withContext hands
                        // control back to the launching context before this line runs.
                        aliBindStatus.value = true
                    } else {
                        CustomToast.showToast(context, resultData.msg)
                    }
                } else {
                    CustomToast.showToast(context, resultData.msg)
                }

            },
            {
                Log.d(MainViewModel.TAG, "the error is${it.message}")
            }
        )
    }

    /**
     * Same flow as the Alipay bind, for WeChat.
     */
    fun bindWxAccount(code: String) {
        launch(
            {
                val resultData = withContext(Dispatchers.IO) {
                    ApiRequests.wxAuthorize(1, code)
                }
                val context = getApplication<Application>()
                if (resultData.code == "ok") {
                    if (resultData.data == true) {
                        CustomToast.showToast(context, "微信绑定成功")
                        wxBindStatus.value = true
                    } else {
                        CustomToast.showToast(context, resultData.msg)
                    }
                } else {
                    CustomToast.showToast(context, resultData.msg)
                }
            },
            {
                Log.d(MainViewModel.TAG, "the error is${it.message}")
            }
        )
    }

    fun unbindAlipay() {
        showUnBindNotice(0)
    }

    fun unbindWechat() {
        showUnBindNotice(1)
    }

    /**
     * Type 0 selects Alipay; any other value falls through to WeChat.
     */
    private fun showUnBindNotice(type: Int) {
        val unBindAccountBean = UnBindAccountBean()
        if (type == 0) {
            unBindAccountBean.run {
                unBindString = "ALIPAY"
                noticeTitle = "提示"
                noticeContent = "解绑后，将无法提现至该支付宝账户"
            }
        } else {
            unBindAccountBean.run {
                unBindString = "WECHAT"
                noticeTitle = "提示"
                noticeContent = "解绑后，将无法提现至该微信账户"
            }
        }

        // Observers receive the bean and handle the prompt and the actual unbind.
        unBindAccountData.value = unBindAccountBean
    }

}
