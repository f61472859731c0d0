package com.galnotia.master.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Page count equals the size of listFragment, and page i shows a new instance of listFragment[i]'s class.
 */
class FeeStandardsFragmentAdapter(
    listFragment: List<Fragment>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    private var fragments: List<Fragment> = listFragment

    override fun createFragment(position: Int): Fragment {
        val template = fragments[position]
        return template.javaClass.getDeclaredConstructor().newInstance().apply {
            arguments = template.arguments?.let { Bundle(it) }
        }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
