/*
 * Draw callback that draws nothing, for slots that require a draw lambda.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.graphics.drawscope.DrawScope

internal object DrawScopeNoOp : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
    }
}
