package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.R

/**
 * A kind of identity document the server accepts, as in its list of accepted documents; Other is
 * one the SDK doesn't tell apart, Unknown one the server could not name.
 */
enum class AcceptedDocument(@StringRes private val title: Int) {
    IdentificationCard(R.string.onboard_sdk_accepted_document_identification_card),
    DriversLicense(R.string.onboard_sdk_accepted_document_drivers_license),
    ResidenceDocument(R.string.onboard_sdk_accepted_document_residence_document),
    Other(R.string.onboard_sdk_accepted_document_other),
    Unknown(R.string.onboard_sdk_accepted_document_unknown);

    @StringRes
    fun titleRes(): Int = title

    @DrawableRes
    fun iconRes(): Int = R.drawable.onboard_sdk_ic_accepted_document
}
