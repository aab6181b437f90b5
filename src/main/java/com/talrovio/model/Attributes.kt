/*
 * Groups the fields of one record: its appointment, patient data, items, totals, tracking values,
 * status and refund amounts.
 */
package com.talrovio.model

/**
 * Only address, items, lastStatusChangeDate and orderId may be null; each defaults to null when
 * omitted.
 */
data class Attributes(
    val address: String? = null,
    val appointment: Appointment,
    val cancelPolicy: String,
    val created: Long,
    val fedexTrackingFromPatient: Any,
    val fedexTrackingToPatient: Any,
    val homeKit: Boolean,
    val items: List<Item>? = null,
    val lastStatusChangeDate: String? = null,
    val nonRefundTax: String,
    val number: String,
    val orderId: String? = null,
    val patientData: PatientData,
    val physician: String,
    val refundTotal: String,
    val shippedDate: Any,
    val status: String,
    val totals: Totals,
    val updated: Any
)
