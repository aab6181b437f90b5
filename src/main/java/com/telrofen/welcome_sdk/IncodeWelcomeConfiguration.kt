package com.telrofen.welcome_sdk

/**
 * The default client settings of [IncodeWelcome.start]; hosts may extend it with their own.
 */
open class IncodeWelcomeConfiguration : Configuration
