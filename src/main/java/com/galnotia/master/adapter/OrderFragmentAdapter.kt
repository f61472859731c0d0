/*
 * Feeds a fixed list of fragments to a ViewPager2 and returns the fragment at each page index; the
 * page count is the list size.
 */
package com.galnotia.master.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OrderFragmentAdapter(
    listFragment: List<Fragment>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    private var fragments = listFragment
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
