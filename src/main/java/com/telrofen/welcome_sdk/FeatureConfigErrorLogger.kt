/*
 * Logs a fixed Timber error when setting the feature config fails. The throwable, which may be
 * null, is not included in that log.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

internal class FeatureConfigErrorLogger private constructor() : (Throwable?) -> Unit {
  override fun invoke(p1: Throwable?) {
    logFeatureConfigError(p1)
  }

  fun logFeatureConfigError(e: Throwable?) {
    Timber.e("Error while setting feature config.")
  }

  companion object {
    @JvmStatic val instance = FeatureConfigErrorLogger()
  }
}
