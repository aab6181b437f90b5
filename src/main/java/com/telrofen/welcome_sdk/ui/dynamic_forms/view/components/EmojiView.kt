package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** Shows an emoji (a country's flag) in the given text style. */
@Composable
internal fun EmojiView(emoji: String, style: TextStyle) {
    Text(text = emoji, style = style)
}
