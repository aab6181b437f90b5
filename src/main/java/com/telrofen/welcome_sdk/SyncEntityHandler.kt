/*
 * Syncs one delayed onboarding entity. It looks up the entity's onboarding flow, maps each flow
 * config in order through SyncFlowMapper, and runs SyncFlowConfigHandler on every mapped item.
 * Only after all of that completes does it mark the entity's sync as complete.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class SyncEntityHandler(private val handler: SyncDelayedOnboardingHandler) :
    (DelayedOnboardingEntity) -> CompletableSource {

    override fun invoke(entity: DelayedOnboardingEntity): CompletableSource {
        return SyncDelayedOnboardingHandler.findOnboardingFlow(
            this.handler,
            entity
        )
            .concatMap { flowConfig ->
                SyncFlowMapper(this.handler).invoke(flowConfig)
            }
            .flatMapCompletable { entity ->
                SyncFlowConfigHandler(this.handler).invoke(entity)
            }
            .andThen(Completable.defer {
                // Deferred so that completeSync is only called once the upstream chain has
                // finished without error. This uses the outer entity parameter, because the
                // lambda's entity is out of scope here.
                SyncDelayedOnboardingHandler.completeSync(
                    this.handler,
                    entity
                )
            })
    }
}
