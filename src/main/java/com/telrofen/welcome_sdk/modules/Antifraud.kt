package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException

/**
 * Bound to Modules.ANTIFRAUD through the base constructor.
 */
class Antifraud : BaseModule(Modules.ANTIFRAUD) {
    // This module places no constraints on the flow configuration.
    @Throws(ModuleConfigurationException::class)
    override fun verifyConfiguration(modules: List<Modules>) {
    }
}
