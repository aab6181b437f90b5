/*
 * Registers a module under Modules.OTP whose verifyConfiguration accepts any module list, because
 * its body performs no checks.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

public class Captcha extends BaseModule {

    public Captcha() {
        super(Modules.OTP);
    }

    @Override
    public void verifyConfiguration(List<? extends Modules> modules) throws ModuleConfigurationException {

    }
}
