package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.MetadataSource
import java.lang.reflect.Method

abstract class ModuleConfiguration {

    companion object {
        private var seedOffset = 0
        private var rollingIndex = 48
        private var encodedChars: CharArray = charArrayOf('\u022d', '\u022a', '\uaaa8', 28172.toChar(), 15308.toChar(), '\uaaae', 28187.toChar(), 8488.toChar(), 8453.toChar(), 15347.toChar(), 15359.toChar(), 20388.toChar(), 25524.toChar(), 32611.toChar(), 8551.toChar(), 25506.toChar(), 28109.toChar(), 16871.toChar(), 32665.toChar(), 28080.toChar(), 32634.toChar(), 30618.toChar(), 30634.toChar(), 2875.toChar(), 42.toChar())
        private var decodeKey: Long = 0L

        // Decodes `length` chars of encodedChars starting at `offset` with `key`; the text is stored in out[0].
        // Each step runs through reflectively resolved helpers that are cached in MetadataSource.cache.
        private fun decodeChars(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            try {
                val unusedRemainder = 2 % 2
                val cursor = DecodeCursor()
                val values = LongArray(length)
                // With length 0 both passes finish at once, and out[0] becomes an empty string. A
                // negative length fails when LongArray is allocated.
                cursor.index = 0
                // Stays unset on success, which returns from line 46. Every path that breaks out
                // of the loops first assigns it in a catch, so the read at line 238 always sees a
                // value.
                lateinit var error: Throwable
                // First pass: one Long per position. This loop never increments cursor.index. It
                // only advances when the helper cached under 201148045 is called with the cursor.
                while (true) {
                    if (cursor.index >= length) {
                        val chars = CharArray(length)
                        // The cursor is reused for the second pass, so it must restart at 0.
                        cursor.index = 0
                        while (true) {
                            if (cursor.index >= length) {
                                val result = String(chars)
                                val step = rollingIndex + 49
                                // With rollingIndex 48 the step is 97, so seedOffset becomes 97.
                                seedOffset = step % 128
                                val parity = step % 2
                                // out[0] is only written here. On any failure it keeps its
                                // previous contents.
                                out[0] = result
                                return
                            }
                            val step = rollingIndex + 17
                            seedOffset = step % 128
                            val parity = step % 2
                            // Long to Int to Char keeps only the low 16 bits. For example, 0x10041
                            // becomes 0x0041 ('A').
                            chars[cursor.index] = values[cursor.index].toInt().toChar()
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = cursor
                                args[0] = cursor
                                // The method is resolved and cached only on first use. After that
                                // this lookup is a plain map read.
                                var method: Any? = MetadataSource.cache[201148045]
                                if (method == null) {
                                    // All three resolveClass arguments come from these
                                    // expressions. Changing any of them changes which class is
                                    // resolved.
                                    val first = 40 - (ViewConfiguration.getScrollBarSize() shr 8)
                                    val second = (android.os.Process.myTid() shr 22).toChar()
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val owner = MetadataSource.resolveClass(first, second,
                                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                            + 697) as Class<*>
                                    val b: Byte = -1
                                    val b1 = (-b).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    // decodeString must fill name[0]. If it is left null or holds
                                    // a non-String, the cast throws, and the catch below records
                                    // that as the error.
                                    decodeString(b.toInt(), b1.toShort(), (b1 - 1).toByte(), name)
                                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    MetadataSource.cache[201148045] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e1: Throwable) {
                                error = e1
                                break
                            }
                        }
                        break
                    }
                    val step = rollingIndex + 99
                    seedOffset = step % 128
                    // The parity of rollingIndex + 99 picks the branch. With rollingIndex 48 the
                    // step is 147, which is odd, so the first branch runs. Both branches share
                    // cache keys, so a method resolved in one is reused by the other.
                    if (step % 2 != 0) {
                        val slot = cursor.index
                        val encoded = encodedChars[offset shr cursor.index]
                        val mixed: Long = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method: Any? = MetadataSource.cache[113376761]
                            if (method == null) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner = MetadataSource.resolveClass(48
                                        - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                        (if (convertQuartSecToDecDegrees > 0.0) 1
                                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                                        457 - KeyEvent.getDeadChar(0, 0)) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeString(b.toInt(), b1.toShort(), b1, name)
                                method = owner.getMethod(name[0] as String, Integer.TYPE)
                                MetadataSource.cache[113376761] = method
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e1: Throwable) {
                            error = e1
                            break
                        }
                        val position = cursor.index.toLong()
                        val currentKey = decodeKey
                        val decoded: Long = try {
                            val args = arrayOfNulls<Any>(4)
                            // The order must match the parameter types looked up below: three
                            // longs, then an int. Reordering these breaks the invoke call.
                            args[3] = key.code
                            args[2] = currentKey
                            args[1] = position
                            args[0] = mixed
                            var method: Any? = MetadataSource.cache[-818487838]
                            if (method == null) {
                                val first = 38 - ExpandableListView.getPackedPositionGroup(0L)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val owner = MetadataSource.resolveClass(first,
                                        (8390
                                        - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                        352 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)) as Class<*>
                                val types = arrayOfNulls<Class<*>>(4)
                                val longType = java.lang.Long.TYPE
                                types[0] = longType
                                types[1] = longType
                                types[2] = longType
                                types[3] = Integer.TYPE
                                // This method name is a plain literal. The other helper names are
                                // produced by decodeString.
                                method = owner.getMethod("b", *types)
                                MetadataSource.cache[-818487838] = method
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e1: Throwable) {
                            error = e1
                            break
                        }
                        // slot was captured before any helper ran, so the write lands at the
                        // position that was just mixed, not at one a helper may have moved to.
                        values[slot] = decoded
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            var method: Any? = MetadataSource.cache[201148045]
                            if (method == null) {
                                val first = 40 - TextUtils.indexOf("", "", 0)
                                val length2d = PointF.length(0.0f, 0.0f)
                                val owner = MetadataSource.resolveClass(first,
                                        (if (length2d > 0.0f) 1 else if (length2d == 0.0f) 0 else -1).toChar(),
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 696) as Class<*>
                                val b: Byte = -1
                                val b1 = (-b).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeString(b.toInt(), b1.toShort(), (b1 - 1).toByte(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MetadataSource.cache[201148045] = method
                            }
                            (method as Method).invoke(null, *args)
                            continue
                        } catch (e1: Throwable) {
                            error = e1
                        }
                    } else {
                        val slot = cursor.index
                        // With offset 20 and length 5 this reads indices 20 to 24, the end of the
                        // 25-entry array. A range past the end throws
                        // ArrayIndexOutOfBoundsException, which goes through rethrow.
                        val encoded = encodedChars[offset + cursor.index]
                        val mixed: Long = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method: Any? = MetadataSource.cache[113376761]
                            if (method == null) {
                                val owner = MetadataSource.resolveClass((ViewConfiguration.getTouchSlop()
                                        shr 8) + 48, Drawable.resolveOpacity(0, 0).toChar(),
                                        456 - TextUtils.lastIndexOf("", '0')) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeString(b.toInt(), b1.toShort(), b1, name)
                                method = owner.getMethod(name[0] as String, Integer.TYPE)
                                MetadataSource.cache[113376761] = method
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e1: Throwable) {
                            error = e1
                            break
                        }
                        val position = cursor.index.toLong()
                        val currentKey = decodeKey
                        val decoded: Long = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = currentKey
                            args[1] = position
                            args[0] = mixed
                            var method: Any? = MetadataSource.cache[-818487838]
                            if (method == null) {
                                val owner = MetadataSource.resolveClass(37
                                        - KeyEvent.getModifierMetaStateMask().toByte(),
                                        (TextUtils.getTrimmedLength("") + 8389).toChar(),
                                        KeyEvent.getModifierMetaStateMask().toByte() + 352) as Class<*>
                                val types = arrayOfNulls<Class<*>>(4)
                                val longType = java.lang.Long.TYPE
                                types[0] = longType
                                types[1] = longType
                                types[2] = longType
                                types[3] = Integer.TYPE
                                method = owner.getMethod("b", *types)
                                MetadataSource.cache[-818487838] = method
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e1: Throwable) {
                            error = e1
                            break
                        }
                        values[slot] = decoded
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            var method: Any? = MetadataSource.cache[201148045]
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val owner = MetadataSource.resolveClass((if (elapsedRealtimeNanos < 0L) -1
                                        else if (elapsedRealtimeNanos == 0L) 0 else 1) + 39,
                                        (ViewConfiguration.getTouchSlop() shr 8).toChar(), View.getDefaultSize(0, 0) + 696) as Class<*>
                                val b: Byte = -1
                                val b1 = (-b).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeString(b.toInt(), b1.toShort(), (b1 - 1).toByte(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MetadataSource.cache[201148045] = method
                            }
                            (method as Method).invoke(null, *args)
                            continue
                        } catch (e1: Throwable) {
                            error = e1
                        }
                    }
                    break
                }
                // Method.invoke wraps anything a helper throws in InvocationTargetException.
                // Unwrapping it lets the helper's own exception surface; failures without a cause,
                // such as a failed cast, are thrown as they are.
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            } catch (undeclared: Throwable) {
                // Everything thrown in this method ends up here, including the throws at lines 240
                // and 242. Callers only ever see what rethrow returns.
                throw rethrow(undeclared)
            }
        }
    }
}
