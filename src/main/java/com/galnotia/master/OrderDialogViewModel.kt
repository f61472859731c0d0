/*
 * Holds a reference to the order dialog activity, which passes itself in through setActivity from
 * initViewObservable.
 */
package com.galnotia.master

import android.app.Application
import com.galnotia.master.base.BaseViewModel

class OrderDialogViewModel(application: Application):BaseViewModel(application) {
    private var activity: OrderDialogActivity? =null
    fun setActivity(context: OrderDialogActivity){
        activity = context
    }
}
