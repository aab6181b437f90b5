/*
 * Timber debug tree that puts a decoded prefix before the tag and cuts long messages down before
 * handing them to Timber's DebugTree. The prefix and the truncation wrapper are stored as int
 * pairs. decodeString turns them into text by running each pair through sixteen keyed rounds,
 * using helper methods that it finds by reflection and caches in ReflectionCache. decodeName
 * rebuilds those helper names from running sums over encodedBytes. Companion counters move on each
 * call, and their parities choose which branches run.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Debug tree that prefixes log tags and shortens very long messages.
 */
class IncodeDebugTree : Timber.DebugTree() {
    /**
     * Companion state is static, so every instance and every thread shares one byte table, one key
     * set and one set of step counters.
     */
    companion object {
        /**
         * decodeName sums over this byte table, and each lookup seeds its decodeName call from
         * index 2.
         */
        private var encodedBytes: ByteArray? = null
        private var keyOffset: Int = 0
        /**
         * stepA and stepB are written only by decodeString. stepB starts at 1, and every write
         * adds an odd constant to the other counter modulo 128, so stepA stays even and stepB
         * stays odd.
         */
        private var stepA: Int = 0
        private var stepB: Int = 1
        /**
         * truncateState is written only by log, as counterB plus 39 modulo 128. Every write to
         * counterB is truncateState plus an odd number, so starting from 0 and 1, truncateState
         * stays even and counterB stays odd.
         */
        private var truncateState: Int = 0
        private var counterB: Int = 1
        /**
         * Source for the round keys. decodeString passes each entry through a reflected int-to-int
         * method before using it.
         */
        private var cipherData: IntArray? = null

        private fun initKeys() {
            encodedBytes = byteArrayOf()
            keyOffset = 26
        }

        /**
         * Runs once, when the companion is first touched, so the byte table and keys are set
         * before any decodeString or decodeName call reads them.
         */
        init {
            initKeys()
            stepA = 0
            stepB = 1
            truncateState = 0
            counterB = 1
            cipherData = intArrayOf()
        }

        // Messages over the limit are cut to their first 1000 characters and wrapped in a prefix and suffix.
        private fun truncateMessage(message: String): String {
            // truncateState is always even, so entryStep is odd and the 3000-character limit is
            // the one applied. For example, truncateState 40 gives entryStep 133, and counterB
            // becomes 5.
            val entryStep = truncateState + 93
            counterB = entryStep % 128
            if (if (entryStep % 2 == 0) message.length > 689 else message.length > 3000) {
                // A 3001-character message keeps characters 0 to 999, and the decoded prefix and
                // suffix are added around it.
                val head = message.substring(0, 1000)
                val builder = StringBuilder(38)
                val prefix = arrayOfNulls<Any>(1)
                // decodeString writes its result into slot 0 of the array passed in. The second
                // argument is the number of chars to keep.
                decodeString(intArrayOf(), (ViewConfiguration.getPressedStateDuration() shr 16) + 19, prefix)
                // intern returns the pooled canonical String, so repeated decodes of the same text
                // share one instance.
                val withHead = builder.append((prefix[0] as String).intern()).append(head)
                val suffix = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(2157136, 1224841681), KeyEvent.keyCodeFromString("") + 3, suffix)
                return withHead.append((suffix[0] as String).intern()).toString()
            }
            // Short messages pass through unchanged, but counterB still moves by an odd step,
            // which keeps it odd.
            val exitStep = truncateState + 115
            counterB = exitStep % 128
            return message
        }

