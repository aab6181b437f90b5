package com.telrofen.welcome_sdk.modules

import java.io.Serializable

/**
 * An optional module: a questionnaire of one or more screens, each asking its questions; the
 * answers are sent to the server one by one.
 */
class DynamicForms private constructor(
    val screens: List<Screen>
) : BaseModule(Modules.DYNAMIC_FORMS) {

    /** One page of the questionnaire. */
    class Screen(
        val title: String?,
        val questions: List<Question>
    ) : Serializable

    /** One question: the id its answer is sent under, its text and the kind of input it takes. */
    class Question(
        val id: String,
        val questionText: String,
        val formInputType: String,
        val isOptional: Boolean
    ) : Serializable

    class Builder {
        private val screens = mutableListOf<Screen>()

        fun addScreens(screens: List<Screen>?): Builder {
            screens?.let { this.screens.addAll(it) }
            return this
        }

        fun build(): DynamicForms = DynamicForms(screens.toList())
    }
}
