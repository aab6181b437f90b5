/*
 * Holds one time slot with a fixed availability and label, plus mutable display and selection
 * flags.
 */
package com.talrovio.model

data class Slot(
    val available: Boolean,
    val time: String,
    var clickable: Boolean,
    var isExpand: Boolean,
    var actualTime: String,
    var isSelected: Boolean
)
