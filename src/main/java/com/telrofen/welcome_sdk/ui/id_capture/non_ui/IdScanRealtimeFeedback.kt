package com.telrofen.welcome_sdk.ui.id_capture.non_ui

/**
 * The live hint a caller with its own UI shows while the ID is being captured; one value per
 * feedback state of the capture screen.
 */
enum class IdScanRealtimeFeedback {
    FillTheFrame,
    MisalignedId,
    BlurryId,
    TooDark,
    GlareId,
    WrongIdSideFront,
    WrongIdSideBack
}
