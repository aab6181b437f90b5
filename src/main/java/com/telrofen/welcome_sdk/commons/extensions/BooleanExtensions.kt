package com.telrofen.welcome_sdk.commons.extensions

internal fun Boolean?.isTrue() = this == true

internal fun Boolean?.isFalse() = this == false
