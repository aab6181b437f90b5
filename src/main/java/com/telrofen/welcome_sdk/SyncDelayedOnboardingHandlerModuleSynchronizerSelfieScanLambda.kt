/*
 * Final step of the face-match chain. It receives the loaded selfie-scan entity and passes it,
 * together with the captured handler, repository component and face-match entity, to the handler's
 * static getDateOfExpiryCheckDigit, whose result becomes the synchronizer source.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import io.reactivex.MaybeSource

internal class SyncDelayedOnboardingHandlerModuleSynchronizerSelfieScanLambda(
    private val handler: SyncDelayedOnboardingHandler,
    private val component: DelayedOnboardingRepositoryComponent,
    private val faceMatch: FaceMatchEntity
) : Function1<SelfieScanEntity, MaybeSource<out FaceMatchSynchronizer>> {
    /**
     * The cast is unchecked because generic types are erased at runtime. A wrong element type
     * would therefore fail only later, where an emitted item is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(entity: SelfieScanEntity): MaybeSource<out FaceMatchSynchronizer> {
        return SyncDelayedOnboardingHandler.getDateOfExpiryCheckDigit(
            handler,
            component,
            entity,
            faceMatch
        ) as MaybeSource<out FaceMatchSynchronizer>
    }

}
