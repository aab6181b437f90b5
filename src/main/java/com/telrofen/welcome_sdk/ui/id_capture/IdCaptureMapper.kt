/*
 * Maps the id type and side reported by document analysis or by a capture result onto the SDK's
 * DocumentType. Both extension properties go through one private mapper. An empty id type is
 * resolved by side, and an id type equal to a string rebuilt at runtime counts as a passport. That
 * string comes from decodeString, which takes keys derived from platform queries, calls helper
 * methods resolved reflectively under names built by methodName, and walks the cipher tables
 * backward.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.guard.text.DecoderState
import com.guard.text.reflect.MethodCache
import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.lang.reflect.Method

/**
 * Both properties share mapDocumentType, so analysis events and capture results always agree on
 * the mapping.
 */
val DocumentAnalysisEvent.IdTypeExtracted.documentType: DocumentType
    get() = mapDocumentType(idType, side)

val CaptureInfo.documentType: DocumentType
    get() = mapDocumentType(idType, side)

private fun mapDocumentType(idType: String?, side: Side?): DocumentType {
  // The match uses string equality. A null id type matches neither branch and gives NONE, and so
  // does an empty id type with a null side.
  return when (idType) {
    "" -> when (side) {
      Side.FRONT -> DocumentType.FRONT_ID
      Side.BACK -> DocumentType.BACK_ID
      else -> DocumentType.NONE
    }
    // decodedIdType is only reached when the id type is not empty, and it rebuilds the string on
    // every such call with no caching.
    decodedIdType() -> DocumentType.PASSPORT
    else -> DocumentType.NONE
  }
}

/**
 * Each use XORs this key with a table entry or salt and then truncates the result to Int, Short or
 * Byte, so only the low bits for that width affect the result.
 */
private const val CIPHER_KEY = 0x2e795b8b6b2021fL

private val nameBytes: ByteArray? = byteArrayOf()
private val cipherShorts: ShortArray? = null
/**
 * The salts go to the reflective helpers together with their keys, and XORed with CIPHER_KEY they
 * also serve as index and length offsets.
 */
private val offsetSalt = -1708038078
private val lengthSalt = -1229847943
private val charSalt = 2002183299
private val cipherBytes: ByteArray? = byteArrayOf()

/**
 * The keys are built from compareTo results (-1, 0 or 1) and thread priority, so lengthKey stays
 * within -96..-94 and offsetKey within -746809949..-746809947.
 */
private fun decodedIdType(): String {
  val seed = KeyEvent.keyCodeFromString("").toShort()
  val mask = (6 - KeyEvent.keyCodeFromString("")).toByte()
  val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
  val lengthKey = globalActionKeyTimeout.compareTo(0L) - 95
  val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
  val offsetKey = -746809948 - currentThreadTimeMillis.compareTo(-1L)
  val charKey = ((Process.getThreadPriority(0) + 20) shr 6) + 1041963476
  // intern returns the pooled instance, so repeated rebuilds all yield the same String object.
  return decodeString(seed, mask, lengthKey, offsetKey, charKey).intern()
}

// Unwraps reflective failures so the underlying cause is thrown.
private inline fun <T> reflective(call: () -> T): T =
    try {
      call()
    } catch (thrown: Throwable) {
      // Reflective invocation wraps failures in an exception whose cause is the real error, and a
      // throwable without a cause is rethrown as is.
      throw thrown.cause ?: thrown
    }

