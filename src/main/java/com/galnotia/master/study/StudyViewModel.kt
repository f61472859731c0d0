/*
 * An empty BaseViewModel subclass that only passes the Application to its parent.
 */
package com.galnotia.master.study

import android.app.Application
import com.galnotia.master.base.BaseViewModel

class StudyViewModel(application: Application) : BaseViewModel(application) {

}
