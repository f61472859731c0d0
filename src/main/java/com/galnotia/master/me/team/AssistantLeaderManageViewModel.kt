/*
 * Appoints or removes a team's assistant leader through ApiRequests, running each request on the
 * IO dispatcher. An action counts as a success only when the response code is "ok" and data is
 * true. On success it updates leaderId and sets the "assistantLeader" LiveDataBus channel to true,
 * and any other reply shows the server's msg as a toast.
 */
package com.galnotia.master.me.team

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssistantLeaderManageViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Member id of the current assistant leader; -1 means none, the value removeLeader restores.
     */
    val leaderId = MutableLiveData(-1)


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun appointLeader(memberId: Int, teamId: Int) {
        launch({
            val assistantLeaderRes = withContext(Dispatchers.IO) {
                ApiRequests.appointAssistantLeader(1, memberId, teamId)
            }
            // An "ok" code with data false or null still falls through to the msg toast.
            if (assistantLeaderRes.code == "ok") {
                if (assistantLeaderRes.data == true) {
                    CustomToast.showToast(getApplication(), "任命成功")
                    leaderId.value = memberId
                    // Both appoint and remove post true, so observers learn only that the leader
                    // changed.
                    LiveDataBus.getLiveData<Boolean>("assistantLeader").value = true
                } else {
                    CustomToast.showToast(getApplication(), assistantLeaderRes.msg)
                }

            } else {
                CustomToast.showToast(getApplication(), assistantLeaderRes.msg)
            }
        }, AppointErrorHandler)
    }

    fun removeLeader(memberId: Int, teamId: Int) {
        launch({
            val assistantLeaderRes = withContext(Dispatchers.IO) {
                ApiRequests.deleteAssistantLeader(1, memberId, teamId)
            }
            if (assistantLeaderRes.code == "ok") {
                if (assistantLeaderRes.data == true) {
                    CustomToast.showToast(getApplication(), "解除成功")
                    leaderId.value = -1
                    LiveDataBus.getLiveData<Boolean>("assistantLeader").value = true
                } else {
                    CustomToast.showToast(getApplication(), assistantLeaderRes.msg)
                }

            } else {
                CustomToast.showToast(getApplication(), assistantLeaderRes.msg)
            }
        }, RemoveErrorHandler)
    }

}
