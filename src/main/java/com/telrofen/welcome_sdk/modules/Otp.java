/*
 * Module marker for OTP; it has no settings and adds no configuration checks.
 */
package com.telrofen.welcome_sdk.modules;

/**
 * An optional module.
 */
@SuppressWarnings("WeakerAccess")
public final class Otp extends BaseModule {
    public Otp() {
        super(Modules.OTP);
    }
}
