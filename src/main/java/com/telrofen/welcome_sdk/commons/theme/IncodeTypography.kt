/*
 * Defines the SDK's bundled fonts and a Material 3 Typography that sets only the large body, large
 * title and small label styles, leaving every other text slot at the library default.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.telrofen.welcome_sdk.R

/**
 * Holds only the regular-weight font resource; the bold resource sits in its own family below.
 */
internal val fontFamily: FontFamily = FontFamily(
    Font(resId = R.font.dm_sans_regular, weight = FontWeight.Normal)
)

private val fontBold = FontFamily(
    Font(resId = R.font.dm_sans_bold, weight = FontWeight.Bold)
)

/**
 * Only bodyLarge uses the bundled font; title and label use the platform's cursive family.
 */
private val typography = Typography(
    bodyLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp

    ),
    titleLarge = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Cursive,
        letterSpacing = 0.sp,
        lineHeight = 28.sp
    ),
    labelSmall = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Cursive,
        letterSpacing = 0.5.sp,
        lineHeight = 16.sp
    )
)
