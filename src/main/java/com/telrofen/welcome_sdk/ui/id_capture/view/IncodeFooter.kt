/*
 * Draws a centered one-line footer made of a checkmark icon, a localized footer string and a logo
 * image. Each child is marked invisibleToUser, so accessibility services skip the whole footer. A
 * private preview renders it with default settings.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

/**
 * The opt-in is needed because invisibleToUser, used on all three children, is an experimental
 * Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun IncodeFooter(modifier: Modifier = Modifier) {
    // wrapContentSize is added to the caller's modifier, so the row takes only its children's size
    // and is centered within any larger space the caller gives it.
    Row(
        modifier = modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_cloud_checkmark),
            contentDescription = "",
            modifier = Modifier.semantics { invisibleToUser() }
        )
        Text(
            text = stringResource(R.string.onboard_sdk_id_document_selection_footer),
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .semantics { invisibleToUser() },
            style = IncodeTheme.Typography.footerStyle,
            textAlign = TextAlign.Center
        )
        // The logo is fixed at 14.dp high and drawn 1.dp higher; offset moves the drawing without
        // changing the space the row sets aside for it.
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_incode_logo),
            contentDescription = "",
            modifier = Modifier
                .height(14.dp)
                .offset(0.dp, (-1).dp)
                .semantics { invisibleToUser() }
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewIncodeFooter() {
    // Called with the default Modifier, so only wrapContentSize applies.
    IncodeFooter()
}
