/*
 * Reports whether Huawei Mobile Services is usable, logging and returning false if the check
 * throws.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context

import com.huawei.hms.api.HuaweiMobileServicesUtil

import timber.log.Timber

internal object HuaweiUtils {

    @JvmStatic
    fun isAvailable(context: Context): Boolean {
        return try {
            // 0 is the "success" result code of the availability check
            HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context) == 0
        } catch (e: Exception) {
            Timber.e(e)
            false
        } catch (e: NoClassDefFoundError) {
            Timber.e(e)
            false
        }
    }
}
