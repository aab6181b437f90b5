/*
 * Turns a JSON response body into an immutable summary of an ID check: an only-front flag,
 * optional front and back AddResult values and a passport flag, with value equality, hashing and a
 * text form. The JSON keys and the toString labels are not written as literals. Private companion
 * decoders rebuild them at run time from shared static tables, calling helper methods that are
 * looked up by reflection through MetadataSource and cached under fixed integer ids. fromResponse
 * decodes each key just before reading its field. toString decodes each label just before
 * appending the next field.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.BlockState
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.MetadataSource

import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * isPassport is kept directly as a constructor property, while the other three arguments are
 * copied into the fields below; all four take part in equals, hashCode and toString.
 */
public class  ResponseIdSummary (
    onlyFront : Boolean,
    addFrontResult : AddResult?,
    addBackResult : AddResult?,
    private val isPassport : Boolean
) {
    public val isOnlyFront : Boolean = onlyFront
    /**
     * Null when no front result was given; returned as is by frontResult().
     */
    private val frontResult : AddResult? = addFrontResult
    /**
     * Null when no back result was given, for example when the JSON has no back object; returned
     * as is by backResult().
     */
    private val backResult : AddResult? = addBackResult

/**
 * State shared by every instance and read by the decoders below; the tables are static, so all
 * decoded keys and labels come from the same data.
 */
companion object {
  /**
   * Source words for the 32-bit key table that decodeIntArray builds before each call.
   */
  private var encodedInts = intArrayOf()
  /**
   * Running-difference bytes read by decodeByteString.
   */
  private var cipherBytes = ByteArray(0)
  /**
   * Encoded character table that decodeCharString maps entry by entry before indexing into it.
   */
  private var charTable = CharArray(0)
  /**
   * Running-difference bytes read by decodeShortString.
   */
  private var charCipherBytes = ByteArray(0)
  /**
   * Passed through a reflective call in decodeCharString; the returned int is subtracted from
   * every looked-up character.
   */
  private var keyValue: Int = 323760303
  /**
   * Selects the str path in decodeCharString when flagB is false.
   */
  private var flagA: Boolean = true
  /**
   * Checked first in decodeCharString; when true, the seed path wins over both other paths.
   */
  private var flagB: Boolean = true

  /**
   * Construct from a [ResponseBody].
   *
   * @param body the response body holding the JSON
   * @return [ResponseIdSummary]
   */
  @JvmStatic
  fun fromResponse(body: ResponseBody): ResponseIdSummary {
    // Reads the whole body into memory; an OkHttp body can be consumed only once, so the caller
    // must not read it again.
    val s = body.string()
    // Throws JSONException when the text is not a JSON object.
    val obj = JSONObject(s)
    val firstKey = arrayOfNulls<Any>(1)
    // Each key is decoded into a one-element array and then cast back to String; intern() returns
    // the canonical instance of that text.
    decodeCharString(null, "", null, TextUtils.getOffsetAfter("", 0) + 127, firstKey)
    // optBoolean yields false when the key is absent or cannot be read as a boolean, so a missing
    // flag means both sides are expected.
    val onlyFront = obj.optBoolean((firstKey[0] as String).intern())
    val secondKey = arrayOfNulls<Any>(1)
    decodeCharString(null, "", null, 126 - ExpandableListView.getPackedPositionChild(0L), secondKey)
    // getJSONObject throws JSONException when the key is missing or not an object, so a front
    // result is required.
    val front = AddResult.fromJson(obj.getJSONObject((secondKey[0] as String).intern()))
    val thirdKey = arrayOfNulls<Any>(1)
    decodeCharString(null, "", null, 127 - Color.argb(0, 0, 0, 0), thirdKey)
    // optJSONObject returns null for a missing or non-object value, and that null is handed
    // straight to AddResult.fromJson.
    val back = AddResult.fromJson(obj.optJSONObject((thirdKey[0] as String).intern()))
    val fourthKey = arrayOfNulls<Any>(1)
    decodeCharString(null, "", null, 128 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), fourthKey)
    // Defaults to false when absent, in the same way as the only-front flag.
    val isPassport = obj.optBoolean((fourthKey[0] as String).intern())
    return ResponseIdSummary(onlyFront, front, back, isPassport)

   }

   /**
    * Decodes a string packed as pairs of 32-bit words, using the resolved key table.
    */
   private fun decodeIntArray(ints: IntArray, numChars: Int, resultBuffer: Array<Any?>) {
       // builder carries the two 32-bit halves of the current block and the word index into ints.
       val builder = BlockState()
       val tmp = CharArray(4)
       val body = CharArray(ints.size * 2)

       // the key table is resolved twice; the first pass only fixes the length
       var keyTable = encodedInts
       // Each encoded word is mapped through a reflective method. Its lookup is cached under
       // 445806928, so only the first word pays for loadClass and getMethod.
       val firstPass = IntArray(keyTable.size)
       for (i in keyTable.indices) {
           firstPass[i] = try {
               var method: Any? = MetadataSource.cache.get(445806928)
               if (method == null) {
                   val type = MetadataSource.loadClass(
                       31 - KeyEvent.normalizeMetaState(0),
                       ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                       3133 - TextUtils.indexOf("", "", 0, 0)
                   ) as Class<*>
                   method = type.getMethod(decodeByteString(0, 0, 8), Int::class.javaPrimitiveType)
                   MetadataSource.cache.put(445806928, method)
               }
               (method as Method).invoke(null, keyTable[i]) as Int
           } catch (e: Throwable) {
               // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause
               // surfaces the original exception to the caller.
               throw e.cause ?: e
           }
       }
       keyTable = firstPass

       // commBuffer is the working round-key array; it needs at least 18 words, because rounds use
       // indices 0 to 15 and the final step uses 16 and 17.
       val commBuffer = IntArray(keyTable.size)
       var sourceTable = encodedInts
       val secondPass = IntArray(sourceTable.size)
       for (i in sourceTable.indices) {
           secondPass[i] = try {
               var method: Any? = MetadataSource.cache.get(445806928)
               if (method == null) {
                   val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                   val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                   val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                   val type = MetadataSource.loadClass(
                       32 - zoomControlsTimeout.compareTo(0L),
                       (globalActionKeyTimeout.compareTo(0L) - 1).toChar(),
                       elapsedRealtimeNanos.compareTo(0L) + 3132
                   ) as Class<*>
                   method = type.getMethod(decodeByteString(0, 0, 8), Int::class.javaPrimitiveType)
                   MetadataSource.cache.put(445806928, method)
               }
               (method as Method).invoke(null, sourceTable[i]) as Int
           } catch (e: Throwable) {
               throw e.cause ?: e
           }
       }
       sourceTable = secondPass
       // Both passes start from encodedInts, so the two tables have the same length and the copy
       // fills commBuffer completely.
       System.arraycopy(sourceTable, 0, commBuffer, 0, keyTable.size)

       builder.index = 0
       // ints is read in pairs, so its size must be even. The loop body never advances
       // builder.index itself; the reflective call at the end receives builder and must move it
       // on, or the loop cannot end.
       while (builder.index < ints.size) {
           // Splits two ints into four 16-bit chars; for example 0x00410042 gives tmp[0]=0x0041
           // and tmp[1]=0x0042.
           tmp[0] = (ints[builder.index] shr 16).toChar()
           tmp[1] = ints[builder.index].toChar()
           tmp[2] = (ints[builder.index + 1] shr 16).toChar()
           tmp[3] = ints[builder.index + 1].toChar()
           // Chars are unsigned, so (high shl 16) + low rebuilds each original int exactly.
           builder.left = (tmp[0].code shl 16) + tmp[1].code
           builder.right = (tmp[2].code shl 16) + tmp[3].code
           // mixKey runs on commBuffer before and after every block, so each block sees a
           // different key state and blocks must be processed in order.
           BlockState.mixKey(commBuffer)
           // Sixteen Feistel-style rounds: XOR the round key into left, pass it through mixHalf,
           // combine the result with builder in the reflective call, then shift right into left
           // and the result into right.
           for (i in 0..15) {
               builder.left = builder.left xor commBuffer[i]
               val mixed = BlockState.mixHalf(builder.left)
               val next = try {
                   var method: Any? = MetadataSource.cache.get(100851702)
                   if (method == null) {
                       val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                       val type = MetadataSource.loadClass(
                           75 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1),
                           (Process.myTid() shr 22).toChar(),
                           2031 - View.MeasureSpec.getMode(0)
                       ) as Class<*>
                       method = type.getMethod(
                           decodeByteString(0, 0, 1),
                           Any::class.java,
                           Int::class.javaPrimitiveType,
                           Any::class.java,
                           Any::class.java
                       )
                       MetadataSource.cache.put(100851702, method)
                   }
                   (method as Method).invoke(null, builder, mixed, builder, builder) as Int
               } catch (e: Throwable) {
                   throw e.cause ?: e
               }
               // Moves right into left and puts the round output in right.
               builder.left = builder.right
               builder.right = next
           }
           // Undoes the swap left by the last round, then whitens both halves with key words 16
           // and 17.
           val tempSwap = builder.left
           builder.left = builder.right
           builder.right = tempSwap
           builder.right = builder.right xor commBuffer[16]
           builder.left = builder.left xor commBuffer[17]
           // ushr takes the high half without sign extension; toChar then keeps the low 16 bits.
           tmp[0] = (builder.left ushr 16).toChar()
           tmp[1] = builder.left.toChar()
           tmp[2] = (builder.right ushr 16).toChar()
           tmp[3] = builder.right.toChar()
           BlockState.mixKey(commBuffer)
           // builder.index counts ints and each int yields two chars, so the block's four chars
           // start at body index index*2.
           body[builder.index * 2] = tmp[0]
           body[1 + builder.index * 2] = tmp[1]
           body[2 + builder.index * 2] = tmp[2]
           body[3 + builder.index * 2] = tmp[3]
           try {
               var method: Any? = MetadataSource.cache.get(1847782002)
               if (method == null) {
                   val type = MetadataSource.loadClass(
                       Process.getGidForName("") + 51,
                       (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                       (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1269
                   ) as Class<*>
                   method = type.getMethod(decodeByteString(0, 0, 0), Any::class.java, Any::class.java)
                   MetadataSource.cache.put(1847782002, method)
               }
               (method as Method).invoke(null, builder, builder)
           } catch (e: Throwable) {
               throw e.cause ?: e
           }
       }
       // numChars trims the output and must not exceed ints.size * 2, or the String constructor
       // throws.
       resultBuffer[0] = String(body, 0, numChars)
   }

   /**
    * Decodes a string through the resolved character table, reading indices from
    * [seed], [str] or [input] in reverse order.
    */
   private fun decodeCharString(str: String?, seed: String?, input: IntArray?, offset: Int, result: Array<Any?>) {
       val seedBytes = seed?.toByteArray(charset(""))
       val body = str?.toCharArray()
       // cursor holds the current position and the length of whichever input path runs.
       val cursor = CharCursor()
       var table = charTable
       val decodedTable = CharArray(table.size)
       // Maps every table entry through a reflective method cached under 798101214 before any
       // lookup.
       for (i in table.indices) {
           decodedTable[i] = try {
               var method: Any? = MetadataSource.cache.get(798101214)
               if (method == null) {
                   val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                   val pointLength = PointF.length(0.0f, 0.0f)
                   val type = MetadataSource.loadClass(
                       (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 30,
                       (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                       (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2909
                   ) as Class<*>
                   method = type.getMethod(decodeShortString(0, 0, 0), Int::class.javaPrimitiveType)
                   MetadataSource.cache.put(798101214, method)
               }
               (method as Method).invoke(null, table[i].code) as Char
           } catch (e: Throwable) {
               throw e.cause ?: e
           }
       }
       table = decodedTable
       // A single int derived from keyValue; it is subtracted from each character fetched from the
       // decoded table.
       val valTable = try {
           var method: Any? = MetadataSource.cache.get(-934108285)
           if (method == null) {
               method = (MetadataSource.loadClass(
                   KeyEvent.keyCodeFromString("") + 38,
                   (8389 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                   350 - ImageFormat.getBitsPerPixel(0)
               ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
               MetadataSource.cache.put(-934108285, method)
           }
           (method as Method).invoke(null, keyValue) as Int
       } catch (e: Throwable) {
           throw e.cause ?: e
       }
       // Only one source is used: seed when flagB is set, else str when flagA is set, else input;
       // each path stores its string and returns.
       if (flagB) {
           // seedBytes!! throws NullPointerException if seed is null on this path.
           cursor.length = seedBytes!!.size
           val out = CharArray(cursor.length)
           cursor.index = 0
           while (cursor.index < cursor.length) {
               // Reads the source in reverse: with length 3, index 0 reads element 2. Bytes are
               // signed, so the table index is byte value plus offset; the other two paths
               // subtract offset.
               out[cursor.index] = (table[seedBytes[cursor.length - 1 - cursor.index] + offset].code - valTable).toChar()
               // cursor.index is not increased here; the reflective call receiving cursor must
               // advance it, unlike the input path below.
               try {
                   var method: Any? = MetadataSource.cache.get(1469797030)
                   if (method == null) {
                       val type = MetadataSource.loadClass(
                           KeyEvent.getModifierMetaStateMask().toByte() + 41,
                           ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                           736 - ExpandableListView.getPackedPositionType(0L)
                       ) as Class<*>
                       method = type.getMethod(decodeShortString(0, 0, 1), Any::class.java, Any::class.java)
                       MetadataSource.cache.put(1469797030, method)
                   }
                   (method as Method).invoke(null, cursor, cursor)
               } catch (e: Throwable) {
                   throw e.cause ?: e
               }
           }
           result[0] = String(out)
           return
       }
       if (flagA) {
           // body!! throws NullPointerException if str is null on this path.
           cursor.length = body!!.size
           val out = CharArray(cursor.length)
           cursor.index = 0
           while (cursor.index < cursor.length) {
               // The char code minus offset indexes the table, so codes below offset throw
               // ArrayIndexOutOfBoundsException.
               out[cursor.index] = (table[body[cursor.length - 1 - cursor.index].code - offset].code - valTable).toChar()
               try {
                   var method: Any? = MetadataSource.cache.get(1469797030)
                   if (method == null) {
                       val type = MetadataSource.loadClass(
                           View.resolveSize(0, 0) + 40,
                           (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                           AndroidCharacter.getMirror('0').code + 688
                       ) as Class<*>
                       method = type.getMethod(decodeShortString(0, 0, 1), Any::class.java, Any::class.java)
                       MetadataSource.cache.put(1469797030, method)
                   }
                   (method as Method).invoke(null, cursor, cursor)
               } catch (e: Throwable) {
                   throw e.cause ?: e
               }
           }
           result[0] = String(out)
           return
       }
       // Fallback path; it indexes the table with each int minus offset.
       cursor.length = input!!.size
       val out = CharArray(cursor.length)
       cursor.index = 0
       while (cursor.index < cursor.length) {
           out[cursor.index] = (table[input[cursor.length - 1 - cursor.index] - offset].code - valTable).toChar()
           // This path advances the cursor directly instead of through a reflective call.
           cursor.index++
       }
       result[0] = String(out)
   }

   /**
    * Builds count*3+1 bytes. The first byte is 120-shift, and each later byte is the previous one
    * minus the next cipherBytes entry, starting at start*2+4. With count 0, as in every call
    * shown, the result is a one-character string.
    */
   private fun decodeByteString(start: Int, count: Byte, shift: Int): String {
       val buffer = ByteArray(count * 3 + 1)
       var encodedPos = start * 2 + 4
       var prev = 120 - shift
       var bufferPos = 0
       buffer[bufferPos++] = prev.toByte()
       while (bufferPos != buffer.size) {
           prev -= cipherBytes[encodedPos]
           encodedPos++
           buffer[bufferPos++] = prev.toByte()
       }
       // each byte becomes one char with a zero high byte
       return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xFF).toChar() })

   }

   /**
    * Builds count*4+1 bytes. The first byte is 66-shift, and each later byte subtracts the next
    * charCipherBytes entry, starting at 4-start*2; for count 1 and start 0 it reads entries 4 to
    * 7.
    */
   private fun decodeShortString(start: Short, count: Short, shift: Short): String {
       var encodedPos = 4 - start * 2
       var prev = 66 - shift
       val last = count * 4
       val buffer = ByteArray(last + 1)
       var bufferPos = 0
       while (true) {
           buffer[bufferPos] = prev.toByte()
           // The byte is written before this check, so the last slot is filled and no extra cipher
           // byte is read.
           if (bufferPos == last) break
           bufferPos++
           prev -= charCipherBytes[encodedPos]
           encodedPos++
       }
       // each byte becomes one char with a zero high byte
       return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xFF).toChar() })
   }
                                                                                                                     }

/**
 * Compares all four fields; AddResult comparison uses AddResult.equals, and two null results count
 * as equal.
 */
override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResponseIdSummary) return false

    if (isOnlyFront != other.isOnlyFront) return false
    if (frontResult != other.frontResult) return false
    if (backResult != other.backResult) return false
    if (isPassport != other.isPassport) return false

    return true
}

