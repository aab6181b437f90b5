/*
 * Exposes a shared Koin string qualifier named globalScope for dependency lookups.
 */
package com.telrofen.welcome_sdk.di

import org.koin.core.qualifier.StringQualifier

object CoreModuleQualifer {
    @JvmStatic
    val globalScope = StringQualifier("globalScope")
}
