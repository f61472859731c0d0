/*
 * Contract for setting up parameters from a possibly null saved state.
 */
package com.galnotia.master.base

import android.os.Bundle

interface ParamInitializer {
    fun initParam(savedInstanceState: Bundle?)
}
