/*
 * Defines a closed set of SDK errors, each a Throwable that may carry string resource ids for a
 * title and subtitle to show the user, so callers can match every case exhaustively with when.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import com.telrofen.welcome_sdk.R

sealed class IncodeException(
    override val cause: Throwable? = null,
    override val message: String? = null,
    titleResId: Int? = null,
    subtitleResId: Int? = null,
) : Throwable(message, cause) {

    /**
     * Open so a subclass can replace each id with its own constructor property; the base value is
     * used only where no override exists, as in ConnectivityException.
     */
    open val titleResId: Int? = titleResId
    open val subtitleResId: Int? = subtitleResId

    /**
     * Sets the subtitle to the no-internet string and leaves the title null.
     */
    class ConnectivityException(override val cause: Throwable?) : IncodeException(
        cause,
        subtitleResId = R.string.onboard_sdk_no_internet_connection
    )

    class CameraConfigurationException(override val cause: Throwable?) : IncodeException()

    class DeviceEnvironmentException(
        override val message: String?,
        override val titleResId: Int? = null,
        override val subtitleResId: Int? = null
    ) : IncodeException(message = message)

    class PermissionNotGranted(
        override val message: String?,
        val permission: String,
        override val titleResId: Int? = null,
        override val subtitleResId: Int? = null
    ) : IncodeException() {

        @Suppress("unused")
        companion object {
            const val PERMISSION_SCREEN_CAPTURE = "SCREEN_CAPTURE"
        }
    }

    open class ValidationException(
        override val titleResId: Int? = null,
        override val subtitleResId: Int? = null,
    ) : IncodeException()

    /**
     * Passes the last failed attempt to the base as its cause, so cause and lastException give the
     * same throwable.
     */
    class CaptureRetryAttemptsExceeded(
        val lastException: Throwable,
        override val titleResId: Int? = null,
        override val subtitleResId: Int? = null,
    ) : IncodeException(lastException)

    class UnknownException(
        override val cause: Throwable?,
        override val titleResId: Int? = null,
        override val subtitleResId: Int? = null,
    ) : IncodeException(cause)

}
