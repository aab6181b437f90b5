/*
 * Room DAO for the delayed_onboarding table, whose rows carry a flow config id and flags for
 * finalized and synced. Reads come back as Maybe or Single, and writes come back as a row id or a
 * Completable.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
internal interface DelayedOnboardingDao {

    @Query("SELECT * from delayed_onboarding where delayed_onboarding_id = :id")
    fun getDelayedOnboardingById(id: Long): Maybe<DelayedOnboardingEntity>

    /**
     * Unlike the Maybe lookups, this Single fails with an EmptyResultSetException when no row has
     * the id.
     */
    @Query("SELECT delayed_onboarding_flow_config_id from delayed_onboarding where delayed_onboarding_id = :delayedOnboardingId")
    fun getFlowConfigId(delayedOnboardingId: Long): Single<Long>

    /**
     * Emits the row id of the inserted row; REPLACE overwrites any row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: DelayedOnboardingEntity): Single<Long>

    @Query("DELETE FROM delayed_onboarding")
    fun deleteAll(): Completable

    @Query("SELECT * FROM delayed_onboarding")
    fun getAll(): Maybe<List<DelayedOnboardingEntity>>

    @Update
    fun updateDelayedOnboarding(delayedOnboardingEntity: DelayedOnboardingEntity): Completable

    /**
     * Picks rows marked finalized but not yet synced; both flags are compared as 0 and 1.
     */
    @Query("SELECT * FROM delayed_onboarding WHERE is_synced = 0 AND finalized = 1")
    fun getCompletedUnsyncedOnboardings(): Single<List<DelayedOnboardingEntity>>

}
