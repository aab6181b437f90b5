package com.telrofen.welcome_sdk.data.remote.errors

/** An ID capture the server refused: glare covers too much of the capture. */
class ScanGlareError : Throwable()
