/*
 * Tracks whether the app is in the foreground and holds actions to run when it returns there. A
 * BehaviorSubject that starts at true records the state. A lifecycle observer pushes true on
 * ON_START and false on ON_STOP, and on ON_START it also calls release, which goes through
 * dispatch and can drain the stack of runnables that addCancel fills. isInBackground and release
 * both route through the static dispatch, whose integer arguments pick the branch. Debug messages
 * come from two companion decoders, which find helper methods by reflection and cache them in
 * MetadataSource.methodCache under fixed integer ids.
 */
package com.telrofen.welcome_sdk.commons

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.Lifecycle

import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.MetadataSource

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.lang.reflect.Method
import java.util.Stack

import timber.log.Timber

class BackgroundActionHelper {

    /**
     * Starts at true, so isInBackground reports false and foregroundOnly emits at once until an
     * ON_STOP has arrived.
     */
    private val foreground: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    /**
     * Passes itself in a one-element array and casts the reply to Boolean, so the three ints must
     * make dispatch take its isBackground branch; the other branch returns null, and the cast
     * would throw.
     */
    fun isInBackground(): Boolean =
        dispatch(arrayOf<Any?>(this), 908839800, -908839799, System.identityHashCode(this)) as Boolean

    /**
     * Emits o each time the subject carries true. Because a BehaviorSubject replays its latest
     * value, a new subscriber gets o at once if the app is in the foreground, and nothing while it
     * is in the background until the next ON_START.
     */
    fun <T> foregroundOnly(o: T): Observable<T> {
        val predicate = ForegroundPredicate
        val mapper = ForegroundMapper(o)
        // hide keeps subscribers from casting the stream back to the subject and pushing their own
        // values.
        return foreground.hide()
            .filter { predicate(it) }
            .flatMap { mapper(it) }
    }

    /**
     * Subscribes a LifecycleCallback for this helper to the given events; disposing the returned
     * Disposable also empties the pending stack without running its actions.
     */
    fun observeLifecycle(observable: Observable<Lifecycle.Event>): Disposable {
        val disposing = observable.doOnDispose { pending.clear() }
        val callback = LifecycleCallback(this)
        return disposing.subscribe { callback(it) }
    }

    /**
     * Last-in, first-out store of the actions that addCancel queues; drainPending pops from it, so
     * the newest action runs first.
     */
    private val pending = Stack<Runnable>()


    /**
     * Writes a decoded debug message to the log, then queues the runnable; it runs at a later
     * drain, not at once.
     */
    fun addCancel(runnable: Runnable) {
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val message = arrayOfNulls<Any>(1)
        decodeArrayOf(intArrayOf(), packedPosition.compareTo(0L) + 64, message)
        Timber.d((message[0] as String).intern())
        pending.push(runnable)
    }

    /**
     * Runs and removes every queued action, newest first, and logs a decoded message after each.
     * Each action is popped before it runs, so if one throws, the loop stops and only the older
     * actions stay queued.
     */
    private fun drainPending() {
        while (!pending.isEmpty()) {
            pending.pop().run()
            val message = arrayOfNulls<Any>(1)
            decodeArrayOf(intArrayOf(), 52 - KeyEvent.normalizeMetaState(0), message)
            Timber.d((message[0] as String).intern())
        }
    }

    /**
     * Function object passed to subscribe in observeLifecycle; it maps lifecycle events onto the
     * helper's foreground subject and ignores every event other than ON_START and ON_STOP.
     */
    private class LifecycleCallback(private val helper: BackgroundActionHelper) : (Lifecycle.Event?) -> Unit {

        override fun invoke(event: Lifecycle.Event?) = onLifecycle(event)

