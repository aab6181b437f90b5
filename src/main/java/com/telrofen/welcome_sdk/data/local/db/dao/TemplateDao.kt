package com.telrofen.welcome_sdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.telrofen.welcome_sdk.data.TemplateModel

@Dao
internal interface TemplateDao {

    @Query("SELECT * FROM template")
    fun getAll(): List<TemplateModel>

    /**
     * The first stored template, or null when none is stored.
     */
    @Query("SELECT * FROM template LIMIT 1")
    fun getTemplate(): TemplateModel?
}
