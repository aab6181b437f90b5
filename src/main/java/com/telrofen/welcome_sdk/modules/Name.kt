/*
 * Declares the name-capture module; its configuration check passes the whole flow module list to
 * verifyAddAndProcessDataNotAfterApprove.
 */
package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException

class Name : BaseModule(Modules.NAME_CAPTURE) {
    @Throws(ModuleConfigurationException::class)
    override fun verifyConfiguration(modules: List<Modules>) {
        verifyAddAndProcessDataNotAfterApprove(modules)
    }
}
