/*
 * Logs a failed user deletion and classifies the throwable as an IncodeWelcome.DeleteUserError.
 * The invoke override lets an instance stand wherever a (Throwable) -> Unit handler is expected.
 */
package com.telrofen.welcome_sdk

import retrofit2.HttpException
import timber.log.Timber

class DeleteUserErrorCallback(
    private val deleteUserListener: IncodeWelcome.Marker
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable): Unit = handleDeleteError(p1)

    fun handleDeleteError(throwable: Throwable) {
        Timber.e(throwable, "Couldn't delete user")
        val error = when (throwable) {
            is HttpException -> {
                // HTTP 401 and 403 both map to UNAUTHORIZED_TOKEN. Any other status, for example
                // 500, falls to SERVER_ERROR.
                if (throwable.code() == 403 || throwable.code() == 401) {
                    IncodeWelcome.DeleteUserError.UNAUTHORIZED_TOKEN
                } else {
                    IncodeWelcome.DeleteUserError.SERVER_ERROR
                }
            }
            else -> IncodeWelcome.DeleteUserError.SERVER_ERROR
        }
    }
}
