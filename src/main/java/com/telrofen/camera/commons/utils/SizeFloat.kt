/*
 * Holds a width and height as floats, with value-based equality.
 */
package com.telrofen.camera.commons.utils

data class SizeFloat(val width: Float, val height: Float)
