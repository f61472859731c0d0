/*
 * Searches masters by phone number page by page and adds chosen members to a team through
 * ApiRequests. Each request runs on Dispatchers.IO inside launch. A non-"ok" code shows the server
 * message as a toast, and a thrown error goes to a handler that only logs it. getDataList
 * publishes records through recordsLiveData, while addMembers stores the added members and resets
 * the bound activity. bindActivity must run before a successful addMembers, since activity is
 * lateinit.
 */
package com.galnotia.master.me.team

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.AddTeamMemberBean
import com.galnotia.master.bean.QueryMasterBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddTeamMemberViewModel(application: Application) : BaseViewModel(application) {

    val recordsLiveData = MutableLiveData<ArrayList<QueryMasterBean.Record>>()
    lateinit var activity: AddTeamMemberActivity
    val members = ArrayList<AddTeamMemberBean>()

    fun addMembers(list: ArrayList<AddTeamMemberBean>, teamId: Int) {
        launch({
            val responseData = withContext(Dispatchers.IO) {
                ApiRequests.addTeamMember(1, list, teamId)
            }
            // Success needs both an "ok" code and data equal to true; otherwise the server message
            // is shown.
            if (responseData.code == "ok") {
                if (responseData.data == true) {
                    CustomToast.showToast(getApplication(), "添加成功")
                    members.addAll(list)
                    activity.reset()
                    // Clears the held list in place without setting a new value.
                    recordsLiveData.value?.clear()
                } else
                    CustomToast.showToast(getApplication(), responseData.msg)
            } else {
                CustomToast.showToast(getApplication(), responseData.msg)
            }
        }, AddMembersErrorHandler.instance)
    }

    /**
     * Passed to launch as the error callback; one shared instance comes from the companion.
     */
    private class AddMembersErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            Log.d(MainViewModel.TAG, "the error is${throwable.message}")
        }

        //伴生对象：
        companion object {
            val instance = AddMembersErrorHandler()
        }
    }

    /**
     * Next page to request. Example: after pages 1 and 2 return records, page is 3, and an empty
     * page leaves it unchanged.
     */
    var page = 1

    fun getDataList(phoneNum: String, isLoad: Boolean) {
        // A new search starts over at page 1, while loading more keeps the current page.
        if (!isLoad) page = 1
        launch({
            val responseData = withContext(Dispatchers.IO) {
                ApiRequests.requestAllMaster(1, page, phoneNum)
            }
            if (responseData.code == "ok") {
                val records = responseData.data?.records
                if (records != null && records.isNotEmpty()) {
                    ++page
                }
                recordsLiveData.value = records!!
            } else
                CustomToast.showToast(getApplication(), responseData.msg)
        }, GetDataListErrorHandler.instance)
    }

    /**
     * Logs getDataList failures the same way the add handler does.
     */
    private class GetDataListErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            Log.d(MainViewModel.TAG, "the error is${throwable.message}")
        }

        //伴生对象：
        companion object {
            val instance = GetDataListErrorHandler()
        }
    }

    fun bindActivity(activity: AddTeamMemberActivity) {
        this.activity = activity
    }
}
