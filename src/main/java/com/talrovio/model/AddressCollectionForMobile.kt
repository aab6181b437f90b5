/*
 * Holds one address whose six string fields all default to null, so any subset can be set;
 * Serializable allows Java serialization of instances.
 */
package com.talrovio.model

import java.io.Serializable

data class AddressCollectionForMobile (
        val addressType: String? = null,
        val address1: String? = null,
        val address2: String? = null,
        val city: String? = null,
        val state: String? = null,
        val zipCode: String? = null
        ): Serializable
