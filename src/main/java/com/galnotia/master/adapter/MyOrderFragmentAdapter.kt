/*
 * Backs a ViewPager2 with a prebuilt fragment list tied to the activity's fragment manager,
 * returning the list entry at each position and the list size as the page count.
 */
package com.galnotia.master.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyOrderFragmentAdapter(private val fragments: List<Fragment>, fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {  // 注意这里使用 FragmentActivity
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