/**
 * Uses the same four fields as equals, with a 31 multiplier; for example only-front true, both
 * results null and passport false give ((1*31)*31)*31 = 29791.
 */
override fun hashCode(): Int {
    var result = if (isOnlyFront) 1 else 0
    result = 31 * result + (frontResult?.hashCode() ?: 0)
    result = 31 * result + (backResult?.hashCode() ?: 0)
    result = 31 * result + (if (isPassport) 1 else 0)
    return result
}

override fun toString(): String {
    // Starts with capacity 117; the builder grows if the text needs more.
    val builder = StringBuilder(117)
    val opening = arrayOfNulls<Any>(1)
    // Five labels are decoded in turn, and each one comes just before the field it describes,
    // ending with a closing label.
    decodeIntArray(intArrayOf(), TextUtils.lastIndexOf("", '0') + 29, opening)
    builder.append((opening[0] as String).intern()).append(isOnlyFront)
    val afterOnlyFront = arrayOfNulls<Any>(1)
    decodeIntArray(intArrayOf(), 17 - View.resolveSizeAndState(0, 0, 0), afterOnlyFront)
    builder.append((afterOnlyFront[0] as String).intern()).append(frontResult)
    val afterFront = arrayOfNulls<Any>(1)
    decodeIntArray(intArrayOf(), 16 - Color.argb(0, 0, 0, 0), afterFront)
    builder.append((afterFront[0] as String).intern()).append(backResult)
    val afterBack = arrayOfNulls<Any>(1)
    decodeIntArray(intArrayOf(), ExpandableListView.getPackedPositionGroup(0L) + 13, afterBack)
    builder.append((afterBack[0] as String).intern()).append(isPassport)
    val closing = arrayOfNulls<Any>(1)
    decodeIntArray(intArrayOf(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1, closing)
    return builder.append((closing[0] as String).intern()).toString()
}

/**
 * May return null.
 */
public fun frontResult(): AddResult? { return frontResult }

/**
 * May return null, for example when the response had no back object.
 */
public fun backResult(): AddResult? { return backResult }

}
