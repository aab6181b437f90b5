/*
 * Holds one address part in long and short text forms, tagged with a list of type strings.
 */
package com.talrovio.model

data class AddressComponent (
    val long_name : String,
    val short_name : String,
    val types : List<String>
)
