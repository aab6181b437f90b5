package com.telrofen.welcome_sdk

/** The camera a capture is taken with. */
enum class CameraFacing {
    FRONT,
    BACK
}
