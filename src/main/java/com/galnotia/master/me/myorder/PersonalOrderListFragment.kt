/*
 * Shows one filtered page of orders. The filters are stored in the arguments. When the view is
 * created, it sets up the RecyclerView and adapter, an item click that opens
 * MyOrderDetailsActivity, and the refresh and load-more listeners. Each request calls
 * personalOrderListViewModel.getOrderList. The orderRecords observer then merges the result into
 * datas and the adapter. getDataType is set just before a request, and the observer reads it to
 * decide whether to replace or append.
 */
package com.galnotia.master.me.myorder

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.BR
import com.galnotia.master.R
import com.galnotia.master.adapter.PersonalOrderListAdapter
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.bean.PersonalOrderBean
import com.galnotia.master.databinding.FragmentPersonalOrderListBinding
import com.galnotia.master.widget.LoadingDialog

class PersonalOrderListFragment (
    orderStatus: List<String> = emptyList(),
    evaluateFlag: Boolean? = null,
    paymentFlag: Boolean = false
) : BaseFragment<FragmentPersonalOrderListBinding, PersonalOrderListViewModel>() {
    init {
        arguments = Bundle().apply {
            putStringArrayList("orderStatus", ArrayList(orderStatus))
            // putSerializable is used so a null evaluateFlag survives, which a plain boolean entry
            // could not hold.
            putSerializable("evaluateFlag", evaluateFlag)
            putBoolean("paymentFlag", paymentFlag)
        }
    }
    // Kept in the arguments, so a fragment re-created by the system keeps its filters.
    private val orderStatus: List<String> get() = requireArguments().getStringArrayList("orderStatus")!!
    private val evaluateFlag get() = requireArguments().getSerializable("evaluateFlag") as Boolean?
    private val paymentFlag get() = requireArguments().getBoolean("paymentFlag")
    var getDataType = 0 // 0-下拉刷新，1-上拉加载
    lateinit var adapter : PersonalOrderListAdapter
    lateinit var personalOrderListViewModel : PersonalOrderListViewModel
    /**
     * datas holds the same records as the adapter, in the same order. The click handler indexes
     * datas by adapter position, so both must be replaced or appended together.
     */
    var datas  = ArrayList<PersonalOrderBean.Record>()
    override fun initVariableId(): Int {
        return BR.personal_order_list_model
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = PersonalOrderListAdapter(requireContext())
        binding?.recyclerView?.adapter = adapter

        adapter.setItemClickListener {
            val intent = Intent(
                activity,
                MyOrderDetailsActivity::class.java
            )

            intent.putExtra("orderNum",datas[it].orderNum)
            startActivity(intent)
        }
        initRefreshLayout()
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_personal_order_list
    }

    override fun initParam(savedInstanceState: Bundle?) {

    }

    override fun initViewObservable() {
        // personalOrderListViewModel is lateinit, so it must be assigned here before onResume or a
        // refresh or load-more listener uses it.
        personalOrderListViewModel  = viewModel as PersonalOrderListViewModel
        personalOrderListViewModel.orderRecords.observe(viewLifecycleOwner){
            LoadingDialog.cancelLoading()
            // For example, a refresh that returns 10 records leaves 10 in datas. A following
            // load-more that returns 4 leaves 14.
            if (getDataType == 0) {
                datas.clear()
                datas.addAll(it)
            } else {
                datas.addAll(it)
            }
            // The no-data layout is shown only when nothing has been loaded at all after merging,
            // not when a single response is empty.
            if (datas.isEmpty()) {
                binding?.refreshLayout?.finishRefresh()
                binding?.noDataLayout?.container?.visibility = View.VISIBLE
                binding?.container?.visibility = View.GONE
            } else {
                binding?.noDataLayout?.container?.visibility = View.GONE
                binding?.container?.visibility = View.VISIBLE
                // The check uses this response's size, not datas. A page of 7 records is taken as
                // the last page, so load-more is turned off and textView is shown. A page of 10
                // turns load-more back on.
                if (it.size < 10) {
                    binding?.refreshLayout?.setEnableLoadMore(false)
                    binding?.textView?.visibility = View.VISIBLE
                } else {
                    binding?.refreshLayout?.setEnableLoadMore(true)
                    binding?.textView?.visibility = View.GONE
                }
                if (getDataType == 0) {
                    binding?.refreshLayout?.finishRefresh()
                    adapter.replaceRecords(it)
                } else {
                    binding?.refreshLayout?.finishLoadMore()
                    adapter.appendRecords(it)
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // The first page is fetched only while nothing has been loaded, so coming back from the
        // details screen does not reload a list that is already filled.
        if (datas.isEmpty()) {
            LoadingDialog.showLoading(requireContext(), "加载中", false)
            personalOrderListViewModel.getOrderList(0,orderStatus,evaluateFlag,paymentFlag)
        }
    }
    private fun initRefreshLayout(){
        binding?.refreshLayout?.setOnRefreshListener {
            // The mode is set before the request so the observer replaces the list instead of
            // appending to it.
            getDataType = 0
            personalOrderListViewModel.getOrderList(0,orderStatus,evaluateFlag,paymentFlag)
        }

        binding?.refreshLayout?.setOnLoadMoreListener {
            getDataType = 1
            // Passes 1 instead of 0, and the observer will append the records that come back.
            personalOrderListViewModel.getOrderList(1,orderStatus,evaluateFlag,paymentFlag)
        }
    }



}
