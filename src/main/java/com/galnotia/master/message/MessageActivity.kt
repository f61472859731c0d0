/*
 * Builds the message screen: a title bar whose back icon closes the activity, and tabs over a
 * pager with two MessageListFragment pages of type 0 and 1. onCreate styles the system bars, fills
 * titles and fragments in the same order, gives the fragments to MessageFragmentAdapter, then
 * attaches a TabLayoutMediator that asks bindTabTitle for each tab's text.
 */
package com.galnotia.master.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.galnotia.master.R
import com.galnotia.master.adapter.MessageFragmentAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.databinding.ActivityMessageBinding
import com.galnotia.master.utils.ClickUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar

class MessageActivity : BaseActivity<ActivityMessageBinding, MessageViewModel>() {
    /**
     * Tab labels, paired with fragments by index; bindTabTitle reads titles[position], so every
     * fragment needs a label at the same index.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()



    private fun onBackClick(view: View) {
        finish()
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_message
    }

    override fun initParam(savedInstanceState: Bundle?) {

    }

    override fun initVariableId(): Int {
        return 28
    }

    override fun initViewObservable() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = ImmersionBar.with(this, false)
        // Keeps content clear of the system bars with white as the bar color; none of it applies
        // until init() runs.
        window.fitsSystemWindows(true, R.color.white)
        window.init()


        binding?.titleCommonNotBg?.titleText?.text = "消息通知"
        binding?.titleCommonNotBg?.backIcon?.let { ClickUtils.setOnSingleClickListener(it, this::onBackClick) }


        titles.add("系统通知")
        titles.add("订单消息")
        fragments.add(MessageListFragment(0))
        fragments.add(MessageListFragment(1))


        val tabLayout = binding?.tabLayout
        val viewPager = binding?.viewPager
        val adapter = MessageFragmentAdapter(fragments, this)
        viewPager?.adapter = adapter
        // The pager's adapter is set first because TabLayoutMediator.attach needs a ViewPager2
        // that already has one; the !! throws if the binding or either view is absent.
        TabLayoutMediator(
            tabLayout!!,
            viewPager!!,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                bindTabTitle(
                    tab,
                    position
                )
            }).attach()

    }
    override fun onResume() {
        super.onResume()
    }


    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }

}
