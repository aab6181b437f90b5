package com.telrofen.welcome_sdk.data.remote.beans

/** The side of the ID a captured frame shows. */
enum class DocumentSide {
    FRONT_ID,
    BACK_ID
}
