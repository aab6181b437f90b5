/*
 * Turns a fetched flow config into a Completable. When subscribed, it builds the session's flow
 * config and runs the welcome object's setup in a fixed order: disk-space check, internal config,
 * validation modules, then module handling.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.IncodeWelcome.OnboardingListener
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfig
import com.telrofen.welcome_sdk.modules.Modules
import io.reactivex.Completable
import io.reactivex.CompletableSource

class SessionCompletableFactory(
    private val config: SessionConfig,
    private val modules: Modules?,
    private val welcome: IncodeWelcome,
    private val shouldLogFinishGptEvent: Boolean,
    private val context: Context,
    private val listener: InternalConfig
) : (ResponseFlowConfig) -> Completable {

    override fun invoke(prefill: ResponseFlowConfig): Completable {
        // fromAction defers all work until subscription. Any exception thrown by these steps
        // becomes the Completable's error.
        return Completable.fromAction {
            applySessionConfig(
                config,
                modules,
                welcome,
                prefill,
                shouldLogFinishGptEvent,
                context,
                listener
            )
        }
    }

    companion object {
        private fun applySessionConfig(
            config: SessionConfig,
            modules: Modules?,
            welcome: IncodeWelcome,
            prefill: ResponseFlowConfig,
            shouldLogFinishGptEvent: Boolean,
            context: Context,
            listener: InternalConfig
        ) {
            // The given modules are only used when the session belongs to an interview.
            val modulesToUse = modules.takeIf { config.interviewId != null }
            val flowConfig = welcome.createFlowConfig(modulesToUse, prefill)
            // Logs only when the flag is set and an interview id exists; for example, a true flag
            // with a null id logs nothing.
            if (shouldLogFinishGptEvent && config.interviewId != null) {
                welcome.logFinishGptEvent(config.interviewId)
            }
            welcome.calculateDiskSpace(context, flowConfig)
            welcome.setInternalConfig(config, flowConfig)
            welcome.setupValidationModules(flowConfig, config)
            // handleModules needs an OnboardingListener. If the listener is another type, the cast
            // fails the Completable with a ClassCastException.
            welcome.handleModules(context, flowConfig, listener as OnboardingListener)
        }
    }

}
