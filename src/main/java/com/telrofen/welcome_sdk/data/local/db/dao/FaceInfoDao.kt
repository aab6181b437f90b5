/*
 * Room DAO over the faceInfo table. It links template ids and customer ids to stored FaceInfo
 * rows, and each method returns an RxJava Maybe or Completable that does its work when subscribed.
 */
package com.telrofen.welcome_sdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.FaceInfo

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
internal interface FaceInfoDao {

    /**
     * The Maybe completes empty when no row has the template id; if several rows match, only the
     * first row's customerId is emitted.
     */
    @Query("SELECT customerId FROM " + TABLE + " WHERE templateId = :templateId")
    fun getCustomerUUID(templateId: String): Maybe<String>

    @Query("SELECT * FROM $TABLE WHERE customerId = :customerUUID")
    fun getFaceInfosByCustomerUUID(customerUUID: String): Maybe<List<FaceInfo>>

    @Query("SELECT * FROM $TABLE")
    fun getFaceInfos(): Maybe<List<FaceInfo>>

    @Insert
    fun setFaceInfos(faces: List<FaceInfo>): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addFaceInfo(faceInfo: FaceInfo): Completable

    @Query("DELETE FROM $TABLE WHERE customerId = :customerUUID")
    fun removeFaceInfo(customerUUID: String): Completable

    @Query("DELETE from " + TABLE)
    fun deleteFaceInfos(): Completable

    companion object {
        private const val TABLE = "faceInfo"
    }
}
