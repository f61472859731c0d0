/*
 * Empty view model for the photo screen.
 */
package com.galnotia.master

import android.app.Application
import com.galnotia.master.base.BaseViewModel

class PhotoViewModel(application: Application) : BaseViewModel(application) {

}
