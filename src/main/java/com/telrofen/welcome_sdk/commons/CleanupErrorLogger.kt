/*
 * Supplies one shared Throwable handler that logs the error through Timber, with the message built
 * at runtime by decodeString. The companion's init block first runs initEncoding and initDecoder
 * and only then creates the instance, so keyBytes, alphabet, alphabetKey and the input flags are
 * set before any call can reach logError. decodeString maps its alphabet and gets a key through
 * static methods loaded by reflection, then rebuilds the text in reverse order from bytes, chars
 * or an int array. decodeMethodName builds the names for some of those lookups. Each reflective
 * Method is looked up in MetadataSource.methodCache under a fixed integer key, and the cache is
 * filled after the first lookup.
 */
package com.telrofen.welcome_sdk.commons

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.MetadataSource
import timber.log.Timber
import java.lang.reflect.Method

/**
 * The private constructor means the companion's instance is the only object, and it can be passed
 * wherever a (Throwable) -> Unit callback is expected.
 */
internal class CleanupErrorLogger private constructor() : (Throwable) -> Unit {
  companion object {
    /**
     * keyBytes is read only by decodeMethodName, and only when it must produce more than one byte.
     */
    private var keyBytes: ByteArray? = null
    private var initValue = 0
    /**
     * These flags choose the branch in decodeString. The byte test comes first, so it takes
     * precedence when both flags are true.
     */
    private var useByteInput = false
    private var useCharInput = false
    private var alphabet: CharArray? = null
    private var alphabetKey = 0
    /**
     * These counters are rewritten modulo 128 on each call, so they always stay within 0..127.
     */
    private var decodeStateLow = 0
    private var decodeStateHigh = 0
    private var callState = 0
    private var callStateNext = 0

    /**
     * With JvmField, Java callers read instance as a static field instead of through a getter.
     */
    @JvmField
    val instance: CleanupErrorLogger

    init {
      initEncoding()
      decodeStateLow = 0
      decodeStateHigh = 1
      callState = 0
      callStateNext = 1
      // initDecoder must run before the instance exists, because logError reads alphabet,
      // alphabetKey and the flags through decodeString.
      initDecoder()
      instance = CleanupErrorLogger()
      val next = callStateNext + 99
      callState = next % 128
    }

    private fun logError(e: Throwable) {
      val step = callState + 69
      callStateNext = step % 128
      // resolveSize returns 0 for a zero size with an unspecified spec, so offset is 127.
      val offset = 127 - View.resolveSize(0, 0)
      val out = arrayOfNulls<Any>(1)
      // Only the byte input is non-null. With useByteInput set, the byte branch runs, and the null
      // char and int inputs are never read.
      decodeString(null, "", null, offset, out)
      // Interning lets repeated failures share one message String instance.
      Timber.e(e, (out[0] as String).intern())
      val next = callStateNext + 53
      callState = next % 128
    }

    // Decodes an obfuscated string into out[0], resolving its helpers by reflection.
    private fun decodeString(input: String?, byteInput: String?, codes: IntArray?, offset: Int, out: Array<Any?>) {
      val step = decodeStateHigh + 35
      decodeStateLow = step % 128
      // ISO-8859-1 encodes each char from 0 to 255 as one byte, so the byte count equals the char
      // count. The bytes are signed, which is why the byte branch adds offset before it indexes
      // the table.
      val bytes = byteInput?.toByteArray(charset("ISO-8859-1"))
      val chars = input?.toCharArray()
      val state = CharDecodeState()
      var table = alphabet
      val source = table
      if (source != null) {
        val length = source.size
        val mapped = CharArray(length)
        // Each alphabet char goes through a reflective static method that takes an int and returns
        // a char. The mapped copy replaces table, so the stored alphabet is left unchanged.
        for (index in 0 until length) {
          val c = source[index]
          val mappedChar = try {
            val args = arrayOf<Any?>(c.code)
            var method = MetadataSource.methodCache.get(798101214)
            if (method == null) {
              val owner = MetadataSource.loadClass(
                TextUtils.lastIndexOf("", '0', 0) + 31,
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 2909
              ) as Class<*>
              val zero = 0.toByte()
              val minusOne = (zero - 1).toByte()
              val nameOut = arrayOfNulls<Any>(1)
              // With count 0, decodeMethodName returns a one-character name built from seed alone.
              decodeMethodName(zero, minusOne.toInt(), (-minusOne).toByte(), nameOut)
              method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
              MetadataSource.methodCache.put(798101214, method)
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the target. Rethrowing the cause surfaces the
            // original error, and the wrapper itself is rethrown when it has no cause.
            throw e.cause ?: e
          }
          mapped[index] = mappedChar
        }
        table = mapped
      }
      val key = alphabetKey
      // The key used to shift every output char comes from another cached reflective static method
      // that takes and returns an int.
      val keyValue = try {
        val args = arrayOf<Any?>(key)
        var method = MetadataSource.methodCache.get(-934108285)
        if (method == null) {
          val uptimeMillis = SystemClock.uptimeMillis()
          method = (MetadataSource.loadClass(
            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 37,
            (8389 - TextUtils.getTrimmedLength("")).toChar(),
            350 - TextUtils.indexOf("", '0')
          ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
          MetadataSource.methodCache.put(-934108285, method)
        }
        (method as Method).invoke(null, *args) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      if (useByteInput) {
        val byteStep = decodeStateLow + 5
        decodeStateHigh = byteStep % 128
        state.length = bytes!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
          // The text is built back to front, so result[i] comes from bytes[length-1-i]. For length
          // 3, index 0 reads bytes[2] and index 2 reads bytes[0]. The char code found in table is
          // then lowered by keyValue.
          result[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - keyValue).toChar()
          try {
            // The loop never changes state.index itself, so it ends only because this reflective
            // call is given state and advances it.
            val args = arrayOf<Any?>(state, state)
            var method = MetadataSource.methodCache.get(1469797030)
            if (method == null) {
              val owner = MetadataSource.loadClass(
                40 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                TextUtils.lastIndexOf("", '0', 0) + 737
              ) as Class<*>
              val zero = 0.toByte()
              val minusOne = (zero - 1).toByte()
              val nameOut = arrayOfNulls<Any>(1)
              decodeMethodName(zero, minusOne.toInt(), (minusOne + 1).toByte(), nameOut)
              method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
              MetadataSource.methodCache.put(1469797030, method)
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        val decoded = String(result)
        val endStep = decodeStateHigh + 79
        decodeStateLow = endStep % 128
        if (endStep % 2 != 0) {
          throw NullPointerException()
        }
        out[0] = decoded
        return
      }
      if (useCharInput) {
        state.length = chars!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
          val charStep = decodeStateLow + 45
          decodeStateHigh = charStep % 128
          // The char branch mirrors the byte branch, except that it subtracts offset from the char
          // code instead of adding it.
          result[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - keyValue).toChar()
          try {
            val args = arrayOf<Any?>(state, state)
            var method = MetadataSource.methodCache.get(1469797030)
            if (method == null) {
              val owner = MetadataSource.loadClass(
                40 - (ViewConfiguration.getPressedStateDuration() shr 16),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                735 - TextUtils.lastIndexOf("", '0')
              ) as Class<*>
              val zero = 0.toByte()
              val minusOne = (zero - 1).toByte()
              val nameOut = arrayOfNulls<Any>(1)
              decodeMethodName(zero, minusOne.toInt(), (minusOne + 1).toByte(), nameOut)
              method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
              MetadataSource.methodCache.put(1469797030, method)
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        out[0] = String(result)
        return
      }
      var position = 0
      // The int-code branch throws NullPointerException if codes is null, so callers that reach it
      // must pass an array.
      state.length = codes!!.size
      val result = CharArray(state.length)
      while (true) {
        state.index = position
        if (state.index >= state.length) {
          break
        }
        val codeStep = decodeStateHigh + 97
        decodeStateLow = codeStep % 128
        if (codeStep % 2 != 0) {
          result[state.index] = (table!![codes[state.length / 0 - state.index] * offset].code shl keyValue).toChar()
          position = state.index % 1
          continue
        }
        // This uses the same reverse mapping as the char branch. The loop below walks position up
        // to state.length.
        result[state.index] = (table!![codes[state.length - 1 - state.index] - offset].code - keyValue).toChar()
        position = state.index + 1
      }
      out[0] = String(result)
    }

    internal fun initDecoder() {
      // Both flags are set to true, so every decodeString call after this takes the byte branch.
      // The alphabet is empty, so the mapping loop in decodeString runs zero times.
      alphabetKey = 323760240
      useCharInput = true
      useByteInput = true
      alphabet = charArrayOf()
    }

    // Builds a reflective method name from keyBytes into out[0].
    private fun decodeMethodName(count: Byte, position: Int, seed: Byte, out: Array<Any?>) {
      // The method starts from seed+65 and writes count*3+1 bytes. Each later byte is the previous
      // value minus keyBytes at an index that starts at position+5. With count 0, which every
      // shown caller passes, last is 0, so it writes one byte and returns before it reads
      // keyBytes.
      val source = keyBytes
      var value = seed + 65
      var index = position + 4
      val last = count * 3
      val result = ByteArray(last + 1)
      var current: Int
      if (source == null) {
        // value is lowered by last only when keyBytes is null. With last 0, this leaves value
        // unchanged.
        value += -last
        current = 0
      } else {
        current = 0
      }
      while (true) {
        result[current] = value.toByte()
        val next = current + 1
        if (current == last) {
          // ISO-8859-1 turns each byte back into exactly one char.
          out[0] = String(result, Charsets.ISO_8859_1)
          return
        }
        index++
        value += -source!![index]
        current = next
      }
    }

    internal fun initEncoding() {
      // keyBytes becomes a non-null empty array, which decodeMethodName does not read when count
      // is 0.
      keyBytes = ByteArray(0)
      initValue = 11
    }
  }

  override fun invoke(p1: Throwable) {
    // The call counters advance before the throwable is passed to logError.
    val step = callState + 39
    callStateNext = step % 128
    val parity = step % 2
    logError(p1)
    if (parity == 0) {
      throw ArithmeticException("/ by zero")
    }
  }
}
