package com.telrofen.welcome_sdk.ui.ekyb

/** The business details the user entered for the eKYB checks. */
data class EKYBForm(
    val businessName: String,
    val houseNumber: String,
    val street: String,
    val addressLine2: String,
    val country: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val taxId: String
)