// Rebuilds a protected string constant from the cipher tables.
private fun decodeString(seed: Short, mask: Byte, lengthKey: Int, offsetKey: Int, charKey: Int): String {
  val state = DecoderState()
  val builder = StringBuilder()
  var length = reflective {
    val method = MethodCache.findCached(-1076799113) ?: MethodCache.resolve(
        Color.rgb(0, 0, 0) + 16778352,
        TextUtils.indexOf("", '0', 0) + 21,
        TextUtils.indexOf("", "", 0, 0).toChar(),
        -1711242553,
        false,
        methodName(0, 0, 0),
        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
    )
    (method as Method).invoke(null, lengthKey, lengthSalt) as Int
  }
  // A length of -1 means the real length must be read from a cipher table at a computed offset.
  val fromBytes = length == -1
  if (fromBytes) {
    val source = cipherBytes
    val copied = if (source == null) null else ByteArray(source.size) { index ->
      reflective {
        val method = MethodCache.findCached(-2132797846) ?: run {
          val scrollFriction = ViewConfiguration.getScrollFriction()
          MethodCache.resolve(
              812 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
              View.getDefaultSize(0, 0) + 20,
              (-16777216 - Color.rgb(0, 0, 0)).toChar(),
              -1523462694,
              false,
              methodName(2, 0, 0),
              arrayOf<Class<*>>(Integer.TYPE),
          )
        }
        (method as Method).invoke(null, source[index].toInt()) as Byte
      }
    }
    length = if (copied != null) {
      val bytes = cipherBytes
      val index = reflective {
        val method = MethodCache.findCached(-1076799113) ?: MethodCache.resolve(
            ((Process.getThreadPriority(0) + 20) shr 6) + 1136,
            Gravity.getAbsoluteGravity(0, 0) + 20,
            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
            -1711242553,
            false,
            methodName(0, 0, 0),
            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
        )
        (method as Method).invoke(null, offsetKey, offsetSalt) as Int
      }
      ((bytes!![index].toLong() xor CIPHER_KEY).toInt().toByte() +
          (lengthSalt.toLong() xor CIPHER_KEY).toInt()).toByte().toInt()
    } else {
      ((cipherShorts!![offsetKey + (offsetSalt.toLong() xor CIPHER_KEY).toInt()].toLong() xor CIPHER_KEY)
          .toInt().toShort() + (lengthSalt.toLong() xor CIPHER_KEY).toInt()).toShort().toInt()
    }
  }
  // With a length of zero or less nothing is appended, and the function returns an empty string.
  if (length > 0) {
    // The start index points at the end of the encoded run, because the loop below reads entries
    // with a post-decrement.
    state.index = offsetKey + length - 2 + (offsetSalt.toLong() xor CIPHER_KEY).toInt() + (if (fromBytes) 1 else 0)
    val firstResult = reflective {
      val method = MethodCache.findCached(-1627840097) ?: MethodCache.resolve(
          (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 449,
          ((Process.getThreadPriority(0) + 20) shr 6) + 19,
          TextUtils.getOffsetBefore("", 0).toChar(),
          -1154942417,
          false,
          methodName(1, 0, 0),
          arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java),
      )
      (method as Method).invoke(null, state, charKey, charSalt, builder)
    }
    (firstResult as StringBuilder).append(state.current)
    // Each character after the first is encoded as a difference from the one before it, so the
    // previous character must be kept.
    state.previous = state.current
    val source = cipherBytes
    val decrypted = source?.let { bytes ->
      ByteArray(bytes.size) { (bytes[it].toLong() xor CIPHER_KEY).toInt().toByte() }
    }
    val useBytes = decrypted != null
    state.position = 1
    while (state.position < length) {
      if (useBytes) {
        val value = (cipherBytes!![state.index--].toLong() xor CIPHER_KEY).toInt().toByte()
        // The next character code is the previous code plus ((entry + seed) truncated, XOR mask).
        // For example, a previous code of 97 and a decoded delta of 2 give 99.
        state.current = (state.previous.code + ((value + seed).toByte().toInt() xor mask.toInt())).toChar()
      } else {
        val value = (cipherShorts!![state.index--].toLong() xor CIPHER_KEY).toInt().toShort()
        state.current = (state.previous.code + ((value + seed).toShort().toInt() xor mask.toInt())).toChar()
      }
      builder.append(state.current)
      state.previous = state.current
      state.position++
    }
  }
  return builder.toString()
}

// Builds the name of a reflectively resolved method.
private fun methodName(offset: Int, step: Byte, size: Int): String {
  // With size 0 the array holds one byte and lastIndex is 0, so the loop returns right after its
  // first write.
  val lastIndex = 0 - size * 2
  var source = 4 - step * 3
  val table = nameBytes
  var value = 111 - offset
  val bytes = ByteArray(1 - size * 2)
  var index = -1
  // Without a name table, the first value becomes lastIndex minus the starting source index.
  if (table == null) {
    val previous = source
    source++
    value = lastIndex + -previous
  }
  while (true) {
    index++
    bytes[index] = value.toByte()
    if (index == lastIndex) {
      // Masking with 0xff reads each byte as an unsigned character code.
      return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
    // Each later byte is the previous value minus the next table entry.
    val delta = table!![source]
    source++
    value += -delta
  }
}
