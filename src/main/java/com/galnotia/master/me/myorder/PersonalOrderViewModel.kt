/*
 * Holds no state or behaviour beyond what BaseViewModel provides.
 */
package com.galnotia.master.me.myorder

import android.app.Application
import com.galnotia.master.base.BaseViewModel

class PersonalOrderViewModel(application: Application) : BaseViewModel(application) {

}
