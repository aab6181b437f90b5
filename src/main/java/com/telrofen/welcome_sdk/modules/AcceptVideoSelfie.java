package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * An optional module. It signals that the user wants to confirm that the video recording was correct
 */
@SuppressWarnings("WeakerAccess")
public final class AcceptVideoSelfie extends BaseModule {

    public AcceptVideoSelfie() {
        super(Modules.ACCEPT_VIDEO_SELFIE);
    }

    @Override
    public final void verifyConfiguration(List<? extends Modules> selectedModules) throws ModuleConfigurationException {
        // Skips the shared add-and-process-data check and only checks placement relative to
        // VIDEO_ONBOARDING.
        verifyNotAfter(selectedModules, Modules.VIDEO_ONBOARDING);
    }
}
