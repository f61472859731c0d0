/*
 * Shows three fee-standard detail fragments in a ViewPager2 with a TabLayout above it. On view
 * creation it refills two matching lists: tab titles and fragments. It hands the fragments to
 * StudyFragmentAdapter and lets a TabLayoutMediator build a custom tab view for each position from
 * the title at the same index. Swiping between pages is turned off, so the pager moves only when a
 * tab is selected.
 */
package com.galnotia.master.study.feestandards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.galnotia.master.R
import com.galnotia.master.adapter.StudyFragmentAdapter
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.databinding.FragmentFeeStandardsBinding
import com.galnotia.master.databinding.TabFeeStandardsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class FeeStandardsFragment : BaseFragment<FragmentFeeStandardsBinding, FeeStandardsViewModel>() {
    /**
     * Tab titles, index-aligned with listFragment; the mediator reads titleNames[position] for the
     * page at that position.
     */
    private val titleNames = ArrayList<String>()
    private val listFragment = ArrayList<Fragment>()

    override fun initParam(savedInstanceState: Bundle?) {

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_fee_standards
    }

    override fun initVariableId(): Int {
        return 18
    }

    override fun initViewObservable() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing first keeps both lists at three entries when the view is recreated while this
        // fragment instance survives; otherwise the titles and pages would be appended a second
        // time.
        titleNames.clear()
        listFragment.clear()
        titleNames.add("装卸")
        titleNames.add("零工")
        titleNames.add("叉车")
        listFragment.add(LoadUnLoadFeeStandardsDetailsFragment())
        listFragment.add(OddJobFeeStandardsDetailsFragment())
        listFragment.add(ChaCheFeeStandardsDetailsFragment())
        val tabLayout = binding?.tabLayout
        val viewPager2 = binding?.feeStandardsPager
        // The adapter is only set while the fragment has an activity; with no activity the pager
        // is left without an adapter.
        viewPager2?.adapter = activity?.let { StudyFragmentAdapter(listFragment, it) }
        val tabLayoutMediator =
            TabLayoutMediator(tabLayout!!, viewPager2!!) { tab: TabLayout.Tab, position: Int ->
                val tabBinding: TabFeeStandardsBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        context
                    ), R.layout.tab_fee_standards, tabLayout, false
                )
                tabBinding.label.text = titleNames[position]
                tab.customView = tabBinding.container
            }
        tabLayoutMediator.attach()
        // With swiping disabled, page changes come only from tab clicks routed through the
        // mediator.
        viewPager2.isUserInputEnabled = false
    }
}
