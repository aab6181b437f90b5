package com.telrofen.welcome_sdk.data.remote.beans

/** The combined consent the server gives for the session's acceptances and privacy policy. */
class ResponseCombinedConsent
