/*
 * Applies fetched workflow info to the welcome object. It stores the auto-create-identity flag,
 * builds a flow config from the info, then runs the disk-space check, internal config and module
 * handling in that order.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.IncodeWelcome.OnboardingListener
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo

class WorkflowInfoHandler(
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val config: SessionConfig,
    private val listener: InternalConfig
) : (ResponseWorkflowInfo) -> Unit {

    override fun invoke(workflowInfo: ResponseWorkflowInfo) {
        with(welcome) {
            autoCreateIdentityIfSuccessful = workflowInfo.autoCreateIdentityIfSuccessful
            val flowConfig = createFlowConfig(workflowInfo)
            calculateDiskSpace(context, flowConfig)
            setInternalConfig(config, flowConfig)
            // Unlike session setup, this path sets up no validation modules.
            handleModules(
                context,
                flowConfig,
                listener = listener as OnboardingListener
            )
        }
    }
}
