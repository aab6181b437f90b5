package com.telrofen.welcome_sdk

/**
 * Hands a setting to the flow handler as it stands when the flow is (re)started.
 */
internal fun <T> EvenFlowOrder(setting: T): T = setting
