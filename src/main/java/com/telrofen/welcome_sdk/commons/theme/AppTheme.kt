/*
 * Builds the SDK's Compose theme from one fixed palette. colorsFor maps a display mode to role
 * colours, typographyFor derives the text styles from those colours, and Theme publishes palette,
 * colours and styles through static composition locals while also setting Material's primary
 * colour. The getters and functions on the object only read those locals, so screens get the light
 * defaults when no Theme encloses them. AppColors, AppTypography and the extra style functions are
 * aliases onto the same values, not separate settings.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.DisplayMode

/**
 * The theme of the SDK's Compose screens: colours for a light or dark display, the palette they are
 * drawn from, and the text styles. Screens wrap their content in [Theme] (also [Themed], [AppTheme]
 * or `AppTheme(displayMode) { }`) and read [colors], [palette] and [typography] inside it.
 */
object AppTheme {

    /** The tones the colours are picked from. */
    class Palette(
        val brand50: Color = Color(0xFF3D5AFE),
        val brand70: Color = Color(0xFF1A2FA8),
        val surfaceSecondary50: Color = Color(0xFF8A8F9E),
        val gray0: Color = Color(0xFFFFFFFF),
        val gray300: Color = Color(0xFFB9BCC6),
        val gray900: Color = Color(0xFF14161C),
        val red50: Color = Color(0xFFD32F2F),
        val amber50: Color = Color(0xFFF59E0B),
    )

    /** What each part of a screen is drawn in. */
    class Colors(
        val brand: Color,
        val black: Color,
        val gray0: Color,
        val gray300: Color,
        val textBodyPrimary: Color,
        val surfaceNeutralLight: Color,
        val surfaceNeutralDark: Color,
        val iconSecondary: Color,
        val iconWarning: Color,
        val borderPrimary: Color,
        val linkTextDefault: Color,
        val buttonPrimarySurfaceDefault: Color,
        val buttonPrimarySurfaceHover: Color,
        val buttonPrimarySurfacePressed: Color,
        val buttonPrimarySurfaceDisabled: Color,
        val buttonPrimaryTextDefault: Color,
        val buttonPrimaryTextDisabled: Color,
        val buttonSecondarySurfaceDefault: Color,
        val buttonSecondarySurfaceHover: Color,
        val buttonSecondarySurfacePressed: Color,
        val buttonSecondarySurfaceDisabled: Color,
        val buttonSecondaryBorderDefault: Color,
        val buttonSecondaryBorderHover: Color,
        val buttonSecondaryBorderPressed: Color,
        val buttonSecondaryBorderDisabled: Color,
        val buttonSecondaryTextDefault: Color,
        val buttonSecondaryTextDisabled: Color,
    )

    /** The text styles, as values and as the functions some screens call. */
    class Typography(
        val headline: TextStyle,
        val title: TextStyle,
        val subtitle: TextStyle,
        val body: TextStyle,
        val bodyMedium: TextStyle,
        val label: TextStyle,
        val caption: TextStyle,
        val button: TextStyle,
        val linkText: TextStyle,
    ) {
        // Each function returns the matching property; buttonText and button give the same style,
        // as do bodyStyle and body.
        fun title() = title
        fun body() = body
        fun button() = button
        fun buttonText() = button
        fun bodyStyle() = body
        fun subtitleStyle() = subtitle
    }

    /** The tutorial screens' text styles. */
    class TextStyles(val body2Regular: TextStyle)

    /**
     * Only DARK is treated as dark; any other mode gets the light choices. Text and surface swap:
     * in LIGHT text is gray900 and surface gray0, in DARK text is gray0 and surface gray900. Most
     * other roles, such as brand, borders, icons and primary buttons, take the same palette tone
     * in both modes, while the secondary button's default and disabled surfaces follow the
     * surface.
     */
    private fun colorsFor(mode: DisplayMode, p: Palette): Colors {
        val dark = mode == DisplayMode.DARK
        val text = if (dark) p.gray0 else p.gray900
        val surface = if (dark) p.gray900 else p.gray0
        /**
         * surfaceNeutralDark takes the text tone, so it is gray900 in LIGHT and gray0 in DARK. The
         * secondary button's hover and pressed surfaces are gray300 at 30% and 50% alpha.
         */
        return Colors(
            brand = p.brand50,
            black = Color.Black,
            gray0 = p.gray0,
            gray300 = p.gray300,
            textBodyPrimary = text,
            surfaceNeutralLight = surface,
            surfaceNeutralDark = text,
            iconSecondary = p.surfaceSecondary50,
            iconWarning = p.amber50,
            borderPrimary = p.gray300,
            linkTextDefault = p.brand50,
            buttonPrimarySurfaceDefault = p.brand50,
            buttonPrimarySurfaceHover = p.brand70,
            buttonPrimarySurfacePressed = p.brand70,
            buttonPrimarySurfaceDisabled = p.gray300,
            buttonPrimaryTextDefault = p.gray0,
            buttonPrimaryTextDisabled = p.surfaceSecondary50,
            buttonSecondarySurfaceDefault = surface,
            buttonSecondarySurfaceHover = p.gray300.copy(alpha = 0.3f),
            buttonSecondarySurfacePressed = p.gray300.copy(alpha = 0.5f),
            buttonSecondarySurfaceDisabled = surface,
            buttonSecondaryBorderDefault = p.brand50,
            buttonSecondaryBorderHover = p.brand70,
            buttonSecondaryBorderPressed = p.brand70,
            buttonSecondaryBorderDisabled = p.gray300,
            buttonSecondaryTextDefault = p.brand50,
            buttonSecondaryTextDisabled = p.gray300,
        )
    }

