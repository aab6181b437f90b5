/*
 * Uploads a stored ID scan entity's front and/or back images to the server and writes the
 * resulting responses back to local storage. syncFunction picks which sides to send by comparing
 * the entity's type and scan mode against strings decoded at runtime, and yields a (front, back)
 * pair in which an unsent side is null. saveFunction consumes that same pair and persists the
 * front before the back. Both upload paths go through uploadIdScan, which fails with
 * MissingFileException when the image path is null or the file is gone, and otherwise builds an
 * UploadIdScanRequest for the supplied repository call. The companion object holds the tables and
 * keys the decoding helpers read, and caches each reflectively resolved helper method in
 * MetadataSource.methodCache under a fixed integer id.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecodeCursor
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.PairDecodeCursor
import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError
import com.telrofen.welcome_sdk.modules.IdScan
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.lang.reflect.Method
import kotlin.Pair

/**
 * Binds one IdScanEntity to the repository that sends it and the repository that stores the
 * results; the pair type argument is always (front response, back response).
 */
class IdScanSynchronizer(private val welcomeRepo: IncodeWelcomeRepository,
                         private val entityRepo: IdScanModuleRepository,
                         private val entity: IdScanEntity) : EntitySynchronizer<Pair<ResponseIdScan?, ResponseIdScan?>> {

    /**
     * Read once when the synchronizer is constructed, so later changes to the entity's sync state
     * are not reflected here.
     */
    override val isSynced: Boolean = entity.isSynced()

    /**
     * defer postpones the entityRepo calls until subscription, and concatArray starts the back
     * save only after the front save completes; an error in the front save skips the back save.
     */
    override fun saveFunction(value: Pair<ResponseIdScan?, ResponseIdScan?>): Completable =
            Completable.defer {
                Completable.concatArray(
                        completableFromResponse(value.first, IdScan.ScanStep.FRONT),
                        completableFromResponse(value.second, IdScan.ScanStep.BACK)
                )
            }

    /**
     * A null response becomes an immediate completion, so a pair such as (response, null) writes
     * only the FRONT step under the entity's id.
     */
    private fun completableFromResponse(value: ResponseIdScan?, step: IdScan.ScanStep): Completable =
            when {
                value != null -> entityRepo.frontAndBack(
                        value,
                        entity.getId(),
                        step
                )

                else -> Completable.complete()
            }

    /**
     * The choice is made in this order: a type match gives front only as (front, null); otherwise
     * a scan mode equal to the first mode string also gives front only; a scan mode equal to the
     * second mode string gives back only as (null, back); any other mode sends the front and then
     * the back when a back image path exists.
     */
    override fun syncFunction(): Single<out Pair<ResponseIdScan?, ResponseIdScan?>> =
            Single.defer<Pair<ResponseIdScan?, ResponseIdScan?>> {
                val scanType = entity.getType()
                // TextUtils.getTrimmedLength("") is 0, so 8 characters are requested from the
                // encoded table.
                val typeLength = TextUtils.getTrimmedLength("") + 8
                val typeKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                val pointLength = PointF.length(0.0f, 0.0f)
                // The offset is the sign of pointLength, and the length of the zero vector is 0,
                // so the table is read from index 0.
                val typeOffset = if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1
                val typeOut = arrayOfNulls<Any>(1)
                decodeChars(typeLength, typeKey, typeOffset, typeOut)
                // Kotlin == on strings compares content, so the intern() call does not change
                // whether the type matches.
                if (scanType == (typeOut[0] as String).intern()) {
                    syncFrontId().map { Pair<ResponseIdScan?, ResponseIdScan?>(it, null) }
                } else {
                    val scanMode = entity.getScanMode()
                    val modeLength = ImageFormat.getBitsPerPixel(0) + 6
                    // Thread priorities run from -20 to 19, so (priority + 20) is in 0..39 and
                    // shifting it right by 6 always gives 0.
                    val modeKey = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                    val modeOffset = 8 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val modeOut = arrayOfNulls<Any>(1)
                    decodeChars(modeLength, modeKey, modeOffset, modeOut)
                    if (scanMode != (modeOut[0] as String).intern()) {
                        val otherModeOut = arrayOfNulls<Any>(1)
                        // Color.red(0) is 0, so 4 characters are kept from the pair-decoded
                        // result.
                        decodeCharPairs("", 4 - Color.red(0), otherModeOut)
                        if (scanMode == (otherModeOut[0] as String).intern()) {
                            syncBackId().map { Pair<ResponseIdScan?, ResponseIdScan?>(null, it) }
                        } else {
                            // The back upload starts only after the front upload succeeds, so a
                            // front failure also prevents the back from being sent.
                            syncFrontId().flatMap { frontResponse ->
                                //Send back id scan if back image is present
                                if (!entity.getBackPath().isNullOrEmpty()) {
                                    syncBackId().map { backIdResponse ->
                                        Pair<ResponseIdScan?, ResponseIdScan?>(frontResponse, backIdResponse)
                                    }
                                } else {
                                    Single.just(Pair<ResponseIdScan?, ResponseIdScan?>(frontResponse, null))
                                }
                            }
                        }
                    } else {
                        syncFrontId().map { Pair<ResponseIdScan?, ResponseIdScan?>(it, null) }
                    }
                }
            }

    /**
     * defer reads the front path at subscription time, so a retried subscription sees the entity's
     * current path.
     */
    private fun syncFrontId(): Single<ResponseIdScan> =
            Single.defer {
                // firstOrError takes the first emitted response and fails with
                // NoSuchElementException if the stream completes empty.
                uploadIdScan(entity.getFrontPath()) { repository, request ->
                    repository.sendFrontIdScan(request).firstOrError().onErrorResumeNext { error: Throwable ->
                        // A faces-not-found error is kept as a response instead of failing the upload
                        if (error is ScanFacesNotFoundServerError) {
                            // The converted response carries the entity's type and, like a normal
                            // response, is stored by saveFunction.
                            Single.just(ResponseIdScan(error, entity.getType()))
                        } else {
                            Single.error(error)
                        }
                    }
                }
            }

    /**
     * No error is recovered on the back side, so any failure here fails the whole sync, including
     * the combined front-and-back case.
     */
    private fun syncBackId(): Single<ResponseIdScan> =
            Single.defer {
                // A null or missing back path reaches uploadIdScan and becomes
                // MissingFileException before any network call is made.
                uploadIdScan(entity.getBackPath()) { repository, request ->
                    repository.sendBackIdScan(request).firstOrError()
                }
            }

    /**
     * Builds the request from the file at path and passes it together with welcomeRepo to
     * function, so the caller decides which endpoint is used.
     */
    private fun uploadIdScan(
        path: String?,
        function: (IncodeWelcomeRepository, UploadIdScanRequest) -> Single<ResponseIdScan>
    ): Single<ResponseIdScan> = when {
        // The existence check runs when the Single is built, which happens inside each caller's
        // defer block, that is at subscription time.
        path != null && File(path).exists() -> function(
                welcomeRepo,
                UploadIdScanRequest(
                        File(path),
                        if (entity.isBackSide()) IdCategory.SECOND else IdCategory.FIRST,
                        entity.getUploadMetadata(),
                        0
                )
        )
        else -> Single.error(MissingFileException())
    }

    companion object {
        /**
         * Source table read by decodeName; it is dereferenced with !! in decodeChars.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Encoded table indexed by decodeChars at offset + index.
         */
        private val encodedChars = charArrayOf()
        private val charKey = -3835228382999798840L
        private val firstRoundKey = '\ue1a2'
        private val secondMixKey = '\ucbde'
        private val firstMixKey = '\uf1ba'
        private val secondRoundKey = '\u451a'

        // Decodes a string from the encoded char table through reflectively resolved helpers
        private fun decodeChars(count: Int, key: Char, offset: Int, out: Array<Any?>) {
            // Decodes in two passes: the first turns each encoded char into a Long through two
            // cached reflective calls, and the second narrows those values to chars.
            val cursor = CharDecodeCursor()
            val decoded = LongArray(count)
            cursor.index = 0
            // Nothing in this loop increments cursor.index itself; the loop ends only because the
            // reflective call invoked with the cursor advances it.
            while (cursor.index < count) {
                val position = cursor.index
                val encoded = encodedChars[offset + cursor.index]
                val charCode: Long
                try {
                    // A resolved method is stored under its id on first use, so class resolution
                    // and name decoding run once and each later character only performs a cache
                    // lookup.
                    var method = MetadataSource.methodCache.get(113376761)
                    if (method == null) {
                        val classLength = 48 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val classKey = Color.blue(0).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val cls = MetadataSource.resolveClass(classLength, classKey,
                                457 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, methodNameBytes!!.size.toByte(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Int::class.java)
                        MetadataSource.methodCache.put(113376761, method)
                    }
                    // Method.invoke with a null receiver requires a static method; the Long cast
                    // fails if the helper returns another type.
                    charCode = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException, so rethrowing
                    // the cause hands callers the helper's own exception.
                    throw e.cause ?: e
                }
                val index = cursor.index.toLong()
                val value: Long
                try {
                    var method = MetadataSource.methodCache.get(-818487838)
                    if (method == null) {
                        val classLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 38
                        val classKey = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 8389).toChar()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val cls = MetadataSource.resolveClass(classLength, classKey,
                                352 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)) as Class<*>
                        method = cls.getMethod("", Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        MetadataSource.methodCache.put(-818487838, method)
                    }
                    // The value mixes the converted char with its position, the shared charKey and
                    // the caller's key, so the same encoded char decodes differently at different
                    // indices.
                    value = (method as Method).invoke(null, charCode, index, charKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position was captured before the call that advances the cursor, so the value
                // lands at the index it was computed for.
                decoded[position] = value
                try {
                    var method = MetadataSource.methodCache.get(201148045)
                    if (method == null) {
                        val cls = MetadataSource.resolveClass(40 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), Color.rgb(0, 0, 0) + 16777912) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(201148045, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(count)
            // The cursor is reset so the second pass reuses the advance helper cached under the
            // same id as the first pass.
            cursor.index = 0
            while (cursor.index < count) {
                // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                try {
                    var method = MetadataSource.methodCache.get(201148045)
                    if (method == null) {
                        val cls = MetadataSource.resolveClass((ViewConfiguration.getFadingEdgeLength() shr 16) + 40,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                696 - ExpandableListView.getPackedPositionType(0L)) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(201148045, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Result is returned through the single-slot out array rather than as a return value.
            out[0] = String(chars)
        }

        // Decodes a string two chars at a time in 16 rounds, using reflectively resolved round functions
        private fun decodeCharPairs(source: String?, length: Int, out: Array<Any?>) {
            // Characters are consumed in pairs at index and index + 1, so the source is expected
            // to have an even length.
            val chars = source?.toCharArray()
            val cursor = PairDecodeCursor()
            val decoded = CharArray(chars!!.size)
            cursor.index = 0
            val pair = CharArray(2)
            while (cursor.index < chars.size) {
                pair[0] = chars[cursor.index]
                pair[1] = chars[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds; after the
                // first round it is 17721.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Each half-round mixes the current left char with sum and a key char, where
                    // the key char is the low 16 bits of the key XORed with a fixed constant.
                    val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x3d3e8e53eaef2fc8L).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val roundKey = firstRoundKey
                    val charValue: Char
                    try {
                        var method = MetadataSource.methodCache.get(-1390601479)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = MetadataSource.resolveClass(
                                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 74,
                                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                    2031 - ((Process.getThreadPriority(0) + 20) shr 6)) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0x10.toByte(), nameOut)
                            method = cls.getMethod(nameOut[0] as String,
                                    Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            MetadataSource.methodCache.put(-1390601479, method)
                        }
                        // The right char is replaced by the helper's result, and that new value
                        // feeds the second half-round.
                        charValue = (method as Method).invoke(null, right.code, mixed, shifted, roundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = charValue
                    // pair[0] is still the left char from the start of this round, because only
                    // pair[1] has been replaced at this point.
                    val nextLeft = pair[0]
                    val nextMixed = (charValue.code + sum) xor
                            ((charValue.code shl 4) + (secondMixKey.code.toLong() xor 0x3d3e8e53eaef2fc8L).toInt().toChar().code)
                    val nextShifted = charValue.code ushr 5
                    val nextRoundKey = secondRoundKey
                    val nextCharValue: Char
                    try {
                        var method = MetadataSource.methodCache.get(-1390601479)
                        if (method == null) {
                            val cls = MetadataSource.resolveClass(75 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    TextUtils.getCapsMode("", 0, 0).toChar(),
                                    2031 - KeyEvent.keyCodeFromString("")) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0x10.toByte(), nameOut)
                            method = cls.getMethod(nameOut[0] as String,
                                    Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            MetadataSource.methodCache.put(-1390601479, method)
                        }
                        nextCharValue = (method as Method).invoke(null, nextLeft.code, nextMixed, nextShifted,
                                nextRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both halves are updated in every round, left after right, so 16 rounds make
                    // 32 calls to the helper cached under -1390601479.
                    pair[0] = nextCharValue
                    sum -= 40503
                }
                // After the final round the pair is written back at the same indices it was read
                // from, before the cursor is advanced.
                decoded[cursor.index] = pair[0]
                decoded[cursor.index + 1] = pair[1]
                try {
                    var method = MetadataSource.methodCache.get(-323188078)
                    if (method == null) {
                        val cls = MetadataSource.resolveClass(30 - TextUtils.getOffsetBefore("", 0),
                                (53705 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 505) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0x11.toByte(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(-323188078, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded array are kept in the result.
            out[0] = String(decoded, 0, length)
        }

        // Builds a helper method name from the byte table
        private fun decodeName(offset: Int, count: Int, seed: Byte, out: Array<Any?>) {
            // The first output byte is seed + 97, and every later byte subtracts the next table
            // entry from the running value.
            var value = seed + 97
            val source = methodNameBytes
            // position starts at 3 - offset * 4 and is incremented before each read, so for offset
            // 0 the first byte read is source[4].
            var position = 3 - offset * 4
            // The output holds count * 3 + 1 bytes; with count 0 the loop returns after the first
            // byte and never reads the table.
            val lastIndex = count * 3
            val result = ByteArray(lastIndex + 1)
            var index = -1
            // The starting value is lowered by lastIndex only when the table is null.
            if (source == null) {
                value += -lastIndex
            }
            while (true) {
                index++
                result[index] = value.toByte()
                position++
                if (index == lastIndex) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name length equals the
                    // byte count.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += -source!![position]
            }
        }
    }

}
