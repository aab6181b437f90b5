/*
 * Compiles ten regular expressions once, when the object is first used, and exposes checks that
 * test a character sequence against each of them. The init block fills the key and table fields,
 * then rebuilds each pattern's source text with decodeCharString or decodeLongString and interns
 * it before compiling it. Both decoders run per-character transforms that are looked up by
 * reflection and cached in ReflectionCache.methods. The match methods share modulo-128 counters
 * that every call rewrites, so the branch a call takes depends on the calls made before it.
 * matchesPattern6 and matchesPattern9 go through dispatchMatch, which routes on its integer
 * arguments to the private checkers.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherIndex
import com.telrofen.welcome_sdk.DecoderIndex
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlin.text.Regex

/**
 * Holds the precompiled patterns used by the validation checks.
 */
object ValidationUtils {
  /**
   * Read by decodeName as the source of the per-step bytes it subtracts. Set by initKeyBytes,
   * which must run before any name is built.
   */
  private var keyBytes: ByteArray? = null
  private var keySeed = 0
  /**
   * Source characters for decodeCharString. When non-null, every entry is first passed through a
   * reflective transform before a slice is taken.
   */
  private var charTable: CharArray? = null
  /**
   * Source characters for decodeLongString. It indexes them by position times step or by step plus
   * position, depending on the branch taken.
   */
  private var longTable: CharArray? = null
  /**
   * Passed unchanged as the third argument of every per-character transform in decodeLongString.
   */
  private var longKey = 0L

  // Parity of these counters selects between the branches of the methods below.
  private var decodeCounter = 0
  private var decodeCounterAlt = 0
  private var matchCounter = 0
  private var matchCounterAlt = 0

  /**
   * Each pattern is assigned exactly once in init and never reassigned, so all checks share the
   * same compiled Regex instances.
   */
  private val pattern1: Regex
  private val pattern2: Regex
  private val pattern3: Regex
  private val pattern4: Regex
  private val pattern5: Regex
  private val pattern6: Regex
  private val pattern7: Regex
  private val pattern8: Regex
  private val pattern9: Regex
  private val pattern10: Regex

  /**
   * Runs once, on first access to the object. initKeyBytes must come first because decodeName
   * reads keyBytes with !! whenever a reflective lookup misses the cache. initTables must precede
   * the decode calls because the decoders read charTable and longTable. The counters are reset to
   * 0 and 1 so their starting parity is fixed.
   */
  init {
    initKeyBytes()
    decodeCounter = 0
    decodeCounterAlt = 1
    matchCounter = 0
    matchCounterAlt = 1
    initTables()

    val result1 = arrayOfNulls<Any>(1)
    decodeCharString(false, "", intArrayOf(), result1)
    // Interning makes the pattern text use the canonical String instance before Regex compiles it.
    // The cast assumes the decoder wrote a String into slot 0.
    pattern1 = Regex((result1[0] as String).intern())

    val result2 = arrayOfNulls<Any>(1)
    // The arguments are, in order, the step used to index longTable, the salt char mixed into
    // every character, and the number of characters produced.
    decodeLongString(
      ImageFormat.getBitsPerPixel(0) + 1,
      ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 27642).toChar(),
      ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 192,
      result2
    )
    pattern2 = Regex((result2[0] as String).intern())

