package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

//Conf for sdk flow
data class FlowConfigEntity(
    val id: Long,
    val flowTag: String?
)
