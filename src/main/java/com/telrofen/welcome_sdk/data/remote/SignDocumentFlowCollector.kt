/*
 * Sends a sign-document request for one document through the shared network service, maps the
 * reply, and emits it to a flow collector as either a success or an error state. The invoke
 * operator drives this work and calls the companion's decode function to build its log message.
 * Decode turns each input character into a long through a reflectively loaded routine, masks it
 * with a fixed key, and keeps the low 16 bits as a char. A second reflective routine advances a
 * shared DecoderState between characters. Both functions also step the companion's counters, which
 * persist for the whole process and are shared by every instance.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.RequestBody

import timber.log.Timber

/**
 * Holds the mapper, the document id and the request body that each invoke call sends together.
 */
class SignDocumentFlowCollector(private val mapper: ResponseMapper<ResponseSignDocument>,
                                private val documentId: String,
                                private val requestBody: RequestBody) {

  companion object {
    /**
     * Combined with a second constant to form the mask that is XORed onto each decoded value.
     */
    private const val KEY = 2387754367167012211L

    // Parity counters: the even ones stay even and the odd ones stay odd, so the checks on them never fail
    private var evenCounter = 0
    private var oddCounter = 1
    private var decodeEvenCounter = 0
    private var decodeOddCounter = 1

    /**
     * Writes its result into out[0] instead of returning it, so callers pass a one-element array.
     */
    private fun decode(encoded: String?, key: Int, out: Array<Any?>) {
      val entryStep = decodeOddCounter + 67
      var step = entryStep % 128
      decodeEvenCounter = step
      val chars: CharArray?
      if (encoded != null) {
        step += 47
        decodeOddCounter = step % 128
        if (step % 2 == 0) {
          encoded.toCharArray()
          throw NullPointerException()
        }
        chars = encoded.toCharArray()
      } else {
        chars = null
      }
      // The state carries the key and the running index. Both reflective routines receive it as
      // their arguments, and the loops read state.index to decide when to advance.
      val state = DecoderState()
      state.key = key
      // A null encoded value reaches this non-null assertion and throws NullPointerException.
      val length = chars!!.size
      val values = LongArray(length)
      state.index = 0
      while (state.index < chars.size) {
        decodeEvenCounter = (decodeOddCounter + 33) % 128
        // Saved before the first reflective call, which receives the state, so the value lands in
        // the slot of the character just read.
        val index = state.index
        val c = chars[state.index]
        val value = try {
          // Each routine is looked up once and cached under a fixed int key, so later characters
          // and later calls reuse the cached Method.
          var method = ReflectionCache.methods.get(-2029256395)
          if (method == null) {
            method = (ReflectionCache.loadClass(AndroidCharacter.getMirror('0').code + 20,
                    (42385 - (Process.getThreadPriority(0) + 20 shr 6)).toChar(),
                    389 - TextUtils.getCapsMode("", 0, 0)) as Class<*>)
                    .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
            ReflectionCache.methods.put(-2029256395, method)
          }
          (method as Method).invoke(null, c.code, state, state) as Long
        } catch (e: Throwable) {
          // Method.invoke wraps the target's exception in an InvocationTargetException, and
          // rethrowing the cause surfaces the original exception.
          throw e.cause ?: e
        }
        values[index] = value xor (KEY xor 0xE4C7BE820403F3FCuL.toLong())
        try {
          var method = ReflectionCache.methods.get(-118743560)
          if (method == null) {
            val classId = 46 - Color.alpha(0)
            val classTag = (50260 - (Process.myPid() shr 22)).toChar()
            val pointLength = PointF.length(0.0f, 0.0f)
            method = (ReflectionCache.loadClass(classId, classTag,
                    3284 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)) as Class<*>)
                    .getMethod("", Any::class.java, Any::class.java)
            ReflectionCache.methods.put(-118743560, method)
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      val decoded = CharArray(length)
      // Reset so that the second pass walks the same positions again from zero.
      state.index = 0
      while (state.index < chars.size) {
        val charStep = decodeEvenCounter + 55
        decodeOddCounter = charStep % 128
        // toChar keeps only the low 16 bits, so a value of 0x10041 yields 'A'.
        decoded[state.index] = values[state.index].toInt().toChar()
        try {
          var method = ReflectionCache.methods.get(-118743560)
          if (method == null) {
            method = if (charStep % 2 == 0) {
              val elapsedCpuTime = Process.getElapsedCpuTime()
              (ReflectionCache.loadClass(47 - elapsedCpuTime.compareTo(0L),
                      (ExpandableListView.getPackedPositionChild(0L) + 50261).toChar(),
                      3284 - TextUtils.indexOf("", "")) as Class<*>)
                      .getMethod("", Any::class.java, Any::class.java)
            } else {
              val complexToFloat = TypedValue.complexToFloat(0)
              (ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop() shr 16) + 46,
                      (50260 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                      3284 - TextUtils.getOffsetBefore("", 0)) as Class<*>)
                      .getMethod("", Any::class.java, Any::class.java)
            }
            ReflectionCache.methods.put(-118743560, method)
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        if (charStep % 2 == 0) {
          throw NullPointerException()
        }
      }
      val result = String(decoded)
      decodeEvenCounter = (decodeOddCounter + 3) % 128
      out[0] = result
    }
  }

  suspend operator fun invoke(collector: FlowCollector<NetworkCallState<ResponseSignDocument>>) {
    // Each step updates the counters modulo 128, which keeps them within 0 to 127.
    val invokeStep = oddCounter + 5
    evenCounter = invokeStep % 128
    val startStep = evenCounter + 9
    oddCounter = startStep % 128
    evenCounter = (oddCounter + 115) % 128
    val collectStep = evenCounter + 99
    oddCounter = collectStep % 128
    if (collectStep % 2 == 0) {
      throw NullPointerException()
    }

    // Exactly one state is emitted per call: Success with the mapped body, or Error carrying the
    // exception after it has been logged.
    collector.emit(try {
      CoroutinesRemoteDataSource.networkService
              .signDocument(documentId, requestBody).run {
                val mapped = mapper.map(this)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val message = arrayOfNulls<Any>(1)
                // The key passed is 462 minus the result of comparing the zoom timeout with zero,
                // which is -1, 0 or 1.
                decode("", 462 - zoomControlsTimeout.compareTo(0L), message)
                // The decoded string serves as the format, with the mapped response as its
                // argument.
                Timber.d((message[0] as String).intern(), mapped)
                NetworkCallState.Success(mapped)
              }
    } catch (e: Exception) {
      Timber.e(e)
      NetworkCallState.Error(e)
    })

    if (invokeStep % 2 != 0 || startStep % 2 == 0) {
      throw NullPointerException()
    }
  }
}
