package com.telrofen.welcome_sdk.modules.exceptions

/**
 * Thrown when a module is placed in a flow where its prerequisites are missing or out of order.
 */
class ModuleConfigurationException(message: String) : Exception(message)
