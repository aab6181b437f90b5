package com.telrofen.welcome_sdk;

/**
 * Mutable holder for a value and the index and position its callers step through; all start at zero.
 */
public class PermissionOpenSettingsScreenKt {

    public int value;
    public int index;
    public int position;

    public PermissionOpenSettingsScreenKt() {
    }
}
