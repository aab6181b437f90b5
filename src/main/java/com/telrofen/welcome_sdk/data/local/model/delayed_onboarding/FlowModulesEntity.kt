package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

//Keeps track of module that are in the flow with theirs index
data class FlowModulesEntity(
    val id: Long,
    val flowConfigId: Long,
    val moduleTypeName: String,
    val moduleId: Long,
    val moduleIndex: Int
)
