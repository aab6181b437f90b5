/*
 * Value object that wraps one non-null Boolean flag named disableMfa.
 */
package com.talrovio.model

data class DisableMFA(
    val disableMfa:Boolean
)