        private fun onLifecycle(event: Lifecycle.Event?) {
            when (event) {
                Lifecycle.Event.ON_START -> {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val text = arrayOfNulls<Any>(1)
                    decodeText(
                        39 - ImageFormat.getBitsPerPixel(0),
                        ExpandableListView.getPackedPositionGroup(0L) + 47,
                        "",
                        284 - currentThreadTimeMillis.compareTo(-1L),
                        true,
                        text
                    )
                    Timber.d((text[0] as String).intern())
                    // Publishing true before release means any action that release runs already
                    // sees isInBackground return false.
                    BackgroundActionHelper.foregroundSubject(helper).onNext(true)
                    BackgroundActionHelper.release(helper)
                }

                Lifecycle.Event.ON_STOP -> {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val text = arrayOfNulls<Any>(1)
                    decodeText(
                        30 - ExpandableListView.getPackedPositionGroup(0L),
                        AndroidCharacter.getMirror('0').code - 1,
                        "",
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 282,
                        true,
                        text
                    )
                    Timber.d((text[0] as String).intern())
                    // Only the flag changes on stop; queued actions stay in the stack until a
                    // later drain or until the subscription is disposed.
                    BackgroundActionHelper.foregroundSubject(helper).onNext(false)
                }

                else -> {
                }
            }
        }

