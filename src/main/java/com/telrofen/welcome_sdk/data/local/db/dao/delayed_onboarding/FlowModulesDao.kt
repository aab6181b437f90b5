/*
 * Room DAO for flow_modules. Each row ties a flow config id (flow_config_id_fk) and a module table
 * name to a module_id, so a module can be found from its config and table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
internal interface FlowModulesDao {

    /**
     * This returns a Completable, so the id of the inserted row is not reported; a row with the
     * same key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setFlowModules(flowModulesEntity: FlowModulesEntity): Completable

    @Query("DELETE FROM flow_modules")
    fun deleteAll(): Completable

    /**
     * The Maybe completes empty when the config has no module for that table name; with several
     * matches, only the first row's module_id is emitted.
     */
    @Query("SELECT module_id FROM flow_modules WHERE flow_config_id_fk = :flowConfigId AND module_table_name = :moduleTableName")
    fun getModuleIdByConfigId(flowConfigId: Long, moduleTableName: String): Maybe<Long>

    @Query("SELECT * FROM flow_modules WHERE flow_config_id_fk = :flowConfigId")
    fun getFlowModulesByConfigId(flowConfigId: Long): Maybe<List<FlowModulesEntity>>

}
