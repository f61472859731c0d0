/*
 * Empty view model for WebActivity; it only hands the Application to BaseViewModel.
 */
package com.galnotia.master.web

import android.app.Application
import com.galnotia.master.base.BaseViewModel

class WebViewModel : BaseViewModel {
    constructor(application: Application) : super(application)
}
