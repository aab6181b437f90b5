package com.telrofen.welcome_sdk.commons.exceptions

import java.io.IOException

/**
 * The server refused the API key (403) on a request that sends it: the key was rotated or revoked.
 */
class ApiKeyRotationException
    : IOException("The API key was refused by the server")
