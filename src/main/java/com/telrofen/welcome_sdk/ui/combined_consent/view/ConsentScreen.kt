/*
 * Shows a consent screen driven by the view model's state flow: a title, the markdown terms in a
 * web view, and, once the page reports it has loaded, the consent checkboxes and a continue
 * button. User actions go back to the model as a page-loaded callback, per-checkbox toggles and a
 * continue click. The button is enabled only while every non-optional consent is checked.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.commons.theme.ThemeTextStyles
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace
import com.telrofen.welcome_sdk.ui.combined_consent.CheckboxState
import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentUiState
import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentViewModel
import com.telrofen.welcome_sdk.ui.combined_consent.view.components.MarkdownCheckbox
import com.telrofen.welcome_sdk.ui.combined_consent.view.components.MarkdownWebView
import com.telrofen.welcome_sdk.views.buttons.IncodeButton

@Composable
internal fun ConsentScreen(
    model: CombinedConsentViewModel
) {
    // Collecting the flow here recomposes the screen whenever the model emits, so uiState is a
    // fresh snapshot each time.
    val uiState: CombinedConsentUiState = model.state.collectAsState().value
    val scrollState = rememberScrollState()

    // Compute isContinueEnabled based on mandatory checkboxes
    val isContinueEnabled = remember(uiState) {
        // Keyed on uiState, so it is rebuilt for each new state object. For example, one required
        // consent checked and one optional unchecked gives true. With no required consents, all()
        // on the empty list also gives true.
        derivedStateOf {
            uiState.consents
                .filter { !it.isOptional }
                .all { it.isChecked }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        // Title, styled through the theme's text style lookup
        val themeArgs = arrayOf<Any?>(AppTheme.typography())
        // Three keys are taken before the call and a fourth inside it, so resolve receives them in
        // the order key1, key2, fresh key, key3. The cast below needs resolve to return a
        // TextStyle here.
        val key1 = ResponseVerifyFace.nextKey()
        val key2 = ResponseVerifyFace.nextKey()
        val key3 = ResponseVerifyFace.nextKey()
        Text(
            text = uiState.title,
            modifier = Modifier.padding(start = 20.dp, top = 56.dp, end = 20.dp),
            style = ThemeTextStyles.resolve(
                themeArgs, -53501311, key1, key2, 53501311, ResponseVerifyFace.nextKey(), key3
            ) as TextStyle
        )

        // WebView
        MarkdownWebView(
            markdown = uiState.terms,
            onLoaded = { model.updatePageLoadedState(it) }
        )

        // Checkboxes
        Spacer(modifier = Modifier.weight(1f))
        // Checkboxes and the button stay hidden until MarkdownWebView's onLoaded has reached
        // updatePageLoadedState.
        if (uiState.isPageLoaded) {
            Column {
                // Each toggle sends the checkbox id and its new value to the model, and the
                // updated state flows back through collectAsState to re-evaluate
                // isContinueEnabled.
                uiState.consents.forEach { checkboxState: CheckboxState ->
                    MarkdownCheckbox(
                        checkboxState = checkboxState,
                        onToggle = { isChecked ->
                            model.updateCheckboxState(checkboxState.checkboxId, isChecked)
                        }
                    )
                    // Follows every checkbox, including the last, so the gap above the button is
                    // 12dp plus its 8dp top padding.
                    Spacer(modifier = Modifier.height(12.dp))
                }

                // Continue Button
                IncodeButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp),
                    onClick = { model.sendCombinedConsent() },
                    text = stringResource(R.string.onboard_sdk_btn_continue),
                    enabled = isContinueEnabled.value
                )
            }
        }
    }
}
