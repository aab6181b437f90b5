/*
 * Wraps one non-null IncodeEKYC under data, so its fields are read as data.idvStatus and
 * data.stepupIDVRequired.
 */
package com.talrovio.model

data class IncodeEKYCResponse (
    val data : IncodeEKYC
)
