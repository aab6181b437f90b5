package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

//Possible types of modules that can be in the sdk flow
data class ModuleTypeEntity(
    val name: String
)
