package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeCloseButton

/** Total height of module body-screen headers. */
public val incodeModuleHeaderHeight: Dp = 64.dp

/**
 * Branded header for module body screens. The logo sits at the centre, and the close
 * button is shown when [onClose] is non-null.
 *
 * @param onClose When non-null, shows the close button.
 */
@Composable
public fun IncodeModuleHeader(
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
) {
    // The caller's modifier is applied before the width and height, so any padding it adds sits
    // outside the 64dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(incodeModuleHeaderHeight),
        contentAlignment = Alignment.Center,
    ) {
        // The logo is fixed at 20dp tall, and FillHeight scales its width to keep the aspect
        // ratio. A null description keeps screen readers from announcing it.
        Image(
            painter = painterResource(R.drawable.onboard_sdk_logo_header),
            contentDescription = null,
            modifier = Modifier
                .height(20.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.FillHeight,
        )
        // The button is drawn after the logo, so it sits above it where they overlap.
        if (onClose != null) {
            IncodeCloseButton(onClick = onClose)
        }
    }
}

/**
 * A non-null lambda makes the preview show the close button.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewIncodeModuleHeader() =
    IncodeModuleHeader(onClose = {})
