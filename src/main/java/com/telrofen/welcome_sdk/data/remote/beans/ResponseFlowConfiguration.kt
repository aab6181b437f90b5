/*
 * Extension that finds the first module named after Modules.FINISH_GPT, resolves its configuration
 * through Module.dispatch and returns that configuration's finish value, or null when no module
 * matches.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.Modules

fun ResponseFlowConfiguration.finishGptName(): String? {
    val module = modules().firstOrNull { it.moduleName() == Modules.FINISH_GPT.name } ?: return null
    val moduleConfiguration = Module.dispatch(
        arrayOf(module),
        803706854,
        -803706854,
        System.identityHashCode(module)
    ) as ModuleConfiguration?
    return (moduleConfiguration as ModuleConfiguration.FinishGPTConfiguration).finishValue()
}
