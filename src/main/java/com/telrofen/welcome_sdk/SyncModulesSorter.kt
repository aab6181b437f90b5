/*
 * Sorts a flow's modules with FlowModulesComparator and then runs one shared ModuleStep over them
 * strictly in that order.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.CompletableSource
import io.reactivex.Observable

internal class SyncModulesSorter(private val handler: SyncDelayedOnboardingHandler) : (List<FlowModulesEntity>) -> CompletableSource {

    override fun invoke(modules: List<FlowModulesEntity>): CompletableSource {
        // sortedWith returns a new list and keeps the order of modules the comparator treats as
        // equal.
        val sortedModules = modules.sortedWith(FlowModulesComparator())
        val moduleStep = ModuleStep(this.handler)

        // concatMapCompletable starts each module only after the previous one completes. An error
        // stops the rest, and an empty list completes at once.
        return Observable.fromIterable(sortedModules)
            .concatMapCompletable { fos: FlowModulesEntity ->
                moduleStep.invoke(fos)
            }
    }
}
