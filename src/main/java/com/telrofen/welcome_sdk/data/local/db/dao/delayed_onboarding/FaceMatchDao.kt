/*
 * Room DAO for face_match rows: insert or replace a row and get its id, look one up by
 * face_match_id, update it, or clear the table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.sync.FaceMatchEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
internal interface FaceMatchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFaceMatch(faceMatchEntity: FaceMatchEntity): Single<Long>

    /**
     * The Maybe completes empty when no row has the id.
     */
    @Query("SELECT * from face_match where face_match_id = :id")
    fun getFaceMatchById(id: Long): Maybe<FaceMatchEntity>

    /**
     * Rows are matched by primary key; when none matches, nothing is written and the Completable
     * still completes.
     */
    @Update
    fun updateFaceMatch(faceMatchEntity: FaceMatchEntity): Completable

    @Query("DELETE FROM face_match")
    fun deleteAll(): Completable
}
