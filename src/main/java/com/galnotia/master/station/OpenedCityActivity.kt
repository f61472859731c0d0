/*
 * Shows the opened-city layout under a white status bar that fits the system windows, and does
 * nothing else. The hooks for parameters and observers are left empty, so this screen reads no
 * extras, observes nothing and sets no click handlers.
 */
package com.galnotia.master.station

import android.os.Bundle
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.databinding.ActivityOpenedCityBinding
import com.gyf.immersionbar.ImmersionBar

class OpenedCityActivity : BaseActivity<ActivityOpenedCityBinding, OpenedCityViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_opened_city
    }

    override fun initVariableId(): Int {
        return 36
    }

    override fun initParam(savedInstanceState: Bundle?) {
    }

    override fun initViewObservable() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true, R.color.colorWhite)
            init()
        }
    }
}
