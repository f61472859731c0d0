package com.galnotia.master.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class StudyFragmentAdapter(
    listFragment: List<Fragment>, fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    private val fragments: List<Fragment> = listFragment

    /**
     * Returns the prebuilt instance, so page order follows the order of listFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int { return fragments.size }
}
