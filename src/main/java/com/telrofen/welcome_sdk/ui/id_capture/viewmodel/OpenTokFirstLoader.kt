package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.OpenTokBinder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Waits for the first result of the OpenTok binder.
 */
private class OpenTokFirstLoader(private val viewModel: IdCaptureViewModel) {

    /**
     * Suspends until the binder's first result; first() throws if the flow completes without
     * emitting.
     */
    suspend fun runOnScope(scope: CoroutineScope): OpenTokBinder.Result
            = viewModel.openTokBinder.results().first()

}
