/*
 * Room DAO that stores process ID result rows and can empty the process_id_result table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity

import io.reactivex.Completable
import io.reactivex.Single

@Dao
internal interface ProcessIdResultDao {

    /**
     * The Single emits the new row id; a row with the same key is replaced rather than causing a
     * failure.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProcessIdResult(processIdResult: ProcessIdResultEntity): Single<Long>

    @Query("DELETE FROM process_id_result")
    fun deleteAll(): Completable
}
