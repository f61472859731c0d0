/*
 * Holds the full station list and a keyword-ordered copy of it for the search screen.
 * filterStations records the keyword, rebuilds the copy in place and republishes it, so observers
 * see the new order.
 */
package com.galnotia.master.station

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.base.BaseViewModel

class SearchStationViewModel(application: Application) : BaseViewModel(application) {
    val allStationsLiveData = MutableLiveData<ArrayList<String>>()
    var searchListMatchLiveData: MutableLiveData<ArrayList<String>>? = null
    var currentKeyword: String = ""
        private set

    fun filterStations(matchStr: String) {
        currentKeyword = matchStr
        if (searchListMatchLiveData == null) {
            searchListMatchLiveData = MutableLiveData<ArrayList<String>>().apply { value = ArrayList() }
        } else {
            searchListMatchLiveData?.value?.clear()
        }
        // Requires allStationsLiveData to hold a list; the !! throws if it was never set.
        val allData = allStationsLiveData.value!!
        allData.forEach {
            // contains is case-sensitive; matches keep their original relative order, and so do
            // the non-matches added after them.
            if (it.contains(matchStr)) searchListMatchLiveData?.value?.add(it)
        }
        // 将不包含的也加入
        searchListMatchLiveData?.value?.addAll(allData.filterNot { it.contains(matchStr) })
        // The list was mutated in place, so reassigning the same object is what notifies
        // observers. Example: stations Alpha, Beta, Gamma with keyword "ta" give Beta, Alpha,
        // Gamma.
        searchListMatchLiveData?.value = searchListMatchLiveData?.value
    }
}
