/*
 * Turns a Boolean result into the next face-authentication step. onFaceAuthResult first clears the
 * module disposables, then on true starts face authentication with the stored context, module and
 * listener, and on false reports cancellation. The companion counts calls so that heap-size reads
 * are throttled.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.listeners.FaceAuthenticationListener
import com.telrofen.welcome_sdk.modules.FaceAuthentication

class ArgumentSource
internal constructor(
  private val welcome: IncodeWelcome,
  private val context: Context,
  private val authentication: FaceAuthentication,
  private val listener: FaceAuthenticationListener
) : (Boolean) -> Unit {
  override fun invoke(p1: Boolean) {
    onFaceAuthResult(p1)
  }

  fun onFaceAuthResult(faceAuthResult: Boolean) {
    welcome.moduleCompositeDisposable.clear()
    if (faceAuthResult) {
      welcome.privateStartFaceAuthentication(context, authentication, listener)
    } else {
      listener.onUserCancelled()
    }
  }

  companion object {
    @JvmField var callCount = 0
    @JvmField var memoryLimit = 0

    // Returns the cached value, re-reading the max heap size once every 8885121 calls.
    @JvmStatic
    fun getMemoryLimit(): Int {
      var instanceCount = callCount
      // callCount starts at 0, so the first call reads maxMemory, and calls 1 to 8885120 return
      // memoryLimit.
      var useConstructor = (instanceCount % 8885121)
      callCount = ++instanceCount
      return if(useConstructor != 0) { memoryLimit } else {
        Runtime.getRuntime().maxMemory().toInt().also {
          memoryLimit = it
        }
      }
    }
  }
}
