/*
 * Plays a video from the "url" extra, with a standard controller that shows the "title" extra. A
 * cover image lies over the player until it is tapped, which hides it and starts playback. The
 * lifecycle methods pause, resume and release the player, and the back key goes to the player
 * before leaving the screen.
 */
package com.galnotia.master.web

import android.os.Bundle
import android.view.View
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.databinding.ActivityVideoBinding
import com.galnotia.master.utils.click
import com.gyf.immersionbar.ImmersionBar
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

        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true, R.color.th_red)
            init()
        }

        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")

        binding?.titleCommon?.titleText?.text = title
        binding?.titleCommon?.backIcon?.click {
            onBackClick(it)
        }
        binding?.coverImage?.click {
            onPlayClick(it)
        }
        // Setting the URL only prepares the source; playback waits for onPlayClick.
        binding?.videoView?.setUrl(url)

        val videoController = StandardVideoController(this)
        // The controller is built with its default components and the title, then attached to the
        // player.
        videoController.addDefaultControlComponent(title, false)
        binding?.videoView?.setVideoController(videoController)
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops playback while the activity is not in the foreground. onResume resumes
        // it when it returns.
        binding?.videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        binding?.videoView?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the screen is destroyed, after the pause in onPause.
        binding?.videoView?.release()
    }

    override fun onBackPressed() {
        // Back only leaves the screen when the player does not handle it.
        if (binding?.videoView?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onPlayClick(view: View) {
        // Hiding the cover uncovers the video surface before playback begins.
        binding?.coverImage?.visibility = View.GONE
        binding?.videoView?.start()
    }
}
