package com.huawei.hms.api;

import android.content.Context;

/*
 * Stand-in for Huawei Mobile Services' HuaweiMobileServicesUtil, which no registry here serves.
 * This machine has no Huawei Mobile Services, so the check always answers SERVICE_MISSING (1);
 * 0 would mean available.
 */
public final class HuaweiMobileServicesUtil {
    private HuaweiMobileServicesUtil() {
    }

    public static int isHuaweiMobileServicesAvailable(Context context) {
        return 1;
    }
}
