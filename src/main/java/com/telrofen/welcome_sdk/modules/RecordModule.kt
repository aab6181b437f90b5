package com.telrofen.welcome_sdk.modules

/**
 * The capture steps that the session recording and the module waits refer to.
 */
enum class RecordModule {
    FRONT_ID_SCAN,
    BACK_ID_SCAN,
    SELFIE_SCAN_SCREEN
}
