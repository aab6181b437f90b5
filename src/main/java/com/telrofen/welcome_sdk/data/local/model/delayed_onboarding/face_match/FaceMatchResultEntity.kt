package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

/**
 * Reads the id that the constructor received.
 */
class FaceMatchResultEntity(
    _id: Long = 0,
    val faceMatchId: Long = 0,
    val confidence: Double = 0.0,
    val isFaceMatched: Boolean = false,
    val isExistingUser: Boolean = false,
    val existingInterviewId: String = "",
    val isNameMatched: Boolean = false,
    val resultCode: String = "",
    val error: String = ""
) {
    // The passed-in id is kept as the stored id.
    private val _id: Long = _id

    val id: Long
        get() = _id
}
