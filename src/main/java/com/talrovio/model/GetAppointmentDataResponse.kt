/*
 * Wraps exactly one GetAppointmentData under a non-null data property.
 */
package com.talrovio.model

data class GetAppointmentDataResponse(
    val data: GetAppointmentData
)
