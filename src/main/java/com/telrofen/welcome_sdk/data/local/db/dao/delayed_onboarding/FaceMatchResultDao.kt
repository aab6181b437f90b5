/*
 * Room DAO that stores face match result rows and can empty the face_match_result table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity

import io.reactivex.Completable
import io.reactivex.Single

@Dao
internal interface FaceMatchResultDao {

    /**
     * The Single emits the new row id; a row with the same key is replaced instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFaceMatchResult(faceMatchResults: FaceMatchResultEntity): Single<Long>

    @Query("DELETE FROM face_match_result")
    fun deleteAll(): Completable

}
