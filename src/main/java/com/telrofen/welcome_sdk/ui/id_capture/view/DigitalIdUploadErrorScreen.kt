/*
 * Shows an error screen after a digital ID upload: a failure header, a framed preview of the
 * uploaded file, and one button that switches the flow to scanning. The composable holds no state
 * of its own. It passes the back callback and the scanning flag to the shared screen wrapper. The
 * retry goes out only through onEvent as ScanIdFromUploadError, so whoever handles that event
 * decides what happens next.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.commons.theme.IncodeColorSchemeLocal
import com.telrofen.welcome_sdk.ui.id_capture.StatusColor
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.views.IncodeScreen
import com.telrofen.welcome_sdk.views.buttons.IncodeButton

@Composable
internal fun DigitalIdUploadErrorScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onBack: (() -> Unit)?,
    uri: Uri?,
    isScanning: Boolean
) {
    // isScanning is passed as the wrapper's loading flag, so the wrapper's loading state follows
    // an ongoing scan; onBack may be null and is handed on unchanged.
    IncodeScreen.Screen(
        modifier = Modifier.background(AppTheme.colors.surfaceNeutralLight),
        screenName = stringResource(R.string.onboard_sdk_tutorial_front_voice_over),
        onBackPress = onBack,
        loading = isScanning,
        standardBackPress = true,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Together with the weight of 2 below, this splits the leftover height 1 to 2; with
            // 300dp free, 100dp goes above the header and 200dp below the preview.
            Spacer(Modifier.weight(1f))
            HeaderInfo(
                title = stringResource(R.string.onboard_sdk_validation_id_type_unacceptable),
                subtitle = stringResource(R.string.onboard_sdk_validation_id_type_unacceptable_hint),
                iconRes = R.drawable.onboard_sdk_id_capture_fail_neutral,
                iconTint = StatusColor.ERROR.toIconColor(),
                showLoader = false
            )
            Spacer(Modifier.height(40.dp))

            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The uri may be null and is passed on as it is; the preview composable receives
                // it without any check here.
                PdfPreviewWithFallback(
                    uri = uri,
                    modifier = Modifier
                        .size(164.dp, 240.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(4.dp, IncodeColorSchemeLocal.current.borderNegative, RoundedCornerShape(8.dp)),
                )
            }
            Spacer(Modifier.weight(2f))
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(38.dp))
                IncodeButton(
                    text = stringResource(R.string.onboard_sdk_id_capture_tutorial_title),
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .semantics(mergeDescendants = true) {},
                    onClick = {
                        onEvent.invoke(InitIdCaptureUiEvent.ScanIdFromUploadError)
                    }
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewDigitalIdUploadErrorScreen() {
    // The preview uses an empty Uri and isScanning set to true, so it renders the screen in its
    // loading state.
    DigitalIdUploadErrorScreen(
        uri = Uri.EMPTY,
        isScanning = true,
        onEvent = {},
        onBack = {}
    )
}
