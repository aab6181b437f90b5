/*
 * Carries a single entireNetwork flag with no default, so every construction must set it
 * explicitly.
 */
package com.talrovio.model

data class GetAppointmentsRequest(
    val entireNetwork: Boolean,
    )
