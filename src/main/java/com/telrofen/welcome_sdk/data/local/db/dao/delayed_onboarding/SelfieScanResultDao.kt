/*
 * Room DAO that stores selfie scan result rows and can empty the selfie_scan_result table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie.SelfieScanResultEntity

import io.reactivex.Completable
import io.reactivex.Single

@Dao
internal interface SelfieScanResultDao {

    /**
     * The Single emits the new row id; a row with the same key is replaced instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSelfieScanResult(selfieScanResult: SelfieScanResultEntity): Single<Long>

    @Query("DELETE FROM selfie_scan_result")
    fun deleteAll(): Completable
}
