/*
 * Fetches the modules of one flow config, using that config's ID, and hands the resulting list to
 * SyncModulesSorter to be processed.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import io.reactivex.CompletableSource

internal class SyncFlowConfigHandler(private val handler: SyncDelayedOnboardingHandler) :
    (FlowConfigEntity) -> CompletableSource {

    /**
     * The returned completable finishes once the module processing for every emitted list has
     * finished.
     */
    override fun invoke(item: FlowConfigEntity): CompletableSource =
        SyncDelayedOnboardingHandler.getFlowModules(this.handler, FlowConfigEntity.getConfigId(item))
            .flatMapCompletable { modules ->
                SyncModulesSorter(this.handler).invoke(modules)
            }
}
