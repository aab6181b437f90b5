/*
 * Holds three text fields plus a flag that marks a fasting card.
 */
package com.talrovio.model

data class WhatNextDataClass(
    val bottom_bar: String,
    val desc: String,
    val heading: String,
    val isFasting_Card: Boolean
)
