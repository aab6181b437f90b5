/*
 * Logs any unexpected throwable, null included, with a fixed Timber message through one shared,
 * stateless instance.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

internal class UnexpectedErrorLogger private constructor() : (Throwable?) -> Unit {
  override fun invoke(p1: Throwable?) {
    logError(p1)
  }

  fun logError(e: Throwable?) {
    Timber.e(e, "Unexpected error occurred.")
  }

  companion object {
    @JvmStatic val instance = UnexpectedErrorLogger()
  }
}
