/*
 * Room table row for one check result of an ID scan, linked to its parent IdScanEntity row by
 * idScan.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting an IdScanEntity row also deletes every result whose idScan equals that row's id.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = IdScanEntity::class,
            parentColumns = ["id"],
            childColumns = ["idScan"],
            onDelete = ForeignKey.CASCADE
        )]
)
data class IdScanResultEntity @JvmOverloads constructor(
    @PrimaryKey(true)
    val _id: Long = 0,
    val idScan: Long,
    val scanStep: String?,
    val classification: Boolean,
    val readability: Boolean,
    val typeOfId: String,
    val issueName: String,
    val issueYear: Int,
    val countryCode: String,
    val resultCode: String,
    val error: String?,
    val failReason: String
)
