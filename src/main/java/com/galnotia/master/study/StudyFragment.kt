/*
 * Builds a four-tab study screen in which each tab shows its own page fragment. onViewCreated
 * fills three lists in the same order: titles, icons and page fragments. The page fragments go to
 * the pager adapter. A TabLayoutMediator then builds each tab's custom view, taking the title by
 * position from titleNames and picking the icon per position. Swiping is turned off, so pages
 * change only when a tab is selected.
 */
package com.galnotia.master.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.galnotia.master.R
import com.galnotia.master.adapter.StudyFragmentAdapter
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.databinding.FragmentStudyBinding
import com.galnotia.master.databinding.TabStudyBinding
import com.galnotia.master.study.feestandards.FeeStandardsFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 学习中心
 */
class StudyFragment : BaseFragment<FragmentStudyBinding, StudyViewModel>() {
    /**
     * Read by tab position inside the mediator callback, so it must keep the same order and size
     * as listFragment.
     */
    private val titleNames = ArrayList<String>()
    /**
     * Handed to the pager adapter. Entry n is the page shown under tab n.
     */
    private val listFragment = ArrayList<Fragment>()
    private val lisIcon = ArrayList<Int>()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_study
    }

    override fun initVariableId(): Int {
        return 52
    }

    override fun initParam(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again for the same fragment instance when its view is recreated,
        // and these lists outlive the view. Without the clears they would grow to eight entries
        // and no longer line up with the four pages.
        titleNames.clear()
        lisIcon.clear()
        listFragment.clear()
        titleNames.add("平台规则")
        titleNames.add("收费标准")
        titleNames.add("服务要求")
        titleNames.add("课堂培训")
        lisIcon.add(R.mipmap.icon_study_rule)
        lisIcon.add(R.mipmap.icon_study_rule)
        lisIcon.add(R.mipmap.icon_study_service)
        lisIcon.add(R.mipmap.icon_study_couse)
        listFragment.add(StudyPlatformRulesFragment())//平台规则
        listFragment.add(FeeStandardsFragment())//收费标准
        listFragment.add(StudyServiceRequirementsFragment())//服务要求
        listFragment.add(StudyClassRoomTrainFragment())//课程培训
        val tabLayout = binding?.tabLayout
        val viewPager = binding?.viewPager
        // The adapter is built only while the fragment is attached to an activity; otherwise the
        // pager gets a null adapter.
        val adapter = activity?.let { StudyFragmentAdapter(listFragment, it) }
        viewPager?.adapter = adapter
        // The !! operators throw if the binding or its views are null, so this needs an inflated
        // binding.
        val tabLayoutMediator =
            TabLayoutMediator(tabLayout!!, viewPager!!, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val tabBinding = DataBindingUtil.inflate<TabStudyBinding>(
                    LayoutInflater.from(context), R.layout.tab_study, tabLayout, false
                )
                // The position maps straight onto the title list, e.g. position 1 gives "收费标准".
                tabBinding.label.text = titleNames[position]
                // Only positions 0 to 3 set an icon; any other position keeps whatever icon the
                // tab layout defines.
                when (position) {
                    0 -> {
                        tabBinding.icon.setImageResource(R.mipmap.icon_study_rule)
                    }
                    1 -> {//收费标准
                        tabBinding.icon.setImageResource(2131165567)
                    }
                    2 -> {
                        tabBinding.icon.setImageResource(R.mipmap.icon_study_service)
                    }
                    3 -> {
                        tabBinding.icon.setImageResource(R.mipmap.icon_study_couse)
                    }
                }
                // The tab layout was inflated without attaching, so the TabLayout takes the
                // container only through this assignment.
                tab.customView = tabBinding.container
            })
        // attach() must come after the pager has an adapter; TabLayoutMediator throws if the
        // ViewPager2 has none at this point.
        tabLayoutMediator.attach()
        // Only disables user swipes; selecting a tab still moves the pager through the mediator.
        viewPager.isUserInputEnabled = false//不让左右滑动
    }

    override fun initViewObservable() {

    }

}
