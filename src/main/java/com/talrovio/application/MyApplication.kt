/*
 * Initializes encrypted shared preferences with the application context when the application
 * process starts.
 */
package com.talrovio.application

import android.app.Application
import pay.insurance.com.insurancepay.util.SharedPrefutil

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        SharedPrefutil.initEncryptedSharedPreferences(applicationContext)
    }
}
