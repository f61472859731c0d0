/*
 * Adds no members to BaseViewModel; it only gives the result screen its own view model type.
 */
package com.galnotia.master.authentication

import android.app.Application
import com.galnotia.master.base.BaseViewModel

class FaceRecognitionResultViewModel(application: Application) : BaseViewModel(application)
