package com.telrofen.welcome_sdk.data.remote.beans

/** The server's answer when a flow is attached to the session. */
class ResponseAttachFlow
