/*
 * Declares a view model that inherits all behaviour from BaseViewModel unchanged.
 */
package com.galnotia.master.message

import android.app.Application
import com.galnotia.master.base.BaseViewModel

class MessageViewModel(application: Application): BaseViewModel(application) {

}
