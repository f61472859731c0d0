/*
 * Drives a team screen by running team API requests on the IO dispatcher, then showing toasts or
 * publishing to teamLiveData once back in the coroutine. A successful fetch stores the team's id
 * in teamId, which disbandMyTeam and removeLeader later send. So getTeamDataList should succeed
 * before those calls, or they target 0 or a stale id. After an action succeeds, the list is
 * refetched so observers see the change. Thrown errors are only logged.
 */
package com.galnotia.master.me.team

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.MyTeamBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.net.BaseResponse
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyTeamViewModel(application: Application) : BaseViewModel(application) {

    val teamLiveData = MutableLiveData<MyTeamBean>()
    /**
     * Starts at 0 and changes only when a fetch returns non-null data, so a null result keeps the
     * previous id.
     */
    var teamId = 0

    fun getTeamDataList() {
        launch(block = {
            val responseBase = withContext(Dispatchers.IO) {
                ApiRequests.requestMyTeam(1)
            }
            if (responseBase.code == "ok") {
                responseBase.data?.let {
                    teamId = it.teamId
                }
                // Null data is still posted, so observers must handle having no team.
                teamLiveData.value = responseBase.data
            } else {
                CustomToast.showToast(getApplication(), responseBase.msg)
            }
        }, onError = {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    fun disbandMyTeam() {
        launch(block = {
            val responseBase = withContext(Dispatchers.IO) {
                ApiRequests.disbandMyTeam(1,teamId)
            }
            if (responseBase.code == "ok") {
                // Code "ok" with data false or null counts as failure and shows the server message
                // instead.
                if (responseBase.data == true){
                    CustomToast.showToast(getApplication(), "解散成功")
                    getTeamDataList()
                }else{
                    CustomToast.showToast(getApplication(), responseBase.msg)
                }
            } else {
                CustomToast.showToast(getApplication(), responseBase.msg)
            }
        }, onError = {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    fun removeLeader(detailId: Int) = update("取消成功") { ApiRequests.deleteAssistantLeader(1, detailId, teamId) }

    /**
     * Sends the member as a one-element list and no teamId.
     */
    fun exitTeam(detailId: Int) = update("退出成功") { ApiRequests.deleteTeamMember(1, arrayListOf(detailId)) }

    /**
     * One toast covers both outcomes: code "ok" with data true shows done, while code "ok" with
     * data false shows msg. Unlike the other actions, it refetches whatever the outcome.
     */
    private fun update(done: String, call: suspend () -> BaseResponse<Boolean>) {
        launch(block = {
            val responseBase = withContext(Dispatchers.IO) { call() }
            CustomToast.showToast(getApplication(), if (responseBase.code == "ok" && responseBase.data == true) done else responseBase.msg)
            getTeamDataList()
        }, onError = {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    fun createTeam() {
        launch(block = {
            val responseBase = withContext(Dispatchers.IO) {
                ApiRequests.createMyTeam(1)
            }
            if (responseBase.code == "ok") {
                if (responseBase.data == true){
                    // Success shows no toast here, only a refetch.
                    getTeamDataList()
                }else{
                    CustomToast.showToast(getApplication(), responseBase.msg)
                }
            } else {
                CustomToast.showToast(getApplication(), responseBase.msg)
            }
        }, onError = {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

}