        companion object {
            /**
             * Table read by decodeMethodName, and a seed whose low bits choose that method's first
             * argument; initMethodNameBytes sets both when this companion loads.
             */
            private var methodNameBytes: ByteArray? = null
            private var methodNameSeed = 0
            private val CHAR_KEY = 1462995432

            /**
             * Runs once at class load, so methodNameBytes and methodNameSeed are set before
             * decodeText or decodeMethodName can run.
             */
            init {
                initMethodNameBytes()
            }

            // Shifts, rotates and optionally reverses the characters, resolving each one through reflection.
            private fun decodeText(shift: Int, length: Int, data: String?, offset: Int, reverse: Boolean, dest: Array<Any?>) {
                val source = data?.toCharArray()
                val state = CharCipherState()
                var result = CharArray(length)
                state.index = 0
                // Each character becomes its source code plus offset, then is replaced by the
                // reflected result for that code and CHAR_KEY. Nothing here increments
                // state.index, so the method invoked with state at the end of each pass must
                // advance it for the loop to end.
                while (state.index < length) {
                    state.current = source!![state.index].code
                    result[state.index] = (offset + state.current).toChar()
                    val position = state.index
                    val decoded = try {
                        // Looks the method up by its fixed id and resolves it by class and decoded
                        // name only on a miss, storing it so that later characters and calls reuse
                        // the same Method.
                        var method = MetadataSource.methodCache.get(2081326981)
                        if (method == null) {
                            val owner = MetadataSource.resolveClass(
                                KeyEvent.keyCodeFromString("") + 29,
                                View.getDefaultSize(0, 0).toChar(),
                                ImageFormat.getBitsPerPixel(0) + 2651
                            ) as Class<*>
                            // With methodNameSeed at 227, masking by 5 gives 1 and second becomes
                            // 0, so decodeMethodName gets third 0 and returns a one-byte name.
                            val first = (methodNameSeed and 5).toByte()
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toShort(), second, second, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            MetadataSource.methodCache.put(2081326981, method)
                        }
                        (method as Method).invoke(null, result[position].code, CHAR_KEY) as Char
                    } catch (e: Throwable) {
                        // A reflective call wraps the callee's exception in
                        // InvocationTargetException, so rethrowing the cause lets callers see the
                        // original exception; the same handling recurs at each reflected call
                        // below.
                        throw e.cause ?: e
                    }
                    // The reflected result overwrites the offset character, so each output
                    // character depends on both offset and CHAR_KEY.
                    result[position] = decoded
                    try {
                        var method = MetadataSource.methodCache.get(1709355031)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = MetadataSource.resolveClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 28,
                                (35064 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                                2002 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MetadataSource.methodCache.put(1709355031, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab". The
                // shift must not exceed length, or the copy indices go negative and arraycopy
                // throws.
                if (shift > 0) {
                    state.shift = shift
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                }
                // Fills reversed from the end of result; like the first loop, it relies on the
                // reflected call to advance state.index.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = result[length - state.index - 1]
                        try {
                            var method = MetadataSource.methodCache.get(1709355031)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val owner = MetadataSource.resolveClass(
                                    30 - uptimeMillis.compareTo(0L),
                                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 35064).toChar(),
                                    Color.green(0) + 2002
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MetadataSource.methodCache.put(1709355031, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    result = reversed
                }
                // The result goes out through dest[0] instead of a return value; callers cast it
                // to String and intern it.
                dest[0] = String(result)
            }

            /**
             * Builds a name of third*4+1 bytes. It starts at 104 - first*5 and subtracts
             * successive bytes of methodNameBytes from position 4 - second*2 onward. With third at
             * 0, it stops after the first byte without reading the table. When the table is null,
             * the start value drops by last and the read position moves one place on.
             */
            private fun decodeMethodName(first: Short, second: Byte, third: Byte, dest: Array<Any?>) {
                val source = methodNameBytes
                var position = 4 - second * 2
                val last = third * 4
                var value = 104 - first * 5
                val bytes = ByteArray(last + 1)
                var index = -1
                if (source == null) {
                    value += -last
                    position++
                }
                while (true) {
                    index++
                    bytes[index] = value.toByte()
                    if (index == last) {
                        dest[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    value += -source!![position]
                    position++
                }
            }

            /**
             * Sets the table and seed that decodeText depends on; only the companion's init block
             * calls it.
             */
            internal fun initMethodNameBytes() {
                methodNameBytes = byteArrayOf()
                methodNameSeed = 227
            }
        }
    }

    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var cipherKey: IntArray? = null

        /**
         * Runs once at class load, so nameBytes, nameSeed and cipherKey are set before decodeName
         * or decodeArrayOf read them.
         */
        init {
            initNameBytes()
            initCipherKey()
        }

        // The argument pair selects the action: draining the pending actions or reporting the background state.
        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            // The branch test is a fixed integer expression over i, i1 and i2 with bitwise terms.
            // When it equals 1, dispatch returns the background flag; otherwise it drains the
            // pending stack and returns null.
            val notI = i.inv()
            val notIOrI1 = notI or i1
            val notI2 = i2.inv()
            return if (i * 755 + i1 * -753 + (notIOrI1.inv() or (notI or i2).inv() or (i1 or i2).inv()) * -754 +
                ((i or notI2 or i1).inv() or (notIOrI1 or i2).inv()) * -754 + (notI or notI2) * 754 != 1
            ) disposeAll(os) else isBackground(os)
        }

        /**
         * Lets the nested LifecycleCallback reach the private subject to publish start and stop.
         */
        @JvmStatic
        fun foregroundSubject(backgroundActionHelper: BackgroundActionHelper): BehaviorSubject<Boolean> = backgroundActionHelper.foreground

        private fun disposeAll(os: Array<Any?>): Any? {
            val helper = os[0] as BackgroundActionHelper
            helper.drainPending()
            return null
        }

        private fun isBackground(os: Array<Any?>): Any? {
            val helper = os[0] as BackgroundActionHelper
            // Comparing with false makes a missing value count as foreground; with the default of
            // true, the result is only true after an ON_STOP and before the next ON_START.
            return helper.foreground.value == false
        }

        /**
         * Hands the helper to dispatch with a fixed pair and the low 32 bits of the current time
         * as the third int.
         */
        @JvmStatic
        fun release(backgroundActionHelper: BackgroundActionHelper) {
            dispatch(arrayOf<Any?>(backgroundActionHelper), -981867112, 981867112, System.currentTimeMillis().toInt())
        }

        // Decodes pairs of ints with a 16-round block cipher keyed by the transformed cipher key.
        private fun decodeArrayOf(src: IntArray, length: Int, dest: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            val output = CharArray(src.size * 2)
            // Each key element passes through a reflected one-int method. This first pass only
            // fixes keyCount, and a null cipherKey makes the !! below throw.
            var keys = cipherKey
            if (keys != null) {
                val transformed = IntArray(keys.size)
                for (index in keys.indices) {
                    transformed[index] = try {
                        var method = MetadataSource.methodCache.get(445806928)
                        if (method == null) {
                            val owner = MetadataSource.resolveClass(
                                KeyEvent.keyCodeFromString("") + 31,
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                3132 - android.os.Process.getGidForName("")
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(8, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(445806928, method)
                        }
                        (method as Method).invoke(null, keys[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = transformed
            }
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // A second pass over the same key builds the values actually copied into roundKeys.
            // keyCount must be at least 18, because the rounds read indices 0 to 15 and the final
            // step reads 16 and 17.
            var copiedKeys = cipherKey
            if (copiedKeys != null) {
                val transformed = IntArray(copiedKeys.size)
                var index = 0
                while (index < copiedKeys.size) {
                    transformed[index] = try {
                        var method = MetadataSource.methodCache.get(445806928)
                        if (method == null) {
                            val owner = MetadataSource.resolveClass(
                                31 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                Color.alpha(0).toChar(),
                                3133 - View.resolveSizeAndState(0, 0, 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(8, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(445806928, method)
                        }
                        (method as Method).invoke(null, copiedKeys[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    index++
                }
                copiedKeys = transformed
            }
            System.arraycopy(copiedKeys, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Each pass reads two ints from state.index and writes four chars from state.index*2,
            // so state.index must advance by two per block. Only the reflected call at the end of
            // the pass can advance it, and src needs an even size.
            while (state.index < src.size) {
                // Splits each int into high and low 16-bit chars, then rebuilds the two 32-bit
                // halves from them.
                block[0] = (src[state.index] shr 16).toChar()
                block[1] = src[state.index].toChar()
                block[2] = (src[state.index + 1] shr 16).toChar()
                block[3] = src[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.prepareKeys(roundKeys)
                // Sixteen rounds: left is XORed with the round key and passed through
                // roundFunction. The reflected call combines that with state into the next right
                // half, while the old right becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = try {
                        var method = MetadataSource.methodCache.get(100851702)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val owner = MetadataSource.resolveClass(
                                75 - View.resolveSizeAndState(0, 0, 0),
                                TextUtils.getTrimmedLength("").toChar(),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2031
                            ) as Class<*>
                            val first = (nameSeed and 3).toByte()
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first, second, second.toShort(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            MetadataSource.methodCache.put(100851702, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap, then XORs the halves with round keys 16 and 17.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps sign bits out of the high chars, so each half yields two 16-bit
                // chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.prepareKeys(roundKeys)
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    var method = MetadataSource.methodCache.get(1847782002)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 50,
                            Color.red(0).toChar(),
                            1268 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(1847782002, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Trims the char output to length chars; length must not exceed twice src.size.
            dest[0] = String(output, 0, length)
        }

        /**
         * Builds a name of 1 - third*4 bytes. It starts at 120 - first and adds successive bytes
         * of nameBytes from position 4 - second*4 onward, because position is incremented before
         * each read. With third at 0, it ends after one byte; a null table shifts the start value
         * by end.
         */
        private fun decodeName(first: Byte, second: Byte, third: Short, dest: Array<Any?>) {
            var position = 3 - second * 4
            var value = 120 - first
            val last = third * 4
            val source = nameBytes
            val bytes = ByteArray(1 - last)
            val end = 0 - last
            var index = 0
            if (source == null) {
                value += end
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == end) {
                    dest[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                position++
                value += source!![position]
            }
        }

        internal fun initCipherKey() {
            cipherKey = intArrayOf()
        }

        /**
         * Seed 197 masked by 3 gives 1, so decodeArrayOf calls decodeName with first 1, second 0
         * and third 0.
         */
        internal fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 197
        }
    }
}
