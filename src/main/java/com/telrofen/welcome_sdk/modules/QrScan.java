/*
 * Configures the QR_SCAN module with an enabled flag that is fixed at construction, and checks
 * where the module may sit among the selected modules.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * An optional module for QR scanning.
 */
@SuppressWarnings("WeakerAccess")
public final class QrScan extends BaseModule {

    private boolean enabled;

    /**
     * With no flag given, enabled defaults to true.
     */
    public QrScan() {
        super(Modules.QR_SCAN);
        enabled = true;
    }

    public QrScan(boolean enabled) {
        super(Modules.QR_SCAN);
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    @Override
    public final void verifyConfiguration(List<? extends Modules> selectedModules) throws ModuleConfigurationException {
        // The checks run in order, so if the first one throws, the INE_VALIDATION check is never
        // reached.
        verifyAddAndProcessDataNotAfterApprove(selectedModules);
        verifyNotAfter(selectedModules, Modules.INE_VALIDATION);
    }
}
