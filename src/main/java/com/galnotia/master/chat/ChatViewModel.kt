/*
 * Adds no state or behavior; it only passes the Application to BaseViewModel.
 */
package com.galnotia.master.chat

import android.app.Application

import com.galnotia.master.base.BaseViewModel

class ChatViewModel (application: Application): BaseViewModel(application) {

}
