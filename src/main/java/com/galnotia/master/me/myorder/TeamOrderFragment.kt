/*
 * Shows team orders as five tabs over a ViewPager, with one TeamOrderListFragment per tab. The
 * view model is cast and attached in initViewObservable, then asked for the team id when the view
 * is created. getTeamIdSuccess uses a team id to build the title list and the page list in
 * matching order, and wires them together through TabLayoutMediator.
 */
package com.galnotia.master.me.myorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.galnotia.master.BR
import com.galnotia.master.R
import com.galnotia.master.adapter.MyOrderFragmentAdapter
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.databinding.FragmentTeamOrderBinding
import com.galnotia.master.databinding.TabMyOrderBinding
import com.google.android.material.tabs.TabLayoutMediator

class TeamOrderFragment : BaseFragment<FragmentTeamOrderBinding, TeamOrderViewModel>() {
    private val titleNames = ArrayList<String>()
    private val listFragment = ArrayList<Fragment>()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_team_order
    }

    override fun initVariableId(): Int {
        return BR.teamOrderViewModel
    }

    override fun initParam(savedInstanceState: Bundle?) {
    }

    /**
     * This is lateinit, so initViewObservable must assign it before onViewCreated calls
     * fetchTeamId, or that call throws.
     */
    private lateinit var teamOrderViewModel: TeamOrderViewModel
    override fun initViewObservable() {
        teamOrderViewModel = viewModel as TeamOrderViewModel
        teamOrderViewModel.attachFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        teamOrderViewModel.fetchTeamId()
    }

    var teamId: Int = -1

    /**
     * Titles and pages are cleared and rebuilt on each call, so a new view does not duplicate them.
     */
    fun getTeamIdSuccess(teamId: Int) {
        titleNames.clear()
        listFragment.clear()
        // Indices in titleNames and listFragment must line up, since the mediator labels tab n
        // with titleNames[n] while the adapter is built from listFragment in the same order.
        titleNames.add("进行中")
        titleNames.add("待支付")
        titleNames.add("待评价")
        titleNames.add("已完成")
        titleNames.add("已取消")

        val orderStatu1 = listOf("ORDER_ACCEPTED", "DEPARTED", "SERVICE_STARTED")
        val orderStatu2 = listOf("SERVICE_COMPLETED")
        val orderStatu3 = listOf("SERVICE_COMPLETED")
        val orderStatu4 = listOf("SERVICE_COMPLETED")
        val orderStatu5 = listOf("CANCELLED")

        val fragment1 = TeamOrderListFragment(orderStatu1, null, false, teamId)
        // Tabs two to four share one status list and differ only in their second and third
        // arguments: null/false, false/true and true/true.
        val fragment2 = TeamOrderListFragment(orderStatu2, null, false, teamId)
        val fragment3 = TeamOrderListFragment(orderStatu3, false, true, teamId)
        val fragment4 = TeamOrderListFragment(orderStatu4, true, true, teamId)
        val fragment5 = TeamOrderListFragment(orderStatu5, false, false, teamId)

        listFragment.add(fragment1)
        listFragment.add(fragment2)
        listFragment.add(fragment3)
        listFragment.add(fragment4)
        listFragment.add(fragment5)

        val tabLayout = binding?.tabLayout
        val viewPager = binding?.viewPager
        // Set to the page count, 5, so every tab page is kept instead of being recreated when
        // swiped away.
        viewPager?.offscreenPageLimit = listFragment.size
        // This is null when the fragment has no activity, which leaves the pager without an
        // adapter.
        val adapter = activity?.let { MyOrderFragmentAdapter(listFragment, it) }
        viewPager?.adapter = adapter

        // Each tab gets a custom view inflated from tab_my_order, without attaching it to
        // tabLayout, labelled with the title at its position.
        TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
            val tabItemCityBinding = DataBindingUtil.inflate<TabMyOrderBinding>(
                LayoutInflater.from(context), R.layout.tab_my_order, tabLayout, false
            )
            tabItemCityBinding.label.text = titleNames[position]
            tab.customView = tabItemCityBinding.container
        }.attach()
    }

}
