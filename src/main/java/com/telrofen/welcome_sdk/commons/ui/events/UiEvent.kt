package com.telrofen.welcome_sdk.commons.ui.events

/**
 * An event for the UI, emitted on a [UiEventsBus].
 */
interface UiEvent
