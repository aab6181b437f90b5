package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * An optional module. It signals that the user wants to collect the device location.
 */
@SuppressWarnings("WeakerAccess")
public final class Geolocation extends BaseModule {

    public Geolocation() {
        super(Modules.GEOLOCATION);
    }

    /**
     * Runs only the shared add-and-process-data check. No ordering against other modules is
     * checked here.
     */
    @Override
    public final void verifyConfiguration(List<? extends Modules> selectedModules) throws ModuleConfigurationException {
        verifyAddAndProcessDataNotAfterApprove(selectedModules);
    }
}
