/*
 * Feeds a ViewPager with one page per fee-standard picture, each page showing the picture's name
 * and its url image loaded by Glide. instantiateItem builds a page on demand and destroyItem
 * removes it. The inflated view itself is the key object, so isViewFromObject compares by
 * equality.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.galnotia.master.R
import com.galnotia.master.bean.FeeStandardsPictureBean
import com.bumptech.glide.Glide
import androidx.media.R as MediaR

class BannerAdapter(private val context: Context, private val pictures: ArrayList<FeeStandardsPictureBean>) :
    PagerAdapter() {
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    override fun getCount(): Int {
        return pictures.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val data = pictures[position]
        // Inflated without a parent, so the view is attached explicitly with addView below.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_banner, null).also {
            val imageView = it.findViewById<ImageView>(R.id.banner_image)
            it.findViewById<TextView>(MediaR.id.title).text = data.name
            Glide.with(context).load(data.url).into(imageView)
        }
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * A value of 1.0 makes each page fill the full width of the pager.
     */
    override fun getPageWidth(position: Int): Float {
        return 1.0F
    }
}
