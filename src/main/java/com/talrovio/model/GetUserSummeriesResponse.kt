package com.talrovio.model

/** The account holder and the family members of the account. */
data class GetUserSummeriesResponse(
    val data: List<UserSummery>
)
