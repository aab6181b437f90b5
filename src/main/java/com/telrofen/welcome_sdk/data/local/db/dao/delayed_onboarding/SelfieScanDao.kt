/*
 * Room DAO for selfie_scan rows. It can insert or replace a scan, fetch one by id, update it, list
 * the image paths of sent selfies, or clear the table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie.SelfieScanEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
internal interface SelfieScanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSelfieScan(selfieScanEntity: SelfieScanEntity): Single<Long>

    /**
     * LIMIT 1 returns at most one row; the Maybe completes empty when no row has the id.
     */
    @Query("SELECT * from selfie_scan where selfie_scan_id = :id limit 1")
    fun getSelfieScanById(id: Long): Maybe<SelfieScanEntity>

    /**
     * Only front_file_path is read, unlike the document and ID scan queries, so a selfie
     * contributes a single path per row where is_sent = 1.
     */
    @Query("SELECT front_file_path from selfie_scan where is_sent = 1")
    fun getFilesForDeletion(): Single<List<SelfieScanEntity>>

    @Update
    fun update(selfieScanEntity: SelfieScanEntity): Completable

    @Query("DELETE FROM selfie_scan")
    fun deleteAll(): Completable

}
