/*
 * Draw-phase function object that shows wrapped content through a circle. The circle's radius is
 * read from progressState on every draw, so raising the state value widens the visible area.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath

class CircleClipLambda(
    private val progressState: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawCircleClip()
    }

    // Clips to an oval whose radius follows the animated state, fills it and draws the content inside
    private fun ContentDrawScope.drawCircleClip() {
        val centerPoint = this.size.center
        val path = Path().apply {
            addOval(
                Rect(
                    center = centerPoint,
                    radius = progressState.value
                )
            )
        }

        // Intersect keeps only pixels inside the oval, so a state value of 0 gives an empty clip
        // and nothing is drawn, not even the content.
        clipPath(path, ClipOp.Intersect) {
            // The grey disc spans half the smaller side, so a larger progress radius reveals
            // content beyond the disc's edge.
            drawCircle(
                color = Color(0xFFE9E9EB),
                radius = this.size.minDimension / 2f,
                center = centerPoint
            )
            // This is drawn last so it sits above the disc, and it goes through the outer
            // ContentDrawScope receiver, which provides drawContent.
            this@drawCircleClip.drawContent()
        }
    }
}
