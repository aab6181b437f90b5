/*
 * Logs a sync failure and decides from the pending onboarding count whether to return true. The
 * log message is rebuilt at call time by decode, which runs each character through methods looked
 * up by reflection and kept in MetadataSource.methodCache. decodeName supplies the short method
 * names for those lookups.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import timber.log.Timber

internal class SyncErrorLogger(private val count: Int, private val handler: SyncDelayedOnboardingHandler) : (Throwable) -> Boolean {

    /**
     * Logs the throwable first, then returns true only while count is greater than the number of
     * pending onboardings. For example, with count 3 and 2 pending it returns true; with 3 pending
     * it returns false.
     */
    override fun invoke(e: Throwable): Boolean {
        val message = arrayOfNulls<Any>(1)
        // decode writes its result into message[0], which is cast to String below.
        decode(
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 29,
            (android.os.Process.myTid() shr 22).toChar(),
            -16777216 - Color.rgb(0, 0, 0),
            message
        )
        Timber.e(e, (message[0] as String).intern())
        // blockingGet blocks the calling thread until the pending list is loaded.
        return this.count > (this.handler.loadPendingOnboardings().blockingGet() as List<*>).size
    }

    companion object {
        private var nameBytes: ByteArray? = byteArrayOf()
        private var encodedChars = charArrayOf()
        /**
         * Passed unchanged into the per-character transform for every position.
         */
        private var decodeKey = -5319995661639951808L

        // Rebuilds an encoded string; each char is transformed through reflectively resolved helpers
        private fun decode(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // Each loop step looks up a reflective helper in the shared cache by a fixed int key,
            // and builds and caches the Method only on a miss. Later calls reuse the cached
            // Method.
            try {
                val cursor = DecodeCursor()
                // Holds one intermediate value per output character until the second loop converts
                // them.
                val values = LongArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    val encoded = encodedChars[offset + cursor.position]

                    var toValue = MetadataSource.methodCache.get(113376761)
                    if (toValue == null) {
                        val owner = MetadataSource.loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 48,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 457
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, name)
                        toValue = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        MetadataSource.methodCache.put(113376761, toValue)
                    }
                    // The first helper turns the encoded char's code into a long.
                    val charValue = (toValue as Method).invoke(null, encoded.code) as Long

                    var transform = MetadataSource.methodCache.get(-818487838)
                    if (transform == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = MetadataSource.loadClass(
                            38 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                            (android.os.Process.getGidForName("") + 8390).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 352
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        transform = owner.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        MetadataSource.methodCache.put(-818487838, transform)
                    }
                    // The second helper combines that long with the current position, decodeKey
                    // and the key char's code into the final value for this index.
                    values[index] = (transform as Method).invoke(
                        null,
                        charValue,
                        cursor.position.toLong(),
                        decodeKey,
                        key.code
                    ) as Long

                    // Moves the cursor to the next position
                    var advance = MetadataSource.methodCache.get(201148045)
                    if (advance == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = MetadataSource.loadClass(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 39,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            696 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(201148045, advance)
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }

                // The second pass narrows each long to an Int and then a Char, keeping only the
                // low bits.
                val chars = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = values[cursor.position].toInt().toChar()

                    // Reuses the same cache key as the first loop, so normally the advance helper
                    // is already cached here.
                    var advance = MetadataSource.methodCache.get(201148045)
                    if (advance == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = MetadataSource.loadClass(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 39,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 696
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(201148045, advance)
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown
                // when present.
                throw e.cause ?: e
            }
        }

        // Builds a short member name from the encoded byte table
        private fun decodeName(size: Int, base: Int, start: Byte, out: Array<Any?>) {
            // The byte table is read as deltas that are added to a running value, one per output
            // byte after the first.
            val source = nameBytes
            var position = start * 4 + 4
            var value = base * 4 + 97
            // The output has last + 1 bytes. When size is 0, the loop stores only the starting
            // value base * 4 + 97 and returns without reading the table.
            val last = size * 4
            val bytes = ByteArray(last + 1)
            var index = -1
            // A null table only shifts the starting value and position.
            if (source == null) {
                value = position + value
                position++
                index = -1
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked to 0..255 so negative bytes become chars above 127
                    // instead of sign-extended values.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // Steps the running value by the next table byte; toByte above keeps only its low
                // 8 bits.
                value += source!![position]
                position++
            }
        }
    }
}
