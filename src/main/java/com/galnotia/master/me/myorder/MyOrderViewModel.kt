/*
 * Empty view model that only fills the activity's generic base type.
 */
package com.galnotia.master.me.myorder

import android.app.Application
import com.galnotia.master.base.BaseViewModel

class MyOrderViewModel(application: Application) : BaseViewModel(application) {

}
