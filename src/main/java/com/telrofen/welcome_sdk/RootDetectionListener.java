/*
 * Single-method callback that hands implementers two int values as a result.
 */
package com.telrofen.welcome_sdk;

public interface RootDetectionListener {
    void onRootDetectionResultReceived(int i, int i2);
}
