package com.telrofen.welcome_sdk.commons.utils

/**
 * Sorts the errors of the capture modules into the codes their results report.
 */
object ErrorClassifier {

    /** The code a result reports for an error's code: a known code as it is, -1 for none. */
    @JvmStatic
    fun mapErrorCode(errorCode: Int): Int = if (errorCode > 0) errorCode else -1
}
