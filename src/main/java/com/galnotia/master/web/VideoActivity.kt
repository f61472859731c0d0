package com.galnotia.master.web

import android.os.Bundle
import android.view.View
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.databinding.ActivityVideoBinding
import com.galnotia.master.utils.setClickListener
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_video.*
import xyz.doikki.videocontroller.StandardVideoController

class VideoActivity : BaseActivity<ActivityVideoBinding, VideoViewModel>() {
    override fun initParam(savedInstanceState: Bundle?) {}

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_video
    }

    override fun initVariableId() = 57

    override fun initViewObservable() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.u0(this, false).apply {
            k(true, R.color.th_red)
            H()
        }

        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")

        binding?.titleCommon?.titleText?.text = title
        binding?.titleCommon?.backIcon?.setClickListener {
            onBackClick(it)
        }
        binding?.coverImage?.setClickListener {
            onPlayClick(it)
        }
        // A null "url" extra is passed through to setUrl as is.
        binding?.videoView?.setUrl(url)

        val videoController = StandardVideoController(this)
        // The same title is shown in the title bar and passed to the controller.
        videoController.M(title, false)
        videoView.setVideoController(videoController)
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops playback while the activity is not in the foreground. onResume calls
        // v() when it returns.
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView.v()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.u()
    }

    override fun onBackPressed() {
        // Back only leaves the screen when s() returns false.
        if (!videoView.s()) {
            super.onBackPressed()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * The cover is hidden before start() so that the video surface it covered becomes visible.
     */
    private fun onPlayClick(view: View) {
        binding?.coverImage?.visibility = View.GONE
        videoView.start()
    }
}
