/*
 * Renders one dynamic form screen from the view model's state: an optional close button, a
 * scrolling list of questions and an action button pinned to the bottom. Each question is drawn by
 * a composable chosen by its state type and wired to view model callbacks. After each layout, the
 * bottom button area writes its measured height into remembered state. The form column reads that
 * state as bottom padding. The button label reflects whether the screen is the last one, and taps
 * go to onButtonClicked.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsSelectInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import com.telrofen.welcome_sdk.ui.theme.IncodeButtonPrimary

@Composable
fun DynamicFormsContainerScreen(model: DynamicFormsViewModel, actionsHandler: ActivityActionsHandler) {
    // collectAsState subscribes to the view model's state, so each new value recomposes the screen
    // with the latest title, questions and button flags.
    val screen = model.state.collectAsState().value

    val density = LocalDensity.current
    // Height of the bottom button area, used to keep the form content above it
    val bottomPadding = remember { mutableStateOf(0.dp) }

    // Insets are applied on the outer Box so the form and the bottom button both shift up together
    // when the keyboard opens.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // On the first frame bottomPadding is still 0.dp, so content can sit under the button
        // until the measurement below updates the state and triggers recomposition.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = bottomPadding.value)
        ) {
            // The close button appears only when the handler supplies a callback. Otherwise a 24dp
            // spacer takes its place at the top.
            val onCloseButtonClicked = actionsHandler.closeButtonHandlerOrNull()
            if (onCloseButtonClicked != null) {
                IconButton(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 8.dp),
                    onClick = onCloseButtonClicked
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        stringResource(R.string.onboard_sdk_btn_close),
                        tint = Color.Black
                    )
                }
            } else {
                Spacer(modifier = Modifier.height(24.dp))
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
            ) {
                // The title and its spacer share one lazy item so they scroll together. A null
                // title adds no item at all.
                if (screen.title != null) {
                    item {
                        Text(text = screen.title!!, style = AppTheme.AppTypography.titleStyle())
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
                // Each question is rendered by the composable matching its concrete state type.
                // Any state type not listed here renders only the trailing spacer.
                items(screen.questions) { question ->
                    when (question) {
                        is FormsTextInputUiState -> FormsTextInputView(
                            question,
                            model::onTextInputTextChanged,
                            model::onFieldFocusChanged
                        )

                        is FormsPhoneInputUiState -> FormsPhoneInputScreen(
                            question,
                            model::onPhoneInputTextChanged,
                            model::onFieldFocusChanged
                        )

                        is FormsCountrySelectorUiState -> FormsCountrySelectorScreen(
                            question,
                            model::showCountrySelectorDialog,
                            model::hideCountrySelectorDialog,
                            model::onCountrySelectorSearchTextChanged,
                            model::onCountrySelectorItemSelected,
                            model::onCountrySelectorClearButtonClicked
                        )

                        is FormsYesNoUiState -> FormsYesNoScreen(
                            question,
                            model::onYesNoAnswerSelected
                        )

                        is FormsDateInputUiState -> FormsDateInputScreen(
                            question,
                            model::onDateInputLableClicked,
                            model::onDatePickerDismiss,
                            model::onDatePickerOkButtonClicked
                        )

                        is FormsSelectInputUiState -> FormsSelectInputScreen(
                            question,
                            model::onAnswerSelected
                        )
                    }
                    // This spacer is inside the item lambda, so every question, including the
                    // last, gets a 32dp gap below it.
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
        // onGloballyPositioned runs after each layout and converts the pixel height to dp using
        // the current density. For example, 300px at density 2.0 gives 150.dp of bottom padding
        // for the form column.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { coordinates ->
                    bottomPadding.value = with(density) {
                        coordinates.size.height.toDp()
                    }
                }
        ) {
            // The button is enabled when the form is valid or the screen is optional, so an
            // optional screen can be continued with answers that fail validation.
            BottomButtonContainer(
                this,
                screen.isLast,
                screen.isLoading,
                screen.isFormValid || screen.isOptional
            ) {
                model.onButtonClicked()
            }
        }
    }
}

/**
 * Emits a divider, the primary button and spacing into the caller's Column. The ColumnScope is
 * passed explicitly so the button can use align(CenterHorizontally), which exists only inside that
 * scope.
 */
@Composable
fun BottomButtonContainer(
    scope: ColumnScope,
    isLast: Boolean,
    isLoading: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    Divider(color = AppTheme.AppColors.dividerColor())
    Spacer(modifier = Modifier.height(24.dp))
    scope.run {
        IncodeButtonPrimary(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            text = stringResource(
                id = when (isLast) {
                    // The finish label is shown on the last screen, and the continue label on all
                    // others.
                    true -> R.string.onboard_sdk_btn_finish
                    false -> R.string.onboard_sdk_btn_continue
                }
            ),
            isEnabled = isEnabled,
            isLoading = isLoading,
            onClick = onClick
        )
    }
    // This bottom spacer is part of the measured container height, so its 40dp is included in the
    // padding applied to the form.
    Spacer(modifier = Modifier.height(40.dp))
}
