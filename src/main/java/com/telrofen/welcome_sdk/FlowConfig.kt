package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException

/**
 * The modules of an onboarding flow, in the order they run.
 */
class FlowConfig private constructor(modules: List<BaseModule>, val flowTag: String?) {

    val allModules: List<BaseModule> = modules.toList()

    operator fun contains(module: Modules): Boolean = allModules.any { it.module == module }

    class Builder {
        private val modules = mutableListOf<BaseModule>()
        private var flowTag: String? = null

        fun addID(idScan: IdScan) = apply { modules.add(idScan) }
        fun addProcessId(processId: ProcessId) = apply { modules.add(processId) }
        fun addSelfieScan(selfieScan: SelfieScan) = apply { modules.add(selfieScan) }
        fun addFaceMatch(faceMatch: FaceMatch) = apply { modules.add(faceMatch) }

        /**
         * Checks each module against the modules of the flow.
         * @throws ModuleConfigurationException when a module is out of place
         */
        @Throws(ModuleConfigurationException::class)
        fun build(): FlowConfig {
            val types = modules.map { it.module }
            modules.forEach { it.verifyConfiguration(types) }
            return FlowConfig(modules, flowTag)
        }
    }
}
