/*
 * Request body pairing a network-wide flag with an optional prsId filter.
 */
package com.talrovio.model

data class LabResultsHistoryRequest(val entireNetwork: Boolean, val prsId:String? = null)
