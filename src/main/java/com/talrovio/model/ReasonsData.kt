/*
 * Test-type entry with fixed id, description and precedence, plus mutable expand, select and focus
 * flags.
 */
package com.talrovio.model

/**
 * Only serviceRequestor and activeInd may be omitted, and they default to null.
 */
data class ReasonsData(
    val facilityServiceId: Int,
    val facilityTestTypeValue: String,
    val precedence: Int,
    val serviceRequestor: String? = null,
    val testDesc: String,
    var isExpand: Boolean,
    var isSelected: Boolean,
    var isMultiSelectionEnabled: Boolean,
    var isFocousd: Boolean,
    var activeInd: Boolean? = null,
    var isTestFoused: Boolean
)
