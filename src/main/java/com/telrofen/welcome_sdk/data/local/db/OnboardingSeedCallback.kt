/*
 * Seeds the default module types when the Room database file is first created. onCreate calls
 * seedSteps, which builds six ModuleTypeEntity rows and inserts them on the io scheduler through
 * insertSteps. insertSteps passes the delayed onboarding repository and the rows to LocalBridge.
 */
package com.telrofen.welcome_sdk.data.local.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.local.bridge.LocalBridge
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingStep
import com.telrofen.welcome_sdk.ui.composables.ModuleHeaderCodes
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// Seeds the default module types when the database is first created.
class OnboardingSeedCallback : RoomDatabase.Callback() {

    /**
     * Room calls this only when the file is first created, not on later opens, so the seeding runs
     * once per fresh database.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        seedSteps()
    }

    private companion object {
        fun seedSteps() {
            // Creates one entity per step in this order, built from each step's moduleType().
            val steps = arrayOf(
                ModuleTypeEntity(OnboardingStep.ID_SCAN.moduleType()),
                ModuleTypeEntity(OnboardingStep.PROCESS_ID.moduleType()),
                ModuleTypeEntity(OnboardingStep.SELFIE_SCAN.moduleType()),
                ModuleTypeEntity(OnboardingStep.DOCUMENT_SCAN.moduleType()),
                ModuleTypeEntity(OnboardingStep.FACE_MATCH.moduleType()),
                ModuleTypeEntity(OnboardingStep.COMBINED_CONSENT.moduleType()),
            )
            // The insert is deferred until subscribe and then moved off the onCreate thread. With
            // no callbacks passed, onCreate returns before the rows are written.
            Completable.fromAction { insertSteps(steps) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }

        /**
         * Reads IncodeWelcome.instance when the io task runs, so that instance must be ready
         * before the first database creation.
         */
        private fun insertSteps(steps: Array<ModuleTypeEntity>) {
            val args = arrayOf<Any?>(
                IncodeWelcome.instance.delayedOnboardingRepositoryComponent.delayedOnboardingRepository(),
                steps,
            )
            // Fetched once and passed last, while the three middle arguments each call code()
            // again.
            val code = ModuleHeaderCodes.code()
            // Hands the repository and the seeded steps to the local data bridge.
            LocalBridge.call(
                args,
                882075999,
                ModuleHeaderCodes.code(),
                ModuleHeaderCodes.code(),
                ModuleHeaderCodes.code(),
                -882075994,
                code,
            )
        }
    }
}
