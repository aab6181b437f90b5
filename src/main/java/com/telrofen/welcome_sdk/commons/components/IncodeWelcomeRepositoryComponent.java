package com.telrofen.welcome_sdk.commons.components;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

/**
 * Gives the SDK's screens and modules the one repository of the running SDK.
 */
public interface IncodeWelcomeRepositoryComponent {
    IncodeWelcomeRepository getIncodeRepository();
}
