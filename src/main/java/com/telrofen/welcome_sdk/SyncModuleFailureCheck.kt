/*
 * Singleton predicate that can be passed wherever a (Throwable) -> Boolean is expected; calling it
 * hands the error to the private check below.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError

internal object SyncModuleFailureCheck : (Throwable) -> Boolean {

    override fun invoke(error: Throwable) = checkFailure(error)

    // True for bad-request errors and missing-file failures.
    private fun checkFailure(e: Throwable): Boolean {
        // Either condition alone makes the result true; only errors matching neither return false.
        if (!e.isBadRequestError() && e !is MissingFileException) {
            return false
        } else {
            return true
        }
    }
}
