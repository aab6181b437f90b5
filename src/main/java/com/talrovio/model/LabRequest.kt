/*
 * Immutable lab request record; dates and status are plain strings, and only comment may be null.
 */
package com.talrovio.model

data class LabRequest(
    val dateRequested: String,
    val username: String,
    val lastupdatedate: String,
    val status: String,
    val dateOfService: String,
    val practiceName: String,
    val phoneNumber: String,
    val comment: String?=null
)