        // Decodes an obfuscated string: each pair of ints is one block run through
        // 16 Feistel-style rounds whose round function is looked up reflectively.
        private fun decodeString(data: IntArray, length: Int, output: Array<Any?>) {
            // Holds the two 32-bit halves of the current pair and the read position in data.
            val block = BlockState()
            val chars = CharArray(4)
            // Each input int yields two chars, so every int pair decodes to four chars. The final
            // string is cut to length at the end.
            val decoded = CharArray(data.size * 2)
            // keys is used only for its size. It is cipherData mapped element by element through a
            // reflected static int-to-int method.
            var keys = cipherData
            if (keys != null) {
                val step = stepB + 29
                stepA = step % 128
                val transformed = IntArray(keys.size)
                for (i in keys.indices) {
                    val key = keys[i]
                    val value = try {
                        val arguments = arrayOf<Any?>(key)
                        // The method is resolved once under this id and reused from
                        // ReflectionCache on later calls.
                        var method = ReflectionCache.methods.get(445806928)
                        if (method == null) {
                            // The owner class comes from ReflectionCache.loadClass with three
                            // seeds taken from platform calls, and decodeName supplies the method
                            // name.
                            val owner = ReflectionCache.loadClass(
                                31 - View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3133
                            ) as Class<*>
                            val seed = encodedBytes!![2]
                            val nameSeed = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(
                                nameSeed.toShort(),
                                (nameSeed.toInt() or 8).toByte().toShort(),
                                (seed - 1).toByte().toInt(),
                                name
                            )
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(445806928, method)
                        }
                        (method as Method).invoke(null, *arguments) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a target's exception in InvocationTargetException.
                        // Rethrowing the cause hands the caller the original error.
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                keys = transformed
            }
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // cipherData is mapped a second time, and this copy is what fills roundKeys.
            var source = cipherData
            if (source != null) {
                val step = stepA + 19
                stepB = step % 128
                val sourceCount = source.size
                val transformed = IntArray(sourceCount)
                var i = 0
                while (i < sourceCount) {
                    // stepB is always odd, so branch is even and only the else path, the one that
                    // advances i, runs.
                    val branch = stepB + 113
                    stepA = branch % 128
                    if (branch % 2 != 0) {
                        val key = source[i]
                        val value = try {
                            val arguments = arrayOf<Any?>(key)
                            var method = ReflectionCache.methods.get(445806928)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    30 - Process.getGidForName(""),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                    TextUtils.getCapsMode("", 0, 0) + 3133
                                ) as Class<*>
                                val seed = encodedBytes!![2]
                                val nameSeed = (seed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(
                                    nameSeed.toShort(),
                                    (nameSeed.toInt() or 8).toByte().toShort(),
                                    (seed - 1).toByte().toInt(),
                                    name
                                )
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(445806928, method)
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[i] = value
                    } else {
                        val key = source[i]
                        val value = try {
                            val arguments = arrayOf<Any?>(key)
                            var method = ReflectionCache.methods.get(445806928)
                            if (method == null) {
                                val classSeed = 31 - View.resolveSizeAndState(0, 0, 0)
                                val charSeed = ExpandableListView.getPackedPositionGroup(0L).toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner = ReflectionCache.loadClass(
                                    classSeed,
                                    charSeed,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3133
                                ) as Class<*>
                                val seed = encodedBytes!![2]
                                val nameSeed = (seed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(
                                    nameSeed.toShort(),
                                    (nameSeed.toInt() or 8).toByte().toShort(),
                                    (seed - 1).toByte().toInt(),
                                    name
                                )
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(445806928, method)
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[i] = value
                        i++
                    }
                }
                source = transformed
            }
            // Copies keyCount values. keys and source are both mapped from cipherData, so they
            // have the same length.
            System.arraycopy(source!!, 0, roundKeys, 0, keyCount)
            block.position = 0
            // Each pass reads data[position] and data[position + 1] and writes four chars starting
            // at position * 2. Nothing in this loop body changes block.position; the block is
            // passed to the reflected helper at the end of each pass.
            while (block.position < data.size) {
                // Splitting an int into high and low chars and rebuilding it gives back the same
                // bits. For example, 0x00012345 becomes 0x0001 and 0x2345, and (0x0001 shl 16) +
                // 0x2345 restores it.
                chars[0] = (data[block.position] shr 16).toChar()
                chars[1] = data[block.position].toChar()
                chars[2] = (data[block.position + 1] shr 16).toChar()
                chars[3] = data[block.position + 1].toChar()
                block.left = (chars[0].code shl 16) + chars[1].code
                block.right = (chars[2].code shl 16) + chars[3].code
                BlockState.mixKeys(roundKeys)
                var round = 0
                // Sixteen rounds. Each one mixes left with roundKeys[round], passes mixHalf of it
                // with the block to the reflected round function, then moves right into left and
                // the result into right.
                while (round < 16) {
                    // stepB is odd, so branch is even and this or-based path is skipped. Every
                    // round takes the xor path below.
                    val branch = stepB + 49
                    stepA = branch % 128
                    if (branch % 2 != 0) {
                        block.left = block.left or roundKeys[round]
                        val mixed = BlockState.mixHalf(block.left)
                        val value = try {
                            val arguments = arrayOfNulls<Any>(4)
                            arguments[3] = block
                            arguments[2] = block
                            arguments[1] = mixed
                            arguments[0] = block
                            var method = ReflectionCache.methods.get(100851702)
                            if (method == null) {
                                val elapsed = SystemClock.elapsedRealtime()
                                val owner = ReflectionCache.loadClass(
                                    (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 74,
                                    (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                    2030 - ImageFormat.getBitsPerPixel(0)
                                ) as Class<*>
                                val seed = encodedBytes!![2]
                                val nameSeed = seed
                                val name = arrayOfNulls<Any>(1)
                                decodeName(
                                    (seed - 1).toByte().toShort(),
                                    nameSeed.toShort(),
                                    (nameSeed - 1).toByte().toInt(),
                                    name
                                )
                                method = owner.getMethod(
                                    name[0] as String,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(100851702, method)
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block.left = block.right
                        block.right = value
                        round += 117
                        continue
                    }
                    // Rounds index roundKeys 0 to 15.
                    block.left = block.left xor roundKeys[round]
                    val mixed = BlockState.mixHalf(block.left)
                    val value = try {
                        val arguments = arrayOfNulls<Any>(4)
                        arguments[3] = block
                        arguments[2] = block
                        arguments[1] = mixed
                        arguments[0] = block
                        var method = ReflectionCache.methods.get(100851702)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                Color.alpha(0) + 75,
                                View.resolveSize(0, 0).toChar(),
                                2031 - View.resolveSizeAndState(0, 0, 0)
                            ) as Class<*>
                            val seed = encodedBytes!![2]
                            val nameSeed = seed
                            val name = arrayOfNulls<Any>(1)
                            decodeName(
                                (seed - 1).toByte().toShort(),
                                nameSeed.toShort(),
                                (nameSeed - 1).toByte().toInt(),
                                name
                            )
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(100851702, method)
                        }
                        (method as Method).invoke(null, *arguments) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = value
                    round++
                }
                // After the rounds, the halves are swapped back and xored with roundKeys[16] and
                // roundKeys[17]. The schedule therefore needs at least eighteen entries.
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor roundKeys[16]
                block.left = block.left xor roundKeys[17]
                // ushr splits the halves without sign extension, mirroring how the input was split
                // into chars.
                chars[0] = (block.left ushr 16).toChar()
                chars[1] = block.left.toChar()
                chars[2] = (block.right ushr 16).toChar()
                chars[3] = block.right.toChar()
                BlockState.mixKeys(roundKeys)
                // The four chars for this pair fill decoded from position * 2 onward.
                decoded[block.position * 2] = chars[0]
                decoded[block.position * 2 + 1] = chars[1]
                decoded[block.position * 2 + 2] = chars[2]
                decoded[block.position * 2 + 3] = chars[3]
                try {
                    // A two-argument helper receives the block after every pair, and its return
                    // value is ignored.
                    val arguments = arrayOfNulls<Any>(2)
                    arguments[1] = block
                    arguments[0] = block
                    var method = ReflectionCache.methods.get(1847782002)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 50,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            1269 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        val nameSeed = (encodedBytes!![2] - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toShort(), nameSeed.toShort(), nameSeed.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1847782002, method)
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars, so the extra chars of the last pair are dropped.
            // For example, length 3 from one pair keeps 3 of its 4 chars. A length above data.size
            // * 2 makes the String constructor throw.
            output[0] = String(decoded, 0, length)
        }

        // Rebuilds a method name from running sums over the encoded bytes.
        private fun decodeName(indexSeed: Short, valueSeed: Short, lengthSeed: Int, output: Array<Any?>) {
            // The output length is three times lengthSeed plus one. For example, lengthSeed 4
            // gives 13 bytes.
            val length = lengthSeed * 3 + 1
            // index is incremented before each read, so the first table byte read is at 4 minus
            // twice indexSeed. For example, indexSeed 1 reads from index 2 onward.
            var index = 3 - indexSeed * 2
            val source = encodedBytes
            // The first byte is 120 minus valueSeed. Each later byte is the running sum plus the
            // next table byte, truncated to a byte when stored.
            var value = 120 - valueSeed
            val result = ByteArray(length)
            var position = 0
            if (source == null) {
                value = length + value
            }
            // The loop returns right after writing the last byte, so the table is read length
            // minus one times.
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has exactly
                    // length chars.
                    output[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += source!![index]
                position = next
            }
        }
    }

    /**
     * Timber calls this to derive the tag from a stack element. The default tag gets the decoded
     * prefix in front, and if the default tag is null, only the prefix is returned.
     */
    override fun createStackElementTag(element: StackTraceElement): String {
        val entryStep = truncateState + 83
        counterB = entryStep % 128
        val tag = super.createStackElementTag(element)
        if (tag != null) {
            val builder = StringBuilder(19)
            val prefix = arrayOfNulls<Any>(1)
            // Both branches decode the same int pair, but the kept length comes from a different
            // platform timeout in each.
            decodeString(
                intArrayOf(-746683520, 29726720),
                (ViewConfiguration.getTapTimeout() shr 16) + 3,
                prefix
            )
            return builder.append((prefix[0] as String).intern()).append(tag).toString()
        }
        val prefix = arrayOfNulls<Any>(1)
        decodeString(
            intArrayOf(-746683520, 29726720),
            3 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            prefix
        )
        val result = (prefix[0] as String).intern()
        val exitStep = truncateState + 17
        counterB = exitStep % 128
        return result
    }

    /**
     * The tag is passed on unchanged, and the message always goes through truncateMessage before
     * the parent tree logs it.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // An odd counterB plus 39 gives an even truncateState. That keeps the 3000 limit in
        // truncateMessage and makes exitStep below odd.
        val entryStep = counterB + 39
        truncateState = entryStep % 128
        super.log(priority, tag, truncateMessage(message), t)
        val exitStep = truncateState + 91
        counterB = exitStep % 128
        // truncateState is even, so exitStep is odd and this branch is not taken.
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
    }
}
