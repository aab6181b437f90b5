/*
 * Wraps the five camera overlay settings in a stored composable function object. Invoking it
 * inside composition passes them unchanged to CameraOverlay, so callers can hand the overlay
 * around as a plain lambda.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import androidx.compose.runtime.Composable

class CameraOverlayLambda(
    private val outerRadius: Float,
    private val innerRadius: Float,
    private val strokeWidth: Float,
    private val overlayColor: Int,
    private val isActive: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderCameraOverlay()
    }

    @Composable
    private fun renderCameraOverlay() {
        CameraOverlay(
            outerRadius = outerRadius,
            innerRadius = innerRadius,
            strokeWidth = strokeWidth,
            overlayColor = overlayColor,
            isActive = isActive
        )
    }
}
