/*
 * Room DAO for process_id rows: insert or replace a row and get its id, fetch one by id, update
 * it, or clear the table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.processid.ProcessIdEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
internal interface ProcessIdDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProcessId(processIdEntity: ProcessIdEntity): Single<Long>

    /**
     * LIMIT 1 returns at most one row, and the Maybe completes empty when no row has the id.
     */
    @Query("SELECT * FROM process_id where process_id_id  = :id limit 1")
    fun getProcessId(id: Long): Maybe<ProcessIdEntity>

    /**
     * Rows are matched by primary key; if no row matches, nothing is written and the Completable
     * still completes.
     */
    @Update
    fun updateProcessId(processIdEntity: ProcessIdEntity): Completable

    @Query("DELETE FROM process_id")
    fun deleteAll(): Completable
}
