/*
 * The single field defaults to null, so an instance can be built with no arguments.
 */
package com.talrovio.model

data class IncodeFinishOnbordingApiCallResponse (
    val onboardingStatus : String? = null
)
