/*
 * Room DAO for the featureconfig table: read every row, insert or replace one row, or clear the
 * table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.FeatureConfig

import io.reactivex.Completable
import io.reactivex.Single

@Dao
internal interface FeatureConfigDao {

    @Query("SELECT * FROM featureconfig")
    fun getAll(): Single<List<FeatureConfig>>

    /**
     * The Single emits the new row id; REPLACE removes any conflicting row first instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: FeatureConfig): Single<Long>

    @Query("DELETE FROM featureconfig")
    fun deleteAll(): Completable
}
