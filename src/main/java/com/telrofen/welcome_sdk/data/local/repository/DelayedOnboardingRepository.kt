/*
 * Gives the SDK one store for delayed onboardings: each method takes a DAO from the injected
 * database and returns its RxJava source, so most work runs only when a caller subscribes. An
 * onboarding row links a flow-config row and a session-config row by their generated ids, which
 * setDelayedOnboarding inserts first and getConfigurationsByOnboardingId reads back as a pair.
 * Captured files live in a directory under the app's files dir; cleanupSyncedFiles deletes them
 * and nulls their stored paths, while deleteAll clears six tables and then the directory. Some
 * strings are built at runtime by two companion decoders that call cipher methods found by
 * reflection and cached in MetadataSource.methodCache.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.app.Application
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.ShiftCipherState
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.config_pair.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.config_pair.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie.SelfieScanEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File
import java.lang.reflect.Method

import javax.inject.Inject

/**
 * Holds no state beyond the database and the Application; every call goes straight to a DAO or to
 * the file system.
 */
class DelayedOnboardingRepository @Inject constructor(
    private val db: DelayedOnboardingDatabase,
    private val application: Application
) {

    /**
     * Returns the DAO's completed-and-unsynced query unchanged; which rows qualify is decided by
     * that query, not here.
     */
    fun getDelayedOnboardings(): Single<List<DelayedOnboardingEntity>> {
        return db.delayedOnboardingDao().getCompletedUnsyncedOnboardings()
    }

    /**
     * Returns nothing, so the DAO call runs within this call on the caller's thread, and any value
     * it returns is dropped.
     */
    fun insertAll(vararg type: ModuleTypeEntity) {
        db.moduleTypeDao().insertAll(*type)
    }

    /**
     * Passes the config id straight through; the Maybe's empty or error behaviour is whatever the
     * DAO query gives.
     */
    fun getFlowModulesByConfigId(id: Long): Maybe<List<FlowModulesEntity>> {
        return db.flowModulesDao().getFlowModulesByConfigId(id)
    }

    /**
     * Read-modify-write: loads the row by id, marks it completed in memory, then writes the whole
     * entity back; if the lookup errors, that error ends the Completable and no update is made.
     */
    fun markDelayedOnboardingCompleted(id: Long): Completable {
        return db.delayedOnboardingDao().getDelayedOnboardingById(id).flatMapCompletable {
            it.markCompleted()
            db.delayedOnboardingDao().updateDelayedOnboarding(it)
        }
    }

    /**
     * The token is written into the caller's entity before the update Completable is built, so the
     * object changes even if the Completable is never subscribed.
     */
    fun updateSessionConfig(token: String, sessionConfigEntity: SessionConfigEntity): Completable {
        val sessionConfigDao = db.sessionConfigDao()
        sessionConfigEntity.updateToken(token)
        return sessionConfigDao.updateSessionConfig(sessionConfigEntity)
    }

    /** Empties the stored flow configurations when subscribed (the only whole-table step the flow-config DAO has). */
    val flowConfigCompletable: Completable
        get() = db.flowConfigDao().deleteAll()

    /** Empties the stored session configurations when subscribed (the only whole-table step the session-config DAO has). */
    val sessionConfigCompletable: Completable
        get() = db.sessionConfigDao().deleteAll()

    /**
     * concatArray subscribes to each step only after the previous one completes, so tables clear
     * in this order and the directory goes last; an error in any step stops the rest.
     * Document-scan and module-type rows are not in this list.
     */
    fun deleteAll(): Completable {
        return Completable.concatArray(
            db.delayedOnboardingDao().deleteAll(),
            db.sessionConfigDao().deleteAll(),
            db.flowConfigDao().deleteAll(),
            db.flowModulesDao().deleteAll(),
            db.idScanDao().deleteAll(),
            db.selfieScanDao().deleteAll(),
            clearFiles()
        )
    }

    /**
     * Three phases run in order through andThen: selfie files, then ID images, then documents.
     * Each phase takes the DAO's rows due for deletion, deletes the files and then nulls the
     * stored paths; an error in one phase skips the later ones.
     */
    fun cleanupSyncedFiles(): Completable {
        return db.selfieScanDao().getFilesForDeletion().flatMapCompletable {
            removeVideoFile(it)
        }.andThen(
            db.idScanDao().getFilesForDeletion().flatMapCompletable {
                removeImagesFile(it)
            }
        ).andThen(
            db.documentScanDao().getFilesForDeletion().flatMapCompletable {
                deleteDocumentsRemovePathFromDb(it)
            }
        )
    }

    /**
     * validateState runs at once and can throw before any Completable exists; dispatch is then
     * called with the entity and a decoded string, picked out by the int pair and the entity's
     * identity hash. Only the final update is deferred until subscription.
     */
    fun markDelayedOnboardingSynced(delayedOnboardingEntity: DelayedOnboardingEntity): Completable {
        val delayedOnboardingDao = db.delayedOnboardingDao()
        delayedOnboardingEntity.validateState()
        // The decoded string is interned, so equal results share one String instance.
        DelayedOnboardingEntity.dispatch(
            arrayOf<Any?>(
                delayedOnboardingEntity,
                decodeShift(
                    2 - View.MeasureSpec.getSize(0),
                    7 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    "",
                    246 - TextUtils.getOffsetAfter("", 0),
                    true
                ).intern()
            ),
            1150082980,
            -1150082980,
            System.identityHashCode(delayedOnboardingEntity)
        )
        // Persists the entity as it stands after validateState and dispatch have acted on it.
        return delayedOnboardingDao.updateDelayedOnboarding(delayedOnboardingEntity)
    }

    /**
     * Builds only the File object, not the file on disk: the name is the prefix, a decoded
     * separator, then the current time in milliseconds. For a prefix "selfie" at 1000 ms this
     * gives "selfie" + separator + "1000"; two calls with the same prefix in the same millisecond
     * return the same File.
     */
    fun createFile(path: String): File {
        // Reading this property creates the directory when it is missing.
        val directory = delayedOnboardingDirectory
        val currentTimeMillis = System.currentTimeMillis()
        val fileName = path + decodeShift(
            1 - KeyEvent.normalizeMetaState(0),
            1 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            "",
            215 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            false
        ).intern() + currentTimeMillis
        return File(directory, fileName)
    }

    /**
     * Both config rows use id 0L so the DAO assigns new ids; the session entity keeps the
     * SessionConfig values and leaves its other slots null or empty at creation.
     */
    fun setDelayedOnboarding(flowConfig: FlowConfig, sessionConfig: SessionConfig): Single<Long> {
        val flowConfigEntity = FlowConfigEntity(0L, flowConfig.flowTag)
        val sessionConfigEntity = SessionConfigEntity(
            0L,
            sessionConfig.interviewId,
            sessionConfig.configurationId,
            sessionConfig.validationModules,
            null,
            sessionConfig.queueName,
            sessionConfig.externalId,
            sessionConfig.externalCustomerId,
            sessionConfig.externalToken,
            ""
        )
        // zip subscribes to both inserts and emits only when both ids arrive; if either insert
        // fails the Single fails and no onboarding row is written.
        return Single.zip(
            db.sessionConfigDao().insert(sessionConfigEntity),
            db.flowConfigDao().insert(flowConfigEntity)
        ) { sessionConfigId, flowConfigId ->
            Pair(sessionConfigId, flowConfigId)
        }
            .map {
                // Pair.first is the session id and Pair.second the flow id, following the zip
                // order; swapping them would link the onboarding to the wrong rows. The inserted
                // row's id is what the Single finally emits.
                DelayedOnboardingEntity(
                    flowConfigId = it.second,
                    sessionConfigId = it.first
                )
            }
            .flatMap(db.delayedOnboardingDao()::insert)
    }

    /**
     * Maybe.zip completes empty if either lookup completes empty, so callers get a pair only when
     * both configuration rows exist.
     */
    fun getConfigurationsByOnboardingId(
        flowConfigId: Long,
        sessionConfigId: Long
    ): Maybe<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>> {
        // Both Maybes are only built here; neither query runs until the zipped Maybe is
        // subscribed.
        val flowConfig = db.flowConfigDao().getFlowConfigById(flowConfigId)
        val sessionConfig = db.sessionConfigDao().getSessionConfigById(sessionConfigId)
        return Maybe.zip(flowConfig, sessionConfig) { flowConfigResult, sessionConfigResult ->
            Pair(flowConfigResult, sessionConfigResult)
        }
    }

    /**
     * fromCallable defers the delete until subscription; reading the property first recreates the
     * directory if absent, then it is removed with all contents, and the Boolean result is
     * ignored.
     */
    private fun clearFiles(): Completable {
        return Completable.fromCallable {
            delayedOnboardingDirectory.deleteRecursively()
        }
    }

    /**
     * Each entity gets its own inner Completable, and flatMapCompletable merges them rather than
     * running them in order; within one entity the file is deleted before its row is updated.
     */
    private fun removeVideoFile(videoIds: List<SelfieScanEntity>): Completable {
        return Observable.fromIterable(videoIds).flatMapCompletable { selfieScan ->
            Single.fromCallable {
                // The path comes from SelfieScanEntity.dispatch called with this entity and cast
                // to String?; a null or empty result skips deletion but the row is still updated.
                deleteFile(
                    SelfieScanEntity.dispatch(
                        arrayOf<Any?>(selfieScan),
                        -1552101305,
                        1552101306,
                        System.identityHashCode(selfieScan)
                    ) as String?
                )
                // copy keeps every other field as read and clears only imagePath.
                selfieScan
            }.flatMapCompletable { db.selfieScanDao().update(it.copy(imagePath = null)) }
        }
    }

    /**
     * Same pattern as removeVideoFile: delete the file at documentPath, then store the row with
     * documentPath null.
     */
    private fun deleteDocumentsRemovePathFromDb(idImages: List<DocumentScanEntity>): Completable {
        return Observable.fromIterable(idImages).flatMapCompletable { document ->
            Single.fromCallable {
                // A null or empty documentPath skips the delete, and the update still runs.
                deleteFile(document.documentPath)
                document
            }.flatMapCompletable { db.documentScanDao().update(it.copy(documentPath = null)) }
        }
    }

    /**
     * Both sides of an ID are deleted before one update nulls both paths; a missing path on either
     * side is skipped by deleteFile.
     */
    private fun removeImagesFile(files: List<IdScanEntity>): Completable {
        return Observable.fromIterable(files).flatMapCompletable { file ->
            Single.fromCallable {
                deleteFile(file.frontIdImagePath)
                deleteFile(file.backIdImagePath)
                file
            }.flatMapCompletable { idScan ->
                db.idScanDao().update(idScan.copy(frontIdImagePath = null, backIdImagePath = null))
            }
        }
    }
    /**
     * Computed on every read: a File under filesDir named by decodeBlock, with mkdirs called when
     * it does not exist; the mkdirs result is ignored.
     */
    private val delayedOnboardingDirectory: File
        get() = File(application.filesDir, decodeBlock("", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 23).intern()).apply {
            if (!exists()) mkdirs()
        }

    /**
     * Holds the file helper, the two decoders and their keys and tables; reflected cipher methods
     * are cached in MetadataSource.methodCache under fixed int keys, so each class and method
     * lookup happens once per process.
     */
    companion object {
        /**
         * Byte tables read by shiftMethodName and blockMethodName; they are nullable, and each
         * builder has a branch for a null table.
         */
        private val shiftMethodNameTable: ByteArray? = byteArrayOf()
        private val blockMethodNameTable: ByteArray? = byteArrayOf()
        /**
         * Passed with every char to the shift cipher method in decodeShift.
         */
        private const val shiftKey = 1462995452
        /**
         * Char keys for decodeBlock: the two mix keys are XORed with a long constant and cut to a
         * char before use, while the other two go straight to the cipher call.
         */
        private const val secondCharKey = '\u7f2d'
        private const val firstCharMixKey = '\u03fc'
        private const val secondCharMixKey = '\ua39b'
        private const val firstCharKey = '\ud4ca'

        /**
         * Null or empty paths are ignored; File.delete returns false instead of throwing when the
         * file is absent, and that result is dropped.
         */
        private fun deleteFile(path: String?) {
            if (!path.isNullOrEmpty()) {
                File(path).delete()
            }
        }

        // Builds the name of a reflectively looked-up cipher method used by decodeShift.
        private fun shiftMethodName(seed: Short, base: Byte, offset: Int): String {
            // Result length is 1 - 2*seed, so seed 0 yields a single byte and the loop returns
            // right after writing it.
            val doubledSeed = seed * 2
            val table = shiftMethodNameTable
            var value = base * 5 + 99
            var tableIndex = 3 - offset * 2
            val result = ByteArray(1 - doubledSeed)
            val last = 0 - doubledSeed
            var position = 0
            // A null table makes the first byte come from the index and length instead of base.
            if (table == null) {
                value = tableIndex + -last
            }
            while (true) {
                result[position] = value.toByte()
                tableIndex++
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the String has the same
                    // length as the array.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += -table!![tableIndex]
            }
        }

        // Builds the name of a reflectively looked-up cipher method used by decodeBlock.
        private fun blockMethodName(seed: Short, base: Byte, offset: Int): String {
            // Result length is base*3+1; each later byte adds the next table byte to the running
            // value, so base 0 yields one byte and the table is never read.
            var tableIndex = 4 - seed * 4
            val length = base * 3 + 1
            val table = blockMethodNameTable
            var value = 114 - offset
            val result = ByteArray(length)
            var position = 0
            if (table == null) {
                value = tableIndex + length
                tableIndex++
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += table!![tableIndex]
                tableIndex++
                position = next
            }
        }

        // Decodes an encrypted string literal two characters at a time over 16 rounds.
        private fun decodeBlock(encoded: String?, length: Int): String {
            // Works on the input two chars at a time, so the input must be non-null and of even
            // length; each pair goes through 16 rounds, and only the first length chars are
            // returned.
            val source = encoded?.toCharArray()
            val state = BlockCipherState()
            val decoded = CharArray(source!!.size)
            state.position = 0
            val pair = CharArray(2)
            // The loop ends only if the reflected call below advances state.position; nothing else
            // in this loop changes it.
            while (state.position < source.size) {
                var delta = 58224
                pair[0] = source[state.position]
                pair[1] = source[state.position + 1]
                var round = 0
                while (round < 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // Mix term for the second half: the first char plus delta, XORed with the
                    // first char shifted left by four plus a derived key char.
                    val mixed = (first.code + delta) xor
                        ((first.code shl 4) + (secondCharMixKey.code.toLong() xor 0x3d3e8e53eaef2fc8L).toInt().toChar().code)
                    val shifted = first.code ushr 5
                    val secondValue = try {
                        // Both half-updates share this cache key, so only the first miss resolves
                        // the class and looks up the method.
                        var method: Any? = MetadataSource.methodCache.get(-1390601479)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val cipherClass = MetadataSource.resolveClass(
                                75 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                (MotionEvent.axisFromString("") + 1).toChar(),
                                2031 - View.MeasureSpec.getSize(0)
                            ) as Class<*>
                            method = cipherClass.getMethod(
                                blockMethodName(0, 0, 1),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            MetadataSource.methodCache.put(-1390601479, method)
                        }
                        (method as Method).invoke(null, second.code, mixed, shifted, secondCharKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps thrown errors in InvocationTargetException; rethrowing
                        // the cause surfaces the cipher method's own exception.
                        throw e.cause ?: e
                    }
                    pair[1] = secondValue
                    val firstChar = pair[0]
                    val mixedSecond = (secondValue.code + delta) xor
                        ((secondValue.code shl 4) + (firstCharMixKey.code.toLong() xor 0x3d3e8e53eaef2fc8L).toInt().toChar().code)
                    val shiftedSecond = secondValue.code ushr 5
                    val firstValue = try {
                        var method: Any? = MetadataSource.methodCache.get(-1390601479)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val cipherClass = MetadataSource.resolveClass(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 75,
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 2030
                            ) as Class<*>
                            method = cipherClass.getMethod(
                                blockMethodName(0, 0, 1),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            MetadataSource.methodCache.put(-1390601479, method)
                        }
                        (method as Method).invoke(null, firstChar.code, mixedSecond, shiftedSecond, firstCharKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new first char is built from the already updated second char, so the two
                    // half-updates must stay in this order.
                    pair[0] = firstValue
                    // delta falls by a fixed step after each round, so each of the 16 rounds uses
                    // a different value.
                    delta -= 40503
                    round++
                }
                decoded[state.position] = pair[0]
                decoded[state.position + 1] = pair[1]
                try {
                    // Called with the shared state after each pair is written, and expected to
                    // move state.position on to the next pair.
                    var method: Any? = MetadataSource.methodCache.get(-323188078)
                    if (method == null) {
                        val cursorClass = MetadataSource.resolveClass(
                            30 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (53705 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            View.getDefaultSize(0, 0) + 505
                        ) as Class<*>
                        method = cursorClass.getMethod(blockMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(-323188078, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded, 0, length)
        }

        // Decodes an encrypted string literal by shifting, rotating and optionally reversing its characters.
        private fun decodeShift(rotation: Int, length: Int, encoded: String?, offset: Int, reverse: Boolean): String {
            val source = encoded?.toCharArray()
            val state = ShiftCipherState()
            var decoded = CharArray(length)
            state.position = 0
            while (state.position < length) {
                state.current = source!![state.position]
                decoded[state.position] = (offset + state.current.code).toChar()
                val index = state.position
                val value = decoded[index]
                val key = shiftKey
                val shiftedValue = try {
                    var method: Any? = MetadataSource.methodCache.get(2081326981)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val cipherClass = MetadataSource.resolveClass(
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 28,
                            View.getDefaultSize(0, 0).toChar(),
                            TextUtils.lastIndexOf("", '0') + 2651
                        ) as Class<*>
                        method = cipherClass.getMethod(
                            shiftMethodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        MetadataSource.methodCache.put(2081326981, method)
                    }
                    (method as Method).invoke(null, value.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The reflected result overwrites the offset char in place before the position
                // moves on.
                decoded[index] = shiftedValue
                try {
                    var method: Any? = MetadataSource.methodCache.get(1709355031)
                    if (method == null) {
                        val cursorClass = MetadataSource.resolveClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 29,
                            (35064 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            View.MeasureSpec.getMode(0) + 2002
                        ) as Class<*>
                        method = cursorClass.getMethod(shiftMethodName(0, 1, 0), Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(1709355031, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places; for "abcde" with rotation 2, copy[0..1] lands at
            // the end and copy[2..4] at the start, giving "cdeab". rotation must not exceed length
            // or arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            // reversed[i] takes decoded[length-1-i], so "cdeab" becomes "baedc"; the same
            // reflected call advances state.position here too.
            if (reverse) {
                val reversed = CharArray(length)
                state.position = 0
                while (state.position < length) {
                    reversed[state.position] = decoded[length - state.position - 1]
                    try {
                        var method: Any? = MetadataSource.methodCache.get(1709355031)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cursorClass = MetadataSource.resolveClass(
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 28,
                                (ExpandableListView.getPackedPositionGroup(0L) + 35064).toChar(),
                                2002 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                            ) as Class<*>
                            method = cursorClass.getMethod(shiftMethodName(0, 1, 0), Any::class.java, Any::class.java)
                            MetadataSource.methodCache.put(1709355031, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            return String(decoded)
        }
    }
}
