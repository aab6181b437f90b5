/*
 * Room DAO for flow_config rows: look one up by id, insert or replace one, or clear the table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.config_pair.FlowConfigAndDelayedOnboarding

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
internal interface FlowConfigDao {

    /**
     * Room returns the FlowConfigAndDelayedOnboarding type, filled by the mapping that type
     * declares, and the Maybe completes empty when no flow_config row has the id.
     */
    @Query("SELECT * from flow_config where flow_config_id = :flowConfigId")
    fun getFlowConfigById(flowConfigId: Long): Maybe<FlowConfigAndDelayedOnboarding>

    /**
     * Emits the inserted row id, which is the value later passed as flowConfigId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: FlowConfigEntity): Single<Long>

    @Query("DELETE FROM flow_config")
    fun deleteAll(): Completable
}
