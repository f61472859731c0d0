/*
 * Serves an endless run of pages that cycle through the lists given to setData. A page's position
 * modulo the number of lists picks both its list and its layout: index 1 shows updates, index 2
 * the hero list, and every other index shows warnings. Each bind fills the page's inner
 * RecyclerView with a fresh adapter. It then starts an infinitely repeating animator that requests
 * a smooth scroll on every frame. Animators are stored per page root view, so rebinding a recycled
 * page cancels the animator it started before.
 */
package com.galnotia.master.adapter

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.HomeWarnBean
import com.galnotia.master.databinding.FragmentHomeHeroBinding
import com.galnotia.master.databinding.FragmentHomeUpdateBinding
import com.galnotia.master.databinding.FragmentHomeWarningBinding

class HomeListPagerAdapter(private val context: Context)
    : RecyclerView.Adapter<HomeListPagerAdapter.ViewHolder>() {

    companion object {
        private const val ITEM_TYPE_WARNING = 0
        private const val ITEM_TYPE_UPDATE = 1
        private const val ITEM_TYPE_HERO = 2
    }

    /**
     * One inner list per page slot; the number of lists is the wrap-around period for both the
     * list a page gets and its view type.
     */
    private val datas = arrayListOf<ArrayList<HomeWarnBean>>()

    /**
     * Maps each page root view to the animator now driving its inner list. A root holds at most
     * one entry, because storing a new animator returns the old one, which is then cancelled.
     */
    private val animators = HashMap<View, ValueAnimator>()

    private fun bindHeroList(binding: FragmentHomeHeroBinding, list: ArrayList<HomeWarnBean>) {
        // An empty list leaves the page as it was: no new adapter, no data and no new animator.
        if (list.isEmpty()) return
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.y_t_e)!!)
        // The decoration-count check stops a recycled page from stacking one more divider on each
        // rebind. getDrawable with !! throws if the drawable resolves to null.
        if (binding.recyclerView.itemDecorationCount == 0) binding?.recyclerView?.addItemDecoration(dividerItemDecoration)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // A new inner adapter is created on every bind and replaces whatever a recycled page
        // showed before.
        val adapter = context?.let { HomeHeroAdapter(it) }
        binding?.recyclerView?.adapter = adapter
        adapter?.setWarnings(list)
        // Keeps the inner list scrolling forward endlessly
        val animator = ValueAnimator.ofInt(0, Integer.MAX_VALUE)
        // put returns the animator already stored for this root, if any, and it is cancelled
        // before the new one starts.
        animators.put(binding.root, animator)?.cancel()
        // With linear timing over 2000 ms, the value climbs from 0 toward Integer.MAX_VALUE, for
        // example about Integer.MAX_VALUE / 2 at 1000 ms. It then restarts from 0 with no end.
        animator.run {
            duration = 2000
            interpolator = LinearInterpolator()
            addUpdateListener { scrollHeroOnAnimate(binding, it) }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    private fun scrollHeroOnAnimate(homeHeroBinding: FragmentHomeHeroBinding, animator: ValueAnimator) {
        // Runs on every animation frame and requests a smooth scroll to the current animated
        // value, read as an adapter position.
        homeHeroBinding.recyclerView.smoothScrollToPosition(animator.animatedValue as Int)
    }

    /**
     * Same setup as the hero page, with a HomeUpdateAdapter filled through setData.
     */
    private fun bindUpdateList(binding: FragmentHomeUpdateBinding, list: ArrayList<HomeWarnBean>) {
        if (list.isEmpty()) return
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.y_t_e)!!)
        if (binding.recyclerView.itemDecorationCount == 0) binding?.recyclerView?.addItemDecoration(dividerItemDecoration)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        val adapter = context?.let { HomeUpdateAdapter(it) }
        binding?.recyclerView?.adapter = adapter
        adapter?.setData(list)
        val animator = ValueAnimator.ofInt(0, Integer.MAX_VALUE)
        animators.put(binding.root, animator)?.cancel()
        animator.run {
            duration = 2000
            interpolator = LinearInterpolator()
            addUpdateListener { scrollUpdateOnAnimate(binding, it) }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    private fun scrollUpdateOnAnimate(homeUpdateBinding: FragmentHomeUpdateBinding, animator: ValueAnimator) {
        homeUpdateBinding.recyclerView.smoothScrollToPosition(animator.animatedValue as Int)
    }

    /**
     * Same setup again for the warning page, using HomeWarningAdapter.
     */
    private fun bindWarningList(binding: FragmentHomeWarningBinding, list: ArrayList<HomeWarnBean>) {
        if (list.isEmpty()) return
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.y_t_e)!!)
        if (binding.recyclerView.itemDecorationCount == 0) binding?.recyclerView?.addItemDecoration(dividerItemDecoration)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        val adapter = context?.let { HomeWarningAdapter(it) }
        binding?.recyclerView?.adapter = adapter
        adapter?.setData(list)
        val animator = ValueAnimator.ofInt(0, Integer.MAX_VALUE)
        animators.put(binding.root, animator)?.cancel()
        animator.run {
            duration = 2000
            interpolator = LinearInterpolator()
            addUpdateListener { scrollWarningOnAnimate(binding, it) }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    private fun scrollWarningOnAnimate(homeWarningBinding: FragmentHomeWarningBinding, animator: ValueAnimator) {
        homeWarningBinding.recyclerView.smoothScrollToPosition(animator.animatedValue as Int)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Example: with 3 lists, position 7 maps to 7 % 3 = 1, so it gets datas[1] and, through
        // getItemViewType, the update layout.
        val list = datas[position % datas.size]
        when (holder.itemViewType) {
            // getBinding with !! relies on onCreateViewHolder having inflated this view through
            // DataBindingUtil, using the layout for the same view type.
            ITEM_TYPE_UPDATE -> bindUpdateList(DataBindingUtil.getBinding<FragmentHomeUpdateBinding>(holder.itemView)!!, list)
            ITEM_TYPE_HERO -> bindHeroList(DataBindingUtil.getBinding<FragmentHomeHeroBinding>(holder.itemView)!!, list)
            else -> bindWarningList(DataBindingUtil.getBinding<FragmentHomeWarningBinding>(holder.itemView)!!, list)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ITEM_TYPE_UPDATE -> {
                val binding = DataBindingUtil.inflate<FragmentHomeUpdateBinding>(LayoutInflater.from(context), R.layout.fragment_home_update, parent, false)
                return ViewHolder(binding.root)
            }
            ITEM_TYPE_HERO -> {
                val binding = DataBindingUtil.inflate<FragmentHomeHeroBinding>(LayoutInflater.from(context), R.layout.fragment_home_hero, parent, false)
                return ViewHolder(binding.root)
            }
            else -> {
                val binding = DataBindingUtil.inflate<FragmentHomeWarningBinding>(LayoutInflater.from(context), R.layout.fragment_home_warning, parent, false)
                return ViewHolder(binding.root)
            }
        }
    }

    fun setData(list: ArrayList<ArrayList<HomeWarnBean>>) {
        // Clearing before adding means the pages show only the new lists; notifyDataSetChanged
        // then rebinds every page.
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Uses the same modulo as onBindViewHolder, so a page's layout always matches its list. With 5
     * lists, position 7 gives 2, the hero type, and offsets 0, 3 and 4 of each cycle give
     * warnings. The division needs at least one list, which holds because getItemCount reports 0
     * items when datas is empty.
     */
    override fun getItemViewType(position: Int) = when (position % datas.size) {
        1 -> ITEM_TYPE_UPDATE
        2 -> ITEM_TYPE_HERO
        else -> ITEM_TYPE_WARNING
    }

    // Effectively endless; positions wrap around the data
    override fun getItemCount(): Int {
        return if (datas.isEmpty()) 0 else Integer.MAX_VALUE
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
