package com.telrofen.welcome_sdk.commons.exceptions

/**
 * Represents errors that might occur when downloading and loading the libraries
 */
@Deprecated("Libraries are now bundled with the SDK, and always available. This class should not be used anymore")
enum class LibraryDownloadError {
    /**
     * Deprecated values; new code should not depend on them.
     */
    INSUFFICIENT_SPACE,
    NETWORK_ERROR,
    ERROR_LOADING_LIBRARIES
}
