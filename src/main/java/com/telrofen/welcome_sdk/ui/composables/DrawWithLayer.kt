package com.telrofen.welcome_sdk.ui.composables

import android.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

// Draws the block into a separate layer on the native canvas.
fun DrawScope.drawWithLayer(block: DrawScope.() -> Unit) {
    val nativeCanvas: Canvas = drawContext.canvas.nativeCanvas
    // Null bounds cover the whole canvas; block's blend modes then touch only this layer.
    val nativeSaveCount: Int = nativeCanvas.saveLayer(null, null)
    block()
    nativeCanvas.restoreToCount(nativeSaveCount)
}
