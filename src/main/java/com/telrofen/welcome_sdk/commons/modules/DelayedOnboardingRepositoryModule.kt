/*
 * Dagger module that provides the delayed-onboarding repositories, each built around the
 * DelayedOnboardingDatabase that the graph supplies. The annotated providers are ApplicationScope,
 * so within a component that carries that scope each of them is created once and shared by every
 * injection point. Only the top-level repository also needs the Application.
 */
package com.telrofen.welcome_sdk.commons.modules

import android.app.Application

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository

import dagger.Module
import dagger.Provides

@Module
class DelayedOnboardingRepositoryModule {

    /**
     * Takes both the database and the Application, unlike the per-module repositories below, which
     * need only the database.
     */
    @ApplicationScope
    @Provides
    fun providesDelayedOnboardingRepository(
        database: DelayedOnboardingDatabase,
        application: Application
    ): DelayedOnboardingRepository {
        return DelayedOnboardingRepository(database, application)
    }

    /**
     * The selfie, ID, process-ID and document scan providers follow one pattern: a single
     * repository wrapping the shared database, kept for the scope's lifetime.
     */
    @ApplicationScope
    @Provides
    fun providesSelfieScanModuleRepository(database: DelayedOnboardingDatabase): SelfieScanModuleRepository {
        return SelfieScanModuleRepository(database)
    }

    @ApplicationScope
    @Provides
    fun providesIdScanModuleRepository(database: DelayedOnboardingDatabase): IdScanModuleRepository {
        return IdScanModuleRepository(database)
    }

    @ApplicationScope
    @Provides
    fun providesProcessIdModuleRepository(database: DelayedOnboardingDatabase): ProcessIdModuleRepository {
        return ProcessIdModuleRepository(database)
    }

    @ApplicationScope
    @Provides
    fun providesDocumentScanModuleRepository(database: DelayedOnboardingDatabase): DocumentScanModuleRepository {
        return DocumentScanModuleRepository(database)
    }

    fun providesFaceMatchModuleRepository(database: DelayedOnboardingDatabase): FaceMatchModuleRepository {
        return FaceMatchModuleRepository(database)
    }
}
