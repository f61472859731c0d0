/*
 * Supplies a ViewPager2 with a fixed list of fragments that already exist, one page per entry, so
 * the page count equals the list size.
 */
package com.galnotia.master.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FeeStandardsFragmentAdapter(
    listFragment: List<Fragment>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    private var fragments: List<Fragment> = listFragment

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
