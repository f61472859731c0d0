/*
 * Builds a two-tab order list screen. It pairs a personal-order fragment and a team-order fragment
 * with matching titles, hands the fragments to a pager adapter and links the pager to the tab
 * layout. The position extra is passed only into the personal fragment and is not used to select a
 * tab.
 */
package com.galnotia.master.me.myorder

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.galnotia.master.BR
import com.galnotia.master.R
import com.galnotia.master.adapter.OrderFragmentAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.databinding.ActivityMyOrderBinding
import com.galnotia.master.utils.click
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar

class MyOrderActivity : BaseActivity<ActivityMyOrderBinding, MyOrderViewModel>() {
    private val titleList = arrayListOf<String>()
    private val fragmentList = arrayListOf<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).fitsSystemWindows(true, R.color.blue_2758E5_20).init()
        // Defaults to 0 when the launching intent carries no position extra.
        val tabIndex = intent.getIntExtra("position", 0)
        binding?.titleCommon?.titleText?.text = "接单列表"
        titleList.add("个人单")
        titleList.add("团队单")
        fragmentList.add(PersonalOrderFragment(tabIndex))
        fragmentList.add(TeamOrderFragment())
        val tabLayout = binding?.tabLayout
        val viewPager = binding?.viewPager
        val adapter = OrderFragmentAdapter(fragmentList, this)
        viewPager?.adapter = adapter
        // titleList and fragmentList must keep the same length and order, since the mediator
        // indexes titleList by each fragment's pager position.
        TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
            tab.text = titleList[position]
        }.attach()
        val backIcon = binding?.titleCommon?.backIcon
        backIcon?.click {
            finish()
        }

    }

    override fun initContentView(savedInstanceState: Bundle?)= R.layout.activity_my_order
    override fun initVariableId()= BR.myOrderViewModel
    override fun initParam(savedInstanceState: Bundle?) {}
}
