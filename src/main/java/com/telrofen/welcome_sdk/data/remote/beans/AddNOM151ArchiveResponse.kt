package com.telrofen.welcome_sdk.data.remote.beans

/** The server's answer when the NOM-151 archive of the session is made. */
class AddNOM151ArchiveResponse
