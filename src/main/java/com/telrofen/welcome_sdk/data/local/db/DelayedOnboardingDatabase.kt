/*
 * Declares the delayed onboarding store as a RoomDatabase subclass with one abstract accessor per
 * data-access object. The accessors cover session and flow configuration, flow modules and module
 * types, each onboarding step, and the results of several steps.
 */
package com.telrofen.welcome_sdk.data.local.db

import androidx.room.RoomDatabase
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao

/**
 * The class is public, so code outside this module can hold the database, but every DAO accessor
 * is internal.
 */
abstract class DelayedOnboardingDatabase : RoomDatabase() {
    /**
     * Internal visibility means only code inside this module can reach the tables through these
     * accessors.
     */
    internal abstract fun delayedOnboardingDao(): DelayedOnboardingDao
    internal abstract fun sessionConfigDao(): SessionConfigDao
    internal abstract fun flowConfigDao(): FlowConfigDao
    internal abstract fun flowModulesDao(): FlowModulesDao
    internal abstract fun moduleTypeDao(): ModuleTypeDao
    internal abstract fun idScanDao(): IdScanDao
    /**
     * The ID scan, document scan, selfie scan and face match steps each have a separate result
     * DAO. Process ID has only the one DAO.
     */
    internal abstract fun idScanResultDao(): IdScanResultDao
    internal abstract fun documentScanDao(): DocumentScanDao
    internal abstract fun documentScanResultDao(): DocumentScanResultDao
    internal abstract fun selfieScanDao(): SelfieScanDao
    internal abstract fun selfieScanResultDao(): SelfieScanResultDao
    internal abstract fun processIdDao(): ProcessIdDao
    internal abstract fun faceMatchDao(): FaceMatchDao
    internal abstract fun faceMatchResultDao(): FaceMatchResultDao
}
