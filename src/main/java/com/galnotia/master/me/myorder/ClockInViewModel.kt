/*
 * Keeps the uploaded work and goods picture values for an order and sends them with the start and
 * complete service requests. updateFile uploads a photo on the IO dispatcher and stores the
 * returned data in one of the two fields, clearing that field on failure. The service calls read
 * both fields, so the uploads must finish first. On an ok code the service calls post a status on
 * the orderStatus bus key and call finish.
 */
package com.galnotia.master.me.myorder

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ClockInViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Empty means no uploaded picture: both fields start empty, and updateFile resets a field to
     * empty after a failed upload.
     */
    val workPicLiveData = MutableLiveData("")
    val goodsPicLiveData = MutableLiveData("")


    /**完成服务*/
    fun completeService(orderNum: String) {
        launch({
            val responseDoneService = withContext(Dispatchers.IO) {
                ApiRequests.completeService(
                    1, orderNum,
                    goodsPicLiveData.value!!, workPicLiveData.value!!
                )
            }
            // Only the code ok counts as success; any other code shows the server msg and skips
            // finish, so the user can retry.
            if (responseDoneService.code == "ok") {
                CustomToast.showToast(getApplication(), "服务完成")
                LiveDataBus.getLiveData<String>("orderStatus").value = "SERVICE_COMPLETED"
                finish()
            } else {
                CustomToast.showToast(getApplication(), responseDoneService.msg)
            }
        }, {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    /**开始服务*/
    fun startService(orderNum: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiRequests.startService(
                    1,
                    orderNum,
                    goodsPicLiveData.value!!, workPicLiveData.value!!
                )
            }
            if (response.code == "ok") {
                CustomToast.showToast(getApplication(), "开始服务")
                // Uses the same orderStatus key as completeService, differing only in the posted
                // value.
                LiveDataBus.getLiveData<String>("orderStatus").value = "SERVICE_STARTED"
                finish()
            } else {
                CustomToast.showToast(getApplication(), response.msg)
            }
        }, {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }


    /**
     * 上传文件
     **/
    fun updateFile(
        picType: Int,
        photoFile: File,
        fileType: String,
    ) {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiRequests.uploadFile(1, photoFile.absolutePath, fileType)
            }
            if (response.code == "ok") {
                // picType 0 selects the work picture field; any other value, for example 1, writes
                // the goods field.
                if (picType == 0) {
                    workPicLiveData.value = response.data
                } else {
                    goodsPicLiveData.value = response.data
                }
            } else {
                if (picType == 0) {
                    workPicLiveData.value = ""
                } else {
                    goodsPicLiveData.value = ""
                }
                CustomToast.showToast(getApplication(), response.msg)
            }
        }, {
            // A thrown error clears the same field as a non-ok response, but it shows no toast and
            // only writes a debug log.
            Log.d(MainViewModel.TAG, "the error is" + it.message)
            if (picType == 0) {
                workPicLiveData.value = ""
            } else {
                goodsPicLiveData.value = ""
            }

        })

    }

    companion object
}
