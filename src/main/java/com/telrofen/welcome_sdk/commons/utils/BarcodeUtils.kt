/*
 * Declares BarcodeUtils as a singleton object with no members or state.
 */
package com.telrofen.welcome_sdk.commons.utils

object BarcodeUtils
