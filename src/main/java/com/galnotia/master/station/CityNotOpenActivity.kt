/*
 * Shows the city-not-open layout under a white status bar and opens OpenedCityActivity when
 * tvOpenedCity is tapped. The base class builds the binding and the view model. initViewObservable
 * only casts that view model into viewModel17.
 */
package com.galnotia.master.station

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.databinding.ActivityCityNotOpenBinding
import com.galnotia.master.utils.ClickUtils
import com.gyf.immersionbar.ImmersionBar

class CityNotOpenActivity : BaseActivity<ActivityCityNotOpenBinding, CityNotOpenViewModel>() {

    private lateinit var viewModel17: CityNotOpenViewModel
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_city_not_open
    }

    override fun initVariableId(): Int {
        return 9
    }

    override fun initParam(savedInstanceState: Bundle?) {
    }

    override fun initViewObservable() {
        viewModel17 = viewModel as CityNotOpenViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            // The status bar is set up in onCreate, after super.onCreate has run, and init applies
            // the settings.
            fitsSystemWindows(true, R.color.colorWhite)
            init()
        }

        // Each safe call skips attaching the listener if binding or tvOpenedCity is null. The tap
        // goes through ClickUtils.setOnSingleClickListener.
        binding?.tvOpenedCity?.run {
            ClickUtils.setOnSingleClickListener(this) {
                onOpenedCityClick(it)
            }
        }

    }

    private fun onOpenedCityClick(view: View) {
        startActivity(Intent(this, OpenedCityActivity::class.java))
    }

}
