/*
 * Renders one yes/no question from FormsYesNoUiState as question text above two radio options. The
 * screen keeps no state of its own: the marked option is read from state.answer, and a tap only
 * reports state.id with true or false through onAnswerSelected. The caller must pass in an updated
 * state for the selection to change.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.isFalse
import com.telrofen.welcome_sdk.commons.extensions.isTrue
import com.telrofen.welcome_sdk.commons.theme.AppTheme.AppColors
import com.telrofen.welcome_sdk.commons.theme.AppTheme.AppTypography
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState

@Composable
internal fun FormsYesNoScreen(
    state: FormsYesNoUiState,
    onAnswerSelected: (String, Boolean?) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = state.questionText,
            style = AppTypography.questionStyle()
                .copy(color = AppColors.questionColor())
        )
        Spacer(modifier = Modifier.height(8.dp))

        // The callback's type allows null, but this screen only ever sends true or false, so it
        // offers no way to clear an answer.
        AnswerOption(
            text = stringResource(R.string.onboard_sdk_results_yes),
            selected = state.answer.isTrue(),
            onClick = {
                onAnswerSelected(state.id, true)
            })

        AnswerOption(
            text = stringResource(R.string.onboard_sdk_results_no),
            selected = state.answer.isFalse(),
            onClick = {
                onAnswerSelected(state.id, false)
            })
    }
}

@Composable
private fun AnswerOption(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        Modifier
            .padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.padding(start = 8.dp)
        )
        // The label also calls onClick, so tapping the text selects the option just like tapping
        // the radio button.
        Text(
            text = text, modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() },
            style = AppTypography.questionStyle().copy()
        )
    }
}


@Preview(name = "Yes No Form Template")
@Composable
private fun Preview_FormsYesNoScreen() {
    // The callback does nothing here, so taps in the preview never change which option is marked.
    FormsYesNoScreen(FormsYesNoUiState.previewData) { _, _ -> }
}
