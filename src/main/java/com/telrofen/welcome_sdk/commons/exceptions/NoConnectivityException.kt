package com.telrofen.welcome_sdk.commons.exceptions

import java.io.IOException

/**
 * Describes an exception that indicates that the Internet connection is blocked.
 */
class NoConnectivityException
    : IOException("An Internet connection could not be established")
