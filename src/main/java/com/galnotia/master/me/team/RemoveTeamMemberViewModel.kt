/*
 * Holds the team list for the removal screen and publishes filtered views of it through one
 * LiveData that the activity observes. filterMembers rebuilds the visible list from the stored
 * members on each search edit. removeMember calls the delete API on an IO dispatcher, prunes
 * removed members from the stored list on success, then resets the activity and re-emits the
 * remaining members. attachActivity must run before removeMember succeeds, since the success path
 * calls back into the activity.
 */
package com.galnotia.master.me.team

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.MyTeamBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveTeamMemberViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set through attachActivity; reading it before that throws.
     */
    private lateinit var activity: RemoveTeamMemberActivity

    // 团队成员的最初数据
    private var teamMembers = ArrayList<MyTeamBean.MasterTeamInfoDetail>()

    // 对teamMembers做了过滤之后的liveData
    private val memberListLiveData = MutableLiveData<ArrayList<MyTeamBean.MasterTeamInfoDetail>>()

    // 已成功移除的团队成员id
    private val selectedIds = ArrayList<Int>()

    fun attachActivity(activity: RemoveTeamMemberActivity) {
        setActivity(activity)
    }
    fun setTeamMembers(data: ArrayList<MyTeamBean.MasterTeamInfoDetail>) {
        // Keeps the caller's list object rather than a copy, so later in-place removals also
        // change that list.
        teamMembers = data
        memberListLiveData.value = data
    }

    /**
     * Case-sensitive substring match on name or phone; for example, "8" keeps a member whose phone
     * contains an 8. An empty string keeps everyone.
     */
    fun filterMembers(matchStr: String) {
        val filteredData = ArrayList<MyTeamBean.MasterTeamInfoDetail>()
        teamMembers.forEach {
            val masterName = it.masterName
            val phoneNum = it.phoneNum
            if (masterName.contains(matchStr) || phoneNum.contains(matchStr)) {
                filteredData.add(it)
            }
        }
        memberListLiveData.value = filteredData
    }

    fun getActivity(): RemoveTeamMemberActivity {
        return activity
    }

    fun getTeamMembers(): ArrayList<MyTeamBean.MasterTeamInfoDetail> {
        return teamMembers
    }

    fun getSelectedIds(): ArrayList<Int> {
        return selectedIds
    }

    fun getMemberLiveData(): MutableLiveData<ArrayList<MyTeamBean.MasterTeamInfoDetail>> {
        return memberListLiveData
    }

    fun removeMember(ids: ArrayList<Int>) {
        launch({
            val resp = withContext(Dispatchers.IO) {
                ApiRequests.deleteTeamMember(1, ids)
            }
            // Only a code of "ok" together with data true counts as success; any other combination
            // shows the server's msg.
            if (resp.code == "ok") {
                if (resp.data == true) {
                    // Accumulates across calls, so it holds every id removed on this screen.
                    selectedIds.addAll(ids)
                    // 删除团队成员的最初数据中对应的数据
                    val iterator = getTeamMembers().iterator()
                    while (iterator.hasNext()) {
                        val it = iterator.next()
                        if (ids.contains(it.id)) {
                            iterator.remove()
                        }
                    }

                    CustomToast.showToast(getApplication(), "移除成功")
                    // resetState clears the search text, which re-filters the already pruned list;
                    // the next line then emits the full remaining list.
                    getActivity().resetState()
                    getMemberLiveData().value = getTeamMembers()
                } else {
                    CustomToast.showToast(getApplication(), resp.msg)
                }
            } else {
                CustomToast.showToast(getApplication(), resp.msg)
            }
        }, {
            // Failures thrown in the first block are only logged, and the user sees no toast.
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    fun setActivity(activity: RemoveTeamMemberActivity) {
        this.activity = activity
    }
}
