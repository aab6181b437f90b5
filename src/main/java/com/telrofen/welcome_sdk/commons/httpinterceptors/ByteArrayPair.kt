package com.telrofen.welcome_sdk.commons.httpinterceptors

/** The RSA-wrapped session key (left) and IV (right) sent with each end-to-end encrypted request. */
class ByteArrayPair(val left: ByteArray, val right: ByteArray)
