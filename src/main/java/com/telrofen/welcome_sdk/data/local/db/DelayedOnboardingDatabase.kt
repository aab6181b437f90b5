package com.telrofen.welcome_sdk.data.local.db

import androidx.room.RoomDatabase
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.ConfigDao
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.ConsentDao
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.DelayedOnboardingDao
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.DocumentDao
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.FaceMatchDao
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.LogDao
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.OnboardingDao
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.ProcessDao
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.ProfileDao
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.RequestDao
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.ResultDao
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.SelfieDao
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.SessionDao
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.StepDao
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.StepStatusDao
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.TokenDao
import com.telrofen.welcome_sdk.data.local.db.delayed.dao.UserDao

/**
 * Room generates the implementation of this class. Each abstract method returns a DAO bound to
 * this same database.
 */
abstract class DelayedOnboardingDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun profileDao(): ProfileDao
    abstract fun tokenDao(): TokenDao
    abstract fun requestDao(): RequestDao
    abstract fun logDao(): LogDao
    abstract fun stepDao(): StepDao
    abstract fun sessionDao(): SessionDao
    abstract fun consentDao(): ConsentDao
    /**
     * The accessor name differs from its return type: DelayedOnboardingDao is only reachable
     * through scanDao().
     */
    abstract fun scanDao(): DelayedOnboardingDao
    abstract fun documentDao(): DocumentDao
    abstract fun selfieDao(): SelfieDao
    abstract fun faceMatchDao(): FaceMatchDao
    abstract fun onboardingDao(): OnboardingDao
    abstract fun processDao(): ProcessDao
    abstract fun stepStatusDao(): StepStatusDao
    abstract fun configDao(): ConfigDao
    abstract fun resultDao(): ResultDao
}
