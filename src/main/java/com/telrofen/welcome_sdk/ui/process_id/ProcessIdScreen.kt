/*
 * Shows a centered waiting screen while an ID is processed: a spinning image above a title and a
 * subtitle, inside the IncodeScreen wrapper. ProcessIdScreen lays out the column and hands the
 * spinner to ProcessingCircleAnimation, which keeps its own rotation state and takes no input.
 */
package com.telrofen.welcome_sdk.ui.process_id

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.views.IncodeScreen

@Composable
internal fun ProcessIdScreen() {
    IncodeScreen {
      // align(Alignment.Center) depends on the scope IncodeScreen gives this lambda and centers
      // the column within it.
      Column(
          modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).align(Alignment.Center),
          horizontalAlignment = Alignment.CenterHorizontally,
      ) {
          ProcessingCircleAnimation()

        // The title sits 8dp below the spinner, and the subtitle 12dp below the title.
        Text(
            text = stringResource(R.string.onboard_sdk_process_id_loading_title),
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )
        Text(
            text = stringResource(R.string.onboard_sdk_process_id_loading_subtitle),
            modifier = Modifier.padding(top = 12.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subtitle,
        )
      }
    }
}

@Composable
private fun ProcessingCircleAnimation() {
    val infiniteTransition = rememberInfiniteTransition(label = "spin")
    // The angle climbs at a constant rate from 0 to 360 degrees over 2250 ms and then restarts, so
    // it reads 180 at 1125 ms. Because 360 and 0 look the same, the loop shows no jump.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2250, easing = LinearEasing)
        ),
        label = "RotationAnim"
    )

    // The null contentDescription lets accessibility services skip the spinner, leaving the two
    // texts to describe the state.
    Image(
        painter = painterResource(R.drawable.onboard_sdk_ic_process_id_progress),
        contentDescription = null,
        modifier = Modifier.rotate(rotation),
    )
}
