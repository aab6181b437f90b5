/*
 * Decodes fixed texts and turns them into HTML-like output. readAssetText decodes an asset file
 * name from the byte table and opens that asset through a reflectively resolved method. It then
 * passes the asset stream through wrapStream and reads the result back as UTF-8 text.
 * decodeAndReplace decodes literal strings with the keyed block routine, substitutes two of them
 * inside str2 and splices the wrapped result into str. All of this depends on the companion's
 * static tables and seeds being set up by its init block first. Every entry point also advances
 * the shared parity counters stateA and stateB, which later calls read to choose a branch.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.content.res.AssetManager
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.DecryptingInputStream
import com.telrofen.welcome_sdk.KeySchedule
import com.telrofen.welcome_sdk.KeyTransformer
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.WrappedInputStream

import java.io.InputStream
import java.lang.reflect.Method

import kotlin.text.Charsets

/**
 * Holds only the Context. Its AssetManager is the receiver for the reflective asset-open call; all
 * other state lives in the companion.
 */
class MarkdownHtmlHelper(private val context: Context) {

    /**
     * Returns the whole decrypted asset as one string. Exceptions from the reflective open are
     * unwrapped and rethrown, so the caller sees the underlying error.
     */
    fun readAssetText(): String {
        val next = stateA + 65
        stateB = next % 128
        val assets: AssetManager
        val fileName: Any?
        if (next % 2 == 0) {
            assets = context.assets
            val source = table!!
            val start = source[62]
            val shift = (-source[47]).toByte()
            val out = arrayOfNulls<Any>(1)
            // The second argument ORs a fixed mask into start. decodeFromTable uses it as 46 minus
            // that value to find its first step byte, and the negated byte sets how many
            // characters are produced.
            decodeFromTable(start, (start.toInt() or 0x12).toByte().toInt(), shift, out)
            fileName = out[0]
        } else {
            assets = context.assets
            val source = table!!
            val start = source[25]
            val shift = (-source[8]).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeFromTable(start, (start.toInt() or 0xa).toByte().toInt(), shift, out)
            fileName = out[0]
        }
        val name = fileName as String
        // Файл ассета открывается через рефлексию
        val text: InputStream
        try {
            val args = arrayOf<Any?>(name)
            val source = table!!
            val classKey = source[13]
            val classOut = arrayOfNulls<Any>(1)
            decodeFromTable(classKey, (classKey.toInt() or 0x2a).toByte().toInt(), classKey, classOut)
            // The class name and the method name both come from the same table, from bytes 13 and
            // 14. The resolved method must take exactly one String and return an InputStream.
            val cls = Class.forName(classOut[0] as String)
            val methodKey = source[14]
            val methodOut = arrayOfNulls<Any>(1)
            decodeFromTable(methodKey, source[13].toInt(), methodKey, methodOut)
            text = cls.getMethod(methodOut[0] as String, String::class.java).invoke(assets, *args) as InputStream
        } catch (th: Throwable) {
            // Reflection wraps errors thrown by the target in an InvocationTargetException;
            // rethrowing the cause keeps the original exception type.
            throw th.cause ?: th
        }
        // The first five bytes of the asset are dropped before decryption begins.
        text.skip(5L)
        val uptime = SystemClock.uptimeMillis()
        val cpuTime = Process.getElapsedCpuTime()
        // With the usual positive uptime and CPU time, both signums are 1, giving a seed of
        // 1813754310 and a mode of 4.
        val decrypted = wrapStream(
            text,
            byteArrayOf(),
            java.lang.Long.signum(uptime) + 1813754309,
            java.lang.Long.signum(cpuTime) + 3
        )
        // use closes the reader, and with it the decrypting and underlying asset streams.
        val result = decrypted.bufferedReader(Charsets.UTF_8).use { it.readText() }
        // Continuing the first-call trace: stateB is 103, so after is 194. stateA becomes 66,
        // which is even, so the text is returned.
        val after = stateB + 91
        stateA = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Builds the decrypting stream. bArr is copied, the copy is transformed with wrapKey and
     * seedLong, and the tables are picked by seed; mode goes straight to DecryptingInputStream.
     */
    private fun wrapStream(
        inputStream: InputStream,
        bArr: ByteArray,
        seed: Int,
        mode: Int
    ): InputStream {
        val length = bArr.size
        val keyCopy = ByteArray(length)
        // KeyTransformer.transform works on the copy, so the caller's array is never changed.
        System.arraycopy(bArr, 0, keyCopy, 0, length)
        KeyTransformer.transform(keyCopy, wrapKey, seedLong)
        val tables = KeySchedule.tablesFor(seed)
        val wrapped = WrappedInputStream(DecryptingInputStream(inputStream, mode, keyCopy, tables))
        // Sets stateA from stateB; on the first-call trace this gives (103 + 37) % 128 = 12.
        val next = stateB + 37
        stateA = next % 128
        return wrapped
    }

    /**
     * Static decoding material and counters, shared by every instance and filled once in init.
     */
    companion object {
        /**
         * Source of the per-byte steps read by decodeName.
         */
        private var keyBytes: ByteArray? = null
        private var tableSeed = 0
        /**
         * Set in initSeed from counter parity and passed to KeyTransformer together with seedLong.
         */
        private var wrapKey: Byte = 0
        /**
         * Source of the start and step bytes read by decodeFromTable and readAssetText.
         */
        private var table: ByteArray? = null
        /**
         * Subkeys for decodeKeyed; each one is mapped through a reflective call before use.
         */
        private var keyInts: IntArray? = null
        private var seedLong: Long = 0L
        private var tableIndex = 0
        private var rollingIndex = 0
        /**
         * Set to 1 in init and never reassigned, so decodeKeyed's final check always sees 38.
         */
        private var rollingBase = 0
        /**
         * Parity counters; their odd or even state picks branches in readAssetText, polygon-free
         * helpers and initSeed.
         */
        private var stateA = 0
        private var stateB = 0

        /**
         * Order matters: the counters are reset before initSeed reads stateA. After initSeed
         * leaves stateA at 38, stateB ends at (38 + 69) % 128 = 107.
         */
        init {
            initKeyBytes()
            rollingIndex = 0
            rollingBase = 1
            stateA = 0
            stateB = 1
            initTable()
            initKeyInts()
            initSeed()
            val next = stateA + 69
            stateB = next % 128
        }

        @JvmStatic
        fun decodeAndReplace(str: String, str2: String): String {
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val out = arrayOfNulls<Any>(1)
            // The second argument is the number of decoded characters kept. Platform calls with
            // fixed inputs produce it; for example, TextUtils.getOffsetBefore("", 0) is 0, so the
            // next decode keeps 2 characters.
            decodeKeyed(intArrayOf(348597875, -575638388), java.lang.Long.signum(zoomTimeout), out)
            val intern = (out[0] as String).intern()
            val out1 = arrayOfNulls<Any>(1)
            decodeKeyed(intArrayOf(-845923364, 1768014442), 2 - TextUtils.getOffsetBefore("", 0), out1)
            // Both replacements run in order on str2, so the second one also sees text inserted by
            // the first.
            val replace = str2.replace(intern, (out1[0] as String).intern())
            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val out2 = arrayOfNulls<Any>(1)
            decodeKeyed(intArrayOf(-472856069, 1512674850), -java.lang.Long.signum(packedChild), out2)
            val intern2 = (out2[0] as String).intern()
            val out3 = arrayOfNulls<Any>(1)
            decodeKeyed(intArrayOf(1487484709, -190086100), (ViewConfiguration.getEdgeSlop() shr 16) + 2, out3)
            val replace2 = replace.replace(intern2, (out3[0] as String).intern())
            val out4 = arrayOfNulls<Any>(1)
            decodeKeyed(intArrayOf(), TextUtils.indexOf("", '0', 0, 0) + 13, out4)
            val placeholder = (out4[0] as String).intern()
            // The capacity of 28 is only an initial size; StringBuilder grows if the pieces are
            // longer.
            val builder = StringBuilder(28)
            val minVolume = AudioTrack.getMinVolume()
            val out5 = arrayOfNulls<Any>(1)
            decodeKeyed(
                intArrayOf(),
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 11,
                out5
            )
            builder.append((out5[0] as String).intern()).append(replace2)
            val out6 = arrayOfNulls<Any>(1)
            // Decoded with the same int pair as the search string at 140, so the suffix may match
            // that text.
            decodeKeyed(intArrayOf(-472856069, 1512674850), -MotionEvent.axisFromString(""), out6)
            // Only occurrences of the placeholder in str are replaced; str2 reaches the output
            // only through the builder.
            val str3 = str.replace(placeholder, builder.append((out6[0] as String).intern()).toString())
            val next = stateA + 103
            stateB = next % 128
            return str3
        }

        // Расшифровывает строку из пар целых чисел блочным шифром с ключами из keyInts
        private fun decodeKeyed(iArr: IntArray, decodedLength: Int, objArr: Array<Any?>) {
            val dir = BlockCipherState()
            val cArr = CharArray(4)
            val cArr2 = CharArray(iArr.size * 2)
            // Each subkey is passed through a static int-to-int method, looked up once by
            // reflection and cached in ReflectionCache.methods under a fixed id.
            var keys = keyInts
            if (keys != null) {
                val size = keys.size
                val mapped = IntArray(size)
                for (i2 in 0 until size) {
                    val key = keys[i2]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = ReflectionCache.methods.get(445806928)
                        if (method == null) {
                            val nameLength = 31 - TextUtils.getOffsetAfter("", 0)
                            val hint = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val cls = ReflectionCache.loadClass(
                                nameLength,
                                hint,
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 3132
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 8, 0, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(445806928, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (th: Throwable) {
                        // Unwraps the reflective exception so the original error propagates.
                        throw th.cause ?: th
                    }
                    mapped[i2] = value
                }
                keys = mapped
            }
            // The mapped keys are used here only for their length; the copy into iArr4 comes from
            // a second mapping pass over keyInts.
            val length = keys!!.size
            val iArr4 = IntArray(length)
            var source = keyInts
            if (source != null) {
                val size = source.size
                val mapped = IntArray(size)
                for (i3 in 0 until size) {
                    val key = source[i3]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = ReflectionCache.methods.get(445806928)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                31 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                3133 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 8, 0, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(445806928, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    mapped[i3] = value
                }
                source = mapped
            }
            System.arraycopy(source, 0, iArr4, 0, length)
            dir.index = 0
            // Each step handles one pair of ints, which is one 64-bit block. The body never
            // changes dir.index; it advances only inside the reflectively invoked method at the
            // end of the block.
            while (dir.index < iArr.size) {
                val next = rollingBase + 83
                rollingIndex = next % 128
                // Each int is split into its high and low 16-bit chars, and the halves are then
                // rebuilt from those chars, so left and right equal the input ints.
                cArr[0] = (iArr[dir.index] shr 16).toChar()
                cArr[1] = iArr[dir.index].toChar()
                cArr[2] = (iArr[dir.index + 1] shr 16).toChar()
                cArr[3] = iArr[dir.index + 1].toChar()
                dir.left = (cArr[0].code shl 16) + cArr[1].code
                dir.right = (cArr[2].code shl 16) + cArr[3].code
                // The subkey array is passed to swapKeys once before and once after each block's
                // rounds.
                BlockCipherState.swapKeys(iArr4)
                // A 16-round Feistel network: each round XORs left with subkey i5, mixes it,
                // combines the result through the reflected call, and then shifts the halves
                // along.
                for (i5 in 0 until 16) {
                    dir.left = dir.left xor iArr4[i5]
                    val mixed = BlockCipherState.mix(dir.left)
                    val value = try {
                        val objArr3 = arrayOfNulls<Any>(4)
                        objArr3[3] = dir
                        objArr3[2] = dir
                        objArr3[1] = mixed
                        objArr3[0] = dir
                        var method: Any? = ReflectionCache.methods.get(100851702)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val nameLength = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 74
                            val hint = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val cls = ReflectionCache.loadClass(
                                nameLength,
                                hint,
                                2031 - java.lang.Long.signum(packedGroup)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, name)
                            method = cls.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(100851702, method)
                        }
                        (method as Method).invoke(null, *objArr3) as Int
                    } catch (th3: Throwable) {
                        throw th3.cause ?: th3
                    }
                    dir.left = dir.right
                    dir.right = value
                }
                // The last round's swap is undone, then the halves are whitened with subkeys 16
                // and 17, so iArr4 needs at least 18 entries.
                val swap = dir.left
                dir.left = dir.right
                dir.right = swap
                dir.right = dir.right xor iArr4[16]
                dir.left = dir.left xor iArr4[17]
                cArr[0] = (dir.left ushr 16).toChar()
                cArr[1] = dir.left.toChar()
                cArr[2] = (dir.right ushr 16).toChar()
                cArr[3] = dir.right.toChar()
                BlockCipherState.swapKeys(iArr4)
                // Block k is written at char 2k. Because the index counts ints, each two-int block
                // fills four chars and the blocks line up with no gaps.
                cArr2[dir.index * 2] = cArr[0]
                cArr2[(dir.index * 2) + 1] = cArr[1]
                cArr2[(dir.index * 2) + 2] = cArr[2]
                cArr2[(dir.index * 2) + 3] = cArr[3]
                try {
                    val objArr4 = arrayOfNulls<Any>(2)
                    objArr4[1] = dir
                    objArr4[0] = dir
                    var method: Any? = ReflectionCache.methods.get(1847782002)
                    if (method == null) {
                        val nameLength = ((Process.getThreadPriority(0) + 20) shr 6) + 50
                        val hint = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        val cpuTime = Process.getElapsedCpuTime()
                        val cls = ReflectionCache.loadClass(
                            nameLength,
                            hint,
                            1270 - java.lang.Long.signum(cpuTime)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1847782002, method)
                    }
                    (method as Method).invoke(null, *objArr4)
                } catch (th4: Throwable) {
                    throw th4.cause ?: th4
                }
            }
            // decodedLength trims the padding from the last block. For example, one pair of ints
            // gives 4 chars, and a length of 2 keeps only the first two.
            val str = String(cArr2, 0, decodedLength)
            // rollingBase is always 1, so next is 38, which is even, and the string is stored.
            val next = rollingBase + 37
            rollingIndex = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            objArr[0] = str
        }

        // Собирает строку из таблицы байтов по накопленным смещениям
        private fun decodeFromTable(b: Byte, i: Int, b1: Byte, out: Array<Any?>) {
            // Output length is 32 - 4 * b1, and the first byte is b * 2 + 97. For example, b = 3
            // starts at 103, and a step byte of 5 makes the next byte 103 + 5 - 1 = 107.
            var value = 46 - i
            val size = 32 - b1 * 4
            val source = table
            val start = b * 2 + 97
            val bytes = ByteArray(size)
            var index = value
            var step: Int
            var pos: Int
            // Without a table, the first byte is not seeded and the steps start at size; the loop
            // then needs the table, so a null table only works when no further step is read.
            if (source == null) {
                step = size
                pos = 0
            } else {
                value = start
                bytes[0] = value.toByte()
                pos = 1
                // A one-byte result returns before any step is read from the table.
                if (pos == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                step = source[index].toInt()
            }
            while (true) {
                index++
                value = value + step - 1
                bytes[pos++] = value.toByte()
                if (pos == size) {
                    break
                }
                step = source!![index].toInt()
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        /**
         * Builds a short name from keyBytes. With b1 = 0, as in all callers here, the size is 1,
         * so only the first value 120 - b is written and keyBytes is never read.
         */
        private fun decodeName(s: Short, b: Byte, b1: Byte, out: Array<Any?>) {
            val size = 1 - b1 * 4
            var value = 120 - b
            var index = 3 - s * 3
            val source = keyBytes
            val bytes = ByteArray(size)
            var pos = 0
            if (source == null) {
                // Without keyBytes, the first byte falls back to index + size.
                value = index + size
            }
            while (true) {
                index++
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = source!![index]
                pos = next
                value = step + value
            }
        }

        private fun initTable() {
            table = byteArrayOf()
            tableIndex = 205
        }

        private fun initKeyInts() {
            keyInts = intArrayOf()
        }

        /**
         * Traced from init with stateA = 0: next is 103, so stateB is 103 and wrapKey is 53. The
         * counter becomes 166, stateA becomes 38, and the branch is not taken.
         */
        private fun initSeed() {
            val next = stateA + 103
            var counter = next % 128
            stateB = counter
            wrapKey = if (next % 2 == 0) 91.toByte() else 53.toByte()
            seedLong = 345085464753681714L
            counter += 63
            stateA = counter % 128
            if (counter % 2 != 0) {
                val i = 83 / 0
            }
        }

        private fun initKeyBytes() {
            keyBytes = byteArrayOf()
            tableSeed = 229
        }
    }
}
