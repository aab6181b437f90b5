package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

/**
 * Reads 0 for every instance, whatever id the constructor received.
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
    // The passed-in id is not kept; the stored id always starts at 0.
    private val _id: Long = 0

    val id: Long
        get() = _id
}
