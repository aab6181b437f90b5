package com.telrofen.camera.commons.utils

/**
 * The side of an ID document a frame shows.
 */
enum class Side {
    FRONT,
    BACK
}
