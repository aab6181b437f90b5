package com.telrofen.welcome_sdk.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A face template as the server sends it: its name and the encoded template.
 */
@Entity(tableName = "template")
data class TemplateModel(
    @PrimaryKey val name: String,
    val template: String?
)
