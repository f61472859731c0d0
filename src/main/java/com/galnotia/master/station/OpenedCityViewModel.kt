/*
 * Empty view model paired with OpenedCityActivity through its base class.
 */
package com.galnotia.master.station

import android.app.Application
import com.galnotia.master.base.BaseViewModel

class OpenedCityViewModel(application: Application) : BaseViewModel(application) {
}
