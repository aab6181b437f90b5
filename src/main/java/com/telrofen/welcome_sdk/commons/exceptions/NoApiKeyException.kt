/*
 * Exception carrying a fixed message saying that no API key was provided.
 */
package com.telrofen.welcome_sdk.commons.exceptions

class NoApiKeyException : Exception("No API Key provided")
