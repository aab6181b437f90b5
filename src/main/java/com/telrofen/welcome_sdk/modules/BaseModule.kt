package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException
import java.io.Serializable

/**
 * A step of an onboarding flow. Each module names its [Modules] type and checks, against the list
 * of modules in the flow, that the modules it depends on come before it.
 */
abstract class BaseModule(val module: Modules) : Serializable {

    /**
     * Set when the host drives the module through a non-UI controller instead of the SDK screens.
     */
    private var nonUiMode = false

    fun isNonUiMode(): Boolean = nonUiMode

    fun setNonUiMode(nonUiMode: Boolean) {
        this.nonUiMode = nonUiMode
    }

    fun getModuleTypeName(): String = module.name

    /**
     * Whether the screen recording and video streaming of the session cover this module.
     */
    open fun isRecordingSupported(): Boolean = false

    /**
     * Checks the place of this module in the flow. By default a module places no constraints.
     */
    @Throws(ModuleConfigurationException::class)
    open fun verifyConfiguration(modules: List<Modules>) {
    }

    /**
     * Checks that [required] comes before this module in [modules].
     */
    @Throws(ModuleConfigurationException::class)
    protected fun verifyIfAfter(modules: List<Modules>, required: Modules) {
        val ownIndex = modules.indexOf(module)
        val requiredIndex = modules.indexOf(required)
        if (requiredIndex == -1 || (ownIndex != -1 && requiredIndex > ownIndex)) {
            throw ModuleConfigurationException("$module must be placed after $required")
        }
    }

    /**
     * Checks that [first] or [second] comes before this module in [modules].
     */
    @Throws(ModuleConfigurationException::class)
    protected fun verifyIfAfterEither(modules: List<Modules>, first: Modules, second: Modules) {
        val ownIndex = modules.indexOf(module)
        val isAfter = { required: Modules ->
            val requiredIndex = modules.indexOf(required)
            requiredIndex != -1 && (ownIndex == -1 || requiredIndex < ownIndex)
        }
        if (!isAfter(first) && !isAfter(second)) {
            throw ModuleConfigurationException("$module must be placed after $first or $second")
        }
    }

    /**
     * Checks that this module does not come after [other] in [modules].
     */
    @Throws(ModuleConfigurationException::class)
    protected fun verifyNotAfter(modules: List<Modules>, other: Modules) {
        val ownIndex = modules.indexOf(module)
        val otherIndex = modules.indexOf(other)
        if (ownIndex != -1 && otherIndex != -1 && otherIndex < ownIndex) {
            throw ModuleConfigurationException("$module can't be placed after $other")
        }
    }

    /**
     * Checks that this module and [other] are not both in [modules].
     */
    @Throws(ModuleConfigurationException::class)
    protected fun verifyNotTogether(modules: List<Modules>, other: Modules) {
        if (modules.contains(module) && modules.contains(other)) {
            throw ModuleConfigurationException("$module can't be used together with $other")
        }
    }

    /**
     * Data can't be added or processed once the user approval has run.
     */
    @Throws(ModuleConfigurationException::class)
    protected fun verifyAddAndProcessDataNotAfterApprove(modules: List<Modules>) {
        val ownIndex = modules.indexOf(module)
        val approveIndex = modules.indexOf(Modules.USER_APPROVAL)
        if (approveIndex != -1 && ownIndex != -1 && approveIndex < ownIndex) {
            throw ModuleConfigurationException("$module can't be placed after ${Modules.USER_APPROVAL}")
        }
    }
}
