/*
 * Seeds the module type table when Room first creates the delayed onboarding database. It builds
 * one ModuleTypeEntity per listed module table name and inserts them through the repository held
 * by the IncodeWelcome singleton, in the background on the IO scheduler.
 */
package com.telrofen.welcome_sdk.data.local.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Callback for the Delayed Db to perform operations after creation
 */
class DelayedOnboardingDatabaseCallback : RoomDatabase.Callback() {

    /**
     * Room runs this only when the database is first created, not on later opens, so the seeding
     * happens once per fresh database.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        populateModuleTypes()
    }

    companion object {
        private fun insertModuleTypes(vararg module: ModuleTypeEntity) {
            // This goes through the SDK singleton rather than the db argument, so that component
            // must already exist when the database is created.
            IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.getDelayedOnboardingRepository()
                .insertAll(*module)
        }

        /**
         * Inserts all Module types to database for future
         */
        private fun populateModuleTypes() {
            // There are five entries, one per listed ModuleTypeTables name; a module type left out
            // of this array gets no seeded row.
            val taskCancel = arrayOf(
                ModuleTypeEntity(ModuleTypeTables.PROCESS_ID.tableName),
                ModuleTypeEntity(ModuleTypeTables.DOCUMENT_SCAN.tableName),
                ModuleTypeEntity(ModuleTypeTables.ID_SCAN.tableName),
                ModuleTypeEntity(ModuleTypeTables.SELFIE_SCAN.tableName),
                ModuleTypeEntity(ModuleTypeTables.FACE_MATCH.tableName),
            )
            val eachTask = Completable.fromAction { insertModuleTypes(*taskCancel) }
            // This is fire-and-forget: onCreate returns at once, and the rows are inserted later
            // on an IO thread.
            eachTask.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }

    }
}
