/*
 * Room DAO for session_config rows. It can read one by id as a paired type, insert or replace one,
 * update one, or clear the table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.config_pair.SessionConfigAndDelayedOnboarding

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
internal interface SessionConfigDao {

    /**
     * Room returns the SessionConfigAndDelayedOnboarding type, filled by the mapping that type
     * declares; the Maybe completes empty when the id is absent.
     */
    @Query("SELECT * from session_config where session_config_id = :sessionConfigId")
    fun getSessionConfigById(sessionConfigId: Long): Maybe<SessionConfigAndDelayedOnboarding>

    /**
     * Emits the new row id, which is the value later passed as sessionConfigId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: SessionConfigEntity): Single<Long>

    /**
     * Rows are matched by primary key, so the entity must carry the id of an existing row; when
     * none matches, nothing changes.
     */
    @Update
    fun updateSessionConfig(sessionConfigEntity: SessionConfigEntity): Completable

    @Query("DELETE FROM session_config")
    fun deleteAll(): Completable
}
