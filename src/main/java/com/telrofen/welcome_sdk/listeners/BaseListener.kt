package com.telrofen.welcome_sdk.listeners

// Base interface for all event listeners
interface BaseListener : ErrorListener, UserCancelledListener
