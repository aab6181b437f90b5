package com.telrofen.welcome_sdk.data.remote.errors

/** An ID capture the server refused: the server read a document type the session does not accept. */
class IdTypeUnacceptableError : Throwable()
