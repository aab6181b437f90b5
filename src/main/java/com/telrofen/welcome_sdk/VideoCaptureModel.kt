package com.telrofen.welcome_sdk

/**
 * The module of a flow started with [IncodeWelcome.start] while it captures video; the camera it
 * holds is released when a new flow starts.
 */
class VideoCaptureModel(val moduleName: String)
