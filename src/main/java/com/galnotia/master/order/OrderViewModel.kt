package com.galnotia.master.order

import android.app.Application

import com.galnotia.master.base.BaseViewModel

/**
 * Holds no state. OrderFragment binds it as BR.order_model.
 */
class OrderViewModel(application: Application) : BaseViewModel(application) {
}
