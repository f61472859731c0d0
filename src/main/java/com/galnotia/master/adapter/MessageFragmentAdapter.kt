/*
 * Supplies a ViewPager2 with pages from a fixed, caller-built fragment list; page count and page
 * order follow that list exactly.
 */
package com.galnotia.master.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MessageFragmentAdapter(
    private val fragments: List<Fragment>,
    fragmentActivity: FragmentActivity
) :
    FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
