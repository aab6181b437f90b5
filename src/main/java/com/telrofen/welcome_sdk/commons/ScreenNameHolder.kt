/*
 * Keeps the latest screen name as a StateFlow starting at UNUSED; collectors of screenName see
 * each update.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.ScreenName

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ScreenNameHolder {

    private val mutableScreenName = MutableStateFlow(ScreenName.UNUSED)
    val screenName: StateFlow<ScreenName> = mutableScreenName

    fun updateScreenName(screenName: ScreenName) {
        // Setting a value equal to the current one does not re-notify collectors.
        mutableScreenName.update { screenName }
    }
}
