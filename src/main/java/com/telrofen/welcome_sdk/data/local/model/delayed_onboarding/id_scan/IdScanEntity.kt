/*
 * Room table row for one ID scan, holding front and back image paths, ID type, scan step, capture
 * mode and completion and sync flags.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.data.remote.beans.ScanMode

@Entity
data class IdScanEntity(
    @PrimaryKey(true)
    val id: Long,
    val frontIdImagePath: String?,
    val backIdImagePath: String?,
    val idType: String?,
    val isSecondId: Boolean,
    val scanStep: String?,
    val captureType: ScanMode,
    val isCompleted: Boolean,
    val isSynced: Boolean
)
