package com.galnotia.master.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class StudyFragmentAdapter(
    listFragment: List<Fragment>, fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    private val fragments: List<Fragment> = listFragment

    /**
     * Returns a new instance of the prebuilt fragment's class with its arguments, so page order follows the order of listFragment.
     */
    override fun createFragment(position: Int): Fragment {
        val template = fragments[position]
        return template.javaClass.getDeclaredConstructor().newInstance().apply {
            arguments = template.arguments?.let { Bundle(it) }
        }
    }

    override fun getItemCount(): Int { return fragments.size }
}
