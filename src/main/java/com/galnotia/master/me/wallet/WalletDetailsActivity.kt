/*
 * Shows a paged list of income and expense records. onCreate sets up the title bar, the refresh
 * layout and the list, then requests the first batch. The view model answers through its records
 * LiveData, which onRecordsLoaded observes. The loadMode field is set just before each request and
 * tells that callback whether the batch replaces the list or is appended to it.
 */
package com.galnotia.master.me.wallet

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.R
import com.galnotia.master.adapter.WalletDetailsListAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.IncomeAndExpensesDetailsBean
import com.galnotia.master.databinding.ActivityWalletDetailsBinding
import com.galnotia.master.utils.click
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout

class WalletDetailsActivity : BaseActivity<ActivityWalletDetailsBinding, WalletDetailsViewModel>() {
    
    /**
     * Assigned in initViewObservable; the load at the end of onCreate throws if that has not run
     * first.
     */
    lateinit var walletDetailsViewModel: WalletDetailsViewModel
    
    private var adapter: WalletDetailsListAdapter? = null
    
    // 0为下拉刷新，1为上拉加载
    private var loadMode = 0
    
    /**
     * Holds every record received since the last refresh.
     */
    private var records = ArrayList<IncomeAndExpensesDetailsBean.Record>()
    
    override fun initParam(savedInstanceState: Bundle?) {
    }
    
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_wallet_details
    }
    
    // data-binding variable id of the view model
    override fun initVariableId(): Int {
        return 58
    }
    
    private fun initListeners() {
        // Pull-down starts switched off; onRecordsLoaded turns load-more on or off from each
        // batch's size.
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        binding?.refreshLayout?.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
    }
    
    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadMode = 0
        walletDetailsViewModel.loadRecords(loadMode)
    }
    
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMode = 1
        walletDetailsViewModel.loadRecords(loadMode)
    }
    
    /**
     * Reads loadMode as it stands when the answer arrives, so the latest request decides whether
     * earlier records are cleared. records only drives the empty-state view, while the adapter
     * receives the batch itself.
     */
    private fun onRecordsLoaded(list: ArrayList<IncomeAndExpensesDetailsBean.Record>) {
        if (loadMode == 0) records.clear()
        records.addAll(list)
        if (records.isEmpty()) {
            binding?.noDataLayout?.container?.visibility = View.VISIBLE
            binding?.listContainer?.visibility = View.GONE
            binding?.refreshLayout?.finishRefresh()
        } else {
            binding?.noDataLayout?.container?.visibility = View.GONE
            binding?.listContainer?.visibility = View.VISIBLE
            // Twenty counts as a full page: a batch of 20 keeps load-more on, while a batch of 12,
            // or an empty load-more batch, turns it off and shows the status text.
            if (list.size < 20) {
                binding?.refreshLayout?.setEnableLoadMore(false)
                binding?.statusText?.visibility = View.VISIBLE
            } else {
                binding?.refreshLayout?.setEnableLoadMore(true)
                binding?.statusText?.visibility = View.GONE
            }
            if (loadMode == 0) {
                binding?.refreshLayout?.finishRefresh()
                adapter?.setRecords(list)
            } else {
                binding?.refreshLayout?.finishLoadMore()
                adapter?.appendRecords(list)
            }
        }
    }
    
    override fun initViewObservable() {
        walletDetailsViewModel = viewModel as WalletDetailsViewModel
        // 注册获取更多历史记录的回调函数
        walletDetailsViewModel.records.observe(this) { list -> onRecordsLoaded(list) }
    }
    
    private fun onBackClick(view: View) {
        finish()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true, R.color.color_ffffff)
            init()
        }
        super.onCreate(savedInstanceState)
        binding?.titleCommon?.titleText?.text = "收支明细"
        binding?.titleCommon?.backIcon?.let {
            it.click { view -> onBackClick(view) }
        }
        initListeners()
        
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        adapter = WalletDetailsListAdapter(this)
        binding?.recyclerView?.adapter = adapter
        
        // This first request uses loadMode 0, so its result replaces whatever the list holds.
        walletDetailsViewModel.loadRecords(loadMode)
    }
}
