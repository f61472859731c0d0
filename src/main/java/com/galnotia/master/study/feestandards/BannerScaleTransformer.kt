/*
 * Gives a ViewPager a carousel effect. Each page's offset is recomputed from its layout position.
 * Pages within one width of center are pulled inward and shrunk, and farther pages are hidden.
 * viewWidth is refreshed on each call before the transforms read it.
 */
package com.galnotia.master.study.feestandards

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class BannerScaleTransformer : ViewPager.PageTransformer {
    private var viewWidth = 0
    private fun getPagePosition(pager: ViewPager, view: View): Float {
        // The left edge relative to the scrolled, padded content start, divided by the inner
        // width. For example, left 660, scrollX 0, padding 60 on both sides and width 720 give
        // 600/600 = 1.0.
        val offsetRate = (view.left - pager.scrollX - pager.paddingLeft).toFloat()
        val scaleWidth = pager.measuredWidth - pager.paddingLeft - pager.paddingRight
        return offsetRate / scaleWidth
    }

    private fun hidePage(view: View, position: Float) {
        view.alpha = 0f
    }

    private fun transformLeftPage(view: View, position: Float) {
        view.alpha = 1.0f
        view.translationX = (0f)
        // Pulls the page toward center by 60% of its width per unit of position, so at -1 the
        // shift is +0.6×width.
        view.translationX = -0.6f*viewWidth * position
        //缩放动画
        val scaleFactor = 0.7623f + (1 - abs(position)) * (1 - 0.7623f)
        view.scaleX = scaleFactor
        view.scaleY = scaleFactor
    }

    private fun transformRightPage(view: View, position: Float) {
        view.alpha = 1.0f
        view.translationX = -0.6f*viewWidth * position
        val scaleFactor = 0.7623f + (1 - abs(position)) * (1 - 0.7623f)
        view.scaleX = scaleFactor
        view.scaleY = scaleFactor
    }

    override fun transformPage(view: View, position: Float) {
       viewWidth = view.width
        // The supplied position argument is ignored in favour of the page's own geometry, and
        // non-ViewPager parents leave the page untouched.
        if(view.parent !is ViewPager)return
        val mPager = view.parent as ViewPager
        val pagePosition = getPagePosition(mPager, view)

        when {
            pagePosition < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                hidePage(view, pagePosition)
            }
            pagePosition <= 0 -> { // [-1,0]
                transformLeftPage(view, pagePosition)
            }
            pagePosition <= 1 -> { // (0,1]
                transformRightPage(view, pagePosition)
            }
            else -> { // (1,+Infinity]
                hidePage(view, pagePosition)
            }
        }
    }

    companion object
}