    // Only the sign of this fraction is used (1, 0 or -1), and it is subtracted from 193 to get
    // the step, so a zero fraction leaves the step at 193.
    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    val result3 = arrayOfNulls<Any>(1)
    decodeLongString(
      193 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
      (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
      83 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
      result3
    )
    pattern3 = Regex((result3[0] as String).intern())

    val result4 = arrayOfNulls<Any>(1)
    decodeCharString(false, "", intArrayOf(), result4)
    pattern4 = Regex((result4[0] as String).intern())

    val result5 = arrayOfNulls<Any>(1)
    decodeCharString(true, "", intArrayOf(), result5)
    pattern5 = Regex((result5[0] as String).intern())

    val result6 = arrayOfNulls<Any>(1)
    decodeCharString(false, "", intArrayOf(), result6)
    pattern6 = Regex((result6[0] as String).intern())

    val result7 = arrayOfNulls<Any>(1)
    decodeCharString(false, "", intArrayOf(), result7)
    pattern7 = Regex((result7[0] as String).intern())

    val result8 = arrayOfNulls<Any>(1)
    decodeCharString(true, "", intArrayOf(), result8)
    pattern8 = Regex((result8[0] as String).intern())

    val result9 = arrayOfNulls<Any>(1)
    decodeCharString(true, "", intArrayOf(), result9)
    pattern9 = Regex((result9[0] as String).intern())

    val result10 = arrayOfNulls<Any>(1)
    decodeLongString(
      276 - ExpandableListView.getPackedPositionType(0L),
      (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
      ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 3,
      result10
    )
    pattern10 = Regex((result10[0] as String).intern())

    // matchCounter is still 0 here, because the decoders touch only the decode counters, so
    // matchCounterAlt ends at 77.
    matchCounterAlt = (matchCounter + 77) % 128
  }

  // The arithmetic reduces to first + second: a sum of 1 checks pattern9, anything else pattern6.
  @JvmStatic
  fun dispatchMatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any {
    // Bitwise identities make the weighted sum exactly first + second, even when the products
    // overflow Int, and third cancels out. The timestamp that callers pass therefore never changes
    // the route.
    val firstInv = first.inv()
    return if (first * -381 + second * 192 + firstInv * -191 + (first or (second or third).inv()) * 191 +
        ((firstInv or second).inv() or (second or third.inv()).inv()) * 191 != 1
    ) checkPattern6(args) else checkPattern9(args)
  }

  /**
   * Returns the compiled Regex itself rather than a match result. Starting from matchCounter 0, it
   * leaves matchCounterAlt at 25 and matchCounter at 30.
   */
  @JvmStatic
  fun getPattern4(): Regex {
    val next = matchCounter + 25
    matchCounterAlt = next % 128
    val pattern = pattern4
    matchCounter = (matchCounterAlt + 5) % 128
    return pattern
  }

  /**
   * Regex.matches requires the whole input to match, not just a substring. The counter step of 47
   * rewrites matchCounterAlt before the pattern is tried.
   */
  @JvmStatic
  fun matchesPattern1(y: CharSequence): Boolean {
    val next = matchCounter + 47
    matchCounterAlt = next % 128
    if (next % 2 == 0) {
      pattern1.matches(y)
      throw NullPointerException()
    }
    return pattern1.matches(y)
  }

  /**
   * Unlike most checks, this one advances matchCounter from matchCounterAlt, and it does so twice:
   * once before matching and again afterwards with 103 added.
   */
  @JvmStatic
  fun matchesPattern2(a: CharSequence): Boolean {
    val next = matchCounterAlt + 1
    matchCounter = next % 128
    if (next % 2 != 0) {
      pattern2.matches(a)
      throw NullPointerException()
    }
    val matches = pattern2.matches(a)
    val after = matchCounterAlt + 103
    matchCounter = after % 128
    if (after % 2 != 0) {
      throw ArithmeticException("/ by zero")
    }
    return matches
  }

  /**
   * Writes matchCounterAlt twice, the second time from matchCounter plus 3 after the match has
   * run.
   */
  @JvmStatic
  fun matchesPattern3(v: CharSequence): Boolean {
    val next = matchCounter + 13
    matchCounterAlt = next % 128
    if (next % 2 == 0) {
      pattern3.matches(v)
      throw NullPointerException()
    }
    val matches = pattern3.matches(v)
    matchCounterAlt = (matchCounter + 3) % 128
    return matches
  }

  /**
   * The match runs before the parity test, so the regex is evaluated on both branches.
   */
  @JvmStatic
  fun matchesPattern4(y: CharSequence): Boolean {
    val next = matchCounter + 9
    matchCounterAlt = next % 128
    val matches = pattern4.matches(y)
    if (next % 2 == 0) {
      throw ArithmeticException("/ by zero")
    }
    return matches
  }

  /**
   * matchCounterAlt ends as matchCounter + 87 modulo 128, because the second write replaces the
   * first.
   */
  @JvmStatic
  fun matchesPattern5(y: CharSequence): Boolean {
    matchCounterAlt = (matchCounter + 79) % 128
    val matches = pattern5.matches(y)
    val after = matchCounter + 87
    matchCounterAlt = after % 128
    if (after % 2 == 0) {
      throw NullPointerException()
    }
    return matches
  }

  /**
   * 1769796739 + -1769796739 = 0, which is not 1, so dispatchMatch sends this input to
   * checkPattern6. The input is boxed into a one-element array and the Any result is cast back to
   * Boolean.
   */
  @JvmStatic
  fun matchesPattern6(h: CharSequence): Boolean =
      dispatchMatch(arrayOf<Any?>(h), 1769796739, -1769796739, System.currentTimeMillis().toInt()) as Boolean

  /**
   * Reached only through dispatchMatch when first + second is not 1. args[0] must be a
   * CharSequence or the cast throws ClassCastException.
   */
  private fun checkPattern6(args: Array<Any?>): Any {
    val sequence = args[0] as CharSequence
    val next = matchCounter + 123
    matchCounterAlt = next % 128
    if (next % 2 == 0) {
      pattern6.matches(sequence)
      throw NullPointerException()
    }
    return pattern6.matches(sequence)
  }

  /**
   * Steps matchCounterAlt by 5 from matchCounter, and the regex is evaluated before the parity
   * test.
   */
  @JvmStatic
  fun matchesPattern7(u: CharSequence): Boolean {
    val next = matchCounter + 5
    matchCounterAlt = next % 128
    val matches = pattern7.matches(u)
    if (next % 2 == 0) {
      throw ArithmeticException("/ by zero")
    }
    return matches
  }

  /**
   * Reads matchCounterAlt and writes matchCounter, the reverse of the direction most checks here
   * use.
   */
  @JvmStatic
  fun matchesPattern8(a: CharSequence): Boolean {
    val next = matchCounterAlt + 87
    matchCounter = next % 128
    if (next % 2 != 0) {
      pattern8.matches(a)
      throw NullPointerException()
    }
    return pattern8.matches(a)
  }

  /**
   * -246303070 + 246303071 = 1, so dispatchMatch sends this input to checkPattern9.
   */
  @JvmStatic
  fun matchesPattern9(e7: CharSequence): Boolean =
      dispatchMatch(arrayOf<Any?>(e7), -246303070, 246303071, System.currentTimeMillis().toInt()) as Boolean

  /**
   * Reached only when first + second is 1. args[0] must be a CharSequence.
   */
  private fun checkPattern9(args: Array<Any?>): Any {
    val sequence = args[0] as CharSequence
    val next = matchCounter + 35
    matchCounterAlt = next % 128
    if (next % 2 == 0) {
      pattern9.matches(sequence)
      throw NullPointerException()
    }
    return pattern9.matches(sequence)
  }

  /**
   * Uses containsMatchIn, so any matching substring is enough, unlike the whole-input matches used
   * by the other checks.
   */
  @JvmStatic
  fun matchesPattern10(y7: CharSequence): Boolean {
    matchCounterAlt = (matchCounter + 47) % 128
    val containsMatchIn = pattern10.containsMatchIn(y7)
    val after = matchCounterAlt + 47
    matchCounter = after % 128
    if (after % 2 != 0) {
      throw NullPointerException()
    }
    return containsMatchIn
  }

  // Rebuilds a string from longTable through reflectively loaded transforms; the result goes to out[0].
  private fun decodeLongString(step: Int, salt: Char, length: Int, out: Array<Any?>) {
    // DecoderIndex carries the loop position so the reflective step call can advance it. Nothing
    // in this loop increments position directly.
    val cursor = DecoderIndex()
    // Holds each transformed character as a long until the second pass narrows them to chars.
    val values = LongArray(length)
    cursor.position = 0
    while (cursor.position < length) {
      // Both branches make the same three reflective calls and differ only in how they index
      // longTable. This branch reads position * step and the else branch reads step + position, so
      // with step 193, position 2 reads index 386 here and 195 there.
      val next = decodeCounterAlt + 91
      decodeCounter = next % 128
      if (next % 2 != 0) {
        val index = cursor.position
        val source = longTable!![cursor.position * step]
        val seed = try {
          val args = arrayOf<Any?>(source.code)
          // Each reflective lookup is cached under a fixed integer key, so class resolution and
          // name building run only on the first miss. Both branches use the same keys, so
          // whichever runs first fills the cache for the other.
          var method = ReflectionCache.methods.get(113376761)
          if (method == null) {
            val uptimeMillis = SystemClock.uptimeMillis()
            val classKey = uptimeMillis.compareTo(0L) + 47
            val classChar = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val cls = ReflectionCache.resolveClass(classKey, classChar,
                458 - zoomControlsTimeout.compareTo(0L)) as Class<*>
            val base: Byte = -1
            val size = keyBytes!!.size.toByte()
            val name = arrayOfNulls<Any>(1)
            decodeName(base.toShort(), base + 1, size, name)
            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
            ReflectionCache.methods.put(113376761, method)
          }
          (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
          // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
          // Rethrowing the cause lets callers see the original exception instead of the wrapper.
          throw e.cause ?: e
        }
        val position = cursor.position.toLong()
        val key = longKey
        // The second transform combines the per-character seed with the position, longKey and the
        // salt code, passed in that argument order.
        val value = try {
          val args = arrayOfNulls<Any>(4)
          args[3] = salt.code
          args[2] = key
          args[1] = position
          args[0] = seed
          var method = ReflectionCache.methods.get(-818487838)
          if (method == null) {
            val cls = ReflectionCache.resolveClass(38 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                (View.resolveSizeAndState(0, 0, 0) + 8389).toChar(),
                351 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>
            val longType = Long::class.javaPrimitiveType
            method = cls.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
            ReflectionCache.methods.put(-818487838, method)
          }
          (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        values[index] = value
        try {
          // The same cursor object is passed twice. The loop ends only if this call moves
          // cursor.position toward length.
          val args = arrayOf<Any?>(cursor, cursor)
          var method = ReflectionCache.methods.get(201148045)
          if (method == null) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val cls = ReflectionCache.resolveClass(41 - elapsedRealtimeNanos.compareTo(0L),
                (android.os.Process.myPid() shr 22).toChar(), Color.green(0) + 696) as Class<*>
            val base: Byte = -1
            val shift = (base + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeName(base.toShort(), shift.toInt(), shift, name)
            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
            ReflectionCache.methods.put(201148045, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      } else {
        val index = cursor.position
        val source = longTable!![step + cursor.position]
        val seed = try {
          val args = arrayOf<Any?>(source.code)
          var method = ReflectionCache.methods.get(113376761)
          if (method == null) {
            val cls = ReflectionCache.resolveClass(android.os.Process.getGidForName("") + 49,
                TextUtils.indexOf("", "", 0, 0).toChar(), KeyEvent.getDeadChar(0, 0) + 457) as Class<*>
            val base: Byte = -1
            val size = keyBytes!!.size.toByte()
            val name = arrayOfNulls<Any>(1)
            decodeName(base.toShort(), base + 1, size, name)
            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
            ReflectionCache.methods.put(113376761, method)
          }
          (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val position = cursor.position.toLong()
        val key = longKey
        val value = try {
          val args = arrayOfNulls<Any>(4)
          args[3] = salt.code
          args[2] = key
          args[1] = position
          args[0] = seed
          var method = ReflectionCache.methods.get(-818487838)
          if (method == null) {
            val cls = ReflectionCache.resolveClass(38 - TextUtils.indexOf("", "", 0, 0),
                (8389 - KeyEvent.normalizeMetaState(0)).toChar(),
                TextUtils.lastIndexOf("", '0', 0, 0) + 352) as Class<*>
            val longType = Long::class.javaPrimitiveType
            method = cls.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
            ReflectionCache.methods.put(-818487838, method)
          }
          (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        values[index] = value
        try {
          val args = arrayOf<Any?>(cursor, cursor)
          var method = ReflectionCache.methods.get(201148045)
          if (method == null) {
            val classKey = 40 - TextUtils.getCapsMode("", 0, 0)
            val classChar = TextUtils.getOffsetAfter("", 0).toChar()
            val uptimeMillis = SystemClock.uptimeMillis()
            val cls = ReflectionCache.resolveClass(classKey, classChar,
                697 - uptimeMillis.compareTo(0L)) as Class<*>
            val base: Byte = -1
            val shift = (base + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeName(base.toShort(), shift.toInt(), shift, name)
            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
            ReflectionCache.methods.put(201148045, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
    }

    // Second pass: each long is narrowed to Int and then to Char, which keeps its low 16 bits, so
    // a value of 65601 becomes code 65.
    val chars = CharArray(length)
    // Reset because the first pass left the cursor at length. A length of zero skips both loops
    // and yields an empty string without any reflective call.
    cursor.position = 0
    while (cursor.position < length) {
      decodeCounter = (decodeCounterAlt + 9) % 128
      chars[cursor.position] = values[cursor.position].toInt().toChar()
      try {
        val args = arrayOf<Any?>(cursor, cursor)
        var method = ReflectionCache.methods.get(201148045)
        if (method == null) {
          val cls = ReflectionCache.resolveClass(40 - View.getDefaultSize(0, 0),
              (-16777216 - Color.rgb(0, 0, 0)).toChar(),
              (ViewConfiguration.getEdgeSlop() shr 16) + 696) as Class<*>
          val base: Byte = -1
          val shift = (base + 1).toByte()
          val name = arrayOfNulls<Any>(1)
          decodeName(base.toShort(), shift.toInt(), shift, name)
          method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
          ReflectionCache.methods.put(201148045, method)
        }
        (method as Method).invoke(null, *args)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    out[0] = String(chars)
  }

  // Rebuilds a string from charTable: bounds holds start, count, shift and rotation; the result goes to out[0].
  private fun decodeCharString(reversed: Boolean, key: String?, bounds: IntArray, out: Array<Any?>) {
    decodeCounter = (decodeCounterAlt + 47) % 128
    // key selects, for each output position, which of two chained transforms applies. A null key
    // skips that stage entirely.
    val flags = if (key != null) (key as java.lang.String).getBytes("") else null
    val cursor = CipherIndex()
    // bounds needs at least four entries, and start + count must lie within the table, or the
    // slice copy below throws IndexOutOfBoundsException.
    val start = bounds[0]
    val count = bounds[1]
    val shiftAmount = bounds[2]
    val rotation = bounds[3]
    // When charTable is set, table is replaced by a mapped copy, so charTable itself is never
    // modified.
    var table = charTable

    if (table != null) {
      decodeCounterAlt = (decodeCounter + 69) % 128
      val size = table.size
      val mapped = CharArray(size)
      var index = 0
      // Every table entry is mapped, not just the slice that is copied later.
      while (index < size) {
        val next = decodeCounterAlt + 119
        decodeCounter = next % 128
        if (next % 2 != 0) {
          val source = table[index]
          val value = try {
            val args = arrayOf<Any?>(source.code)
            var method = ReflectionCache.methods.get(1667720101)
            if (method == null) {
              val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
              val cls = ReflectionCache.resolveClass(
                  (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 28,
                  View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                  2278 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)) as Class<*>
              val base: Byte = -1
              val shift = (base + 1).toByte()
              val name = arrayOfNulls<Any>(1)
              decodeName(base.toShort(), shift.toInt(), (shift.toInt() or 0xe).toByte(), name)
              method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
              ReflectionCache.methods.put(1667720101, method)
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          mapped[index] = value
        } else {
          val source = table[index]
          val value = try {
            val args = arrayOf<Any?>(source.code)
            var method = ReflectionCache.methods.get(1667720101)
            if (method == null) {
              val scrollFriction = ViewConfiguration.getScrollFriction()
              val complexToFloat = TypedValue.complexToFloat(0)
              val cls = ReflectionCache.resolveClass(
                  (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 27,
                  (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                  View.resolveSize(0, 0) + 2278) as Class<*>
              val base: Byte = -1
              val shift = (base + 1).toByte()
              val name = arrayOfNulls<Any>(1)
              decodeName(base.toShort(), shift.toInt(), (shift.toInt() or 0xe).toByte(), name)
              method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
              ReflectionCache.methods.put(1667720101, method)
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          mapped[index] = value
          index++
        }
      }
      table = mapped
    }

    var str = CharArray(count)
    // Only count characters beginning at start are kept, and every later stage works on this
    // slice.
    System.arraycopy(table, start, str, 0, count)

    if (flags != null) {
      val transformed = CharArray(count)
      cursor.position = 0
      var previous = '\u0000'
      // Each output depends on the previous output character, starting from code 0, so changing
      // one character alters how the next is computed. flags must hold at least count bytes.
      while (cursor.position < count) {
        if (flags[cursor.position].toInt() == 1) {
          val index = cursor.position
          val source = str[cursor.position]
          // Flagged and unflagged positions use two different transforms, cached under separate
          // keys. Both take the source code and the previous output code.
          val value = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = previous.code
            args[0] = source.code
            var method = ReflectionCache.methods.get(-1957753505)
            if (method == null) {
              val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
              val cls = ReflectionCache.resolveClass(56 - globalActionKeyTimeout.compareTo(0L),
                  (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                  2707 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>
              val base: Byte = -1
              val shift = (base + 1).toByte()
              val name = arrayOfNulls<Any>(1)
              decodeName(base.toShort(), shift.toInt(), (shift.toInt() or 0xc).toByte(), name)
              val intType = Int::class.javaPrimitiveType
              method = cls.getMethod(name[0] as String, intType, intType)
              ReflectionCache.methods.put(-1957753505, method)
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          transformed[index] = value
        } else {
          val index = cursor.position
          val source = str[cursor.position]
          val value = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = previous.code
            args[0] = source.code
            var method = ReflectionCache.methods.get(-514914610)
            if (method == null) {
              val uptimeMillis = SystemClock.uptimeMillis()
              val classKey = uptimeMillis.compareTo(0L) + 29
              val classChar = (KeyEvent.normalizeMetaState(0) + 24847).toChar()
              val scrollFriction = ViewConfiguration.getScrollFriction()
              val cls = ReflectionCache.resolveClass(classKey, classChar,
                  1320 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)) as Class<*>
              val base: Byte = -1
              val shift = (base + 1).toByte()
              val name = arrayOfNulls<Any>(1)
              decodeName(base.toShort(), shift.toInt(), (shift.toInt() or 0xa).toByte(), name)
              val intType = Int::class.javaPrimitiveType
              method = cls.getMethod(name[0] as String, intType, intType)
              ReflectionCache.methods.put(-514914610, method)
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          transformed[index] = value
          decodeCounter = (decodeCounterAlt + 93) % 128
        }
        // previous takes the transformed value, not the source value, and that is what chains the
        // outputs together.
        previous = transformed[cursor.position]
        try {
          val args = arrayOf<Any?>(cursor, cursor)
          var method = ReflectionCache.methods.get(-1462519013)
          if (method == null) {
            val cls = ReflectionCache.resolveClass(29 - TextUtils.getTrimmedLength(""),
                View.combineMeasuredStates(0, 0).toChar(),
                2679 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)) as Class<*>
            val base: Byte = -1
            val shift = (base + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeName(base.toShort(), shift.toInt(), (shift.toInt() or 0xb).toByte(), name)
            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
            ReflectionCache.methods.put(-1462519013, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      str = transformed
    }

    // Rotates left by rotation places: with count 5 and rotation 2, abcde becomes cdeab. rotation
    // must not exceed count.
    if (rotation > 0) {
      val v = CharArray(count)
      System.arraycopy(str, 0, v, 0, count)
      val m2 = count - rotation
      System.arraycopy(v, 0, str, m2, rotation)
      System.arraycopy(v, rotation, str, 0, m2)
    }

    // Reversal runs after rotation, and the two do not commute: abcde rotated by 2 and then
    // reversed gives baedc.
    if (reversed) {
      val x = CharArray(count)
      cursor.position = 0
      while (cursor.position < count) {
        x[cursor.position] = str[count - cursor.position - 1]
        cursor.position = cursor.position + 1
      }
      decodeCounter = (decodeCounterAlt + 65) % 128
      str = x
    }

    // The shift is applied last, after reversal, by subtracting it from every character code. A
    // char of code 70 with a shift of 3 becomes code 67.
    if (shiftAmount > 0) {
      cursor.position = 0
      while (cursor.position < count) {
        str[cursor.position] = str[cursor.position] - bounds[2]
        cursor.position = cursor.position + 1
      }
    }

    out[0] = String(str)
  }

  @JvmStatic
  internal fun initTables() {
    // Replaces both tables with fresh arrays and resets longKey each time it runs. The decoders
    // read these fields directly rather than taking copies.
    charTable = CharArray(0)
    longTable = CharArray(0)
    longKey = -8443800913529690274L
  }

  // Builds a short name from keyBytes; the result goes to out[0].
  private fun decodeName(keyOffset: Short, lengthFactor: Int, initial: Byte, out: Array<Any?>) {
    // The output has 1 - 3 * lengthFactor bytes, so lengthFactor must be zero or negative. At
    // zero, exactly one byte (initial + 97) is written, and the method returns before reading
    // keyBytes.
    val key = keyBytes
    val scaled = lengthFactor * 3
    var current = initial + 97
    // keyIndex is incremented before its first use, so reading starts at keyOffset + 5. Callers
    // pass -1, so the first key read is at index 4.
    var keyIndex = keyOffset + 4
    val bytes = ByteArray(1 - scaled)
    val last = 0 - scaled
    var index = 0
    if (key == null) {
      current += -last
    }
    while (true) {
      keyIndex++
      bytes[index] = current.toByte()
      if (index == last) {
        // ISO-8859-1 maps each byte to the char with the same unsigned value, so a byte of -97
        // becomes char 159.
        out[0] = String(bytes, Charsets.ISO_8859_1)
        return
      }
      index++
      current += -key!![keyIndex]
    }
  }

  @JvmStatic
  internal fun initKeyBytes() {
    // Must run before any reflective lookup misses its cache, because decodeName then reads
    // keyBytes.size with !!.
    keyBytes = ByteArray(0)
    keySeed = 31
  }
}
