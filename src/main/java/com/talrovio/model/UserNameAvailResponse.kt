/*
 * Wraps UserNameInfo under a required, non-null data property.
 */
package com.talrovio.model

data class UserNameAvailResponse(
    val data: UserNameInfo
)
