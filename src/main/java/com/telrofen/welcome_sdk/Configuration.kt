package com.telrofen.welcome_sdk

/**
 * The host's client settings for a flow started with [IncodeWelcome.start].
 */
interface Configuration
