/*
 * Holds the outcome of an identity-document scan sent back by a remote service: image-quality
 * scores, classification and readability flags, issuer details, capture-skip flags, consent info,
 * or an error. fromResponseBody reads the whole response body, parses it as one JSON object and
 * fills each field through optInt, optBoolean, optDouble or optString, with keys built at runtime
 * by the private companion decoders. The companion init block fills the decoders' static tables
 * before any decoder runs. toString builds its labels with the same decoders. Every decoder stores
 * the reflected helper methods it resolves in ReflectionCache.methods under fixed integer keys and
 * reuses them on later calls.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockDecodeState
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.LongDecodeState
import com.telrofen.welcome_sdk.NameDecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * There are two states: the full constructor gives a successful scan with error set to null, and
 * the error constructor sets only error and typeOfId, so every other property keeps its declared
 * default.
 */
class ResponseIdScan {

  /**
   * Only the constructors write this, because the setter is private. fromResponseBody passes
   * optInt's result, which is 0 when the key is missing or is not a number.
   */
  var sharpness: Int = 0
    private set
  var glare: Int = 0
    private set
  /**
   * Comes from optBoolean with no default, so a missing key reads as false.
   */
  var classification: Boolean = false
    private set
  @JvmField
  var shadowConfidence: Double = 0.0
  /**
   * This is the only value besides error that the error constructor keeps, so a failed scan can
   * still report which document type was tried.
   */
  @JvmField
  val typeOfId: String?
  var readability: Boolean = false
    private set
  /**
   * Parsed with optString, which gives an empty string rather than null when the key is missing.
   * The property is null only on the error path.
   */
  var issueName: String? = null
    private set
  var issueYear: Int = 0
    private set
  var countryCode: String? = null
    private set
  /**
   * Parsed like issueName: it is an empty string when absent from the JSON and null only when the
   * error constructor built the object.
   */
  var failReason: String? = null
    private set
  /**
   * Defaults to false both when the key is absent and on the error path.
   */
  var skipBackIdCapture: Boolean = false
    private set
  /**
   * The success constructor takes a non-null BiometricConsentInfo, so this is null only for an
   * error result.
   */
  var biometricConsentInfo: BiometricConsentInfo? = null
    private set
  var skipGlareFront: Boolean = false
    private set
  var skipGlareBack: Boolean = false
    private set

  /**
   * A non-null value marks a failed scan. In that case the score and flag properties keep their
   * defaults and do not come from a response.
   */
  val error: Throwable?

  constructor(
    sharpness: Int,
    glare: Int,
    classification: Boolean,
    shadowConfidence: Double,
    typeOfId: String?,
    readability: Boolean,
    issueName: String?,
    issueYear: Int,
    countryCode: String?,
    failReason: String?,
    skipBackIdCapture: Boolean,
    biometricConsentInfo: BiometricConsentInfo,
    skipGlareFront: Boolean,
    skipGlareBack: Boolean
  ) {
    this.sharpness = sharpness
    this.glare = glare
    this.classification = classification
    this.shadowConfidence = shadowConfidence
    this.typeOfId = typeOfId
    this.readability = readability
    this.issueName = issueName
    this.issueYear = issueYear
    this.countryCode = countryCode
    this.failReason = failReason
    this.skipBackIdCapture = skipBackIdCapture
    this.biometricConsentInfo = biometricConsentInfo
    this.skipGlareFront = skipGlareFront
    this.skipGlareBack = skipGlareBack
    // A null error is what tells a successful result apart from one built by the error
    // constructor.
    this.error = null
  }

  /**
   * Assigns only error and typeOfId. sharpness, glare and issueYear stay 0, the flags stay false,
   * and the String and consent properties stay null.
   */
  constructor(
    error: Throwable,
    typeOfId: String?
  ) {
    this.error = error
    this.typeOfId = typeOfId
  }

