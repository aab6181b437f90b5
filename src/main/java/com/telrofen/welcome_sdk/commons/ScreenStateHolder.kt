/*
 * Holds the current screen as a StateFlow that starts at ScreenName.UNUSED; setScreenState
 * replaces the value and collectors see the latest one.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.ScreenName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ScreenStateHolder {
    private val mutableScreen = MutableStateFlow(ScreenName.UNUSED)
    val screenState = mutableScreen as StateFlow<ScreenName>

    fun setScreenState(screen: ScreenName) {
        mutableScreen.value = screen
    }
}
