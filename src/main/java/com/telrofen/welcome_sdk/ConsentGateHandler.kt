/*
 * Serves as a Boolean callback that gates onboarding. On true it stores the session and flow
 * configs in the shared SessionManager, then runs module handling inside a Completable whose
 * subscription joins the welcome object's module disposables. On false it reports a user
 * cancellation.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.commons.extensions.addDisposable
import com.telrofen.welcome_sdk.commons.utils.EmptyActions
import io.reactivex.Completable
import kotlin.jvm.functions.Function1

/**
 * - true: updates the session configuration and handles the modules from a Completable
 *   kept in the module disposables.
 * - false: tells the onboarding listener that the user cancelled.
 */
internal class ConsentGateHandler(
    private val sessionConfig: SessionConfig,
    private val flowConfig: FlowConfig?,
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val listener: IncodeWelcome.OnboardingListener
) : Function1<Boolean, Unit> {
    override fun invoke(consentNotRequired: Boolean) {
        if (consentNotRequired) {
            SessionManager.SessionManagerHolder.getInstance().updateConfigs(sessionConfig, flowConfig)
            val moduleDisposable = welcome.moduleCompositeDisposable
            // With no scheduler set, the action runs on the calling thread during subscribe.
            // Errors from handleModules go to the handler built from welcome.onboardingListener,
            // not to the listener passed in.
            val modulesDisposable = Completable.fromAction { handleModulesAsync(welcome, context, flowConfig, listener) }
                .subscribe(EmptyActions.emptyAction, EmptyActions.errorHandler(welcome.onboardingListener))
            // Keeping the subscription here lets it be disposed along with the other module work.
            moduleDisposable.addDisposable(modulesDisposable)
        } else {
            // If onboardingListener is null, the ?. call skips the cancellation report.
            welcome.onboardingListener?.onUserCancelled()
        }
    }

    companion object {
        private fun handleModulesAsync(welcome: IncodeWelcome, context: Context, flowConfig: FlowConfig?, listener: IncodeWelcome.OnboardingListener) {
            welcome.handleModules(context, flowConfig, listener)
        }
    }
}
