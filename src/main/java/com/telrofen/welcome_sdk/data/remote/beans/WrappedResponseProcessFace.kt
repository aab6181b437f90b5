/*
 * Holds the result of a face-processing request as a nullable server response and a nullable
 * error, and offers getters, equality and hashing over those two fields. The mask constructor can
 * drop either argument before it reaches the private constructor. toString hands the instance to
 * the companion's describe, which joins three strings built by decodeString with the response and
 * the error. Most instance methods also update the companion's flagA and flagB, which all
 * instances share. decodeString and decodeName read key and cipherChars, so the companion's init
 * block must have set them before either runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt
import java.lang.reflect.Method

/**
 * Обертка для ответа обработки фото
 *
 * @param responseFace объект ответа сервера
 * @param errorCause ошибка, произошедшая при запросе ответа
 */
class WrappedResponseProcessFace private constructor(
    private val responseFace: FaceMatchResponse?,
    private val errorCause: Throwable?
) {

    // Биты mask заменяют соответствующие аргументы на null
    constructor(responseFace: FaceMatchResponse?,
                errorCause: Throwable?,
                mask: Int) : this(
        if ((mask and 1) != 0) null else responseFace,
        if ((mask and 2) != 0) null else errorCause
    )

    /**
     * Mask 3 sets both bits, so both arguments are replaced with null and the wrapper starts
     * empty.
     */
    constructor() : this(null, null, 3)

    /**
     * Returns the stored response without changing it, but first updates the shared flagA from
     * flagB.
     */
    fun getFace(): FaceMatchResponse? {
        var x: Int = 2 % 2
        var z: Int = flagB + 121
        // flagA becomes (flagB + 121) mod 128. Starting from flagB = 1, this gives 122.
        flagA = z % 128
        var y: Int = z % 2
        val face: FaceMatchResponse? = responseFace
        if (y != 0) {
            var t: Int = 34 / 0
        }
        return face
    }


    /**
     * Returns the stored error without changing it. It also updates flagA from flagB and then
     * flagB from the new flagA. Starting from flagB = 1, z = 42 sets flagA to 42, and w = 149 sets
     * flagB to 21.
     */
    fun getError(): Throwable? {
        var x: Int = 2 % 2
        var z: Int = flagB + 41
        flagA = z % 128
        var y: Int = z % 2
        var error: Throwable? = errorCause
        var w: Int = flagA + 107
        flagB = w % 128
        var p: Int = w % 2
        return error
    }

    /**
     * Two wrappers are equal when both the response and the error match. Identity is checked
     * first, and any object that is not a wrapper is unequal.
     */
    override fun equals(other: Any?): Boolean {
        var y: Int = 2 % 2
        var u: Int = flagA + 37
        flagB = u % 128
        if (u % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        if (other !is WrappedResponseProcessFace) {
            var v: Int = flagA + 37
            flagB = v % 128
            var w: Int = v % 2
            return false
        }
        // Kotlin's != on nullable values calls equals and treats two nulls as equal, so two empty
        // wrappers compare equal on this field.
        if (responseFace != other.responseFace) {
            var q: Int = flagB + 77
            flagA = q % 128
            var o: Int = q % 2
            return false
        }
        if (errorCause != other.errorCause) {
            return false
        } else {
            var c: Int = flagA + 21
            flagB = c % 128
            var x: Int = c % 2
            return true
        }
    }

    /**
     * Combines the two field hashes as 31 * hash(response) + hash(error), with null counting as 0.
     * This agrees with equals because it uses the same two fields.
     */
    override fun hashCode(): Int {
        var w: Int = 2 % 2
        var a: Int = flagA + 47
        flagB = a % 128
        var j: Int = a % 2
        val x: Int = if (j == 0) {
            val t: Int = 43 / 0
            val resp = responseFace
            if (resp != null) {
                resp.hashCode()
            } else 0
        } else {
            responseFace?.hashCode() ?: 0
        }
        // For example, a null response and an error whose hash is 5 give 31 * 0 + 5 = 5.
        val res = 31 * x
        var err = errorCause
        var q: Int
        var p: Int
        // A null error adds 0 to the result. This branch only updates the shared flags before
        // yielding that 0.
        val y: Int = if (err == null) {
            q = flagB + 107
            flagA = q % 128
            p = q % 2
            var r: Int = flagA
            var i: Int = q % 2
            var b: Int = r + 73
            flagB = b % 128
            var z: Int = b % 2
            0
        } else {
            err.hashCode()
        }
        return res + y

    }

    /**
     * describe reads only the argument array, so the three int arguments have no effect on the
     * text. The array's first element must be this wrapper, because buildDescription casts it.
     */
    override fun toString(): String {
        return describe(arrayOf<Any>(this), -531535001, 531535001, System.identityHashCode(this)) as String
    }

    /**
     * State shared by every instance and by the static helpers. The init block sets it when the
     * class is first loaded.
     */
    companion object {
        /**
         * Byte source that decodeName subtracts from when it builds names longer than one byte.
         * initKey sets it to an empty array.
         */
        private var key: ByteArray? = null
        private var keyOffset: Int = 0
        /**
         * Character table that decodeString first maps and then slices. resetChars sets it to an
         * empty array.
         */
        private var cipherChars: CharArray? = null
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * Values that the instance methods update. They are always stored modulo 128.
         */
        private var flagA: Int = 0
        private var flagB: Int = 1

        /**
         * initKey and resetChars set key and cipherChars. Both decoders read these fields, so they
         * must be assigned here before any call to describe.
         */
        init {
            initKey()
            counterA = 0
            counterB = 1
            flagA = 0
            flagB = 1
            resetChars()
            var x: Int = flagB + 91
            flagA = x % 128
            var y: Int = x % 2
        }

        @JvmStatic
        fun describe(args: Array<Any>, firstKey: Int, secondKey: Int, identityHash: Int): Any? {
            return buildDescription(args)
        }

        /**
         * Writes a string into out[0]. It reads idxs[0] as the start offset, idxs[1] as the count,
         * idxs[2] as the amount subtracted from each char, and idxs[3] as the rotation. The stages
         * run in this order: map every char of cipherChars through a reflective method, copy a
         * slice, optionally transform each char using the bytes of str, rotate, optionally
         * reverse, then subtract idxs[2].
         */
        private fun decodeString(cond: Boolean, str: String?, idxs: IntArray, out: Array<Any?>) {
            var f: Any? = null
            var g: Int = 2 % 2
            var h: Int = counterB + 111
            counterA = h % 128
            if (h % 2 != 0) {
                var r: Int = 94 / 0
                // str is turned into bytes with ISO-8859-1, so each char below 256 becomes exactly
                // one byte.
                f = str?.toByteArray(Charsets.ISO_8859_1)
            } else {
                f = str?.toByteArray(Charsets.ISO_8859_1)
            }
            val b = f as ByteArray?
            val p = PermissionOpenSettingsScreenKt()
            val start = idxs[0]
            val count = idxs[1]
            val delta = idxs[2]
            val rotation = idxs[3]
            try {
                var arr: CharArray? = cipherChars
                if (arr != null) {
                    var q: Int = counterB + 23
                    counterA = q % 128
                    var qq: Int = q % 2
                    val len1 = arr.size
                    val tmp = CharArray(len1)
                    for (i in 0 until len1) {
                        val ch = arr[i]
                        val callArgs = arrayOf<Any?>(ch.toInt())
                        // Each reflective method is looked up once and kept in
                        // MetadataSource.methodCache under a fixed key. Later chars and later
                        // calls reuse that cached method.
                        var cached: Any? = MetadataSource.methodCache.get(1667720101)
                        if (cached == null) {
                            val cls = MetadataSource.loadClass(27 - TextUtils.indexOf("", '0'),
                                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                    2278 - Color.argb(0, 0, 0, 0)) as Class<*>
                            val zero: Byte = 0
                            val minusOne: Byte = (zero - 1).toByte()
                            val nameOut = arrayOfNulls<Any?>(1)
                            decodeName(zero, minusOne, (minusOne + 1).toByte(), nameOut)
                            cached = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(1667720101, cached)
                        }
                        // invoke is called with a null receiver, so the cached method must be
                        // static. Its return value is cast to Char.
                        tmp[i] = (cached as Method).invoke(null, *callArgs) as Char
                    }
                    arr = tmp
                }
                val sub = CharArray(count)
                // The slice needs start + count <= arr.size; otherwise arraycopy throws.
                System.arraycopy(arr, start, sub, 0, count)
                var work = sub
                if (b != null) {
                    val tmp = CharArray(count)
                    p.index = 0
                    var prev: Char = 0.toChar()
                    // The loop body never increments p.index itself. The same holder object is
                    // passed twice to the reflective step method at the end of each pass.
                    while (p.index < count) {
                        var k: Int = counterA + 55
                        counterB = k % 128
                        var l: Int = k % 2
                        // A byte equal to 1 selects one two-int method; any other byte value
                        // selects the other. Both methods receive the current char and the
                        // previous output char.
                        if (1 == b[p.index].toInt()) {
                            val pos = p.index
                            val current = work[p.index]
                            val callArgs = arrayOfNulls<Any?>(2)
                            callArgs[1] = prev.toInt()
                            callArgs[0] = current.toInt()
                            var cached: Any? = MetadataSource.methodCache.get(-1957753505)
                            if (cached == null) {
                                val cls = MetadataSource.loadClass(54
                                        - TextUtils.indexOf("", '0'),
                                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                        2708 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) as Class<*>
                                val zero: Byte = 0
                                val minusOne: Byte = (zero - 1).toByte()
                                val nameOut = arrayOfNulls<Any?>(1)
                                decodeName(zero, minusOne, (minusOne + 3).toByte(), nameOut)
                                cached = cls.getMethod(nameOut[0] as String,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MetadataSource.methodCache.put(-1957753505, cached)
                            }
                            tmp[pos] = (cached as Method).invoke(null, *callArgs) as Char
                        } else {
                            val pos = p.index
                            val current = work[p.index]
                            val callArgs = arrayOfNulls<Any?>(2)
                            callArgs[1] = prev.toInt()
                            callArgs[0] = current.toInt()
                            var cached: Any? = MetadataSource.methodCache.get(-514914610)
                            if (cached == null) {
                                val cls = MetadataSource.loadClass(29
                                        - TextUtils.lastIndexOf("", '0'),
                                        (24846 - TextUtils.lastIndexOf("", '0')).toChar(),
                                        Color.rgb(0, 0, 0) + 16778535) as Class<*>
                                val zero: Byte = 0
                                val keySize: Byte = key!!.size.toByte()
                                val nameOut = arrayOfNulls<Any?>(1)
                                decodeName(zero, (zero - 1).toByte(), keySize, nameOut)
                                cached = cls.getMethod(nameOut[0] as String,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MetadataSource.methodCache.put(-514914610, cached)
                            }
                            tmp[pos] = (cached as Method).invoke(null, *callArgs) as Char
                        }
                        // prev holds the char just produced, so each position depends on the
                        // output of the position before it. The first position uses 0 as its
                        // previous char.
                        prev = tmp[p.index]
                        val stepArgs = arrayOfNulls<Any?>(2)
                        stepArgs[1] = p
                        stepArgs[0] = p
                        var stepMethod: Any? = MetadataSource.methodCache.get(-1462519013)
                        if (stepMethod == null) {
                            val first: Int = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 29
                            val scrollFriction: Float = ViewConfiguration.getScrollFriction()
                            val cls = MetadataSource.loadClass(first,
                                    (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                    2679 - KeyEvent.normalizeMetaState(0)) as Class<*>
                            val zero: Byte = 0
                            val minusOne: Byte = (zero - 1).toByte()
                            val nameOut = arrayOfNulls<Any?>(1)
                            decodeName(zero, minusOne, (minusOne + 4).toByte(), nameOut)
                            stepMethod = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            MetadataSource.methodCache.put(-1462519013, stepMethod)
                        }
                        (stepMethod as Method).invoke(null, *stepArgs)
                    }
                    work = tmp
                }
                // Rotates the slice left by rotation places. With count 5 and rotation 2, "abcde"
                // becomes "cdeab": tmp[0..1] moves to the end and tmp[2..4] moves to the front.
                if (rotation > 0) {
                    val tmp = CharArray(count)
                    System.arraycopy(work, 0, tmp, 0, count)
                    val rem = count - rotation
                    System.arraycopy(tmp, 0, work, rem, rotation)
                    System.arraycopy(tmp, rotation, work, 0, rem)
                }
                // When cond is true, the order is reversed, so "cdeab" becomes "baedc".
                if (cond) {
                    val tmp2 = CharArray(count)
                    var z = 0
                    while (true) {
                        p.index = z
                        if (p.index >= count) break
                        var m: Int = counterB + 29
                        counterA = m % 128
                        var n: Int = m % 2
                        tmp2[p.index] = work[count - p.index - 1]
                        z = p.index + 1
                    }
                    work = tmp2
                }
                // Subtracts idxs[2] from each char's code, so 'e' with a delta of 3 becomes 'b'.
                // The loop starts at index 1 when t is even and at index 0 when t is odd. From
                // counterA = 0, t = 51, so it starts at index 0.
                if (delta > 0) {
                    var t: Int = counterA + 51
                    counterB = t % 128
                    p.index = if (t % 2 == 0) 1 else 0
                    while (p.index < count) {
                        work[p.index] = (work[p.index].toInt() - idxs[2]).toChar()
                        p.index++
                        var u: Int = counterB + 63
                        counterA = u % 128
                        var d: Int = u % 2
                    }
                }
                out[0] = String(work)
                return
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the called method in
                // InvocationTargetException. Rethrowing the cause passes the underlying exception
                // to the caller.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a byte array of length 1 - 4 * lengthByte and writes it into out[0] as an
         * ISO-8859-1 string. The first byte is 111 - baseByte. Each later byte subtracts key[i]
         * from the running value, with i starting at startByte + 5. Every caller passes lengthByte
         * 0, so the loop writes one byte and stops when idx reaches limit 0, without reading key.
         */
        private fun decodeName(lengthByte: Byte, startByte: Byte, baseByte: Byte, out: Array<Any?>) {
            var i: Int = startByte + 4
            val j: Int = lengthByte * 4
            var run: Int = 111 - baseByte
            val source = key
            val arr = ByteArray(1 - j)
            val limit = 0 - j
            var idx: Int
            if (source == null) {
                idx = 0
                run += -limit
            } else {
                idx = 0
            }
            while (true) {
                arr[idx] = run.toByte()
                i++
                if (idx == limit) break
                idx++
                run += -source!![i]
            }
            out[0] = String(arr, Charsets.ISO_8859_1)
        }

        /**
         * Produces the text for toString in this order: decoded part, response, decoded part,
         * error, decoded part. StringBuilder appends a null response or error as "null". The third
         * part is decoded with cond set to true, so its slice is reversed.
         */
        private fun buildDescription(args: Array<Any>): Any? {
            val wrapper = args[0] as WrappedResponseProcessFace
            val x = 2 % 2
            val face: FaceMatchResponse? = wrapper.responseFace
            val error: Throwable? = wrapper.errorCause

            // 88 is only the starting capacity; the builder grows if the text is longer.
            var sb = StringBuilder(88)

            val idx1: IntArray
            val out1: Array<Any?>
            val part1: String

            idx1 = intArrayOf()
            out1 = arrayOfNulls<Any?>(1)
            decodeString(false, "", idx1, out1)
            part1 = out1[0] as String

            var sb2: StringBuilder = sb.append(part1.intern()).append(face)

            val idx2 = intArrayOf()
            val out2 = arrayOfNulls<Any?>(1)
            decodeString(false, "", idx2, out2)

            var sb3: StringBuilder = sb2.append((out2[0] as String).intern()).append(error)

            val idx3 = intArrayOf()
            val out3 = arrayOfNulls<Any?>(1)
            decodeString(true, "", idx3, out3)

            val sb4: StringBuilder = sb3.append((out3[0] as String).intern())
            var s: String = sb4.toString()

            // flagB becomes (flagA + 105) mod 128, so each toString call also updates the shared
            // flags.
            val n: Int = flagA + 105
            flagB = n % 128
            val m: Int = n % 2
            if (n % 2 == 0) {
                val t: Int = 42 / 0
            }

            return s
        }

        /**
         * Gives decodeString an empty table. With an empty table, the mapping stage produces
         * nothing to copy.
         */
        private fun resetChars() {
            cipherChars = CharArray(0)
        }

        /**
         * Sets key to an empty array, so decodeName's null branch does not apply after the class
         * has loaded.
         */
        private fun initKey() {
            key = ByteArray(0)
            keyOffset = 104
        }
    }
}
