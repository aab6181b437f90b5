package com.telrofen.welcome_sdk.data.remote.beans

/** The consent text the server gives for an acceptance, version and consent type. */
class BiometricConsentContent
