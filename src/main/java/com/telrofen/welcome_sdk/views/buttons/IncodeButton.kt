/*
 * Draws a themed button whose colors follow its own press and hover state. One remembered
 * interaction source goes to the Material3 Button. The pressed and hovered states collected from
 * it pick the container and border colors on each recomposition. The style chooses between a
 * borderless filled look and one with a 2dp border. Enabled decides the text color and, for the
 * bordered style, the border color, while the Button switches to the disabled container color by
 * itself.
 */
package com.telrofen.welcome_sdk.views.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.AppTheme

@Composable
fun IncodeButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    style: ButtonStyle = ButtonStyle.Primary,
    enabled: Boolean = true,
    cornerRadius: Dp = 15.dp
) {
    // Remembered so the same source outlives recomposition; it must also be passed to Button
    // below, or the pressed and hovered states would never change.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()
    val isHovered = interactionSource.collectIsHoveredAsState()

    val buttonColors =
        when (style) {
            ButtonStyle.Primary -> ButtonDefaults.buttonColors(
                containerColor = when {
                    // Pressed is checked before hovered, so a pressed button under a pointer shows
                    // the pressed color; when enabled is false the Button uses
                    // disabledContainerColor instead.
                    isPressed.value -> AppTheme.colors().buttonPrimarySurfacePressed
                    isHovered.value -> AppTheme.colors().buttonPrimarySurfaceHover
                    else -> AppTheme.colors().buttonPrimarySurfaceDefault
                },

                disabledContainerColor = AppTheme.colors().buttonPrimarySurfaceDisabled
            )

            ButtonStyle.Secondary -> ButtonDefaults.buttonColors(
                containerColor = when {
                    isPressed.value -> AppTheme.colors().buttonSecondarySurfacePressed
                    isHovered.value -> AppTheme.colors().buttonSecondarySurfaceHover
                    else -> AppTheme.colors().buttonSecondarySurfaceDefault
                },

                disabledContainerColor = AppTheme.colors().buttonSecondarySurfaceDisabled
            )
        }

    val textStyle =
        when (style) {
            ButtonStyle.Primary -> AppTheme.typography().buttonText().copy(
                color = if (enabled) {
                    AppTheme.colors().buttonPrimaryTextDefault
                } else {
                    AppTheme.colors().buttonPrimaryTextDisabled
                }
            )

            ButtonStyle.Secondary -> AppTheme.typography().buttonText().copy(
                color = if (enabled) {
                    AppTheme.colors().buttonSecondaryTextDefault
                } else {
                    AppTheme.colors().buttonSecondaryTextDisabled
                }
            )
        }

    val border =
        when (style) {
            ButtonStyle.Primary -> null
            ButtonStyle.Secondary -> {
                val color = when {
                    // Disabled is checked first, so a disabled button keeps the disabled border
                    // even while a press or hover state is set.
                    !enabled -> AppTheme.colors().buttonSecondaryBorderDisabled
                    isPressed.value -> AppTheme.colors().buttonSecondaryBorderPressed
                    isHovered.value -> AppTheme.colors().buttonSecondaryBorderHover
                    else -> AppTheme.colors().buttonSecondaryBorderDefault
                }
                BorderStroke(width = 2.dp, color)
            }
        }

    // The caller's modifier runs first, then the fixed sizing: with 400dp of width available,
    // fillMaxWidth(0.9f) gives 360dp, and the height is 50dp. Merging descendants makes the label
    // one accessibility node with the button.
    Button(
        modifier = modifier
            .then(
                Modifier
                    .fillMaxWidth(0.9f)
                    .height(50.dp)
                    .semantics(mergeDescendants = true, properties = ButtonSemantics::configure)
            ),
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),

        colors = buttonColors,

        border = border,

        interactionSource = interactionSource
    ) {
        // The label's color comes from textStyle, chosen above by style and enabled.
        Text(text, style = textStyle)
    }
}
