/*
 * Logs a failure while processing a workflow node with a fixed Timber message. The single
 * companion instance is shared by every caller.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

internal class WorkflowNodeErrorLogger private constructor() : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {
    logNodeError(p1)
  }

  fun logNodeError(e: Throwable) {
    Timber.e(e, "An error occurred while processing workflow node.")
  }

  companion object {
    @JvmStatic val instance = WorkflowNodeErrorLogger()
  }
}
