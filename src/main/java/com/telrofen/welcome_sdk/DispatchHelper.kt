/*
 * Maps a device fingerprint response to the CompletableSource returned by
 * IncodeWelcome.fetchBiometricConsent, passing on only the response's biometric consent info. The
 * companion separately caches a memory reading.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint
import io.reactivex.CompletableSource
import kotlin.jvm.internal.Lambda

class DispatchHelper(private val welcome: IncodeWelcome) : Lambda<CompletableSource>(1),
    Function1<ResponseDeviceFingerprint, CompletableSource> {

    companion object {
        private var totalMemoryValue: Int = 0
        private var callCount: Int = 0

        @JvmStatic
        fun getTotalMemory(): Int {
            // callCount is read before it is incremented. So the first call (count 0) and every
            // 5529880th call after it reread Runtime.totalMemory, and all other calls return the
            // cached value.
            if (callCount++ % 5529880 == 0) totalMemoryValue = Runtime.getRuntime().totalMemory().toInt()
            return totalMemoryValue
        }
    }

    override fun invoke(fingerprintResponse: ResponseDeviceFingerprint): CompletableSource =
        fetchBiometricConsent(fingerprintResponse)

    private fun fetchBiometricConsent(fingerprintResponse: ResponseDeviceFingerprint) = welcome
        .fetchBiometricConsent(fingerprintResponse.biometricConsentInfo)

}
