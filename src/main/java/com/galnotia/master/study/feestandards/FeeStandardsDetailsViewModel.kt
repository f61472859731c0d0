/*
 * Supplies a fee-standards screen with work-type records and spec price lists, publishing each
 * result through LiveData for observers. Work types come either synchronously from the preference
 * cache read at construction or from the server via fetchWorkTypeCache, and both paths write the
 * same per-type LiveData. Each price fetch runs its request on Dispatchers.IO inside launch, then
 * sets its LiveData back in the launch block. On a non-"ok" reply a fetch shows the message as a
 * toast, and when the error lambda runs it logs the message; every price fetch then publishes an
 * empty result.
 */
package com.galnotia.master.study.feestandards

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.ForkCarSpecPriceBean
import com.galnotia.master.bean.LoadBanSpecPriceBean
import com.galnotia.master.bean.LoadCarSpecPriceBean
import com.galnotia.master.bean.LoadGuiSpecPriceBean
import com.galnotia.master.bean.OddJobPriceBean
import com.galnotia.master.bean.OddJobSpecPriceBean
import com.galnotia.master.bean.UnloadSpecPriceBean
import com.galnotia.master.bean.WorkTypeCacheBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.WorkTypeLookup
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class FeeStandardsDetailsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Read once when the view model is created, so cache changes made afterwards are not seen by
     * the load*Cache methods.
     */
    private var workTypeCaches = PreferenceCache.getInstance(getApplication()).getWorkTypeList("workTypeCache")
    private val stringListLiveData1 = MutableLiveData<ArrayList<String>>()
    private val stringListLiveData2 = MutableLiveData<ArrayList<String>>()
    private val stringListLiveData3 = MutableLiveData<ArrayList<String>>()
    private val stringListLiveData4 = MutableLiveData<ArrayList<String>>()
    /**
     * Written by loadLoadingUnloadingCache or by fetchWorkTypeCache with type "LOADING_UNLOADING",
     * whichever runs last.
     */
    val loadingUnloadingType = MutableLiveData<WorkTypeCacheBean>()

    val unloadSpecPrices = MutableLiveData<ArrayList<UnloadSpecPriceBean>>()
    val loadBanSpecPrices = MutableLiveData<ArrayList<LoadBanSpecPriceBean>>()
    val loadGuiSpecPrices = MutableLiveData<ArrayList<LoadGuiSpecPriceBean>>()
    val loadCarSpecPrices = MutableLiveData<ArrayList<LoadCarSpecPriceBean>>()
    val temporaryWorkersType = MutableLiveData<WorkTypeCacheBean>()
    val oddJobPrice = MutableLiveData<OddJobPriceBean>()
    val forkliftType = MutableLiveData<WorkTypeCacheBean>()

    val forkCarSpecPrices = MutableLiveData<ArrayList<ForkCarSpecPriceBean>>()
    private val workTypeCacheList = MutableLiveData<ArrayList<WorkTypeCacheBean>>()

    /**
     * 装卸搬运缓存记录
     */
    fun loadLoadingUnloadingCache(){
        // If the cache has no matching record, the !! on the next line throws
        // NullPointerException; this method does not fall back to the server.
        val workTypeCache = WorkTypeLookup.findWorkType("LOADING_UNLOADING", workTypeCaches)
        loadingUnloadingType.value = workTypeCache!!
    }

    /**
     * 零工缓存记录
     */
    fun loadTemporaryWorkersCache(){
        val workTypeCache = WorkTypeLookup.findWorkType("TEMPORARY_WORKERS", workTypeCaches)
        temporaryWorkersType.value = workTypeCache!!
    }

    /**
     * 叉车规格价格列表
     */
    fun fetchForkCarSpecPrice(typeId:Int){
        // Publishes an empty list both on a non-"ok" code and when the error lambda runs, so
        // observers are handed an empty list in both cases.
        launch({
            val forkCarSpecPriceRes = withContext(Dispatchers.IO) { ApiRequests.requestForkCarSpecPrice(1, typeId) }
            if (forkCarSpecPriceRes.code == "ok"){
                forkCarSpecPrices.value = forkCarSpecPriceRes.data
            }else{
                forkCarSpecPrices.value = arrayListOf()
                CustomToast.showToast(getApplication(), forkCarSpecPriceRes.msg)
            }
        },{
            forkCarSpecPrices.value = arrayListOf()
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }

    /**
     * Same flow as fetchForkCarSpecPrice, writing loadBanSpecPrices.
     */
    fun fetchLoadBanSpecPrice(typeId:Int){
        launch({
            val loadBanRes = withContext(Dispatchers.IO) { ApiRequests.requestLoadBanSpecPrice(1, typeId) }
            if (loadBanRes.code == "ok"){
                loadBanSpecPrices.value = loadBanRes.data
            }else{
                loadBanSpecPrices.value = arrayListOf()
                CustomToast.showToast(getApplication(), loadBanRes.msg)
            }
        },{
            loadBanSpecPrices.value = arrayListOf()
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }

    /**
     * Same flow as fetchForkCarSpecPrice, writing loadCarSpecPrices.
     */
    fun fetchLoadCarSpecPrice(typeId:Int){
        launch({
            val loadCarRes = withContext(Dispatchers.IO) { ApiRequests.requestLoadCarSpecPrice(1, typeId) }
            if (loadCarRes.code == "ok"){
                loadCarSpecPrices.value = loadCarRes.data
            }else{
                loadCarSpecPrices.value = arrayListOf()
                CustomToast.showToast(getApplication(), loadCarRes.msg)
            }
        },{
            loadCarSpecPrices.value = arrayListOf()
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }

    /**
     * Same flow as fetchForkCarSpecPrice, writing loadGuiSpecPrices.
     */
    fun fetchLoadGuiSpecPrice(typeId:Int){
        launch({
            val loadGuiRes = withContext(Dispatchers.IO) { ApiRequests.requestLoadGuiSpecPrice(1, typeId) }
            if (loadGuiRes.code == "ok"){
                loadGuiSpecPrices.value = loadGuiRes.data
            }else{
                loadGuiSpecPrices.value = arrayListOf()
                CustomToast.showToast(getApplication(), loadGuiRes.msg)
            }
        },{
            loadGuiSpecPrices.value = arrayListOf()
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }

    /**
     * 零工规格价格
     */
    fun fetchOddJobSpecPrice(hourTypeId:Int, dayTypeId:Int, itemTypeId:Int){
        // The three async blocks start before any await, so the hour, day and item requests run
        // concurrently; the awaits below only fix the order in which results are read.
        launch({
            val hourDeferred = async {
                val hourRes =withContext(Dispatchers.IO) { ApiRequests.requestOddJobSpecPrice(1, hourTypeId) }
                // On failure the message is shown and this deferred's value is an empty list.
                if (hourRes.code == "ok") hourRes.data else { CustomToast.showToast(getApplication(), hourRes.msg); arrayListOf<OddJobSpecPriceBean>() }
            }
            // Same as the hour request, using dayTypeId.
            val dayDeferred = async {
                val dayRes =withContext(Dispatchers.IO) { ApiRequests.requestOddJobSpecPrice(1, dayTypeId) }
                if (dayRes.code == "ok") dayRes.data else { CustomToast.showToast(getApplication(), dayRes.msg); arrayListOf<OddJobSpecPriceBean>() }
            }
            // Same as the hour request, using itemTypeId.
            val itemDeferred = async {
                val itemRes =withContext(Dispatchers.IO) { ApiRequests.requestOddJobSpecPrice(1, itemTypeId) }
                if (itemRes.code == "ok") itemRes.data else { CustomToast.showToast(getApplication(), itemRes.msg); arrayListOf<OddJobSpecPriceBean>() }
            }

            // A failed request yields an empty list, so only that unit's label is empty
            val hourSpecPrices = hourDeferred.await()
            // Only the first entry's price is used; for example, a first price of 30 gives
            // "30元/小时", while an empty or null list gives "".
            val hourTypePrice = if (!hourSpecPrices.isNullOrEmpty()) "${hourSpecPrices[0].price}元/小时" else ""
            val daySpecPrices = dayDeferred.await()
            val dayTypePrice = if (!daySpecPrices.isNullOrEmpty()) "${daySpecPrices[0].price}元/天" else ""
            val itemSpecPrices = itemDeferred.await()
            val itemTypePrice = if (!itemSpecPrices.isNullOrEmpty()) "${itemSpecPrices[0].price}元/件" else ""

            // Set once, after all three results are in, so observers never see a partly built
            // bean.
            oddJobPrice.setValue(OddJobPriceBean(hourTypePrice, dayTypePrice, itemTypePrice))
        },{
            // When the error lambda runs, all three labels are blanked, discarding any results
            // that did arrive.
            oddJobPrice.setValue(OddJobPriceBean("","",""))
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }

    /**
     * Same flow as fetchForkCarSpecPrice, writing unloadSpecPrices.
     */
    fun fetchUnloadSpecPrice(typeId:Int){
        launch({
            val unloadSpecPriceRes = withContext(Dispatchers.IO) { ApiRequests.requestUnloadSpecPrice(1, typeId) }
            if (unloadSpecPriceRes.code == "ok"){
                unloadSpecPrices.value = unloadSpecPriceRes.data
            }else{
                unloadSpecPrices.value = arrayListOf()
                CustomToast.showToast(getApplication(), unloadSpecPriceRes.msg)
            }
        },{
            unloadSpecPrices.value = arrayListOf()
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }


    /**
     * type selects both the record to find and which LiveData receives it; values other than the
     * three handled below fetch but publish nothing.
     */
    fun fetchWorkTypeCache(type:String, parentId: String?){
        launch({
            // A null parentId is sent as an empty string.
            val workTypeRes = withContext(Dispatchers.IO) { ApiRequests.requestWorkTypeCache(1, parentId ?: "") }
            if (workTypeRes.code == "ok"){
                // The !! on data here, and on workTypeCache in each branch below, throws if the
                // reply has no list or no record matching type.
                val workTypeCache = WorkTypeLookup.findWorkType(type, workTypeRes.data!!)
                when(type){
                    "LOADING_UNLOADING" -> loadingUnloadingType.value = workTypeCache!!
                    "TEMPORARY_WORKERS" ->  temporaryWorkersType.value = workTypeCache!!
                    "FORKLIFT" -> forkliftType.value = workTypeCache!!
                    else -> {}
                }
            }else{
                // Unlike the price fetches, a failed reply leaves the LiveData untouched, so
                // observers keep any earlier value.
                CustomToast.showToast(getApplication(), workTypeRes.msg)
            }
        },{
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }

    /**
     * 叉车缓存记录
     */
    fun loadForkliftCache(){
        // Same as the other cache loaders: a missing "FORKLIFT" record makes the !! throw.
        val workTypeCache = WorkTypeLookup.findWorkType("FORKLIFT", workTypeCaches)
        forkliftType.value = workTypeCache!!
    }

}
