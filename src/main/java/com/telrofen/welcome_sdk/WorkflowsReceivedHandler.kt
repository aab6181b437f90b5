/*
 * Receives a module request and forwards it to IncodeWelcome.handleWorkflows, together with the
 * context, onboarding listener and flow config fixed at construction.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.data.remote.beans.ModuleRequest
import kotlin.jvm.internal.Lambda

private class WorkflowsReceivedHandler(
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val listener: IncodeWelcome.OnboardingListener,
    private val config: FlowConfig) : Lambda<Unit>(1), Function1<ModuleRequest, Unit> {

    override fun invoke(request: ModuleRequest) = onWorkflowsReceived(request)

    /**
     * Only the request changes between calls. The other three arguments are the same each time
     * this handler is invoked.
     */
    private fun onWorkflowsReceived(request: ModuleRequest) = welcome.handleWorkflows(
        context,
        listener,
        config,
        request
    )

}
