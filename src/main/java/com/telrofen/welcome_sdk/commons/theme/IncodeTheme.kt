/*
 * Builds the SDK's Compose theme: a fixed light Material 3 colour scheme and a typography
 * assembled from the custom text styles in the nested Typography object. IncodeComposeTheme
 * applies both through MaterialTheme and tints the host window's status bar. The colors,
 * typography and Theme members pass straight through to AppTheme. The nested Color and Typography
 * objects hold constant styles, and many styles are derived by copying earlier ones, so each
 * change ripples into every style built from it.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import androidx.compose.ui.graphics.Color as ComposeColor

@Suppress("PrivatePropertyName")
object IncodeTheme {

    /**
     * Only these five slots are set, and every other slot keeps the lightColorScheme default; the
     * status bar below takes primary, so it becomes black.
     */
    private val LightColorScheme = lightColorScheme(
        primary = Color.Black,
        secondary = Color.Black,
        tertiary = Color.Black,
        surfaceVariant = Color.White,
        onSurface = Color.Black
    )

    /**
     * Unset slots keep Material's defaults; titleLarge and labelSmall copy Body, so they stay
     * white, W400 and regular, changing only the size.
     */
    private val TypographyIncode = androidx.compose.material3.Typography(
        bodyLarge = Typography.Body,
        titleLarge = Typography.Body.copy(fontSize = 20.sp),
        labelSmall = Typography.Body.copy(fontSize = 12.sp),
    )

    /**
     * Always uses the fixed light scheme above, whatever DisplayMode is in force elsewhere, unlike
     * Theme, which hands the display mode to AppTheme.
     */
    @Composable
    fun IncodeComposeTheme(
        content: @Composable () -> Unit
    ) {
        val view = LocalView.current
        // Layout previews run in edit mode without a real Activity window, so the window work is
        // skipped there.
        if (!view.isInEditMode) {
            // Tint the status bar with the primary colour and keep its icons light
            SideEffect {
                // The cast requires the view's context to be an Activity itself; any other context
                // throws ClassCastException.
                val window = (view.context as Activity).window
                window.statusBarColor = LightColorScheme.primary.toArgb()
                WindowCompat.getInsetsController(window, view)
                    .isAppearanceLightStatusBars = false
            }
        }

        MaterialTheme(
            colorScheme = LightColorScheme,
            typography = TypographyIncode,
            content = content
        )
    }

    /** The SDK screens' theme under its other name: see [AppTheme]. */
    val colors: AppTheme.Colors
        /**
         * Each read delegates to AppTheme at call time, so the caller gets whatever
         * AppTheme.colors yields at that point in composition.
         */
        @Composable @ReadOnlyComposable get() = AppTheme.colors

    val typography: AppTheme.Typography
        @Composable @ReadOnlyComposable get() = AppTheme.typography

    @Composable
    fun Theme(displayMode: DisplayMode = DisplayMode.LIGHT, content: @Composable () -> Unit) =
        AppTheme.Theme(displayMode, content)

    /**
     * Each value is 0xAARRGGBB, and the numeric suffix is the alpha percentage: White35 has alpha
     * 0x59 = 89 of 255, about 35%.
     */
    object Color {
        val primaryColor = ComposeColor(0xFF007AFF)
        /** The screen background of the theme in use. */
        @Composable @ReadOnlyComposable fun backgroundColor() = colors.surfaceNeutralLight
        val White = ComposeColor(0xFFFFFFFF)
        val White35 = ComposeColor(0x59FFFFFF)
        val White50 = ComposeColor(0x80FFFFFF)
        val White0 = ComposeColor(0x00FFFFFF)
        val White70 = ComposeColor(0xB3FFFFFF)
        val White90 = ComposeColor(0xE6FFFFFF)
        val Blue = ComposeColor(0xFF007AFF)
        val LightBlue = ComposeColor(0xFF00B2FD)
        val PaleBlue = ComposeColor(0xFFE5F0FF)
        val Navy = ComposeColor(0xFF21273B)
        val Charcoal = ComposeColor(0xFF262831)
        val Gray2B = ComposeColor(0xFF2B2B2B)
        val Gray41Alpha80 = ComposeColor(0xCC414141)
        val GrayD9 = ComposeColor(0xFFD9D9D9)
        val Gray96Alpha20 = ComposeColor(0x33969696)
        val NearBlack60 = ComposeColor(0x991B1C17)
        val DeepNavy = ComposeColor(0xFF20263D)
        val DeepNavy60 = ComposeColor(0x9920263D)
        val Gray46 = ComposeColor(0xFF464444)
        val GrayC9 = ComposeColor(0xFFC9C9C9)
        val GrayBC = ComposeColor(0xFFBCBCBC)
        val GrayD8 = ComposeColor(0xFFD8D8D8)
        val Navy7 = ComposeColor(0x1221273B)
        val Navy5 = ComposeColor(0x0D21273B)
        val GrayE9 = ComposeColor(0xFFE9E9EB)
        val Red = ComposeColor(0xFFEF0909)
        val Black = ComposeColor(0xFF000000)
        val Gray17 = ComposeColor(0xFF171717)
        val Black60 = ComposeColor(0x99000000)
        val Gray1AAlpha90 = ComposeColor(0xE51A1A1A)
        val Black50 = ComposeColor(0x80000000)
        val Green = ComposeColor(0xFF0CD5A2)
    }

    object Typography {
        /**
         * Each family holds one font file with one weight, so bold styles pair W700 with
         * BoldFontFamily.
         */
        private val RegularFontFamily = FontFamily(Font(R.font.dm_sans_regular, FontWeight.Normal))
        private val BoldFontFamily = FontFamily(Font(R.font.dm_sans_bold, FontWeight.Bold))

        val Headline = TextStyle.Default.copy(
            color = Color.White,
            fontSize = 24.sp,
            fontWeight = FontWeight.W700,
            fontFamily = BoldFontFamily
        )
        /**
         * Keeps Headline's white, bold W700 and font family, and changes only the size.
         */
        val HeadlineSmall = Headline.copy(fontSize = 22.sp)

        init {
            // The result of this copy is never stored
            Headline.copy(fontSize = 20.sp)
        }

        val Body = TextStyle.Default.copy(
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = RegularFontFamily
        )
        val Caption = TextStyle.Default.copy(
            color = Color.Charcoal,
            fontSize = 12.sp,
            fontFamily = RegularFontFamily
        )
        /**
         * SubtitleSmall below copies this back to 16 sp, so it ends with the same size, weight,
         * colour and family as Body.
         */
        val Subtitle = Body.copy(fontSize = 18.sp)
        val button = Body.copy(fontWeight = FontWeight.W700, fontFamily = BoldFontFamily)
        val footerStyle = Caption.copy(color = Color.Gray46)
        val SubtitleSmall = Subtitle.copy(fontSize = 16.sp)
        val Label = TextStyle.Default.copy(
            color = Color.Gray41Alpha80,
            fontSize = 11.sp,
            fontWeight = FontWeight.W500,
            fontFamily = RegularFontFamily
        )
        /**
         * Declares the same values as Body but is built separately, so changing Body does not
         * change Paragraph.
         */
        val Paragraph = TextStyle.Default.copy(
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = RegularFontFamily
        )

        /** The title style of the theme in use. */
        @Composable @ReadOnlyComposable fun titleStyle() = typography.title
    }
}
