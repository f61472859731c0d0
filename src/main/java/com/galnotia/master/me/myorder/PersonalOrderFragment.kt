/*
 * Builds a five-tab order screen. It fills a title list and a matching list of
 * PersonalOrderListFragment pages, each set up with its own status list and two flags. The pages
 * go to MyOrderFragmentAdapter on the ViewPager, and TabLayoutMediator gives each tab a custom
 * view from tab_my_order. The showPosition value saved in the arguments chooses which page opens
 * first.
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
import com.galnotia.master.databinding.FragmentPersonalOrderBinding
import com.galnotia.master.databinding.TabMyOrderBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PersonalOrderFragment (
    showPosition: Int = 0
) : BaseFragment<FragmentPersonalOrderBinding, PersonalOrderViewModel>() {
    init { arguments = Bundle().apply { putInt("showPosition", showPosition) } }
    // Kept in the arguments, so a fragment re-created by the system keeps its first tab.
    private val showPosition get() = requireArguments().getInt("showPosition")
    /**
     * titleNames and listFragment run in parallel, so entry i of titleNames is the tab label for
     * page i of listFragment.
     */
    private val titleNames = ArrayList<String>()
    private val listFragment = ArrayList<Fragment>()
    override fun initVariableId(): Int {
        return BR.personal_order_model
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs again each time the view is re-created, while this instance and its
        // lists stay alive. Clearing first stops the five titles and pages from being added twice.
        titleNames.clear()
        listFragment.clear()
             titleNames.add("进行中")
             titleNames.add("待支付")
             titleNames.add("待评价")
             titleNames.add("已完成")
             titleNames.add("已取消")


        val arrOrderStatusOne = listOf("ORDER_ACCEPTED" ,"DEPARTED" , "SERVICE_STARTED")
        val arrOrderStatusTwo = listOf("SERVICE_COMPLETED")
        val arrOrderStatusThree = listOf("SERVICE_COMPLETED")
        val arrOrderStatusFour = listOf( "SERVICE_COMPLETED")
        val arrOrderStatusFive = listOf( "CANCELLED")

        // The arguments are the status list, evaluateFlag and paymentFlag. The first two pages
        // pass null for evaluateFlag. Pages three and four share the same status and paymentFlag
        // true, and differ only in evaluateFlag (false vs true).
        val fragment1 = PersonalOrderListFragment(arrOrderStatusOne,null,false)
        val fragment2 = PersonalOrderListFragment(arrOrderStatusTwo,null,false)
        val fragment3 = PersonalOrderListFragment(arrOrderStatusThree,false,true)
        val fragment4 = PersonalOrderListFragment(arrOrderStatusFour,true,true)
        val fragment5 = PersonalOrderListFragment(arrOrderStatusFive,false,false)


        listFragment.add(fragment1)
        listFragment.add(fragment2)
        listFragment.add(fragment3)
        listFragment.add(fragment4)
        listFragment.add(fragment5)

        binding!!.let {
            val tabLayout = it.tabLayout
            val viewPager = it.viewPager

            // The limit equals the page count (5), so every visited page stays alive when the user
            // swipes away and keeps the list it has loaded.
            viewPager.offscreenPageLimit = listFragment.size
            // The adapter is left null when the fragment has no activity attached.
            viewPager.adapter = activity?.let { it1 ->
                MyOrderFragmentAdapter(listFragment,
                    it1
                )
            }
            // The mediator runs this block once per page and reads titleNames[position], so
            // titleNames must have at least as many entries as listFragment.
            TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int ->
                val tabBinding: TabMyOrderBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.tab_my_order,
                    tabLayout,
                    false
                )
                tabBinding.label.text = titleNames[position]
                tab.customView = tabBinding.container
            }.attach()

            // The mapping is 0 to page 0, 1 to page 1, 2 to page 3 and 3 to page 4. Any other
            // value leaves the pager on its default first page, and page 2 cannot be chosen
            // through this argument.
            when (showPosition) {
                0 -> {
                    viewPager.currentItem = 0
                }
                1 -> {
                    viewPager.currentItem = 1
                }
                2 -> {
                    viewPager.currentItem = 3
                }
                3 -> {
                    viewPager.currentItem = 4
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_personal_order
    }

    override fun initParam(savedInstanceState: Bundle?) {


    }

    override fun initViewObservable() {

    }
}
