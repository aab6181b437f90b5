/*
 * Gives Koin component code access to the container held by KoinManager, and fails fast when that
 * container has not been started.
 */
package com.telrofen.welcome_sdk.di;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.component.KoinComponent;

public interface KoinAccess extends KoinComponent {

    public static final class KoinProvider {
        public static Koin getKoin() {
            KoinApplication application = KoinManager.getKoinApplication();
            // A missing application and an application without a Koin both lead to the same
            // IllegalArgumentException below, so callers never receive null.
            Koin koin = application != null ? application.getKoin() : null;

            if (koin == null) {
                throw new IllegalArgumentException("Koin not initialized.".toString());
            }

            return koin;
        }
    }
}
