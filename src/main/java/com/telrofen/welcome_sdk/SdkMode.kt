package com.telrofen.welcome_sdk

/**
 * How the SDK runs a flow. In [CAPTURE_ONLY] mode the captures are taken and handed back to the
 * host without the server-side processing steps; [STANDARD] runs the full onboarding.
 */
enum class SdkMode {
    STANDARD,
    CAPTURE_ONLY
}
