/*
 * Holds one field's enabled flag and options, plus two nullable state lists that default to null.
 */
package com.talrovio.model

data class UIPropertiesResponseItem(
    val enabled: Boolean,
    val field_name: String,
    val options: List<Option>,
    val displayState:ArrayList<String>?=null,
    val requiredState:ArrayList<String>?=null
)
