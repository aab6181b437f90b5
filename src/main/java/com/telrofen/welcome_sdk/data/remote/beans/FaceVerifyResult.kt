package com.telrofen.welcome_sdk.data.remote.beans

/** The server's verdict on an added selfie; one built from an error stands for an upload that failed. */
class FaceVerifyResult(val error: Throwable? = null)
