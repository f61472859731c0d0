/*
 * Holds the pay password logic behind PaySetActivity. selectType records the dialog mode and
 * pulses pwdSetLiveData so the activity opens its dialog. sendSms and setPassWord run their
 * requests on the IO dispatcher and report the result by toast. On success, sendSms pulses
 * smsSentLiveData, and setPassWord stores the new password in the cached userInfo object. Errors
 * thrown by a request reach the second lambda of launch, which only logs them.
 */
package com.galnotia.master.me.wallet

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaySetViewModel(application: Application) : BaseViewModel(application) {
    val pwdSetLiveData = MutableLiveData(false)//用于驱动设置密码
    val smsSentLiveData = MutableLiveData(false)//用于驱动短信是否发送成功
    /**
     * Read by the activity when it builds the dialog; only selectType can change it.
     */
    var selectedType = 0//新设密码 还是 修改密码
        private set

    /**
     * 根据手机号码获取短信验证码
     * @param phoneNum String
     */
    fun sendSms(phoneNum: String) {
        launch({
            val result = withContext(Dispatchers.IO) {
                ApiRequests.smsModifyPayPwd(1,phoneNum)
            }
            // Only code "ok" together with data true counts as sent; both other outcomes show the
            // server message.
            if(result.code == "ok"){
                if(result.data as Boolean){
                    CustomToast.showToast(getApplication(), "短信发送成功")
                    // Setting true and then false at once delivers true to active observers a
                    // single time. An observer that attaches later sees only false, so it does not
                    // restart the countdown.
                    smsSentLiveData.value = true
                    smsSentLiveData.value = false
                }else{
                    CustomToast.showToast(getApplication(),result.msg)
                }
            }else{
                CustomToast.showToast(getApplication(),result.msg)
            }
        }, {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })

    }

    /**
     * 调用接口设置密码
     */
    fun setPassWord(payPwd:String,smsCode: String){
        launch({
            val result = withContext(Dispatchers.IO){
                ApiRequests.setPassWord(1,payPwd,smsCode)
            }
             if(result.code == "ok") {
                 CustomToast.showToast(getApplication(), "操作成功")
                 //修改本地的支付密码
                 val userInfoBean =PreferenceCache.getInstance(getApplication()).getObject("userInfo",
                         UserInfoBean::class.java) as UserInfoBean
                 userInfoBean.pwd = payPwd
                 PreferenceCache.getInstance(getApplication()).putObject("userInfo", userInfoBean)
             }else{
                 CustomToast.showToast(getApplication(),result.msg)
             }
        },{
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    /**
     * 选择type
     * @param type Int
     */
    fun selectType(type: Int){
        selectedType = type
        // Same true-then-false pulse as in sendSms, so an observer that attaches later does not
        // reopen the dialog.
        pwdSetLiveData.value = true
        pwdSetLiveData.value = false
    }
}
