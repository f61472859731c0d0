/*
 * Shows a web page from the "url" extra in a WebView with JavaScript on and cache-first loading.
 * An empty "title" extra hides the whole title bar; otherwise the bar shows the title and its back
 * icon closes the screen. The system back key first walks back through the WebView's history.
 * initViewObservable keeps the view model in webViewModel.
 */
package com.galnotia.master.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.databinding.ActivityWebBinding
import com.galnotia.master.utils.click
import com.gyf.immersionbar.ImmersionBar

class WebActivity : BaseActivity<ActivityWebBinding, WebViewModel>() {
    lateinit var webViewModel: WebViewModel
    override fun initParam(savedInstanceState: Bundle?) {}

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_web
    }

    override fun initVariableId() = 59

    override fun initViewObservable() {
        webViewModel = viewModel as WebViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true, R.color.th_red)
            init()
        }

        val url = intent.getStringExtra("url")
        // The "title" extra must be passed, even as an empty string; a missing one throws here.
        val title = intent.getStringExtra("title")!!

        if (title.isEmpty()) {
            binding?.titleCommon?.container?.visibility = View.GONE
        } else {
            binding?.titleCommon?.titleText?.text = title
            binding?.titleCommon?.backIcon?.click {
                onBackClick(it)
            }
        }

        initWebSettings()
        // A null or empty URL leaves the WebView blank.
        if (url != null && url.isNotEmpty()) {
            binding?.webView?.loadUrl(url)
        }
    }

    override fun onBackPressed() {
        // Throws if the binding is null; while history exists, back steps the page back instead of
        // closing the screen.
        if (binding?.webView?.canGoBack()!!) {
            binding?.webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Pending loads are stopped before the WebView is destroyed, and both happen before the
        // activity's own teardown.
        binding?.webView?.stopLoading()
        binding?.webView?.destroy()
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings() {
        val webSettings = binding?.webView?.settings
        webSettings?.javaScriptEnabled = true
        webSettings?.loadsImagesAutomatically = true
        // Cached resources are used even when expired, and the network only when nothing is
        // cached.
        webSettings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings?.setSupportMultipleWindows(false)
        binding?.webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
