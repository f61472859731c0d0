/*
 * Drives the work-type authentication form: it opens the station picker, uploads a certificate
 * image and submits the form. The upload result is published in resultLiveData for the screen to
 * read. A successful submit posts its orderType on the LiveDataBus key that AddWorkTypeActivity
 * listens to. It then opens the status page and finishes the current screen.
 */
package com.galnotia.master.me.worktype

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.station.ChoiceStationActivity
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkTypeAuthenticationViewModel(application: Application):BaseViewModel(application) {
    /**
     * Starts empty, holds the uploaded file's returned data on success, and is reset to an empty
     * string on any failure. An empty value therefore means no usable upload.
     */
    var resultLiveData= MutableLiveData<String>("")

    //选择站点
    fun openStationPicker(){
        val bundle=Bundle()
        bundle.putString("from","authentication")
        startActivityForResult(ChoiceStationActivity::class.java,bundle,1001)
    }
    //提交
    fun postAuthenticationData(orderType:String,employmentType: String,granaryId:Int,picture:String){
      launch({
          val resp=withContext(Dispatchers.IO){
              ApiRequests.postAuthenticationData(1,orderType,employmentType,granaryId,picture)
          }
          // Success needs both code ok and data true; any other combination shows the server's
          // msg. Errors thrown by the request are only logged.
          if (resp.code== "ok") {
              if (resp.data == true) {
                  // Posting to the bus before navigating lets an open AddWorkTypeActivity refresh
                  // its status for this order type.
                  LiveDataBus.getLiveData<String>("orderType").value=orderType
                  navigateToWorkTypeStatus(orderType)
                  finish()
              } else {
                  CustomToast.showToast(getApplication(), resp.msg)
              }
          } else {
              CustomToast.showToast(getApplication(), resp.msg)
          }},{
          Log.d(MainViewModel.TAG, "the error is" + it.message)
      })
    }
    //上传资质证件
    fun uploadFile(pathPic: String) {
        launch(
            {
                val result = withContext(Dispatchers.IO) {
                    ApiRequests.uploadFile(1, pathPic,"forkCarCard")
                }
                if (result.code == "ok") {
                    resultLiveData.value = result.data
                } else {
                    resultLiveData.value = ""
                    CustomToast.showToast(getApplication(), result.msg)
                }
            },{
                this.resultLiveData.value=""
                Log.d(MainViewModel.TAG, "the error is" + it.message)
            })
    }
    //跳转到工种状态页
    private fun navigateToWorkTypeStatus(orderType:String){
        val bundle= Bundle()
        bundle.putString("orderType",orderType)
        startActivity(WorkTypeStatusActivity::class.java,bundle)
    }

    companion object
}
