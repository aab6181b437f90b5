package com.telrofen.welcome_sdk.data.remote.exceptions

/** The server refused a scan upload (HTTP 400 with status 4019). */
class RemoteApiException : Exception()
