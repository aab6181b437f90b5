/*
 * Carries one required source string, which data-class equality compares alone.
 */
package com.talrovio.model

data class   CloseOnboardingRequest(

    val source: String)
