/*
 * A Room database that ties the three entity tables to their DAOs. Room needs migrations reaching
 * the annotated version 3 to open an older install, and the companion's two migrations supply that
 * chain step by step.
 */
package com.telrofen.welcome_sdk.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.telrofen.welcome_sdk.data.TemplateModel
import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.local.FeatureConfig
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateDao

/**
 * The SDK's own database: stored face templates, face login records and feature flags.
 */
@Database(entities = [TemplateModel::class, FaceInfo::class, FeatureConfig::class], version = 3)
internal abstract class WelcomeDatabase : RoomDatabase() {
    /**
     * Room supplies these DAOs' implementations when it builds the database.
     */
    abstract fun templateDao(): TemplateDao
    abstract fun faceInfoDao(): FaceInfoDao
    abstract fun featureConfigDao(): FeatureConfigDao

    companion object {
        /** Schema 1 to 2. */
        @JvmField
        val earlierMigration: Migration = AddExternalCustomerIdMigration()

        /** Schema 2 to 3. */
        @JvmField
        val laterMigration: Migration = CreateFeatureConfigMigration()
    }
}
