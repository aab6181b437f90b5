/*
 * Holds four settings, all typed String, including isAnalyticsEnable and isMandatoryUpdate.
 */
package com.talrovio.model

data class MobileProperties(
    val activeVersions: String,
    val gSMPlacesAPIKey: String,
    val isAnalyticsEnable: String,
    val isMandatoryUpdate: String
)
