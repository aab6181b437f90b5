package com.telrofen.welcome_sdk.commons.httpinterceptors

/** Thrown when something fails during the keys handshake */
class E2EEHandshakeException : Exception("Something failed during keys handshake")