  /**
   * Static, mutable state shared by all decoders. Each decode call reads these tables but never
   * writes them back, so results depend only on what the init functions stored.
   */
  companion object {
    private var nameBytes: ByteArray? = null
    private var textChars = charArrayOf()
    private var textKey: Long = 0L
    private var blockKeys: IntArray? = null
    private var byteTable: ByteArray? = null
    private var byteTableOffset = 0
    /**
     * Passed to a reflected helper in decodeStringKey; the Int it returns is subtracted from every
     * output char.
     */
    private var nameKey = 323760189
    /**
     * This flag and useBytes choose the decodeStringKey branch. useBytes is tested first, so with
     * both true only the byte branch runs.
     */
    private var reverseChars = true
    private var useBytes = true
    /**
     * Non-null, so decodeStringKey always builds a mapped copy of this table before indexing into
     * it.
     */
    private var charTable: CharArray? = charArrayOf()
    /**
     * In decodeText this is XORed with a fixed constant, and the result is XORed into each mapped
     * value.
     */
    private var key: Long = -4899943796889059776L

    /**
     * Runs after the property initializers above and overwrites nameBytes, textChars, textKey,
     * blockKeys, byteTable and byteTableOffset. It must finish before fromResponseBody or toString
     * decodes anything; that holds because it runs on first access to the companion.
     */
    init {
      initNameBytes()
      initTextTables()
      initTables()
    }

    // Builds a method name from the byte table; each byte maps to one char.
    private fun decodeBytes(first: Byte, second: Byte, third: Byte): String {
      // The output has second * 4 + 1 bytes. The first byte is 120 - first, and each later byte
      // subtracts the next nameBytes entry, starting at third * 2 + 4, from the running value.
      // With second = 0, as in every call here, the loop writes the single byte 120 - first and
      // returns without reading nameBytes.
      var value = 120 - first
      var tableIndex = third * 2 + 4
      val lastIndex = second * 4
      val source = nameBytes
      val output = ByteArray(lastIndex + 1)
      var outputIndex = -1
      if (source == null) {
        value += -lastIndex
        tableIndex++
      }
      while (true) {
        outputIndex++
        output[outputIndex] = value.toByte()
        if (outputIndex == lastIndex) {
          // Each byte is masked to 0..255 before becoming a char, so negative byte values map to
          // the upper Latin-1 range and not to negative codes.
          return String(CharArray(output.size) { (output[it].toInt() and 0xFF).toChar() })
        }
        value += -source!![tableIndex]
        tableIndex++
      }
    }

    private fun decodeShorts(
      startOffset: Short,
      tableOperand: Byte,
      lengthSubtractor: Short
    ): String {
      // The output length is 1 - lengthSubtractor * 3, so lengthSubtractor 0 gives one byte,
      // startOffset + 65, and no byteTable read. The callers here pass 0, or a value derived from
      // byteTableOffset and 7, which is 225 and 7 = 1 with the current tables.
      val outputLength = 1 - lengthSubtractor * 3
      val source = byteTable
      var sourceIdx = startOffset + 65
      var tableIdx = 3 - tableOperand * 4
      val output = ByteArray(outputLength)
      var i = 0
      if (source == null) sourceIdx += outputLength
      while (true) {
        output[i] = sourceIdx.toByte()
        i++
        if (i == outputLength) break
        // Each later byte adds the byteTable entry at the pre-incremented index, starting at 4 -
        // tableOperand * 4, to the previous value; toByte then keeps only the low 8 bits.
        sourceIdx += source!![++tableIdx].toInt()
      }
      return String(CharArray(output.size) { (output[it].toInt() and 0xFF).toChar() })
    }

    private fun decodeStringKey(
      text: String?,
      rawString: String?,
      key: IntArray?,
      salt: Int
    ): String {
      // Converts rawString to bytes with getBytes and text to a char array. The byte branch needs
      // a non-null rawString, the char branch a non-null text and the int branch a non-null key.
      val bytes = rawString?.let { (it as java.lang.String).getBytes("") }
      val chars = text?.toCharArray()
      val state = NameDecodeState()
      // Works on a local copy: each charTable entry goes through a reflected Int-to-Char helper,
      // and the decoded array replaces the local reference only.
      var table = charTable
      if (table != null) {
        val decoded = CharArray(table.size)
        for (i in table.indices) {
          val source = table[i]
          decoded[i] = try {
            // The Method is looked up by class and name once, stored under this key, and reused on
            // later calls and loop iterations.
            var method = ReflectionCache.methods[798101214]
            if (method == null) {
              val decoderClass = ReflectionCache.resolveClass(
                TextUtils.lastIndexOf("", '0', 0, 0) + 31,
                View.resolveSizeAndState(0, 0, 0).toChar(),
                KeyEvent.getModifierMetaStateMask().toByte() + 2910
              ) as Class<*>
              val first = (byteTableOffset and 7).toByte()
              val second = (first - 1).toByte()
              method = decoderClass.getMethod(
                decodeShorts(first.toShort(), second, second.toShort()),
                Int::class.javaPrimitiveType
              )
              ReflectionCache.methods[798101214] = method
            }
            (method as Method).invoke(null, source.code) as Char
          } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so unwrapping
            // the cause lets callers see the helper's own exception type.
            throw e.cause ?: e
          }
        }
        // charTable itself is never replaced, so this mapping is repeated on every call to
        // decodeStringKey.
        table = decoded
      }
      // A reflected helper turns nameKey into one Int offset, which is subtracted from every
      // output char in all three branches.
      val offset = try {
        var method = ReflectionCache.methods[-934108285]
        if (method == null) {
          method = (ReflectionCache.resolveClass(
            TextUtils.lastIndexOf("", '0') + 39,
            (KeyEvent.keyCodeFromString("") + 8389).toChar(),
            351 - (ViewConfiguration.getLongPressTimeout() shr 16)
          ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
          ReflectionCache.methods[-934108285] = method
        }
        (method as Method).invoke(null, nameKey) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // Output is written in reverse input order: output[i] comes from input[length - 1 - i]. This
      // branch adds salt to the byte before indexing table, whereas the char and int branches
      // subtract it.
      if (useBytes) {
        state.length = bytes!!.size
        val output = CharArray(state.length)
        state.index = 0
        // The loop has no increment of its own; it ends only because the reflected helper, invoked
        // with state, advances state.index.
        while (state.index < state.length) {
          output[state.index] =
            (table!![bytes[state.length - 1 - state.index] + salt].code - offset).toChar()
          try {
            var method = ReflectionCache.methods[1469797030]
            if (method == null) {
              method = (ReflectionCache.resolveClass(
                39 - TextUtils.indexOf("", '0', 0, 0),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 736
              ) as Class<*>).getMethod(decodeShorts(0, 0, 0), Any::class.java, Any::class.java)
              ReflectionCache.methods[1469797030] = method
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        return String(output)
      }
      // Same reversed lookup as the byte branch, but it uses the char code minus salt as the table
      // index.
      if (reverseChars) {
        state.length = chars!!.size
        val output = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
          output[state.index] =
            (table!![chars[state.length - 1 - state.index].code - salt].code - offset).toChar()
          try {
            var method = ReflectionCache.methods[1469797030]
            if (method == null) {
              method = (ReflectionCache.resolveClass(
                41 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 736
              ) as Class<*>).getMethod(decodeShorts(0, 0, 0), Any::class.java, Any::class.java)
              ReflectionCache.methods[1469797030] = method
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        return String(output)
      }
      // This is the only branch that advances its index itself, through next, instead of through a
      // reflected helper.
      var next = 0
      state.length = key!!.size
      val output = CharArray(state.length)
      while (true) {
        state.index = next
        if (state.index >= state.length) {
          break
        }
        output[state.index] = (table!![key[state.length - 1 - state.index] - salt].code - offset).toChar()
        next = state.index + 1
      }
      return String(output)
    }

    /**
     * Each input char passes through a reflected helper that also receives a LongDecodeState
     * carrying seed. The result is XORed with a fixed mask, and a second pass keeps the low 16
     * bits of each Long as a char.
     */
    private fun decodeText(text: String?, seed: Int): String {
      val input = text?.toCharArray()
      val state = LongDecodeState()
      state.seed = seed
      // text must be non-null, because the double-bang operator throws otherwise. An empty input
      // returns an empty string after both loops run zero times.
      val length = input!!.size
      val output = LongArray(length)
      state.index = 0
      while (state.index < input.size) {
        val position = state.index
        val source = input[state.index]
        val mapped = try {
          var method = ReflectionCache.methods[-2029256395]
          if (method == null) {
            method = (ReflectionCache.resolveClass(
              67 - TextUtils.lastIndexOf("", '0', 0),
              (42385 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toChar(),
              389 - (ViewConfiguration.getTapTimeout() shr 16)
            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
            ReflectionCache.methods[-2029256395] = method
          }
          (method as Method).invoke(null, source.code, state, state) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // The mask key xor the constant does not change during a call, so every position is XORed
        // with the same value after the helper's position-dependent mapping.
        output[position] = mapped xor (key xor -0x1B38417DFBFC0C04L)
        try {
          var method = ReflectionCache.methods[-118743560]
          if (method == null) {
            method = (ReflectionCache.resolveClass(
              TextUtils.indexOf("", '0') + 47,
              (50260 - Color.red(0)).toChar(),
              3284 - KeyEvent.normalizeMetaState(0)
            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
            ReflectionCache.methods[-118743560] = method
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // The second pass takes output[i].toInt().toChar(), which drops all but the low 16 bits of
      // each Long.
      val result = CharArray(length)
      state.index = 0
      while (state.index < input.size) {
        // state.index is reset to 0 above, and the same advancing helper drives this pass too.
        result[state.index] = output[state.index].toInt().toChar()
        try {
          var method = ReflectionCache.methods[-118743560]
          if (method == null) {
            method = (ReflectionCache.resolveClass(
              47 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
              (50260 - (android.os.Process.myPid() shr 22)).toChar(),
              TextUtils.indexOf("", "", 0) + 3284
            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
            ReflectionCache.methods[-118743560] = method
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      return String(result)
    }

    // Decodes a string of the given length from the char table, starting at offset.
    private fun decodeChars(length: Int, base: Char, offset: Int): String {
      // Reads textChars from offset to offset + length - 1, so offset plus length must not exceed
      // textChars.size. Each char is mapped to a Long, then combined with its position, textKey
      // and base.code by a second helper.
      val state = CharDecodeState()
      val values = LongArray(length)
      state.index = 0
      while (state.index < length) {
        val position = state.index
        // position is captured before any helper runs, so the value is stored at the index it was
        // computed for even after state.index moves.
        val source = textChars[offset + state.index]
        val mapped = try {
          var method = ReflectionCache.methods[113376761]
          if (method == null) {
            method = (ReflectionCache.resolveClass(
              48 - TextUtils.getCapsMode("", 0, 0),
              View.MeasureSpec.getSize(0).toChar(),
              457 - Color.argb(0, 0, 0, 0)
            ) as Class<*>).getMethod(decodeBytes(19, 0, 0), Int::class.javaPrimitiveType)
            ReflectionCache.methods[113376761] = method
          }
          (method as Method).invoke(null, source.code) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val value = try {
          var method = ReflectionCache.methods[-818487838]
          if (method == null) {
            method = (ReflectionCache.resolveClass(
              38 - TextUtils.getOffsetAfter("", 0),
              (8389 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
              View.MeasureSpec.getSize(0) + 351
            ) as Class<*>).getMethod(
              "",
              Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType
            )
            ReflectionCache.methods[-818487838] = method
          }
          (method as Method).invoke(null, mapped, state.index.toLong(), textKey, base.code) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        values[position] = value
        try {
          var method = ReflectionCache.methods[201148045]
          if (method == null) {
            method = (ReflectionCache.resolveClass(
              40 - (ViewConfiguration.getScrollBarSize() shr 8),
              ExpandableListView.getPackedPositionType(0L).toChar(),
              TextUtils.indexOf("", '0', 0, 0) + 697
            ) as Class<*>).getMethod(decodeBytes(23, 0, 0), Any::class.java, Any::class.java)
            ReflectionCache.methods[201148045] = method
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Like decodeText's second pass, this keeps the low 16 bits of each Long.
      val chars = CharArray(length)
      state.index = 0
      while (state.index < length) {
        chars[state.index] = values[state.index].toInt().toChar()
        try {
          var method = ReflectionCache.methods[201148045]
          if (method == null) {
            method = (ReflectionCache.resolveClass(
              41 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
              (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
              697 - android.os.Process.getElapsedCpuTime().compareTo(0L)
            ) as Class<*>).getMethod(decodeBytes(23, 0, 0), Any::class.java, Any::class.java)
            ReflectionCache.methods[201148045] = method
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      return String(chars)
    }

    // Decodes pairs of ints as 16-round blocks and keeps the first `length` chars.
    private fun decodeInts(data: IntArray, length: Int): String {
      // Each pair of Ints is one 64-bit block run through a 16-round Feistel-style loop whose
      // round keys come from blockKeys. Every block becomes four chars, and only the first length
      // chars are returned, so length must not exceed data.size * 2.
      val state = BlockDecodeState()
      val block = CharArray(4)
      val output = CharArray(data.size * 2)
      var keys = blockKeys
      // This mapped copy supplies only keyCount. The round keys come from the second, independent
      // mapping of blockKeys below.
      if (keys != null) {
        val decoded = IntArray(keys.size)
        for (i in keys.indices) {
          decoded[i] = try {
            var method = ReflectionCache.methods[445806928]
            if (method == null) {
              method = (ReflectionCache.resolveClass(
                31 - TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                KeyEvent.keyCodeFromString("").toChar(),
                3133 - (android.os.Process.myPid() shr 22)
              ) as Class<*>).getMethod(decodeBytes(8, 0, 0), Int::class.javaPrimitiveType)
              ReflectionCache.methods[445806928] = method
            }
            (method as Method).invoke(null, keys[i]) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        keys = decoded
      }
      val keyCount = keys!!.size
      val roundKeys = IntArray(keyCount)
      // blockKeys is mapped a second time through the same reflected helper, and this copy fills
      // roundKeys.
      var sourceKeys = blockKeys
      if (sourceKeys != null) {
        val decoded = IntArray(sourceKeys.size)
        for (i in sourceKeys.indices) {
          decoded[i] = try {
            var method = ReflectionCache.methods[445806928]
            if (method == null) {
              method = (ReflectionCache.resolveClass(
                30 - KeyEvent.getModifierMetaStateMask().toByte(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                3133 - (ViewConfiguration.getTouchSlop() shr 8)
              ) as Class<*>).getMethod(decodeBytes(8, 0, 0), Int::class.javaPrimitiveType)
              ReflectionCache.methods[445806928] = method
            }
            (method as Method).invoke(null, sourceKeys[i]) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        sourceKeys = decoded
      }
      // roundKeys must have at least 18 entries, because rounds use indices 0 to 15 and the final
      // whitening step uses 16 and 17.
      System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
      state.index = 0
      // Each block reads data[i] and data[i + 1] and writes output[i * 2] to output[i * 2 + 3].
      // That only lines up without overlap or overrun if the helper at the end of the body
      // advances state.index by 2 and data has an even size.
      while (state.index < data.size) {
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // transformKeys runs on roundKeys before and after every block, so each block is decoded
        // with key state left by the previous one, and blocks cannot be decoded independently.
        BlockDecodeState.transformKeys(roundKeys)
        var round = 0
        // Each round XORs left with that round's key, mixes it, and lets a reflected helper
        // produce the new right half from the mixed value and state. It then shifts the old right
        // half into left.
        while (round < 16) {
          state.left = state.left xor roundKeys[round]
          val mixed = BlockDecodeState.mix(state.left)
          val next = try {
            var method = ReflectionCache.methods[100851702]
            if (method == null) {
              method = (ReflectionCache.resolveClass(
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 75,
                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                2030 - TextUtils.lastIndexOf("", '0')
              ) as Class<*>).getMethod(
                decodeBytes(1, 0, 0),
                Any::class.java,
                Int::class.javaPrimitiveType,
                Any::class.java,
                Any::class.java
              )
              ReflectionCache.methods[100851702] = method
            }
            (method as Method).invoke(null, state, mixed, state, state) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          state.left = state.right
          state.right = next
          round++
        }
        // This undoes the swap made by the final round, then XORs right with roundKeys[16] and
        // left with roundKeys[17].
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        // The code uses ushr so the high 16 bits are taken without sign extension. Earlier shr
        // calls were harmless, because toChar keeps only the low 16 bits anyway.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        BlockDecodeState.transformKeys(roundKeys)
        output[state.index * 2] = block[0]
        output[state.index * 2 + 1] = block[1]
        output[state.index * 2 + 2] = block[2]
        output[state.index * 2 + 3] = block[3]
        try {
          var method = ReflectionCache.methods[1847782002]
          if (method == null) {
            method = (ReflectionCache.resolveClass(
              49 - TextUtils.lastIndexOf("", '0', 0),
              (android.os.Process.myPid() shr 22).toChar(),
              TextUtils.getTrimmedLength("") + 1269
            ) as Class<*>).getMethod(decodeBytes(0, 0, 0), Any::class.java, Any::class.java)
            ReflectionCache.methods[1847782002] = method
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Decoded blocks can hold more chars than needed; only the first length chars are kept.
      return String(output, 0, length)
    }

    /**
     * Runs from the companion init block; decodeBytes only reads nameBytes when its second
     * argument is non-zero.
     */
    internal fun initNameBytes() {
      nameBytes = byteArrayOf()
    }

    /**
     * Sets the tables for decodeChars and decodeInts. textKey feeds every decodeChars position,
     * and blockKeys gives decodeInts its round keys.
     */
    internal fun initTextTables() {
      textChars = charArrayOf()
      textKey = -911722005364124482L
      blockKeys = intArrayOf()
    }

    /**
     * byteTableOffset is 225, so decodeStringKey's byteTableOffset and 7 evaluates to 1.
     */
    internal fun initTables() {
      var byteData = byteArrayOf()
      var byteOffset = 225
      byteTable = byteData
      byteTableOffset = byteOffset
    }

    /**
     * Builds a successful result only. A body that cannot be read raises IOException, and text
     * that is not a JSON object raises JSONException; neither is turned into an error instance.
     */
    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun fromResponseBody(data: ResponseBody): ResponseIdScan {
      // ResponseBody.string() reads the entire body into memory and consumes it, so the same body
      // cannot be read again afterward.
      val bodyString = data.string()
      // JSONObject accepts only a top-level object; an array or malformed text makes this throw.
      val json = JSONObject(bodyString)
      // Each key is decoded and interned before lookup. The opt getters tolerate missing keys:
      // ints give 0, booleans give false except readability, the double gives NaN and strings give
      // an empty string.
      return ResponseIdScan(
        sharpness = json.optInt(decodeStringKey(null, "", null, ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 127).intern()),
        glare = json.optInt(decodeStringKey(null, "", null, (ViewConfiguration.getTouchSlop() shr 8) + 127).intern()),
        classification = json.optBoolean(decodeText("", 8676 - ImageFormat.getBitsPerPixel(0)).intern()),
        shadowConfidence = json.optDouble(decodeStringKey(null, "", null, 126 - TextUtils.indexOf("", '0')).intern()),
        typeOfId = json.optString(decodeStringKey(null, "", null, ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 127).intern()),
        readability = json.optBoolean(decodeText("", 4139 - (ViewConfiguration.getEdgeSlop() shr 16)).intern(), true),
        issueName = json.optString(decodeText("", View.resolveSize(0, 0) + 64333).intern()),
        issueYear = json.optInt(decodeText("", 46398 - MotionEvent.axisFromString("")).intern()),
        countryCode = json.optString(decodeText("", 467 - Gravity.getAbsoluteGravity(0, 0)).intern()),
        failReason = json.optString(decodeText("", AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 45061).intern()),
        skipBackIdCapture = json.optBoolean(decodeText("", 4967 - View.getDefaultSize(0, 0)).intern()),
        skipGlareFront = json.optBoolean(decodeStringKey(null, "", null, 127 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).intern()),
        skipGlareBack = json.optBoolean(decodeStringKey(null, "", null, (ViewConfiguration.getKeyRepeatDelay() shr 16) + 127).intern()),
        biometricConsentInfo = BiometricConsentInfo(
          json.optString(decodeText("", 53117 - (android.os.Process.myPid() shr 22)).intern()),
          json.optBoolean(decodeText("", ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 18583).intern())
        )
      )
    }
  }

  /**
   * Alternates decoded labels with property values. Null properties, including error on a
   * successful result, are appended as the text null by StringBuilder.
   */
  override fun toString(): String {
    val consentInfo = biometricConsentInfo
    // 419 is only the initial capacity; the builder grows if the appended text is longer. Each
    // decodeChars label reads its own window of textChars, so its length and offset must stay
    // within that table.
    val text = StringBuilder(419)
        .append(decodeChars(View.combineMeasuredStates(0, 0) + 25, (TextUtils.indexOf("", '0', 0) + 51268).toChar(), -1 - KeyEvent.getModifierMetaStateMask().toByte()).intern())
        .append(sharpness)
        .append(decodeInts(intArrayOf(), 8 - (KeyEvent.getMaxKeyCode() shr 16)).intern())
        .append(glare)
        .append(decodeInts(intArrayOf(), 17 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).intern())
        .append(classification)
        .append(decodeChars(19 - Gravity.getAbsoluteGravity(0, 0), (51569 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toChar(), 25 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())
        .append(shadowConfidence)
        .append(decodeInts(intArrayOf(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 14).intern())
        .append(readability)
        .append(decodeInts(intArrayOf(), 13 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).intern())
        .append(typeOfId)
        .append(decodeInts(intArrayOf(), TextUtils.indexOf("", '0', 0) + 15).intern())
        .append(issueName)
        .append(decodeChars(13 - (android.os.Process.myTid() shr 22), (MotionEvent.axisFromString("") + 53576).toChar(), View.getDefaultSize(0, 0) + 44).intern())
        .append(issueYear)
        .append(decodeInts(intArrayOf(), (ViewConfiguration.getEdgeSlop() shr 16) + 15).intern())
        .append(countryCode)
        .append(decodeChars((ViewConfiguration.getPressedStateDuration() shr 16) + 15, (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 54142).toChar(), (android.os.Process.myPid() shr 22) + 57).intern())
        .append(failReason)
        .append(decodeChars(View.MeasureSpec.getSize(0) + 21, (Color.green(0) + 29740).toChar(), TextUtils.indexOf("", "", 0) + 72).intern())
        .append(skipBackIdCapture)
        .append(decodeInts(intArrayOf(), View.resolveSize(0, 0) + 23).intern())
        .append(consentInfo)
        .append(decodeChars(19 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }, (42173 - TextUtils.indexOf("", "")).toChar(), 92 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())
        .append(skipGlareFront)
        .append(decodeInts(intArrayOf(), SystemClock.uptimeMillis().compareTo(0L) + 17).intern())
        .append(skipGlareBack)
        .append(decodeChars((ViewConfiguration.getWindowTouchSlop() shr 8) + 8, (14629 - Color.alpha(0)).toChar(), 112 - KeyEvent.getDeadChar(0, 0)).intern())
        .append(error)
        .append(decodeChars(1 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }, (35976 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(), 120 - TextUtils.indexOf("", "")).intern())

    // Every call decodes all labels again, because no decoded label is cached; only the interned
    // strings persist.
    return text.toString()
  }
}
