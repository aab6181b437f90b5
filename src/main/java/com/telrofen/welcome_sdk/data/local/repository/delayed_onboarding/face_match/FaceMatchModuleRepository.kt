/*
 * Stores and advances face-match records for one onboarding flow config through the DAOs of
 * DelayedOnboardingDatabase, returning RxJava Maybe or Completable values that do no work until
 * subscribed. createEmptyFaceMatchEntry inserts a blank FaceMatchEntity and links it to the config
 * through a FlowModulesEntity row. markFaceMatchCompleted and saveFaceMatchResults later find that
 * entity again and write it back changed, and each completes without an update when a lookup in
 * its chain is empty. Result-code strings are built at run time by the companion's decrypt
 * routine, which combines its own tables with methods found by reflection and cached in
 * MetadataSource.cache.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.sync.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3

import java.lang.reflect.Method

import javax.inject.Inject

import kotlin.Triple

/**
 * Holds only the injected database, so every call goes straight to a DAO and nothing is cached
 * between calls.
 */
class FaceMatchModuleRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase
) {
    /**
     * Passes the id to getFaceMatchById unchanged, so an unknown id gives an empty Maybe rather
     * than an error.
     */
    fun getFaceMatch(flowModulesId: Long): Maybe<FaceMatchEntity> =
        database.faceMatchDao().getFaceMatchById(flowModulesId)

    /**
     * Single.zip waits for all three sources and fails as soon as any one fails. That includes an
     * unknown module type name, which getModuleTypeName turns into an error. The inserted entity's
     * id, the type name and the resolved config id then go into the new FlowModulesEntity along
     * with executionLimit.
     */
    fun createEmptyFaceMatchEntry(flowConfigId: Long, executionLimit: Int): Completable =
        Single.zip(
            database.faceMatchDao().insertFaceMatch(FaceMatchEntity()),
            getModuleTypeName(ModuleTypeTables.FACE_MATCH.tableName),
            database.delayedOnboardingDao().getFlowConfigId(flowConfigId),
            Function3<Long, String, Long, Triple<Long, String, Long>> { moduleId, moduleTypeName, configId ->
                Triple(moduleId, moduleTypeName, configId)
            }
        )
            .flatMapCompletable { (moduleId, moduleTypeName, configId) ->
                database.flowModulesDao().setFlowModules(
                    FlowModulesEntity(0L, configId, moduleTypeName, moduleId, executionLimit)
                )
            }

    /**
     * Resolves config id to module id to entity in order; if the module id or the entity is
     * missing, the Maybe chain completes empty and nothing is written.
     */
    fun markFaceMatchCompleted(flowConfigId: Long): Completable =
        database.delayedOnboardingDao()
            .getFlowConfigId(flowConfigId).flatMapMaybe {
                // The FACE_MATCH table name restricts the lookup to face-match modules of this
                // config.
                database.flowModulesDao().getModuleIdByConfigId(it, ModuleTypeTables.FACE_MATCH.tableName)
            }
            .flatMap { database.faceMatchDao().getFaceMatchById(it) }
            .flatMapCompletable {
                // markCompleted changes the fetched entity in place, so it must run before the
                // update call below writes that same object back.
                it.markCompleted()
                database.faceMatchDao().updateFaceMatch(it)
            }

    /**
     * Inserts one result row built from the response, then marks the parent FaceMatchEntity as
     * synced; a null face still produces a row, carrying the response's error message.
     */
    fun saveFaceMatchResults(response: WrappedResponseProcessFace, flowModuleId: Long): Completable {
        val face = response.getFace()
        return database.faceMatchResultDao().insertFaceMatchResult(if (face != null) {
            // The score counts as a match when it is 0.6 or higher: 0.6 gives true and 0.59 gives
            // false. The same comparison also picks the result-code branch, so the flag and the
            // code always agree.
            FaceMatchResultEntity(
                0L,
                flowModuleId,
                face.matchData(),
                face.matchData() >= 0.6f,
                face.existingUser,
                "",
                false,
                if (face.matchData() >= 0.6f) {
                    // The signs of fraction and nanos are reduced to -1, 0 or 1 before they enter
                    // the decrypt arguments.
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val nanos = SystemClock.elapsedRealtimeNanos()
                    // decrypt writes its string into this one-slot array, and the cast below
                    // relies on it having set out[0].
                    val out = arrayOfNulls<Any>(1)
                    decrypt(
                        Gravity.getAbsoluteGravity(0, 0).toByte(),
                        (4 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toShort(),
                        -1438427056 - TextUtils.getOffsetBefore("", 0),
                        ((Process.getThreadPriority(0) + 20) shr 6) + 3,
                        -1138380690 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                        out,
                    )
                    (out[0] as String).intern()
                } else {
                    val out = arrayOfNulls<Any>(1)
                    decrypt(
                        TextUtils.getCapsMode("", 0, 0).toByte(),
                        (-84 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toShort(),
                        -1438427050 - (ViewConfiguration.getEdgeSlop() shr 16),
                        1 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        View.resolveSize(0, 0) - 1138380705,
                        out,
                    )
                    (out[0] as String).intern()
                },
                "",
            )
        } else {
            // Named arguments set only the module id, a result code and the error text, leaving
            // every other field at its default. A missing error message is stored as an empty
            // string.
            FaceMatchResultEntity(
                faceMatchId = flowModuleId,
                resultCode = run {
                    val out = arrayOfNulls<Any>(1)
                    decrypt(
                        ExpandableListView.getPackedPositionGroup(0L).toByte(),
                        (-84 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort(),
                        TextUtils.indexOf("", '0') - 1438427049,
                        1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        -1138380705 - View.resolveSize(0, 0),
                        out,
                    )
                    (out[0] as String).intern()
                },
                error = response.getError()?.message ?: "",
            )
        })
            .flatMapCompletable {
                // The insert's return value is ignored. The parent is fetched by flowModuleId, and
                // if it is absent the chain completes without marking anything synced.
                database.faceMatchDao().getFaceMatchById(flowModuleId)
                    .flatMapCompletable {
                        database.faceMatchDao().updateFaceMatch(FaceMatchEntity.toSynced(it))
                    }
            }
    }

    /**
     * Maybe.toSingle errors with NoSuchElementException when no row matches, which fails
     * createEmptyFaceMatchEntry.
     */
    private fun getModuleTypeName(moduleTypeName: String) =
        database.moduleTypeDao().getModuleTypeName(moduleTypeName).toSingle()

    /**
     * Holds the tables and keys shared by decrypt and decodeName, both of which report their
     * result through a one-element out array instead of a return value.
     */
    companion object {
        // Table values and offsetKey and baseKey are XORed with this key and then narrowed with
        // toInt or toByte. Only its low 32 bits, or its low 8 bits, can therefore affect a result.
        private const val CIPHER_KEY = 0x3f7f3e75fc0cf6c0L

        // Read in place of encryptedBytes on the path taken when that array is null.
        private val encryptedShorts: ShortArray? = null
        private val offsetKey = -1448062608
        private val encryptedBytes: ByteArray? = byteArrayOf()
        private val baseKey = -66259260
        private val charKey = -1076446938
        private val methodNameData: ByteArray? = byteArrayOf()

        // Decodes an encrypted string constant; the result is written to out[0].
        private fun decrypt(b: Byte, s: Short, i: Int, i1: Int, i2: Int, out: Array<Any?>) {
            // state carries the read position, the current and previous characters and the
            // character count between the loop steps.
            val state = DecoderState()
            val builder = StringBuilder()
            val lengthSeed = baseKey
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthSeed
                args[0] = i1
                // Reflective methods are cached under fixed integer keys, so loadClass and
                // getMethod run only the first time a key is missed.
                var method = MetadataSource.cache[-951936524]
                if (method == null) {
                    val elapsed = SystemClock.elapsedRealtime()
                    val type = MetadataSource.loadClass(
                        TextUtils.indexOf("", '0') + 43,
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 2968
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, nameOut)
                    method = type.getMethod(
                        nameOut[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    MetadataSource.cache[-951936524] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Rethrows the invoked method's own exception instead of the reflection wrapper
                // around it, so callers see the underlying failure.
                throw e.cause ?: e
            }
            // A length of -1 from the reflective call selects the table path below, which
            // recomputes the length; any other value is used as it is.
            val useCipher = length == -1
            if (useCipher) {
                var decrypted = encryptedBytes
                if (decrypted != null) {
                    val size = decrypted.size
                    val copy = ByteArray(size)
                    for (index in 0 until size) {
                        val value = decrypted[index]
                        // Each byte is passed through a second one-argument reflective method,
                        // cached under its own key, to fill the copy.
                        val converted = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MetadataSource.cache[1396295252]
                            if (method == null) {
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                val cpuTime = Process.getElapsedCpuTime()
                                val type = MetadataSource.loadClass(
                                    30 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                    (58861 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                                    2939 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                ) as Class<*>
                                val nameSeed = methodNameData!![0]
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(0, nameSeed.toShort(), (nameSeed - 5).toByte().toInt(), nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                MetadataSource.cache[1396295252] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[index] = converted
                    }
                    decrypted = copy
                }
                // The new length is one table entry XORed with CIPHER_KEY plus the XORed baseKey,
                // narrowed to a byte, or to a short when the byte table is absent.
                length = if (decrypted != null) {
                    val bytes = encryptedBytes
                    val offset = offsetKey
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offset
                        args[0] = i
                        // This uses the same cache key as the first length call, so whichever path
                        // resolves the method first serves both.
                        var method = MetadataSource.cache[-951936524]
                        if (method == null) {
                            val type = MetadataSource.loadClass(
                                KeyEvent.keyCodeFromString("") + 42,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                View.MeasureSpec.getSize(0) + 2969
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, nameOut)
                            method = type.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            MetadataSource.cache[-951936524] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((bytes!![index].toLong() xor CIPHER_KEY).toInt().toByte()
                            + (baseKey.toLong() xor CIPHER_KEY).toInt()).toByte().toInt()
                } else {
                    ((encryptedShorts!![i + (offsetKey.toLong() xor CIPHER_KEY).toInt()].toLong() xor CIPHER_KEY).toInt().toShort()
                            + (baseKey.toLong() xor CIPHER_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all decoding, and out[0] becomes an empty string.
            if (length > 0) {
                // The start position depends on i, the length and offsetKey, with one more when
                // the table path was taken. The loop then reads the table backwards from it.
                state.index = i + length - 2 + (offsetKey.toLong() xor CIPHER_KEY).toInt() + (if (useCipher) 1 else 0)
                val charSeed = charKey
                // A third reflective method receives state, i2, charKey and builder, and its
                // returned builder gets the first character, state.current.
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charSeed
                    args[1] = i2
                    args[0] = state
                    var method = MetadataSource.cache[-1101221274]
                    if (method == null) {
                        val first = 30 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val cpuTime = Process.getElapsedCpuTime()
                        val type = MetadataSource.loadClass(
                            first,
                            (50076 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                            3121 - AndroidCharacter.getMirror('0').code
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 6, 0, nameOut)
                        method = type.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        MetadataSource.cache[-1101221274] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // previous starts as that first character, so every later character is built on
                // the one before it.
                state.previous = state.current
                var copy = encryptedBytes
                if (copy != null) {
                    val size = copy.size
                    val xored = ByteArray(size)
                    for (index in 0 until size) {
                        xored[index] = (copy[index].toLong() xor CIPHER_KEY).toInt().toByte()
                    }
                    copy = xored
                }
                // Decides whether the loop reads the byte table or the short table.
                val hasBytes = copy != null
                state.count = 1
                // count starts at 1 because one character is already appended, so the builder ends
                // with exactly length characters.
                while (state.count < length) {
                    if (hasBytes) {
                        val value = (encryptedBytes!![state.index--].toLong() xor CIPHER_KEY).toInt().toByte()
                        // Each character is the previous code plus (value + s) narrowed and XORed
                        // with b. For example, previous 65, value + s = 3 and b = 1 give 3 xor 1 =
                        // 2, so the code becomes 67.
                        state.current = (state.previous.code + ((value + s).toByte().toInt() xor b.toInt())).toChar()
                    } else {
                        val value = (encryptedShorts!![state.index--].toLong() xor CIPHER_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + s).toShort().toInt() xor b.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        // Decodes a reflectively looked-up method name from methodNameData; the result is written to out[0].
        private fun decodeName(s: Short, s1: Short, i: Int, out: Array<Any?>) {
            // position picks where the step bytes begin in methodNameData, four bytes per unit of
            // i.
            var position = i * 4 + 4
            val start = s * 4
            var value = s1 + 110
            val data = methodNameData
            // The result holds 1 - 4s bytes. Every call in this file passes s = 0, giving one
            // byte, and the loop returns before reading data. With s = -1 it would hold 5 bytes
            // and read 4 steps.
            val result = ByteArray(1 - start)
            val last = 0 - start
            var index = 0
            if (data == null) {
                position++
                value += last
            }
            // Each byte stores a running sum: the first is s1 + 110, and each later one adds the
            // next byte from methodNameData.
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // This String constructor uses the second argument as the high byte, so with 0
                    // each byte becomes the character with its unsigned value.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                index++
                val step = data!![position]
                position++
                value += step
            }
        }
    }
}
