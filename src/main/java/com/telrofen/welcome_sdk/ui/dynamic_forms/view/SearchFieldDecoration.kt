/*
 * Decorates a country search text field by wrapping the inner text field in Material 3's outlined
 * decoration box, with a fixed placeholder and a clear button. It implements the composable
 * decoration-box function type, so an instance can be passed straight to a text field's
 * decorationBox parameter. The shared state supplies both the shown value and the field id passed
 * to onClearSearch. The RowScope is used only to reach the row-scoped AnimatedVisibility for the
 * clear button.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

/**
 * Composable for search field decoration.
 * Argument types: FormsCountrySelectorUiState, MutableInteractionSource, RowScope, (fieldId: kotlin.String) -> kotlin.Unit, FocusManager
 * Type: @Composable (innerTextField: @Composable () -> Unit) -> Unit
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class SearchFieldDecoration(
    private val state: FormsCountrySelectorUiState,
    private val interactionSource: MutableInteractionSource,
    private val scope: RowScope,
    private val onClearSearch: (fieldId: String) -> Unit,
    private val focusManager: FocusManager
) : @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        renderSearchField(innerTextField)
    }

    /**
     * Renders the search field with clear button.
     */
    @Composable
    fun renderSearchField(innerTextField: @Composable () -> Unit) {
        // The decoration box uses this value to decide things like placeholder visibility, so an
        // empty string shows "Search...".
        val searchedText = state.searchedText

        // The empty container draws no outline or background, and zero start padding puts the text
        // flush with the leading edge; enabled and error states are fixed.
        OutlinedTextFieldDefaults.DecorationBox(
            value = searchedText,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            placeholder = { Text(text = "Search...") },
            isError = false,
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
            container = {},
            trailingIcon = {
                scope.AnimatedVisibility(visible = (state.searchedText.isNotEmpty())) {
                    // The button shows only while the search text is non-empty and animates in and
                    // out. A click first reports the state's id to onClearSearch, then
                    // force-clears focus so no focused element can keep it.
                    IconButton(
                        onClick = {
                            onClearSearch(state.id)
                            focusManager.clearFocus(true)
                        },
                        content = {
                            Icon(
                                imageVector = Icons.Default.Clear,
                                contentDescription = "Clear search icon",
                            )
                        }
                    )
                }
            }
        )

    }
}
