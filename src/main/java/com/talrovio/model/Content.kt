/*
 * Holds one flat record of optional message, appointment, order, lab and result fields. All of
 * them default to null except prsId and appointmentForOrderScheduled, which every caller must
 * supply.
 */
package com.talrovio.model

/**
 * With named arguments, callers may omit any subset of the nullable fields. Positional
 * construction must follow this declared order.
 */
data class Content (
    val appointmentId: String? = null,
    val eventDate: String? = null,
    val eventType: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val messageBody: String? = null,
    val messageFrom: String? = null,
    val messageId: String? = null,
    val messageSubject: String? = null,
    val prsId: String,
    val orderingDoctorName: String? = null,
    val resultOrderNames: String? = null,
    val outreachToken: String? = null,
    val labId:String? = null,
    val appointmentForOrderScheduled:Boolean,
    val client: String? = null,
    val redirectLink: String? = null,
    val resultDate: String? = null,
    val status: String? = null,
    val patientTat: String? = null,
    val warnMsg: String? = null,
    val confirmation: String? = null,
    val tatChatbotLink: String? = null,
    val patientTatChatbot: String? = null
)
