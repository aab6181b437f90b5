/*
 * Lets a Java-style Consumer of BiometricRequest be used as a Kotlin function: each invocation
 * passes the request unchanged to consumer.accept.
 */
package com.telrofen.welcome_sdk

import androidx.core.util.Consumer
import com.telrofen.welcome_sdk.data.remote.beans.BiometricRequest

internal class BiometricRequestConsumerAdapter(private val consumer: Consumer<BiometricRequest>) : (BiometricRequest) -> Unit {
  override fun invoke(p1: BiometricRequest) {
    deliverResult(p1)
  }

  fun deliverResult(request: BiometricRequest) {
    consumer.accept(request)
  }
}
