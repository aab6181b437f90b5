package com.telrofen.welcome_sdk.data.remote.beans

/** What the OTP calls send for a phone number. */
class OtpRequest
