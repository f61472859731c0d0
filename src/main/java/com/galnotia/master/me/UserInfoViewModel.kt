/*
 * Uploads a new avatar image and stores the result for the cached user. updateHead uploads the
 * file on the IO dispatcher, then passes the returned data and type to the head-update request. On
 * success it writes that value into the cached userInfo, saves it back to preferences and has the
 * activity redraw. Because that success step uses activity, initActivity must run first. Server
 * rejections show a toast with the server message, and the second block given to launch logs the
 * exception message.
 */
package com.galnotia.master.me

import android.app.Application
import android.util.Log
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class UserInfoViewModel(application: Application) :BaseViewModel(application){
    /**
     * Must be set through initActivity before updateHead finishes, because the success path calls
     * setUserInfo on it.
     */
    lateinit var activity: UserInfoActivity
    /**
     * Read once when the view model is built, and the success path changes and saves this same
     * object.
     */
    val userInfo = PreferenceCache.getInstance(getApplication()).getObject("userInfo",UserInfoBean::class.java)

    fun initActivity(context: UserInfoActivity){
        activity = context
    }
    fun updateHead(type: Int,photoFile: File){
        launch(
            {
               val url = async {
                   withContext(Dispatchers.IO){
                        ApiRequests.uploadFile(1,photoFile.absolutePath,"avatar")
                    }

                }.await()
                // Only a code of "ok" keeps the data. Any other code, or "ok" with null data,
                // closes the loading dialog and returns early.
                val updateStatus = if(url.code == "ok") url.data else null
                if (updateStatus == null) {
                    LoadingDialog.cancelLoading()
                    CustomToast.showToast(getApplication(),url.msg)
                    return@launch
                }

                val updateResult = withContext(Dispatchers.IO){
                    ApiRequests.updateHead(1,type,updateStatus.toString())
                }
                if (updateResult.code == "ok"){
                    // The data must be exactly true. False or null shows the server message
                    // instead.
                    if (updateResult.data == true){
                        userInfo?.avatar = updateStatus!!
                        PreferenceCache.getInstance(getApplication()).putObject("userInfo",userInfo)
                        activity.setUserInfo()
                    }else{
                        CustomToast.showToast(getApplication(),updateResult.msg)
                    }
                }else{
                    CustomToast.showToast(getApplication(),updateResult.msg)
                }
            },{
                Log.d(MainViewModel.TAG,"the error is" + it.message)
            }
        )
    }
}
