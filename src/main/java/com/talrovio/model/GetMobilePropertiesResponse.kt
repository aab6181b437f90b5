/*
 * Wraps one required, non-null MobileProperties value under the data property.
 */
package com.talrovio.model

data class GetMobilePropertiesResponse(
    val data: MobileProperties
)
