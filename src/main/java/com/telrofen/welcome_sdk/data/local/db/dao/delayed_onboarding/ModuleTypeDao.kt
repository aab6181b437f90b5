/*
 * Room DAO for the module_type table of module names.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity

import io.reactivex.Maybe

@Dao
internal interface ModuleTypeDao {

    /**
     * Emits the name only when a row with it exists, so an empty Maybe means the name is absent.
     */
    @Query("SELECT module_type_name FROM module_type where module_type_name = :name")
    fun getModuleTypeName(name: String): Maybe<String>

    /**
     * This method is synchronous rather than an Rx type, so it runs on the caller's thread, and
     * conflicts use the default ABORT strategy.
     */
    @Insert
    fun insertAll(vararg modulesTypes: ModuleTypeEntity)
}
