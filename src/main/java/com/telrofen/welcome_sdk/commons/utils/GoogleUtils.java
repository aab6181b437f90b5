/*
 * Reports whether Google Play services can be used on this device. Only a result of 0
 * (ConnectionResult.SUCCESS) counts as available, and any exception, or a Play services class
 * missing at run time, counts as unavailable.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public class GoogleUtils {
    private static int stateCounter = 0;
    private static int stateSlot = 1;

    public static boolean isPlayServicesAvailable(Context context) {
        int i = stateCounter + 111;
        stateSlot = i % 128;
        int i2 = i % 2;
        int isGooglePlayServicesAvailable;
        try {
            isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (NoClassDefFoundError e2) {
            e2.printStackTrace();
            return false;
        }
        if (isGooglePlayServicesAvailable == 0) {
            int i3 = stateCounter + 99;
            stateSlot = i3 % 128;
            int i4 = i3 % 2;
            return true;
        }
        return false;
    }
}
