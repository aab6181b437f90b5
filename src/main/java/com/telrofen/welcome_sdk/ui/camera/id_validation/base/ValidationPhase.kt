package com.telrofen.welcome_sdk.ui.camera.id_validation.base

/**
 * Which side of the document an ID capture step is taking.
 */
enum class ValidationPhase {
    SCAN_ID_FRONT,
    SCAN_ID_BACK,
    SCAN_PASSPORT
}
