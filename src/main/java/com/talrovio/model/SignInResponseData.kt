/*
 * Wraps one SignInData under a single non-null property named data.
 */
package com.talrovio.model

data class SignInResponseData(
    val data: SignInData
)
