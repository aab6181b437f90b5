package com.telrofen.welcome_sdk.commons.utils

import retrofit2.HttpException

/**
 * Sorts the errors of the capture modules into the codes their results report.
 */
object ErrorClassifier {

    /** The code a result reports for an error's code: a known code as it is, -1 for none. */
    @JvmStatic
    fun mapErrorCode(errorCode: Int): Int = if (errorCode > 0) errorCode else -1

    /** The HTTP status the server answered an error with, -1 for an error with none. */
    @JvmStatic
    fun classify(throwable: Throwable): Int = (throwable as? HttpException)?.code() ?: -1

    /** Whether a call that failed with this code may succeed later: the server failed (5xx). */
    @JvmStatic
    fun isRetryable(code: Int): Boolean = ErrorUtils.isServerErrorCode(code)

    /** Hidden route of the obfuscated build (the delayed process-ID error check goes through it): not mapped here (README); returns null. */
    @JvmStatic
    fun dispatch(a: Int, b: Int, c: Int, d: Int, e: Int, args: Array<Any?>, f: Int): Any? = null
}
