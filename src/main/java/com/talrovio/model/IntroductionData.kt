/*
 * Holds one introduction entry: id, heading, message and two subheadings with messages.
 */
package com.talrovio.model

data class IntroductionData(
    val heading: String,
    val id: Int,
    val message: String,
    val sub1: String,
    val sub2: String,
    val sub1message: String,
    val sub2message: String
)
