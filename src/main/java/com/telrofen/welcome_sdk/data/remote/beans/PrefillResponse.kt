package com.telrofen.welcome_sdk.data.remote.beans

/** The flow configuration the server gives for the session (modules and prefilled values). */
class PrefillResponse
