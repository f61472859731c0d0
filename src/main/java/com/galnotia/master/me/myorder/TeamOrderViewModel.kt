/*
 * Asks the server for the current user's team and hands the team id back to the attached
 * TeamOrderFragment through getTeamIdSuccess. attachFragment must run before fetchTeamId, because
 * fragment is lateinit and reading it earlier throws. The request runs on the IO dispatcher inside
 * BaseViewModel's launch, and the second lambda handles thrown errors. Each path shown calls
 * getTeamIdSuccess exactly once, using -1 whenever no id is available.
 */
package com.galnotia.master.me.myorder

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamOrderViewModel(application: Application): BaseViewModel(application) {
    lateinit var fragment: TeamOrderFragment
    private val teamId = MutableLiveData<Int>(-1)

    fun attachFragment(fragment: TeamOrderFragment) {
        this.fragment = fragment
    }

    fun fetchTeamId() {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiRequests.requestMyTeam(1)
            }
            if (response.code == "ok") {
                if (response.data != null) {
                    fragment.getTeamIdSuccess(response.data!!.teamId)
                } else {
                    fragment.getTeamIdSuccess(-1)
                }
            } else {
                // A non-ok code also shows the server's msg as a toast, while the null-data branch
                // above reports -1 silently.
                fragment.getTeamIdSuccess(-1)
                CustomToast.showToast(getApplication<Application>(), response.msg)
            }
        }, {
            fragment.getTeamIdSuccess(-1)
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }
}
