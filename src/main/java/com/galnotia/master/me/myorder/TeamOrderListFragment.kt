/*
 * Shows a team's orders in a paged pull-to-refresh list, filtered by the status, evaluation and
 * payment values passed in. onResume starts the first load when nothing is loaded yet, and the
 * refresh layout's listeners request either page one or the next page. The view model posts each
 * page through LiveData, and the observer either replaces or extends datas and the adapter.
 * getDataType must be set before every load call so the observer knows which to do. Tapping a row
 * opens the order details screen for that row's order number.
 */
package com.galnotia.master.me.myorder

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.R
import com.galnotia.master.adapter.TeamOrderListAdapter
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.bean.TeamOrderBean
import com.galnotia.master.databinding.FragmentTeamOrderListBinding
import com.galnotia.master.widget.LoadingDialog

class TeamOrderListFragment(
    orderStatus: List<String> = emptyList(),
    evaluateFlag: Boolean? = null,
    paymentFlag: Boolean = false,
    teamId: Int = -1
) :
    BaseFragment<FragmentTeamOrderListBinding, TeamOrderListViewModel>() {
    /**
     * The constructor values are copied into the arguments bundle here; a null evaluateFlag is
     * stored as null and read back as null by its getter.
     */
    init {
        arguments = Bundle().apply {
            putStringArrayList("orderStatus", ArrayList(orderStatus))
            putSerializable("evaluateFlag", evaluateFlag)
            putBoolean("paymentFlag", paymentFlag)
            putInt("teamId", teamId)
        }
    }
    // Kept in the arguments, so a fragment re-created by the system keeps its filters and team.
    private val orderStatus: List<String> get() = requireArguments().getStringArrayList("orderStatus")!!
    private val evaluateFlag get() = requireArguments().getSerializable("evaluateFlag") as Boolean?
    private val paymentFlag get() = requireArguments().getBoolean("paymentFlag")
    private val teamId get() = requireArguments().getInt("teamId")

    /**
     * Holds all records loaded so far, in display order; item clicks index into it, so it must
     * stay in step with the adapter's rows.
     */
    var datas: ArrayList<TeamOrderBean.Record> = ArrayList()

    /**
     * 0 means refresh (replace) and 1 means load-more (append); the observer reads it when the
     * response arrives, so it reflects the latest request.
     */
    var getDataType = 0
    lateinit var adapter: TeamOrderListAdapter
    override fun initVariableId(): Int {
        return 54
    }
    lateinit var teamOrderListViewModel: TeamOrderListViewModel
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_team_order_list
    }

    override fun initParam(savedInstanceState: Bundle?) {

    }

    private fun initRefreshLayout() {
        binding?.refreshLayout?.setOnRefreshListener {
            getDataType = 0
            teamOrderListViewModel.loadOrders(0, orderStatus, evaluateFlag, paymentFlag, teamId)
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            getDataType = 1
            teamOrderListViewModel.loadOrders(1, orderStatus, evaluateFlag, paymentFlag, teamId)
        }
    }

    override fun initViewObservable() {
        teamOrderListViewModel = viewModel as TeamOrderListViewModel
        // Runs for every posted list, including the empty list posted after an error, so the
        // loading dialog is always dismissed.
        teamOrderListViewModel.getOrderListLiveData().observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            LoadingDialog.cancelLoading()
            if (getDataType == 0) {
                datas.clear()
                datas.addAll(it)
            } else {
                datas.addAll(it)
            }
            // The check runs after merging, so a refresh that returns no records clears datas and
            // shows the empty view.
            if (datas.isEmpty()) {
                binding?.refreshLayout?.finishRefresh()
                binding?.noData?.container?.visibility = View.VISIBLE
                binding?.contentLayout?.visibility = View.GONE
            } else {
                binding?.noData?.container?.visibility = View.GONE
                binding?.contentLayout?.visibility = View.VISIBLE
                // Uses the size of this page, not the total: a page of 7 records is taken as the
                // last one, so load-more is disabled and the no-more text is shown.
                if (it.size < 10) {
                    binding?.refreshLayout?.setEnableLoadMore(false)
                    binding?.noMoreText?.visibility = View.VISIBLE
                } else {
                    binding?.refreshLayout?.setEnableLoadMore(true)
                    binding?.noMoreText?.visibility = View.GONE
                }
                // The adapter gets only the new page, replacing or appending to match what was
                // done to datas above.
                if (getDataType == 0) {
                    binding?.refreshLayout?.finishRefresh()
                    adapter.setRecords(it)
                } else {
                    binding?.refreshLayout?.finishLoadMore()
                    adapter.appendRecords(it)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The default teamId of -1 shows the empty view without sending any request.
        if (teamId ==-1) {
            binding?.noData?.container?.visibility = View.VISIBLE
            binding?.contentLayout?.visibility = View.GONE
        }else{
            // Loads only when nothing has been loaded yet, so coming back to this screen keeps the
            // pages already fetched.
            if (datas.isEmpty()) {
                LoadingDialog.showLoading(requireContext(), "加载中", false)
                teamOrderListViewModel.loadOrders(0, orderStatus, evaluateFlag, paymentFlag, teamId)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = TeamOrderListAdapter(requireContext())
        binding?.recyclerView?.adapter = adapter
        adapter.setItemClickListener { position ->
            //跳转到详情
            val intent = Intent(activity, MyOrderDetailsActivity::class.java)
            // The position comes from the adapter but is looked up in datas, which relies on the
            // two lists matching.
            intent.putExtra("orderNum", datas[position].orderNum)
            startActivity(intent)
        }
        initRefreshLayout()
    }
}
