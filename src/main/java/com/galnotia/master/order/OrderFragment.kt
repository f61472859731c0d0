/*
 * Shows two order lists as swipeable tabs: loading/unloading orders and odd-job orders. A
 * ViewPager is linked to a TabLayout through TabLayoutMediator. titleNames and listFragment are
 * parallel lists, so the title at index i labels the fragment at index i.
 */
package com.galnotia.master.order

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.galnotia.master.BR
import com.galnotia.master.R
import com.galnotia.master.adapter.OrderFragmentAdapter
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.databinding.FragmentOrderBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class OrderFragment : BaseFragment<FragmentOrderBinding,OrderViewModel>(){
    private val titleNames: ArrayList<String> = ArrayList()
    private val listFragment = ArrayList<Fragment>()
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_order
    }

    override fun initVariableId(): Int {
        return BR.order_model
    }

    override fun initParam(savedInstanceState: Bundle?) {

    }

    override fun initViewObservable() {

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing first stops repeated onViewCreated calls on the same fragment instance from
        // appending duplicate titles and fragments.
        titleNames.clear()
        listFragment.clear()
        titleNames.add("装卸单")
        titleNames.add("零工单")
        listFragment.add(AcceptableOrderFragment())
        listFragment.add(OddJobOrderFragment())
        val tabLayout = binding?.tabLayout
        val viewPager = binding?.viewPager
        // The adapter is set only while the fragment is attached to an activity. Otherwise it
        // stays null.
        viewPager?.adapter = activity?.let { OrderFragmentAdapter(listFragment, it) }
        // The !! assertions throw if the binding or its views are null.
        TabLayoutMediator(tabLayout!!, viewPager!!, object : TabLayoutMediator.TabConfigurationStrategy{
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                // The tab position indexes titleNames, so it must have at least as many entries as
                // listFragment.
                tab.text = titleNames[position]
            }

        }).attach()
    }

}
