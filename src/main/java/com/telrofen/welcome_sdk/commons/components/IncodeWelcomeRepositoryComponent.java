package com.telrofen.welcome_sdk.commons.components;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

/**
 * Gives the SDK's screens and modules the one repository of the running SDK and its recognition kits.
 */
public interface IncodeWelcomeRepositoryComponent {
    IncodeWelcomeRepository getIncodeRepository();

    RecogManager getRecogManager();

    IdCaptureKitAndroid getIdCaptureKitAndroid();
}
