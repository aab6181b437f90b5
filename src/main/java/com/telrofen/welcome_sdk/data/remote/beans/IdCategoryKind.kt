package com.telrofen.welcome_sdk.data.remote.beans

/**
 * Which of the user's further IDs a workflow node works on, named as the flow's SECOND_ID and THIRD_ID
 * modules are; a node on the first ID names none.
 */
enum class IdCategoryKind {
    SECOND_ID,
    THIRD_ID
}
