/*
 * Room DAO for document_scan rows. It can insert or replace a scan, fetch one by id, update it,
 * and list the image file paths of scans already flagged as sent.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
internal interface DocumentScanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDocumentScan(documentScanEntity: DocumentScanEntity): Single<Long>

    @Query("SELECT * FROM document_scan where document_scan_id = :id")
    fun getDocumentScanById(id: Long): Maybe<DocumentScanEntity>

    /**
     * Only the two path columns are read, from rows with is_sent = 1, so the other fields of the
     * returned entities are not filled from the table.
     */
    @Query("SELECT front_file_path, back_file_path from document_scan where is_sent = 1")
    fun getFilesForDeletion(): Single<List<DocumentScanEntity>>

    @Update
    fun update(documentScanEntity: DocumentScanEntity): Completable
}
