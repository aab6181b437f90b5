package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.commons.ui.events.UiEvent

/**
 * A UI event addressed to the screen that is showing.
 */
interface ScreenUiEvent : UiEvent
