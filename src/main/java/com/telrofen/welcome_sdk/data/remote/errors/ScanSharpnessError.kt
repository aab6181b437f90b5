package com.telrofen.welcome_sdk.data.remote.errors

/** An ID capture the server refused: the capture is too blurred. */
class ScanSharpnessError : Throwable()
