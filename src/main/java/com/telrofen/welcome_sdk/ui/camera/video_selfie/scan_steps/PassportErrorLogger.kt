/*
 * Serves as a Throwable handler that logs each error through Timber at error level.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import kotlin.Unit
import timber.log.Timber

internal object PassportErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Timber.e(e)
}
