package com.telrofen.welcome_sdk.data.remote.errors

/** An ID capture the server refused: shadows cover too much of the capture. */
class ScanShadowError : Throwable()
