/*
 * Exit offset of one tenth of the height, upward: a height of 200 gives -20.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object SlideOutOffset : (Int) -> Int {
    override fun invoke(p1: Int): Int = -p1 / 10
}
