package com.telrofen.welcome_sdk.data.remote.beans

/** The phone number the server already holds for the session, to prefill the phone step. */
data class PhoneNumberResponse(val phone: String?)
