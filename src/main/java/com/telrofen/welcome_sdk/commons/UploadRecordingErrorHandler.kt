/*
 * Handles a failed screen-recording upload for VideoUploadJobService. It decides whether the job
 * should retry, raises a retry counter stored in the job's extras, logs the error, and records an
 * upload-error event. The retry state lives in Ref holders passed in by the caller, so the caller
 * sees shouldRetry and retryCount change after invoke returns. The extras key and the log message
 * come from the companion's decodeString at runtime. It turns each input char into a long through
 * a reflectively loaded method, XORs it with a fixed mask, and keeps the low 16 bits as a char.
 */
package com.telrofen.welcome_sdk.commons

import android.app.job.JobParameters
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.LongDecodeState
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * shouldRetry and retryCount are shared holders, so the updates made here reach whoever created
 * them. parameters supplies the extras bundle that stores the counter.
 */
internal class UploadRecordingErrorHandler(
  private val shouldRetry: Ref.BooleanRef,
  private val retryCount: Ref.IntRef,
  private val module: ScreenRecordModule,
  private val service: VideoUploadJobService,
  private val parameters: JobParameters,
  private val recordingName: String
) : (Throwable) -> Unit {

  override fun invoke(p1: Throwable) {
    // The counters advance before reportFailure runs.
    val step = callState + 53
    callStateNext = step % 128
    val parity = step % 2
    reportFailure(p1)
    if (parity == 0) {
      throw ArithmeticException("/ by zero")
    }
    val next = callState + 69
    callStateNext = next % 128
  }

  /**
   * Handle error during uploading screen-recording
   * It decides if upload should be repeated later
   */
  private fun reportFailure(e: Throwable) {
    val step = callStateNext + 81
    callState = step % 128
    val flag: Ref.BooleanRef
    val limitReached: Boolean
    if (step % 2 != 0) {
      flag = shouldRetry
      // When three or more attempts are already counted, the recording is cancelled in the module
      // using the service's recording info. Both parity branches run the same check.
      limitReached = retryCount.element >= 3
      if (limitReached) {
        module.cancel(VideoUploadJobService.getRecordingInfo(service))
      }
    } else {
      flag = shouldRetry
      limitReached = retryCount.element >= 3
      if (limitReached) {
        module.cancel(VideoUploadJobService.getRecordingInfo(service))
      }
    }
    val retry: Boolean
    if (limitReached) {
      retry = false
    } else {
      val next = callStateNext + 105
      callState = next % 128
      val after = callState + 25
      callStateNext = after % 128
      retry = true
    }
    // shouldRetry is true only while fewer than three attempts are counted. For example,
    // retryCount 2 gives retry true and is then raised to 3, so the next failure cancels instead.
    flag.element = retry
    val extras = parameters.extras
    val retryKeySeed = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 50497
    val retryKeyOut = arrayOfNulls<Any>(1)
    decodeString("", retryKeySeed, retryKeyOut)
    val retryKey = (retryKeyOut[0] as String).intern()
    // The counter is raised before it is written, so the stored value includes this failure.
    retryCount.element++
    extras.putInt(retryKey, retryCount.element)
    val messageSeed = (ViewConfiguration.getEdgeSlop() shr 16) + 7
    val messageOut = arrayOfNulls<Any>(1)
    decodeString("", messageSeed, messageOut)
    Timber.e(e, (messageOut[0] as String).intern())
    // The upload-error event is tracked for this recordingName whether or not a retry follows.
    VideoUploadJobService.trackEvent(service, recordingName, Event.SCREEN_RECORD_VIDEO_UPLOAD_ERROR)
  }

  private companion object {
    private var decodeStateLow = 0
    private var decodeStateHigh = 1
    /**
     * decodeKey is XORed with a second constant in decodeString to give the mask applied to every
     * value.
     */
    private var decodeKey = -8110501165625824360L
    private var callStateNext = 1
    private var callState = 0

    // Decodes an obfuscated string into out[0], resolving its helpers by reflection.
    private fun decodeString(input: String?, key: Int, out: Array<Any?>) {
      // The method makes two passes over the input. The first turns each char into a long through
      // a reflective method, using state, which carries key and index. The second keeps the low 16
      // bits of each long as an output char.
      val step = decodeStateLow + 109
      var high = step % 128
      decodeStateHigh = high
      val chars: CharArray?
      if (input != null) {
        high += 73
        decodeStateLow = high % 128
        chars = input.toCharArray()
      } else {
        chars = null
      }
      val state = LongDecodeState()
      state.key = key
      // input must be non-null, because chars!! throws NullPointerException otherwise.
      val length = chars!!.size
      val values = LongArray(length)
      state.index = 0
      while (state.index < chars.size) {
        val position = state.index
        val c = chars[state.index]
        val value = try {
          // The call receives the char code and state twice. Its result depends on state.key,
          // which was set from the key argument.
          val args = arrayOf<Any?>(c.code, state, state)
          var method = MetadataSource.methodCache.get(-2029256395)
          if (method == null) {
            method = (MetadataSource.loadClass(
              68 - ExpandableListView.getPackedPositionGroup(0L),
              (TextUtils.indexOf("", "", 0, 0) + 42385).toChar(),
              (ViewConfiguration.getJumpTapTimeout() shr 16) + 389
            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
            MetadataSource.methodCache.put(-2029256395, method)
          }
          (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Each value is stored at the position saved before the stepping call, because that call
        // changes state.index.
        values[position] = value xor (decodeKey xor -0x1b38417dfbfc0c04L)
        try {
          // The loop never increments state.index itself, so it ends only because this cached
          // stepping method advances it.
          val args = arrayOf<Any?>(state, state)
          var method = MetadataSource.methodCache.get(-118743560)
          if (method == null) {
            method = (MetadataSource.loadClass(
              (ViewConfiguration.getScrollDefaultDelay() shr 16) + 46,
              (TextUtils.indexOf("", '0') + 50261).toChar(),
              Color.rgb(0, 0, 0) + 16780500
            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
            MetadataSource.methodCache.put(-118743560, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      val result = CharArray(length)
      // state.index is reset to 0 so the same stepping method can walk the array a second time.
      state.index = 0
      while (state.index < chars.size) {
        val charStep = decodeStateLow + 39
        decodeStateHigh = charStep % 128
        // Converting to Int and then to Char keeps only the low 16 bits of each long.
        result[state.index] = values[state.index].toInt().toChar()
        try {
          val args = arrayOf<Any?>(state, state)
          var method = MetadataSource.methodCache.get(-118743560)
          if (method == null) {
            method = (MetadataSource.loadClass(
              TextUtils.indexOf("", "") + 46,
              (50260 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
              Color.blue(0) + 3284
            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
            MetadataSource.methodCache.put(-118743560, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      out[0] = String(result)
    }
  }
}
