/*
 * Empty view model that only supplies the type CityNotOpenActivity's base class needs.
 */
package com.galnotia.master.station

import android.app.Application
import com.galnotia.master.base.BaseViewModel

class CityNotOpenViewModel(application: Application) : BaseViewModel(application) {
}
