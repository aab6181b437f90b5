package com.telrofen.welcome_sdk.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A face template stored on the device for face login, keyed by the server's template id.
 */
@Entity(tableName = "faceInfo")
data class FaceInfo(
    @PrimaryKey(autoGenerate = true) val faceInfoId: Long,
    val templateId: String?,
    val faceTemplate: String?,
    @ColumnInfo(name = "customerId") val customerUUID: String?
)
