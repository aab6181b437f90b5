package com.telrofen.welcome_sdk.data.remote.errors

/** An ID capture the server refused: the server could not tell which document the capture shows. */
class ScanClassificationError : Throwable()
