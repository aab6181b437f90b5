/*
 * Holds two status strings as one immutable value with data-class equality and copy.
 */
package com.talrovio.model

data class IDVStatus(val idvStatus: String,val kbaStatus : String)
