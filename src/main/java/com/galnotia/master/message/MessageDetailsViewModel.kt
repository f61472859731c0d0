/*
 * Declares no members, so the details screen gets only what BaseViewModel provides.
 */
package com.galnotia.master.message

import android.app.Application
import com.galnotia.master.base.BaseViewModel

class MessageDetailsViewModel(
    application: Application
) : BaseViewModel(application) {
}
