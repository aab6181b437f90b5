package com.telrofen.welcome_sdk.data.remote.beans

/** The server's verdict on an added selfie; one built from an error stands for an upload that failed. */
class FaceVerifyResult(
    val error: Throwable? = null,
    private val isBright: Boolean = true,
    private val hasLenses: Boolean = false,
    private val hasFaceMask: Boolean = false,
    private val hasClosedEyes: Boolean = false,
    private val hasHeadCover: Boolean = false,
    private val isSpoof: Boolean = false
) {
    fun isBrightnessValid(): Boolean = isBright

    fun hasLenses(): Boolean = hasLenses

    fun hasMask(): Boolean = hasFaceMask

    fun hasClosedEyes(): Boolean = hasClosedEyes

    fun isCovered(): Boolean = hasHeadCover

    fun isSpoof(): Boolean = isSpoof
}
