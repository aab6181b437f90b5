/*
 * An activity subclass of BaseActivity with an empty companion object.
 */
package com.talrovio.util

import com.talrovio.application.BaseActivity

class FirebaseAnalytics : BaseActivity() {

    companion object {
    }
}
