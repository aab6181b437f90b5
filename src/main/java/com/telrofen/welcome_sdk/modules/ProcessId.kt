package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException

/**
 * Has the server read and validate the ID captured by [IdScan].
 */
class ProcessId private constructor(builder: Builder) : BaseModule(Modules.PROCESS_ID) {

    val idCategory: IdCategory = builder.idCategory
    /** Whether a bad ID sends the user to the summary screen instead of completing. */
    val isEnabledIdSummaryScreen: Boolean = builder.enableIdSummaryScreen

    @Throws(ModuleConfigurationException::class)
    override fun verifyConfiguration(modules: List<Modules>) {
        verifyIfAfter(modules, Modules.ID)
    }

    class Builder {
        internal var idCategory: IdCategory = IdCategory.FIRST
        internal var enableIdSummaryScreen: Boolean = true

        fun setIdCategory(idCategory: IdCategory) = apply { this.idCategory = idCategory }

        fun build(): ProcessId = ProcessId(this)
    }
}
