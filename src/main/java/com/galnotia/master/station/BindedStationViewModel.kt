/*
 * Adds nothing to BaseViewModel; BindedStationActivity uses it as its view model type.
 */
package com.galnotia.master.station

import android.app.Application
import com.galnotia.master.base.BaseViewModel

class BindedStationViewModel(application: Application) : BaseViewModel(application) {
}
