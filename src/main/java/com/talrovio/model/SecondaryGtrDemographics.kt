/*
 * Mutable data class storing name, gender, phone, birth date and relationship as reassignable
 * strings.
 */
package com.talrovio.model

data class SecondaryGtrDemographics(
    var firstName: String,
    var lastName: String,
    var gender: String,
    var phone: String,
    var dateOfBirth: String,
    var relationship: String
)
