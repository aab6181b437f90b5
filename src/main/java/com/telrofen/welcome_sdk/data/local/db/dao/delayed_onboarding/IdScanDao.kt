/*
 * Room DAO for id_scan rows. It can insert or replace a scan, fetch one by id, update it, list the
 * file paths of sent scans, or clear the table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
internal interface IdScanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIdScan(idScanEntity: IdScanEntity): Single<Long>

    /**
     * The key column here is _id, not an id_scan-prefixed name like the other scan tables use.
     */
    @Query("SELECT * FROM id_scan where _id = :id")
    fun getIdScanById(id: Long): Maybe<IdScanEntity>

    /**
     * Only the front and back path columns of rows with is_sent = 1 are read, so the other fields
     * of the returned entities are not filled from the table.
     */
    @Query("SELECT front_file_path, back_file_path from id_scan where is_sent = 1")
    fun getFilesForDeletion(): Single<List<IdScanEntity>>

    @Update
    fun update(scanEntity: IdScanEntity): Completable

    @Query("DELETE FROM id_scan")
    fun deleteAll(): Completable
}
