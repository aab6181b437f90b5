package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/**
 * The module tables of the delayed onboarding database; a flow module row names its module's
 * table, and the module_type table lists these names.
 */
enum class ModuleTypeTables(val tableName: String) {
    ID_SCAN("id_scan"),
    DOCUMENT_SCAN("document_scan"),
    SELFIE_SCAN("selfie_scan"),
    PROCESS_ID("process_id"),
    FACE_MATCH("face_match")
}
