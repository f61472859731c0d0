/*
 * Adds no members to BaseViewModel and only declares a separate view model type.
 */
package com.galnotia.master.authentication

import android.app.Application
import com.galnotia.master.base.BaseViewModel

class IDCardIdentifyViewModel(application: Application) : BaseViewModel(application)
