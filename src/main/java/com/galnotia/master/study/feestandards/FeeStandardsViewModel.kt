/*
 * Gives FeeStandardsFragment its view model type; it adds nothing to BaseViewModel.
 */
package com.galnotia.master.study.feestandards

import android.app.Application
import com.galnotia.master.base.BaseViewModel

class FeeStandardsViewModel(application: Application) : BaseViewModel(application)
