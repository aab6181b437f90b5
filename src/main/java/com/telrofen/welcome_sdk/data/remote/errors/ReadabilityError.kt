package com.telrofen.welcome_sdk.data.remote.errors

/** An ID capture the server refused: the server could not read the document's text. */
class ReadabilityError : Throwable()
