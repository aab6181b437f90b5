package com.telrofen.welcome_sdk.data.remote.beans

/** One node of a workflow: the module it runs. */
class ModuleRequest
