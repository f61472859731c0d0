/*
 * Drives identity verification in steps: two local ID-card pictures are uploaded, their URLs are
 * sent for OCR, and the parsed card is published through idCardLiveData. A later faceRecognition
 * call checks the card's number and name against a face token. Only if that succeeds is the card
 * submitted, with optional address items, for authentication. Each step runs its request on the IO
 * dispatcher inside the base launch helper, toasts the server message when the code is not "ok",
 * and only logs thrown errors. On success the cached user is marked certified,
 * "authenticationSuccess" is signalled on the bus and finish() is called.
 */
package com.galnotia.master.authentication

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.IdCardOcrBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.address.entity.AddressItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataAuthenticationViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Receives the parsed card after a successful OCR call; that bean is the input that
     * faceRecognition expects.
     */
    val idCardLiveData = MutableLiveData<IdCardOcrBean>()

    /** The OCR endpoint reads uploaded images, so both local pictures are uploaded first and their URLs handed on. */
    fun uploadIdCardImages(frontPath:String, backPath:String) {
        launch({
            val front = withContext(Dispatchers.IO) { ApiRequests.uploadFile(1, frontPath, "idCard") }
            // The uploads run one after the other, and the back picture is uploaded even when the
            // front upload returned a failure code.
            val back = withContext(Dispatchers.IO) { ApiRequests.uploadFile(1, backPath, "idCard") }
            if (front.code == "ok" && back.code == "ok") {
                postIdCardInfo(front.data!!, back.data!!)
            } else {
                // When both uploads fail, only the front picture's message is shown.
                CustomToast.showToast(getApplication(), if (front.code != "ok") front.msg else back.msg)
            }
        }, {
            // Thrown errors reach only the log, so the user sees no toast for them.
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    fun postIdCardInfo(frontUrl:String, backUrl:String) {
        launch({
            val result = withContext(Dispatchers.IO) {
                ApiRequests.postIdCardInfo(1, frontUrl, backUrl)
            }
            if (result.code == "ok") {
                idCardLiveData.value = result.data!!
            } else {
                CustomToast.showToast(getApplication(), result.msg)
            }
        }, {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    /**
     * The address items may be null and are passed unchanged to masterAuthentication.
     */
    fun faceRecognition(idCardBean: IdCardOcrBean, province: AddressItem?, city: AddressItem?, district: AddressItem?, faceRecognitionToken: String) {
        launch({
            val result = withContext(Dispatchers.IO) {
                ApiRequests.faceRecognition(1, idCardBean.idNo, idCardBean.name, faceRecognitionToken)
            }
            if (result.code == "ok") {
                masterAuthentication(idCardBean, province, city, district)
            } else {
                CustomToast.showToast(getApplication(), result.msg)
            }
        }, {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    private fun masterAuthentication(idCardInfo: IdCardOcrBean, province: AddressItem?, city: AddressItem?, district: AddressItem?) {
        launch({
            val result = withContext(Dispatchers.IO) {
                ApiRequests.masterAuthentication(1, idCardInfo, province, city, district)
            }
            if (result.code == "ok") {
                CustomToast.showToast(getApplication<Application>(), "认证成功")
                // This requires a cached "userInfo" object, or the !! throws into the error
                // callback. The edited copy is written back so later reads see certificationStatus
                // set to true.
                val userInfo = PreferenceCache.getInstance(getApplication<Application>()).getObject("userInfo", UserInfoBean::class.java)!!
                userInfo.certificationStatus = true
                PreferenceCache.getInstance(getApplication<Application>()).putObject("userInfo", userInfo)
                LiveDataBus.getLiveData<Boolean>("authenticationSuccess").value = true
                finish()
            } else {
                CustomToast.showToast(getApplication(), result.msg)
            }
        }, {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    companion object {

    }
}
