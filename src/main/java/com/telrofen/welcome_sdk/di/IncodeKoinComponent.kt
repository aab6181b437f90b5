package com.telrofen.welcome_sdk.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Base Koin component that provides access to the DI container.
 */
internal interface IncodeKoinComponent : KoinComponent {
    /**
     * Resolves from the SDK's own container rather than the global Koin, and throws
     * IllegalArgumentException before start has run.
     */
    override fun getKoin(): Koin {
        return requireNotNull(IncodeKoin.koinApplication?.koin) { "Koin not initialized." }
    }
}
