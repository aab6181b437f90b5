/*
 * Dagger module that builds repository and store objects around the single
 * DelayedOnboardingDatabase the graph supplies. No provider here carries a scope annotation, so
 * each injection constructs a new wrapper over that database.
 */
package com.telrofen.welcome_sdk.commons.capture

import android.app.Application
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.onboarding.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.delayedonboarding.consent.DelayedConsentRepository
import com.telrofen.welcome_sdk.data.local.onboarding.storage.event.EventDao
import com.telrofen.welcome_sdk.data.local.onboarding.storage.liveness.LivenessRepository
import com.telrofen.welcome_sdk.data.local.onboarding.storage.process.LocalProcessIdStore
import com.telrofen.welcome_sdk.data.local.onboarding.storage.repository.FaceRecordRepository
import dagger.Module
import dagger.Provides

@Module
class DatabaseModule {

    /**
     * This is the only provider that also needs the Application, which is passed through beside
     * the database.
     */
    @Provides
    fun provideLocalStore(database: DelayedOnboardingDatabase, app: Application)
            : DelayedOnboardingRepository = DelayedOnboardingRepository(database, app)

    @Provides
    fun provideFaceRecordDao(database: DelayedOnboardingDatabase): FaceRecordRepository =
        FaceRecordRepository(database)

    @Provides
    fun provideLivenessDao(database: DelayedOnboardingDatabase): LivenessRepository =
        LivenessRepository(database)

    /**
     * Dagger binds by return type, so this yields a LocalProcessIdStore whatever the method is
     * named.
     */
    @Provides
    fun provideTemplateDao(database: DelayedOnboardingDatabase): LocalProcessIdStore =
        LocalProcessIdStore(database)

    @Provides
    fun provideDocumentDao(database: DelayedOnboardingDatabase): EventDao = EventDao(database)

    /**
     * The return type is inferred as DelayedConsentRepository, and Dagger binds that type.
     */
    @Provides
    fun provideSessionDao(database: DelayedOnboardingDatabase) =
        DelayedConsentRepository(
            database
        )
}
