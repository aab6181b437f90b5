package com.telrofen.welcome_sdk.data.remote.beans

/** The server's answer to one interview event; blank when the event was not sent. */
data class EventResponse(val id: String)
