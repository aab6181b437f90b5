/*
 * Dagger graph that hands callers the local onboarding, consent, face-record, process-id and event
 * storage objects, built from DatabaseModule plus what WelcomeComponent exposes. Dagger generates
 * the implementation. Its builder must be given a WelcomeComponent instance before build. Bindings
 * tagged ApplicationScope are created once per SdkComponent instance.
 */
package com.telrofen.welcome_sdk.commons.components

import com.telrofen.welcome_sdk.commons.capture.DatabaseModule
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope
import com.telrofen.welcome_sdk.data.local.delayedonboarding.OnboardingDataRepository
import com.telrofen.welcome_sdk.data.local.delayedonboarding.consent.DelayedConsentRepository
import com.telrofen.welcome_sdk.data.local.delayedonboarding.db.delayed.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.delayedonboarding.db.event.EventDao
import com.telrofen.welcome_sdk.data.local.delayedonboarding.db.face.FaceRecordRepository
import com.telrofen.welcome_sdk.data.local.delayedonboarding.db.onboarding.OnboardingRepository
import com.telrofen.welcome_sdk.data.local.delayedonboarding.db.process.LocalProcessIdStore
import dagger.Component

@Component(
    modules = [DatabaseModule::class],
    dependencies = [WelcomeComponent::class
    ]
)
@ApplicationScope
interface SdkComponent {

    /**
     * Compilation fails if any type returned here has no binding in DatabaseModule, in
     * WelcomeComponent's exposed methods or through an injectable constructor.
     */
    fun onboardingRepository(): OnboardingRepository
    fun localProcessIdStore(): LocalProcessIdStore
    fun eventDao(): EventDao
    fun delayedOnboardingRepository(): DelayedOnboardingRepository
    fun onboardingDataRepository(): OnboardingDataRepository
    fun faceRecordRepository(): FaceRecordRepository
    fun delayedConsentRepository(): DelayedConsentRepository
}
