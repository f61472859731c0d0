/*
 * Shows one image, loaded with Glide from the "url" extra, under a title bar that shows the
 * "title" extra and whose back icon closes the screen.
 */
package com.galnotia.master.web

import android.os.Bundle
import android.view.View
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.databinding.ActivityLoadLongImageBinding
import com.galnotia.master.utils.click
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar

/**
 * 展示长图
 */
class LoadLongImageActivity : BaseActivity<ActivityLoadLongImageBinding, LoadLongImageViewModel>() {
    override fun initParam(savedInstanceState: Bundle?) {}

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_load_long_image
    }

    override fun initVariableId() = 22

    override fun initViewObservable() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Colours the status bar with th_red and keeps the content laid out below it.
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true, R.color.th_red)
            init()
        }

        val url: String? = intent.getStringExtra("url")
        val title: String? = intent.getStringExtra("title")

        binding?.titleBinding?.titleText?.text = title

        binding?.titleBinding?.backIcon?.click {
            onBackClick(it)
        }

        // The binding must exist once super.onCreate has run; a null binding throws here.
        Glide.with(this).load(url).into(binding?.imageView!!)
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