    /**
     * Every style starts from one base that carries the font family and the body text colour, so
     * text flips with the mode. button and linkText replace that colour with the primary button
     * text and link colours. Sizes are fixed sp values; for example, body is 16sp on 22sp lines
     * and caption is 12sp on 16sp.
     */
    private fun typographyFor(colors: Colors): Typography {
        val base = TextStyle(fontFamily = fontFamily, color = colors.textBodyPrimary)
        return Typography(
            headline = base.copy(fontSize = 28.sp, fontWeight = FontWeight.Bold, lineHeight = 34.sp),
            title = base.copy(fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp),
            subtitle = base.copy(fontSize = 18.sp, fontWeight = FontWeight.Medium, lineHeight = 24.sp),
            body = base.copy(fontSize = 16.sp, lineHeight = 22.sp),
            bodyMedium = base.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp),
            label = base.copy(fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 16.sp),
            caption = base.copy(fontSize = 12.sp, lineHeight = 16.sp),
            button = base.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = colors.buttonPrimaryTextDefault),
            linkText = base.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium, color = colors.linkTextDefault),
        )
    }

    /**
     * One shared palette instance serves as the locals' default and is passed by every Theme call,
     * so the palette does not vary between screens.
     */
    private val defaultPalette = Palette()
    /**
     * Each local defaults to the light values, so reading colors, palette or typography outside
     * Theme yields the light theme rather than failing. Because these are static locals, a change
     * of provided value recomposes the whole provided subtree instead of tracking individual
     * readers.
     */
    private val LocalPalette = staticCompositionLocalOf { defaultPalette }
    private val LocalColors = staticCompositionLocalOf { colorsFor(DisplayMode.LIGHT, defaultPalette) }
    private val LocalTypography = staticCompositionLocalOf { typographyFor(colorsFor(DisplayMode.LIGHT, defaultPalette)) }

    val colors: Colors
        @Composable @ReadOnlyComposable get() = LocalColors.current

    val palette: Palette
        @Composable @ReadOnlyComposable get() = LocalPalette.current

    val typography: Typography
        @Composable @ReadOnlyComposable get() = LocalTypography.current

    @Composable
    @ReadOnlyComposable
    fun colors(): Colors = LocalColors.current

    /**
     * Returns the SDK's Colors, the same object as colors(), not Material's ColorScheme.
     */
    @Composable
    @ReadOnlyComposable
    fun colorScheme(): Colors = LocalColors.current

    @Composable
    @ReadOnlyComposable
    fun typography(): Typography = LocalTypography.current

    /**
     * Builds a new TextStyles around the current body style on each call; it holds no state of its
     * own.
     */
    @Composable
    @ReadOnlyComposable
    fun textStyles(): TextStyles = TextStyles(LocalTypography.current.body)

    /** The colours the dynamic forms name by their part of the form. */
    object AppColors {
        @Composable @ReadOnlyComposable fun questionColor() = colors().textBodyPrimary
        @Composable @ReadOnlyComposable fun dividerColor() = colors().borderPrimary
        @Composable @ReadOnlyComposable fun searchFieldBackground() = colors().surfaceNeutralLight
        @Composable @ReadOnlyComposable fun iconTint() = colors().iconSecondary
        @Composable @ReadOnlyComposable fun clearIcon() = colors().iconSecondary
        @Composable @ReadOnlyComposable fun hintText() = colors().iconSecondary
        // Reads the palette's red directly, so this colour is the same in light and dark modes,
        // unlike questionColor and searchFieldBackground, which come from mode-dependent Colors.
        @Composable @ReadOnlyComposable fun validationMessageText() = palette.red50
    }

    /** The text styles the dynamic forms name by their part of the form. */
    object AppTypography {
        @Composable @ReadOnlyComposable fun titleStyle() = typography().title
        @Composable @ReadOnlyComposable fun questionStyle() = typography().body
        @Composable @ReadOnlyComposable fun majorSmall() = typography().subtitle
        /**
         * hint and questionStyle share the body style, so changing one changes both.
         */
        @Composable @ReadOnlyComposable fun hint() = typography().body
        @Composable @ReadOnlyComposable fun validationMessage() = typography().caption
    }

    /** Draws [content] in the theme for [displayMode]. */
    @Composable
    fun Theme(displayMode: DisplayMode = DisplayMode.LIGHT, content: @Composable () -> Unit) {
        // Colours and typography are rebuilt on each recomposition of Theme; they depend only on
        // the mode, so the values come out equal each time.
        val colors = colorsFor(displayMode, defaultPalette)
        CompositionLocalProvider(
            LocalPalette provides defaultPalette,
            LocalColors provides colors,
            LocalTypography provides typographyFor(colors),
        ) {
            // Only Material's primary is set, to the brand tone; Material components use the stock
            // light or dark scheme for every other role.
            MaterialTheme(
                colorScheme = if (displayMode == DisplayMode.DARK) darkColorScheme(primary = colors.brand)
                else lightColorScheme(primary = colors.brand),
                content = content,
            )
        }
    }

    @Composable
    fun Themed(displayMode: DisplayMode = DisplayMode.LIGHT, content: @Composable () -> Unit) = Theme(displayMode, content)

    /**
     * Always light; it takes no mode.
     */
    @Composable
    fun AppTheme(content: @Composable () -> Unit) = Theme(DisplayMode.LIGHT, content)

    @Composable
    operator fun invoke(displayMode: DisplayMode = DisplayMode.LIGHT, content: @Composable () -> Unit) =
        Theme(displayMode, content)
}
