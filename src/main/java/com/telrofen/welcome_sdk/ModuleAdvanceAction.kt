package com.telrofen.welcome_sdk

/**
 * Триггер перехода на следующий модуль workflow.
 */
internal class ModuleAdvanceAction(private val welcome: IncodeWelcome) : () -> Unit {
    override fun invoke() = advanceToNextModule()

    /**
     * Both invoke and direct calls end in the same workflow advance.
     */
    fun advanceToNextModule() {
        welcome.advanceToNextModule()
    }
}
