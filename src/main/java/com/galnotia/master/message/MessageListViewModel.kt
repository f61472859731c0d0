/*
 * Fetches one page of system or order messages, chosen by type, on the IO dispatcher and publishes
 * it through messageList. Each resume reloads page one. The page counter advances only when a
 * later page returns records, so an empty page leaves it unchanged.
 */
package com.galnotia.master.message

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.MessageBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageListViewModel(application: Application) : BaseViewModel(application){
    companion object{
    }
    /**
     * Selects the endpoint: 0 means system messages, any other value means order messages; it is
     * read when each load starts, so set it before resume.
     */
    var type = 0
    val messageList = MutableLiveData<ArrayList<MessageBean.Record>>()
    var page = 1

    override fun onResume() {
        super.onResume()
        loadMessages(0)
    }

    // index 0 reloads the first page, any other value loads the page after the current one
    fun loadMessages(index: Int){
        launch({
            val result = withContext(Dispatchers.IO){
                val pageNo = when(index){
                    0 -> 1
                    else -> page+1
                }
                when(type){
                    0 -> ApiRequests.requestSystemMessages(1, pageNo)
                    else -> ApiRequests.requestOrderMessages(1, pageNo)
                }
            }
            if(result.code == "ok"){
                // Example: page is 3 and index is 1, so page 4 is requested; page becomes 4 only
                // if that response holds records.
                if(result.data?.records?.isNotEmpty() == true){
                    when(index){
                        0 -> page = 1
                        else -> page += 1
                    }
                }
                // Replaces the list with just the fetched page rather than appending; a null
                // records value is posted as an empty list.
                messageList.value = result.data?.records ?: ArrayList()
            } else {
                // A non-ok code and a thrown error both post an empty list, so observers drop
                // earlier records.
                messageList.value = ArrayList()
                CustomToast.showToast(getApplication(), result.msg)
            }
        },{
            Log.d(MainViewModel.TAG, "the error is"+it.message)
            messageList.postValue(ArrayList())
        })
    }
}
