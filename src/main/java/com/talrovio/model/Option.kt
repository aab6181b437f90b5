package com.talrovio.model

/** One choice of a UI property list: the value sent to the server and the text shown. */
data class Option(
    val key: String,
    val value: String
)
