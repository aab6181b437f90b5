package com.telrofen.welcome_sdk

/**
 * Holds the configuration of the running onboarding session, so the modules' screens and
 * repositories can read it.
 */
class SessionManager private constructor() {

    var sessionConfig: SessionConfig? = null
        private set

    var flowConfig: FlowConfig? = null
        private set

    /**
     * Replaces the configuration of the previous session, if any.
     */
    fun updateConfigs(sessionConfig: SessionConfig, flowConfig: FlowConfig?) {
        this.sessionConfig = sessionConfig
        this.flowConfig = flowConfig
    }

    object SessionManagerHolder {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }

    companion object {
        @JvmStatic
        fun getInstance(): SessionManager = SessionManagerHolder.getInstance()
    }
}
