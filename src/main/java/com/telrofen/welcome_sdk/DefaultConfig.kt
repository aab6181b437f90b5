package com.telrofen.welcome_sdk

/**
 * Turns the settings the host gave into the ones a flow runs with.
 */
object DefaultConfig {

    /**
     * An [IncodeWelcomeConfiguration] is used as given; any other [Configuration] gets the
     * default one.
     */
    @JvmStatic
    fun createIncodeWelcomeConfiguration(configuration: Configuration): IncodeWelcomeConfiguration =
        configuration as? IncodeWelcomeConfiguration ?: IncodeWelcomeConfiguration()
}
