package com.telrofen.welcome_sdk.results

/**
 * Result of the dynamic forms module, with the answers collected (also when it ends in an error).
 */
class DynamicFormsResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    val formAnswers: List<DynamicFormQuestionnaireModel> = emptyList()
) : BaseResult(resultCode, error)
