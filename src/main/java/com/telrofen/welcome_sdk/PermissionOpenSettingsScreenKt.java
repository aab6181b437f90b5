package com.telrofen.welcome_sdk;

/**
 * Mutable holder for one int; value starts at zero.
 */
public class PermissionOpenSettingsScreenKt {

    public int value;

    public PermissionOpenSettingsScreenKt() {
    }
}
