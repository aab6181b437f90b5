/*
 * Shows the review step for an uploaded digital ID PDF: a themed title and subtitle, a thumbnail
 * of the file with its display name, and two buttons. ReviewDigitalIdScreen keeps no state of its
 * own. Its buttons only forward InitIdCaptureUiEvent values through onEvent, so the caller decides
 * what continuing or replacing does. PdfPreview does the asynchronous work: inside a
 * LaunchedEffect it resolves the file name and renders a bitmap from the uri, and it recomposes
 * when either state value is set.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.ThemeTextStyles
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.commons.utils.CallDispatcher
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.views.IncodeScreen
import com.telrofen.welcome_sdk.views.buttons.ButtonStyle
import com.telrofen.welcome_sdk.views.buttons.IncodeButton

@Composable
fun ReviewDigitalIdScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onBack: (() -> Unit)?,
    uri: Uri,
    isClosable: Boolean
) {
    // The header and close control come from IncodeScreen.Screen. onBack may be null, and
    // isClosable is passed straight through as isCloseable.
    IncodeScreen.Screen(
        modifier = Modifier.background(AppTheme.colors().surfaceNeutralLight),
        screenName = stringResource(R.string.onboard_sdk_tutorial_front_voice_over),
        onBackPressed = onBack,
        shouldShowHeader = true,
        isCloseable = isClosable
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val title = stringResource(R.string.onboard_sdk_digital_id_review_title)
            // The title style is looked up from the theme typography through the style resolver
            val titleStyleArgs = arrayOf<Any?>(AppTheme.typography())
            // The three keys are taken before the Text call, and a fourth nextKey runs inline
            // while the arguments are evaluated. Kotlin evaluates arguments left to right, so that
            // inline call is always the fourth in order.
            val key1 = ResponseVerifyFace.nextKey()
            val key2 = ResponseVerifyFace.nextKey()
            val key3 = ResponseVerifyFace.nextKey()
            // The resolver's result is cast to TextStyle, so any other return type throws
            // ClassCastException during composition.
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = ThemeTextStyles.resolve(
                    titleStyleArgs, -53501311, key1, key2, 53501311, ResponseVerifyFace.nextKey(), key3
                ) as TextStyle
            )
            Text(
                text = stringResource(R.string.onboard_sdk_digital_id_review_subtitle),
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                textAlign = TextAlign.Center,
                style = AppTheme.typography().bodyText
            )
            Spacer(modifier = Modifier.height(40.dp))
            Column(
                modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PdfPreview(uri)
            }
            // Inside the outer Column this weighted spacer takes all leftover height. It pushes
            // the button group to the bottom while the preview stays under the subtitle.
            Spacer(modifier = Modifier.weight(1f))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(Modifier.height(38.dp))
                // With mergeDescendants and an empty block, accessibility services treat each
                // button and its label as one node. The replace button below uses the same setup.
                IncodeButton(
                    text = stringResource(R.string.onboard_sdk_btn_continue),
                    modifier = Modifier.padding(bottom = 16.dp)
                        .semantics(mergeDescendants = true) {},
                    onClick = {
                        onEvent(InitIdCaptureUiEvent.ContinueFromDigitalIdReview)
                    }
                )
                IncodeButton(
                    text = stringResource(R.string.onboard_sdk_digital_id_review_replace_file),
                    modifier = Modifier.padding(bottom = 16.dp)
                        .semantics(mergeDescendants = true) {},
                    onClick = {
                        onEvent(InitIdCaptureUiEvent.ReplaceFileFromDigitalIdReview)
                    },
                    style = ButtonStyle.Secondary
                )
            }
        }
    }
}

@Composable
fun PdfPreview(uri: Uri) {
    val context = LocalContext.current
    // remember has no uri key, so when uri changes the old name and bitmap stay on screen until
    // the restarted effect assigns new ones.
    var fileName: String? by remember { mutableStateOf<String?>(null) }
    var previewBitmap: Bitmap? by remember { mutableStateOf<Bitmap?>(null) }

    // Keyed on uri, so a new uri cancels the running effect and starts another. The name is set
    // before rendering begins, so it can appear while the page is still rendering.
    LaunchedEffect(uri) {
        fileName = CallDispatcher.resolveDisplayName(context, uri)
        previewBitmap = renderPdfPageToBitmap(context, uri)
    }

    // previewBitmap is a delegated local, which Kotlin cannot smart-cast, hence the !! after this
    // null check. On first composition both values are null, so the placeholder and the failure
    // text appear until the effect sets them.
    if (previewBitmap != null) {
        Image(
            bitmap = previewBitmap!!.asImageBitmap(),
            contentDescription = "PDF Preview",
            modifier = Modifier
                .size(width = 114.dp, height = 162.dp)
                .clip(RoundedCornerShape(5.dp))
                .border(1.dp, AppTheme.colors().borderPrimary, RoundedCornerShape(5.dp))
                .background(Color.White),
            contentScale = ContentScale.Fit
        )
        Text(
            text = fileName ?: "",
            modifier = Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography().captionText
        )
    } else {
        // This placeholder branch is also used whenever the render result is null. FillHeight
        // scales the drawable to the 162 dp height rather than fitting it inside the box.
        Image(
            painter = painterResource(R.drawable.onboard_sdk_id_capture_pdf_upload),
            contentDescription = null,
            modifier = Modifier
                .size(width = 114.dp, height = 162.dp)
                .clip(RoundedCornerShape(5.dp))
                .border(1.dp, AppTheme.colors().borderPrimary, RoundedCornerShape(5.dp))
                .background(Color.White),
            contentScale = ContentScale.FillHeight
        )
        // A resolved name takes priority over the failure message, so a file whose page did not
        // render still shows its name.
        Text(
            text = fileName ?: "Failed to render PDF preview",
            modifier = Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography().captionText
        )
    }
}

@Preview
@Composable
private fun PreviewReviewDigitalIdScreen() {
    // Uri.EMPTY is passed, so the preview's effect runs with an empty uri.
    ReviewDigitalIdScreen({}, {}, Uri.EMPTY, true)
}
