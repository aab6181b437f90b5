/*
 * Resolves a ScreenStateHolder from Koin each time it is invoked, passing the qualifier and
 * parameter definition through unchanged to either the component's own scope or the root scope.
 */
package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.commons.ScreenStateHolder

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ScreenStateHolderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : (() -> ScreenStateHolder) {

    /**
     * The opt-in is needed because scopeRegistry is internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ScreenStateHolder {
        // Components without their own scope resolve from Koin's root scope
        if (component !is KoinScopeComponent) {
            return component.getKoin().scopeRegistry.rootScope.get(
                ScreenStateHolder::class,
                qualifier,
                function
            )
        }
        // Scope components resolve from their own scope, where scoped definitions are visible.
        return component.scope.get(ScreenStateHolder::class, qualifier, function)
    }
}
