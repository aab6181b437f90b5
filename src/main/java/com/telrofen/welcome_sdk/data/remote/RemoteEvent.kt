package com.telrofen.welcome_sdk.data.remote

/**
 * Transfer progress of one request, in percent, as the progress interceptor publishes it.
 */
class RemoteEvent(val requestId: Int, val progress: Int)
