package com.telrofen.welcome_sdk.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One server feature flag as stored on the device.
 */
@Entity(tableName = "featureconfig")
data class FeatureConfig(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val name: String?,
    val isEnabled: Boolean
)
