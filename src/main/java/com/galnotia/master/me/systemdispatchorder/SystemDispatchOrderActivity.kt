/*
 * Shows a paged list of system-dispatched orders and lets the user open, agree to or reject each
 * one. The view model publishes each fetched page through its records LiveData, and handleList
 * merges that page into the records field and the adapter the same way. The pull-to-refresh or
 * load-more callback sets loadType before asking for a page, and that value decides whether the
 * page replaces the list or extends it. Agree and reject remember the row in clickedPosition,
 * which onOperationSuccess later reads to update that row's status.
 */
package com.galnotia.master.me.systemdispatchorder

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.BR
import com.galnotia.master.R
import com.galnotia.master.adapter.SystemDispatchOrderAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.SystemDispatchOrderBean
import com.galnotia.master.databinding.ActivitySystemDispatchOrderBinding
import com.galnotia.master.order.AcceptableOrderDetailsActivity
import com.galnotia.master.utils.click
import com.galnotia.master.widget.CustomToast
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SystemDispatchOrderActivity : BaseActivity<ActivitySystemDispatchOrderBinding, SystemDispatchOrderViewModel>() {

    lateinit var systemDispatchOrderViewModel: SystemDispatchOrderViewModel
    lateinit var adapter: SystemDispatchOrderAdapter
    private var loadType = 0 // 0: 下拉刷新, 1: 加载更多
    var clickedPosition: Int = 0

    /**
     * Kept in the same order as the adapter's rows, because positions from the adapter callbacks
     * index straight into this list.
     */
    val records = ArrayList<SystemDispatchOrderBean.Record>()

    override fun initParam(savedInstanceState: Bundle?) {}

    override fun initViewObservable() {
        systemDispatchOrderViewModel = viewModel as SystemDispatchOrderViewModel
        systemDispatchOrderViewModel.bindActivity(this)
        systemDispatchOrderViewModel.records.observe(this) { records ->
            handleList(records)
        }
        systemDispatchOrderViewModel.loading.observe(this) { loading ->
            handleBoolean(loading)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true, R.color.title_text_color)
            .init();
        binding?.titleCommon?.titleText?.text = "系统派单"
        binding?.titleCommon?.backIcon?.click({
            onBackClick(it)
        })
        // 初始化RecyclerView和Adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        adapter = SystemDispatchOrderAdapter(this)
        binding?.recyclerView?.adapter = adapter

        adapter.setItemClickListener { position ->
            // 界面跳转
            val intent = Intent(this, AcceptableOrderDetailsActivity::class.java)
            intent.putExtra("orderType", 2)
            intent.putExtra("orderNum", records[position].orderNum)
            startActivity(intent)
        }
        // 设置同意按钮点击事件
        adapter.setAgreeListener { position ->
            clickedPosition = position
            // The position is stored before the request so onOperationSuccess can find the row
            // afterwards; a second click before that overwrites it.
            systemDispatchOrderViewModel.systemOrderOperate(records[position], "agree")
        }

        // 设置拒绝按钮点击事件
        adapter.setRefuseListener { position ->
            clickedPosition = position
            systemDispatchOrderViewModel.systemOrderOperate(records[position], "reject")
        }
        // 初始化下拉刷新和加载更多监听器
        initRefreshListeners()
    }

    override fun onResume() {
        super.onResume()
        // 初始化数据
        if (records.isEmpty()) {
            systemDispatchOrderViewModel.getOrderList(0)
        }
    }

    private fun initRefreshListeners() {
        // 下拉刷新
        binding?.refreshLayout?.setOnRefreshListener {
            onRefresh(it)
        }
        // 加载更多
        binding?.refreshLayout?.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        // loadType must be set before the request, because handleList reads it only when the page
        // arrives.
        loadType = 0
        systemDispatchOrderViewModel.getOrderList(0)
    }

    private fun onLoadMore(it: RefreshLayout) {
        loadType = 1
        systemDispatchOrderViewModel.getOrderList(1)
    }

    private fun handleList(records: ArrayList<SystemDispatchOrderBean.Record>) {
        // A refresh (loadType 0) starts this.records over; a load-more batch is appended to it.
        if (loadType == 0) this.records.clear()
        this.records.addAll(records)
        // Checks the merged list, not the new page, so an empty refresh shows the no-data layout.
        if (this.records.isEmpty()) {
            binding?.refreshLayout?.finishRefresh()
            binding?.noDataLayout?.container?.visibility = View.VISIBLE
            binding?.listContainer?.visibility = View.GONE
        } else {
            binding?.noDataLayout?.container?.visibility = View.GONE
            binding?.listContainer?.visibility = View.VISIBLE
            // Here records is the received page, since the parameter shadows the field. A page of
            // 7 disables load-more and shows the status text, while a page of exactly 10 keeps
            // load-more enabled.
            if (records.size < 10) {
                binding?.refreshLayout?.setEnableLoadMore(false)
                binding?.statusText?.visibility = View.VISIBLE
            } else {
                binding?.refreshLayout?.setEnableLoadMore(true)
                binding?.statusText?.visibility = View.GONE
            }
            if (loadType == 0) {
                binding?.refreshLayout?.finishRefresh()
                // The adapter gets only the new page, replaced or appended just as this.records
                // was, so both lists stay in step.
                adapter.setData(records)
            } else {
                binding?.refreshLayout?.finishLoadMore()
                adapter.addData(records)
            }
        }
    }

    private fun handleBoolean(loading: Boolean) {

    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.activity_system_dispatch_order
    }

    override fun initVariableId(): Int {
        return BR.systemDispatchOrderViewModel
    }

    // 提供更新状态的方法
    fun onOperationSuccess(status: String) {
        // Updates only the clicked row through its view holder, passing the caller's status on to
        // the adapter.
        CustomToast.showToast(this, "操作成功")
        // findViewHolderForAdapterPosition returns null when the clicked row has no laid-out
        // view holder; the view update is skipped then.
        val viewHolder = binding?.recyclerView?.findViewHolderForAdapterPosition(clickedPosition) as? SystemDispatchOrderAdapter.ViewHolder ?: return
        adapter.updateStatus(status, viewHolder)

    }
}
