/*
 * Path builder for a Compose shape: each call reads the shared MutableState and adds one full
 * circle taken from its circle coordinates.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

/**
 * Builds the loupe circle path from mocked coordinates.
 */
internal class MockedPermissionLoupeCircle(
    private val state: MutableState<MockDialogLayoutDirections>,
) : (Path, Size, LayoutDirection) -> Unit {
    override fun invoke(path: Path, size: Size, layoutDirection: LayoutDirection) {
        // Read on each invocation, so a new state value shows up in the next path built.
        val mockDirection = state.value
        with(mockDirection.circleCoordinates) {
            // x and y are the top-left corner of the bounding square, not the centre; for example,
            // x=10, y=20, radius=5 gives a 10×10 square and a circle centred at (15, 25). Sweeping
            // from 0 to 360 degrees closes the circle.
            path.addArc(
                Rect(
                    offset = Offset(
                        x = x,
                        y = y,
                    ),
                    size = Size(radius * 2f, radius * 2f),
                ),
                0f,
                360f,
            )
        }
    }
}
