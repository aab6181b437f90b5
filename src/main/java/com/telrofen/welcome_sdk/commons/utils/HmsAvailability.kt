/*
 * Reports whether Huawei Mobile Services can be used, treating any failure or missing library as
 * unavailable.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.huawei.hms.api.HuaweiMobileServicesUtil
import timber.log.Timber

object HmsAvailability {

    @JvmStatic
    fun isHmsAvailable(context: Context): Boolean {
        return try {
            val result = HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context)
            result == 0
        } catch (e: Exception) {
            Timber.e(e)
            false
        } catch (e: NoClassDefFoundError) {
            Timber.e(e)
            false
        }
    }
}
