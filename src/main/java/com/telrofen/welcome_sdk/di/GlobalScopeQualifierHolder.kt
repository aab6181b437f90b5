/*
 * Exposes one Koin StringQualifier with value "globalScope" through a singleton object.
 */
package com.telrofen.welcome_sdk.di

import org.koin.core.qualifier.StringQualifier

object GlobalScopeQualifierHolder {

    val globalScopeQualifier =
        StringQualifier("globalScope")

}
