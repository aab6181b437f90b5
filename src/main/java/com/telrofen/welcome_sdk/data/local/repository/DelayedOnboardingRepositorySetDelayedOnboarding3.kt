package com.telrofen.welcome_sdk.data.local.repository

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.PreviewView
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import io.reactivex.Single
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DelayedOnboardingRepositorySetDelayedOnboarding3(receiver: Any?) : FunctionReferenceImpl(1, receiver, DelayedOnboardingDao::class.java, decodeReferenceName(), decodeReferenceSignature(), 0), Function1<DelayedOnboardingEntity, Single<Long>> {

    override fun invoke(p1: DelayedOnboardingEntity): Single<Long> {
        val step = invokeCounter + 33
        invokeState = step % 128
        if (step % 2 == 0) {
            insertEntity(p1)
            throw NullPointerException()
        }
        return insertEntity(p1)
    }

    private fun insertEntity(entity: DelayedOnboardingEntity): Single<Long> {
        val step = invokeState + 71
        invokeCounter = step % 128
        if (step % 2 != 0) {
            (receiver as DelayedOnboardingDao).insert(entity)
            throw NullPointerException()
        }
        val single = (receiver as DelayedOnboardingDao).insert(entity)
        val next = invokeCounter + 97
        invokeState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return single
    }

    companion object {
        private var nameBytes: ByteArray? = byteArrayOf()
        private var nameSeed: Int = 249

        // Branch counters that steer the opaque checks.
        private var decodeCounter: Int = 0
        private var decodeState: Int = 1
        private var invokeCounter: Int = 0
        private var invokeState: Int = 1

        private var keyLong: Long = 1315297807171301422L
        private var keyInt: Int = 172732462
        private var keyChar: Char = '\u2519'

        private fun decodeReferenceName(): String {
            val out = arrayOfNulls<Any>(1)
            decode(
                View.MeasureSpec.getMode(0),
                (39116 - AndroidCharacter.getMirror('0').code).toChar(),
                "", "", "\u0000\u0000\u0000\u0000", out
            )
            return (out[0] as String).intern()
        }

        private fun decodeReferenceSignature(): String {
            val out = arrayOfNulls<Any>(1)
            decode(
                -671820305 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                "", "", "\u0000\u0000\u0000\u0000", out
            )
            return (out[0] as String).intern()
        }

        // Rebuilds a string from the data, key and table characters through reflected mixing steps.
        private fun decode(shift: Int, mask: Char, data: String?, seed: String?, table: String?, out: Array<Any?>) {
            var step = decodeCounter + 1
            decodeState = step % 128
            if (step % 2 == 0) {
                85 / 0
            }
            val tableChars = table?.toCharArray()
            val keyChars = seed?.toCharArray()
            val dataChars: CharArray?
            if (data != null) {
                dataChars = data.toCharArray()
                step = decodeCounter + 83
                decodeState = step % 128
            } else {
                dataChars = null
            }
            val state = PreviewView()
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.cancel = 0
            step = decodeCounter + 63
            decodeState = step % 128
            while (state.cancel < dataLength) {
                val first = try {
                    var lookup = MetadataSource.MetadataSource.get(-1117977693)
                    if (lookup == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        val owner = MetadataSource.dispatchDisplayHint(
                            TextUtils.indexOf("", "") + 40,
                            View.MeasureSpec.getMode(0).toChar(),
                            java.lang.Long.signum(cpuTime) + 695
                        ) as Class<*>
                        val low: Byte = 0
                        val high = (low + 3).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(low.toInt(), high.toInt(), (high - 3).toByte().toInt(), nameOut)
                        lookup = owner.getMethod(nameOut[0] as String, Any::class.java)
                        MetadataSource.MetadataSource.put(-1117977693, lookup)
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var lookup = MetadataSource.MetadataSource.get(597998183)
                    if (lookup == null) {
                        val realtime = SystemClock.elapsedRealtime()
                        val owner = MetadataSource.dispatchDisplayHint(
                            28 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (1 - java.lang.Long.signum(realtime)).toChar(),
                            2278 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>
                        val size = nameBytes!!.size.toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, size.toInt(), (size - 4).toByte().toInt(), nameOut)
                        lookup = owner.getMethod(nameOut[0] as String, Any::class.java)
                        MetadataSource.MetadataSource.put(597998183, lookup)
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyProduct = keyCopy[state.cancel % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var lookup = MetadataSource.MetadataSource.get(437645694)
                    if (lookup == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = MetadataSource.dispatchDisplayHint(
                            30 - ExpandableListView.getPackedPositionType(0L),
                            java.lang.Long.signum(packedPosition).toChar(),
                            TextUtils.indexOf("", '0', 0) + 1810
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameOut)
                        lookup = owner.getMethod(
                            nameOut[0] as String,
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        MetadataSource.MetadataSource.put(437645694, lookup)
                    }
                    (lookup as Method).invoke(null, state, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixProduct = keyCopy[second].code * 32718
                val tableChar2 = tableCopy[first]
                val mixed = try {
                    var lookup = MetadataSource.MetadataSource.get(-1855964782)
                    if (lookup == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = MetadataSource.dispatchDisplayHint(
                            29 - KeyEvent.getDeadChar(0, 0),
                            (25016 - Color.green(0)).toChar(),
                            2822 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, nameOut)
                        lookup = owner.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        MetadataSource.MetadataSource.put(-1855964782, lookup)
                    }
                    (lookup as Method).invoke(null, mixProduct, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[second] = mixed
                keyCopy[second] = state.getDateOfExpiryCheckDigit
                val index = state.cancel
                val dataChar = dataChars[state.cancel]
                result[index] = (keyCopy[second].code.toLong()
                        xor dataChar.code.toLong()
                        xor (keyLong xor 0x1240e0630a4bb02eL)
                        xor (keyInt.toLong() xor 0x1240e0630a4bb02eL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x1240e0630a4bb02eL).toInt().toChar().code.toLong()).toInt().toChar()
                state.cancel++
            }
            out[0] = String(result)
        }

        private fun decodeName(offsetSeed: Int, valueSeed: Int, lengthSeed: Int, out: Array<Any?>) {
            var value = 106 - valueSeed
            var position = 4 - offsetSeed * 4
            val source = nameBytes
            val length = 1 - lengthSeed * 3
            val bytes = ByteArray(length)
            var index: Int
            if (source == null) {
                var next = position
                next++
                index = 0
                value = -position + length
                position = next
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val b = source!![position]
                position++
                index = next
                value = -b + value
            }
        }
    }
}
