/*
 * Shows a camera-permission rationale screen: a warning image and title, a blurred mock of the
 * permission dialog with a sharp, enlarged loupe over its button, then accept and quit actions.
 * The blurred dialog writes its own layout coordinates and its button's into one remembered state,
 * which the loupe reads to decide when to draw and where to clip. Taps are forwarded to the caller
 * as PermissionOnboardingEvent values.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeButton
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

@Composable
internal fun PermissionRationaleScreen(onEvent: (PermissionOnboardingEvent) -> Unit) {
    // The background comes before systemBarsPadding, so it fills the area under the system bars
    // while the content is inset from them. verticalScroll lets the content scroll on screens too
    // short to show it all.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .background(IncodeTheme.Color.backgroundColor())
            .systemBarsPadding()
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Image(
            painter = painterResource(R.drawable.onboard_sdk_results_status_warn),
            contentDescription = null,
            modifier = Modifier.padding(top = 26.dp)
        )
        Text(
            text = stringResource(R.string.onboard_sdk_permission_camera_rationale_title),
            modifier = Modifier.padding(start = 46.dp, top = 28.dp, end = 46.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.titleStyle()
        )

        // Remembered so the coordinates survive recomposition; both layout callbacks write here
        // and the loupe reads from here, so each write recomposes the loupe.
        val mockDialogDirections: MutableState<MockDialogLayoutDirections> = remember { mutableStateOf(
            MockDialogLayoutDirections()
        ) }

        // Box stacks its children at the same origin, so the loupe's dialog copy lines up with the
        // blurred dialog beneath it.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .semantics(mergeDescendants = false) { }
                .padding(start = 46.dp, top = 42.dp, end = 46.dp, bottom = 16.dp)
        ) {
            // Blurred full dialog that reports where it and its button are laid out
            MockedPermissionDialog(
                Modifier
                    .blur(4.dp)
                    .clearAndSetSemantics { },
                { coordinates ->
                    mockDialogDirections.value = mockDialogDirections.value.copy(coordinates)
                },
                { coordinates ->
                    val current = mockDialogDirections.value
                    // The first callback replaces only the dialog coordinates and this one
                    // replaces only the button coordinates, so either can arrive first without
                    // losing the other.
                    mockDialogDirections.value = current.copy(current.component1(), coordinates)
                },
                isMocked = true
            )
            // Drawn after the blurred dialog, so it paints on top of it.
            MockedPermissionLoupe(mockDialogDirections)
        }

        Spacer(modifier = Modifier.weight(1f))

        IncodeButton(
            onClick = { onEvent(PermissionOnboardingEvent.OnAcceptRationaleClicked) },
            text = stringResource(R.string.onboard_sdk_permission_rationale_confirm),
        )

        // Text-colored button that sends OnQuitClicked.
        Button(
            onClick = { onEvent(PermissionOnboardingEvent.OnQuitClicked) },
            modifier = Modifier.padding(bottom = 16.dp),
            colors = ButtonDefaults.textButtonColors()
        ) { Text("") }
    }
}

@Composable
private fun MockedPermissionLoupe(mockDialogDirections: MutableState<MockDialogLayoutDirections>) {
    // Until isReady reports true, no loupe is composed and only the blurred dialog shows.
    if (mockDialogDirections.value.isReady) {
        // Magnified copy of the dialog, clipped to the region of its button
        MockedPermissionDialog(
            Modifier
                .graphicsLayer {
                    shadowElevation = 8.dp.toPx()
                    // The outline is built from the state at the time it is needed. If either
                    // coordinate is still null the path stays empty, so the clip leaves nothing
                    // visible. localBoundingBoxOf gives the button's bounds in the dialog's own
                    // space; for example, a 200×48 button at (20, 150) yields the rect (20,
                    // 150)–(220, 198).
                    shape = GenericShape { _, _ ->
                        val (dialogCoordinates, buttonCoordinates) = mockDialogDirections.value
                        if (dialogCoordinates != null && buttonCoordinates != null) {
                            addRect(dialogCoordinates.localBoundingBoxOf(buttonCoordinates))
                        }
                    }
                    // The layer scales about its center, so the clipped button region appears 20%
                    // larger; the 200×48 example shows as 240×57.6.
                    scaleX = 1.2f
                    scaleY = 1.2f
                    // Clipping to the shape hides everything outside the button rect, and the
                    // shadow follows that same shape.
                    clip = true
                },
            isMocked = true
        )
    }
}

@Preview
@Composable
private fun PreviewPermissionRationaleContent() {
    // Preview with an event handler that ignores every event.
    PermissionRationaleScreen {  }
}
