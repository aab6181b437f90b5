/*
 * Single-method callback that receives two integer codes, a result and a reason.
 */
package com.velraria.security.root.detection;

public interface RootDetectionCallback {
    void onRootDetectionResultReceived(int resultCode, int reasonCode);
}
