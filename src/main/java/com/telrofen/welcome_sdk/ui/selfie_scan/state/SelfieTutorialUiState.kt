/*
 * Builds the set of string resource IDs for the selfie tutorial screen, choosing between a default
 * text set and an age verification text set from one boolean flag. Callers go through map, which
 * hands off to one of two private factories that fill all four fields.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.state

import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.R

/**
 * Each field defaults to 0, which Android treats as no resource, so only instances built through
 * map carry real texts.
 */
data class SelfieTutorialUiState(
    @StringRes val titleResId: Int = 0,
    @StringRes val subtitleResId: Int = 0,
    @StringRes val instructionTextResId: Int = 0,
    @StringRes val buttonTextResId: Int = 0,
) {

    companion object {
        /**
         * True yields the age verification texts and false the default tutorial texts; the flag is
         * the only input, so equal flags give equal states.
         */
        fun map(isAgeAssuranceUXEnabled: Boolean): SelfieTutorialUiState = if (isAgeAssuranceUXEnabled) {
            createAgeVerification()
        } else {
            createDefault()
        }

        private fun createDefault() = SelfieTutorialUiState(
            titleResId = R.string.onboard_sdk_tutorial_selfie_v2_title,
            subtitleResId = R.string.onboard_sdk_tutorial_selfie_v2_subtitle,
            instructionTextResId = R.string.onboard_sdk_tutorial_selfie_v2_instructions,
            buttonTextResId = R.string.onboard_sdk_tutorial_selfie_v2_button_text
        )

        private fun createAgeVerification() = SelfieTutorialUiState(
            titleResId = R.string.onboard_sdk_age_verification_selfie_v2_title,
            subtitleResId = R.string.onboard_sdk_age_verification_selfie_v2_subtitle,
            instructionTextResId = R.string.onboard_sdk_age_verification_selfie_v2_instructions,
            buttonTextResId = R.string.onboard_sdk_age_verification_selfie_v2_button_text
        )
    }
}
