package com.telrofen.welcome_sdk.ui.qes

/**
 * A QES screen state that stands for a server call in progress, so it can be repeated after the
 * connection comes back.
 */
internal interface LastAPICallState
