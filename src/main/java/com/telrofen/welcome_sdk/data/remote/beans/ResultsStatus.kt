package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.telrofen.welcome_sdk.R

/**
 * Outcome of one check in the onboarding results, as the server names it. MANUAL marks a check
 * left for a person to review. Each status has the icon and value colour its results row shows.
 */
enum class ResultsStatus(@get:DrawableRes val iconResId: Int, @get:ColorRes val colorResId: Int) {
    OK(R.drawable.onboard_sdk_results_status_ok, R.color.onboard_sdk_results_status_ok_color),
    FAIL(R.drawable.onboard_sdk_results_status_fail, R.color.onboard_sdk_results_status_fail_color),
    MANUAL(R.drawable.onboard_sdk_results_status_manual, R.color.onboard_sdk_results_status_manual_color)
}
