/*
 * Holds layout coordinates captured for a button and a dialog container, and derives a circle that
 * spotlights the button within the container's parent. Check isReady before reading
 * circleCoordinates, whose non-null assertions otherwise throw.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

internal data class MockDialogLayoutDirections(
    val button: LayoutCoordinates? = null,
    val container: LayoutCoordinates? = null
) {
    /**
     * True only when both coordinates and both of their parents exist, which is what
     * circleCoordinates requires.
     */
    val isReady
        get() = button != null && container != null && button.parentCoordinates != null && container.parentCoordinates != null

    // Circle centred on the button (relative to the container's parent), its diameter twice the button's height
    val circleCoordinates
        get(): CircleCoordinates {
            val position =
                container?.parentCoordinates!!.positionInWindow()
            val buttonParent = button?.parentCoordinates!!
            val buttonPosition =
                buttonParent.positionInWindow()
            // Offsets come from the button's parent, not the button itself, so this position and
            // size belong to the wrapping layout.
            val buttonPositionRelatedDialogStartX = buttonPosition.x - position.x
            val buttonPositionRelatedDialogStartY = buttonPosition.y - position.y
            val buttonSize = buttonParent.size
            val maxHeight =
                buttonSize
                    .let {
                        (it.height.toFloat() * 2)
                    }
            val buttonCenterX =
                buttonPositionRelatedDialogStartX + buttonSize
                    .let {
                        (it.width.toFloat() / 2f)
                    }
            val buttonCenterY =
                buttonPositionRelatedDialogStartY + buttonSize
                    .let {
                        (it.height.toFloat() / 2f)
                    }


            // x and y are the top-left corner of the circle's bounding box. For example, an offset
            // of (60,150) and a size of 80x30 give a centre of (100,165) and a radius of 30, so
            // x=70 and y=135.
            return CircleCoordinates(
                x = (buttonCenterX - (maxHeight / 2)),
                y = (buttonCenterY - (maxHeight / 2)),
                radius = maxHeight / 2f
            )

        }

    data class CircleCoordinates(
        val x: Float,
        val y: Float,
        val radius: Float
    )
}
