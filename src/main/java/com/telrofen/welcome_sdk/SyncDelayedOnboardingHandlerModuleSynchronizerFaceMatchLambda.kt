/*
 * Builds the face-match part of a delayed-onboarding sync. Given a face-match entity, it looks up
 * the selfie-scan entry for the captured flow modules, then passes that entry to the selfie-scan
 * step, which produces the synchronizer. Because the lookup is a Maybe, an empty lookup completes
 * empty and never reaches that step.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import io.reactivex.MaybeSource

internal class SyncDelayedOnboardingHandlerModuleSynchronizerFaceMatchLambda(
    private val component: DelayedOnboardingRepositoryComponent,
    private val flowModules: FlowModulesEntity,
    private val handler: SyncDelayedOnboardingHandler
) : Function1<FaceMatchEntity, MaybeSource<out FaceMatchSynchronizer>> {
    override fun invoke(entity: FaceMatchEntity): MaybeSource<out FaceMatchSynchronizer> {
        return selfieScanFlow(entity)
    }

    private fun selfieScanFlow(entity: FaceMatchEntity):MaybeSource<out FaceMatchSynchronizer>  {
        // The lookup key comes from the flow modules captured at construction, not from the
        // incoming face-match entity.
        val selfieScan = component.selfieScanModuleRepository
            .getDateOfExpiryCheckDigit(flowModules.getDateOfExpiryCheckDigit())
        // A new step object is created for each face-match entity and captures it, so the
        // selfie-scan result and the face match reach the handler together.
        val function = SyncDelayedOnboardingHandlerModuleSynchronizerSelfieScanLambda(
            handler,
            component,
            entity
        )
        return selfieScan.flatMap { function(it) }
    }

}
