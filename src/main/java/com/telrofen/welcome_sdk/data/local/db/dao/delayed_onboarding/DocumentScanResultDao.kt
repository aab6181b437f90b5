/*
 * Room DAO that stores document scan result rows and can empty the document_scan_result table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity

import io.reactivex.Completable
import io.reactivex.Single

@Dao
internal interface DocumentScanResultDao {

    /**
     * The Single emits the new row id, and a row with the same key is replaced rather than causing
     * a failure.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDocumentScanResult(documentScanResult: DocumentScanResultEntity): Single<Long>

    @Query("DELETE FROM document_scan_result")
    fun deleteAll(): Completable
}
