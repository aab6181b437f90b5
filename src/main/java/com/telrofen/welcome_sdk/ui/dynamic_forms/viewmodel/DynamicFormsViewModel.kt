package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.results.DynamicFormQuestionnaireModel
import com.telrofen.welcome_sdk.results.DynamicFormsResult
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.DynamicFormsScreenUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsInputUiState
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows the module's questionnaire page by page (each question as a [FormsInputUiState]), collects
 * the answers sent and publishes them as a [DynamicFormsResult] after the last page.
 */
internal class DynamicFormsViewModel(
    val activityActionsHandler: ActivityActionsHandler,
    private val forms: DynamicForms,
    val repo: IncodeWelcomeRepository,
    private val formCustomFieldParsers: List<Nothing>,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val defaultCountryCode: String,
) : ViewModel() {

    val pages: List<DynamicFormsScreenUiState> = forms.screens.map { screen ->
        DynamicFormsScreenUiState(
            title = screen.title,
            questions = screen.questions.map {
                FormsInputUiState<String>(it.id, it.questionText, it.formInputType, it.isOptional)
            }
        )
    }

    var currentPage = 0

    /** The first error met while sending answers; the result then reports ERROR. */
    var error: Throwable? = null

    val formAnswers = mutableListOf<DynamicFormQuestionnaireModel>()

    val _state = MutableStateFlow(pages.firstOrNull() ?: DynamicFormsScreenUiState())
    val state: StateFlow<DynamicFormsScreenUiState> = _state

    fun publishResult(result: DynamicFormsResult) {
        ResultBus.publish(result)
    }
}
