/*
 * Records a delayed-onboarding session and its steps through repositories taken from the
 * IncodeWelcome singleton's delayed onboarding component. startDelayedOnboardingProcess saves the
 * flow and session config and stores the returned id in sessionId. It then creates one entry for
 * each recognized module in flowConfig.allModules, numbered by moduleOrder. The later complete and
 * set calls all key their writes by that sessionId, so they depend on the start call having
 * succeeded first; until then they pass 0. Most calls run repository work on the io scheduler,
 * observe on the main thread, and log a decoded message on success or the error otherwise.
 * markDelayedOnboardingCompleted clears the shared subscription container and resets the order
 * counter.
 */
package com.telrofen.welcome_sdk

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.reflect.Method
import timber.log.Timber

class DelayedOnboardingHandler {
    /**
     * Fixed list of five module kinds returned by getModules; it is not derived from the
     * FlowConfig that setModules walks, so the two can differ.
     */
    private val modules = listOf(
        Modules.ID,
        Modules.PROCESS_ID,
        Modules.DOCUMENT_CAPTURE,
        Modules.SELFIE,
        Modules.FACE_MATCH
    )
    /**
     * Shared by the fire-and-forget calls so their subscriptions are disposed together when
     * markDelayedOnboardingCompleted's chain finishes; setBiometricKey and completeSelfieScan
     * never add to it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Each repository is read once from IncodeWelcome.getInstance() when this handler is built, so
     * that instance and its component must exist before the first getInstance() of this class.
     */
    private val documentScanModuleRepository = IncodeWelcome.getInstance()
        .delayedOnboardingRepositoryComponent.documentScanModuleRepository
    private val delayedOnboardingRepository = IncodeWelcome.getInstance()
        .delayedOnboardingRepositoryComponent.delayedOnboardingRepository
    private val idScanModuleRepository = IncodeWelcome.getInstance()
        .delayedOnboardingRepositoryComponent.idScanModuleRepository
    private val processIdModuleRepository = IncodeWelcome.getInstance()
        .delayedOnboardingRepositoryComponent.processIdModuleRepository
    private val selfieScanModuleRepository = IncodeWelcome.getInstance()
        .delayedOnboardingRepositoryComponent.selfieScanModuleRepository
    private val faceMatchModuleRepository = IncodeWelcome.getInstance()
        .delayedOnboardingRepositoryComponent.faceMatchModuleRepository

    /**
     * Written only in the success callback of startDelayedOnboardingProcess, on the main thread;
     * nothing here resets it, so after completion later calls keep using the last session's id.
     */
    private var sessionId: Long = 0

    // Position handed to each module as it is saved for the current session.
    @Volatile
    private var moduleOrder = 0

    fun getModules() = modules

    /**
     * setModules is called only after the id arrives, so every module entry is keyed by the new
     * session; if saving fails the error is only logged, sessionId keeps its old value and no
     * module entries are created.
     */
    fun startDelayedOnboardingProcess(sessionConfig: SessionConfig, flowConfig: FlowConfig) {
        compositeDisposable.add(
            delayedOnboardingRepository.setDelayedOnboarding(flowConfig, sessionConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ id ->
                    sessionId = id
                    setModules(flowConfig)
                }) { Timber.d(it) }
        )
    }

    /**
     * Forwards the scan result for the current session; sessionToken may be null and is passed
     * through unchanged, and the outcome is only logged.
     */
    fun completeOrUpdateIdScan(
        sessionToken: String?,
        barcode: String,
        manualApprove: Boolean,
        validationPhase: ValidationPhase
    ) {
        compositeDisposable.add(
            idScanModuleRepository.completeOrUpdateIdScan(
                sessionId,
                sessionToken,
                barcode,
                manualApprove,
                validationPhase
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The decode variant comes from the sign of the maximum volume: positive gives
                    // 1, zero 0, negative -1. One is then subtracted, so a positive maximum gives
                    // variant 0.
                    val maxVolume = AudioTrack.getMaxVolume()
                    val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                    // intern() hands back the pooled copy of the decoded text, so repeated calls
                    // share one String instance.
                    Timber.d(decodeXorString("", volumeSign - 1).intern())
                }) { Timber.d(it) }
        )
    }

    /**
     * Stores the chosen id type against the current sessionId; as with the other calls, a failure
     * is logged and not rethrown.
     */
    fun setIdType(idType: IdScan.IdType) {
        compositeDisposable.add(
            idScanModuleRepository.setChosenIdType(
                sessionId,
                idType
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The shift is 30 minus the process id shifted right by 22 bits, which is 30
                    // for any pid below 2^22. The length is 29 because Color.argb(0, 0, 0, 0) is
                    // 0.
                    Timber.d(
                        decodeString(
                            (30 - (Process.myPid() shr 22)).toByte(),
                            Color.argb(0, 0, 0, 0) + 29,
                            ""
                        ).intern()
                    )
                }) { Timber.d(it) }
        )
    }

    /**
     * Unlike the other complete calls this chain has no observeOn, so its success log and error
     * handler run on the io thread.
     */
    fun completeDocumentScan(
        image: File,
        documentType: DocumentType,
        captureId: String
    ) {
        compositeDisposable.add(
            documentScanModuleRepository.completeDocumentScan(
                sessionId,
                image,
                documentType,
                captureId
            )
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // TextUtils.getOffsetBefore("", 0) returns 0, so the shift is 34. The length
                    // is 37 while the edge slop is below 2^16.
                    Timber.d(
                        decodeString(
                            (34 - TextUtils.getOffsetBefore("", 0)).toByte(),
                            37 - (ViewConfiguration.getEdgeSlop() shr 16),
                            ""
                        ).intern()
                    )
                }) { Timber.d(it) }
        )
    }

    /**
     * Returns a cold Completable: nothing is saved or uploaded until the caller subscribes, and
     * the caller picks the scheduler and owns the disposal. The bitmap is first written to a
     * repository-created file at quality 100, and then that file's absolute path is uploaded with
     * the optional sessionConfig map.
     */
    fun completeSelfieScan(selfie: Bitmap, sessionConfig: Map<String, Float>?): Completable {
        return Single.fromCallable {
            // Runs inside fromCallable, so an exception while creating or writing the file is
            // delivered as an error of the returned Completable rather than thrown to the caller.
            BitmapUtils.saveBitmapToFile(
                selfie,
                delayedOnboardingRepository.createFile(
                    decodeString(
                        (76 - TextUtils.getCapsMode("", 0, 0)).toByte(),
                        17 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        ""
                    ).intern()
                ),
                100
            )
        }.flatMapCompletable {
            // The upload is keyed by whatever sessionId holds when the save step finishes, not
            // when completeSelfieScan was called.
            selfieScanModuleRepository.uploadSelfieImage(
                sessionId,
                it.absolutePath,
                sessionConfig
            )
        }
    }

    /**
     * Marks the process-id step done for the current sessionId; no data besides the id is sent.
     */
    fun completeProcessId() {
        compositeDisposable.add(
            processIdModuleRepository.completeProcessId(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d(
                        decodeString(
                            TextUtils.indexOf("", "").toByte(),
                            (Process.myTid() shr 22) + 33,
                            ""
                        ).intern()
                    )
                }) { Timber.d(it) }
        )
    }

    /**
     * Marks face match completed for the current sessionId, logging the decoded message on
     * success.
     */
    fun completeFaceMatch() {
        compositeDisposable.add(
            faceMatchModuleRepository.markFaceMatchCompleted(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // ImageFormat.getBitsPerPixel(0) is -1 for the unknown format, giving a shift
                    // of 39. elapsedRealtime() compared with 0 gives 1 while uptime is positive,
                    // so the length is 33.
                    Timber.d(
                        decodeString(
                            (38 - ImageFormat.getBitsPerPixel(0)).toByte(),
                            SystemClock.elapsedRealtime().compareTo(0L) + 32,
                            ""
                        ).intern()
                    )
                }) { Timber.d(it) }
        )
    }

    /**
     * doFinally clears compositeDisposable after success or failure, which also disposes any other
     * call still pending in it. resetModuleOrder runs at once rather than after the write
     * finishes. sessionId itself is left as is.
     */
    fun markDelayedOnboardingCompleted() {
        compositeDisposable.add(
            delayedOnboardingRepository.markDelayedOnboardingCompleted(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { compositeDisposable.clear() }
                .subscribe({
                    Timber.d(
                        decodeString(
                            (KeyEvent.getDeadChar(0, 0) + 18).toByte(),
                            41 - TextUtils.indexOf("", '0', 0),
                            ""
                        ).intern()
                    )
                }) { Timber.d(it) }
        )
        resetModuleOrder()
    }

    /**
     * Makes the next session's module numbering start from 0. It is public, so calling it
     * mid-session makes new entries reuse numbers already given out.
     */
    fun resetModuleOrder() {
        moduleOrder = 0
    }

    /**
     * The subscription is neither stored nor observed on the main thread, so
     * markDelayedOnboardingCompleted does not dispose it and its error log runs on the io thread.
     */
    fun setBiometricKey(
        biometricKey: String,
        sessionConfig: SessionConfigEntity
    ) {
        delayedOnboardingRepository.updateSessionConfig(biometricKey, sessionConfig)
            .subscribeOn(Schedulers.io())
            .subscribe({}) { Timber.d(it) }
    }

    /**
     * Pass-through to the repository; any work starts only when the caller subscribes.
     */
    fun getFlowConfigCompletable(): Completable {
        return delayedOnboardingRepository.flowConfigCompletable
    }

    /**
     * Pass-through to the repository, like getFlowConfigCompletable.
     */
    fun getSessionConfigCompletable(): Completable {
        return delayedOnboardingRepository.sessionConfigCompletable
    }

    /**
     * flatMapCompletable calls the mapper for each module in list order on the io thread, so
     * moduleOrder++ numbers the entries in that order. For example [IdScan, SelfieScan, unknown,
     * FaceMatch] yields orders 0, 1 and 2, and the unknown item uses no number. The whole chain
     * completes only after every inner write does, and one failing write fails it.
     */
    private fun setModules(flowConfig: FlowConfig) {
        compositeDisposable.add(
            Observable.fromIterable(flowConfig.allModules)
                .flatMapCompletable {
                    // Each branch both picks the repository call and takes the next order number.
                    // The else branch completes immediately without incrementing, so unsupported
                    // modules leave no gap.
                    when (it) {
                        is IdScan -> idScanModuleRepository.createEmptyIdScanEntry(
                            sessionId,
                            it.scanStep,
                            moduleOrder++
                        )
                        is ProcessId -> processIdModuleRepository.saveProcessIdModule(
                            sessionId,
                            moduleOrder++
                        )
                        is DocumentScan -> documentScanModuleRepository.saveDocumentScanModule(
                            sessionId,
                            moduleOrder++
                        )
                        is SelfieScan -> selfieScanModuleRepository.saveSelfieScanModule(sessionId, moduleOrder++)
                        is FaceMatch -> faceMatchModuleRepository.createEmptyFaceMatchEntry(sessionId, moduleOrder++)
                        else -> Completable.complete()
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // View.MeasureSpec.getMode(0) is 0, giving a shift of 45. indexOf on an empty
                    // string returns -1, giving a length of 32.
                    Timber.d(
                        decodeString(
                            (View.MeasureSpec.getMode(0) + 45).toByte(),
                            TextUtils.indexOf("", '0', 0, 0) + 33,
                            ""
                        ).intern()
                    )
                }) { Timber.d(it) }
        )
    }

    /**
     * Holds the shared singleton and the private decoders that every success log message passes
     * through.
     */
    companion object {
        // Tables and keys for the log messages, which are stored encoded and decoded at runtime.
        private val methodNameTable = byteArrayOf()
        /**
         * Key constants read by decodeString and decodeXorString; they are used as given and not
         * changed at runtime.
         */
        private val pairCipherKey = '\u7635'
        private val cipherAlphabet = charArrayOf()
        private val xorCipherKey = -4451550053789973268L

        /**
         * kotlin lazy is synchronized by default, so concurrent first calls to getInstance still
         * share one handler.
         */
        private val handlerLazy = lazy { DelayedOnboardingHandler() }

        @JvmStatic
        fun getInstance() = handlerLazy.value

        /** Decodes a string encoded pairwise over a character grid. */
        private fun decodeString(shift: Byte, length: Int, encoded: String?): String {
            // With length 0 neither loop runs and the result is empty, whatever source holds.
            val source = encoded?.toCharArray()
            val state = PairDecoderState()
            // The working alphabet is built by passing each cipherAlphabet character code to a
            // static method found by reflection. The Method is stored in ReflectionCache.methods
            // under a fixed key, so the class load and lookup happen only once.
            val alphabet = CharArray(cipherAlphabet.size)
            for (position in cipherAlphabet.indices) {
                val mapped = try {
                    var method = ReflectionCache.methods[529045432]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val decoderClass = ReflectionCache.loadClass(
                            Color.blue(0) + 30,
                            (ExpandableListView.getPackedPositionType(0L) + 3147).toChar(),
                            1101 - uptimeMillis.compareTo(0L)
                        ) as Class<*>
                        val tableValue = (methodNameTable[3] - 1).toByte()
                        method = decoderClass.getMethod(
                            decodeMethodName(tableValue.toInt(), tableValue.toInt(), tableValue.toInt()),
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[529045432] = method
                    }
                    (method as Method).invoke(null, cipherAlphabet[position].code) as Char
                } catch (e: Throwable) {
                    // invoke wraps failures in an exception whose cause is the real error; that
                    // cause is rethrown so callers see the original exception.
                    throw e.cause ?: e
                }
                alphabet[position] = mapped
            }

            // The grid width comes from the same cached method, under the same cache key, applied
            // to pairCipherKey. Whichever lookup fills the cache first serves both uses.
            val gridSize = try {
                var method = ReflectionCache.methods[529045432]
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val floatSign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
                    val decoderClass = ReflectionCache.loadClass(
                        -16777186 - Color.rgb(0, 0, 0),
                        (floatSign + 3147).toChar(),
                        1148 - AndroidCharacter.getMirror('0').code
                    ) as Class<*>
                    val tableValue = (methodNameTable[3] - 1).toByte()
                    method = decoderClass.getMethod(
                        decodeMethodName(tableValue.toInt(), tableValue.toInt(), tableValue.toInt()),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[529045432] = method
                }
                ((method as Method).invoke(null, pairCipherKey.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // For an odd length the last character is decoded alone by subtracting shift, and
            // pairs cover the rest. Example: length 5 gives pairEnd 4, decoded[4] = source[4] -
            // shift, and pairs (0,1) and (2,3).
            val decoded = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (source!![pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = source!![state.index]
                    state.second = source[state.index + 1]
                    // Two equal characters are not looked up in the grid; each is just moved down
                    // by shift.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - shift).toChar()
                        decoded[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // After this call the code reads state's row and column fields, which this
                        // method never assigns beforehand, so their values come from the
                        // reflective calls made on the shared state object.
                        val column = try {
                            var method = ReflectionCache.methods[-696610871]
                            if (method == null) {
                                val decoderClass = ReflectionCache.loadClass(
                                    Color.alpha(0) + 79,
                                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 49729).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 2571
                                ) as Class<*>
                                val tableValue = (methodNameTable[3] - 1).toByte()
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                method = decoderClass.getMethod(
                                    decodeMethodName(
                                        tableValue.toInt(),
                                        tableValue.toInt(),
                                        (tableValue.toInt() or 0x33).toByte().toInt()
                                    ),
                                    objectType, objectType, intType, objectType, objectType, intType,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType
                                )
                                ReflectionCache.methods[-696610871] = method
                            }
                            (method as Method).invoke(
                                null,
                                state, state, gridSize, state, state, gridSize,
                                state, state, gridSize, state, state, gridSize, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Three cases follow: both characters in the same column, both in the same
                        // row, or otherwise at opposite corners of a rectangle in the grid.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                var method = ReflectionCache.methods[1699246629]
                                if (method == null) {
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    val decoderClass = ReflectionCache.loadClass(
                                        34 - elapsedRealtime.compareTo(0L),
                                        (TextUtils.lastIndexOf("", '0', 0) + 54757).toChar(),
                                        622 - TextUtils.indexOf("", "", 0)
                                    ) as Class<*>
                                    val tableValue = (methodNameTable[3] - 1).toByte()
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    method = decoderClass.getMethod(
                                        decodeMethodName(
                                            tableValue.toInt(),
                                            tableValue.toInt(),
                                            (tableValue.toInt() or 0x32).toByte().toInt()
                                        ),
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    ReflectionCache.methods[1699246629] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, gridSize, gridSize, state, state,
                                    gridSize, gridSize, state, gridSize, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Grid cells are stored row by row, so a cell's alphabet index is row
                            // * gridSize + column.
                            val secondIndex = state.secondRow * gridSize + state.secondColumn
                            decoded[state.index] = alphabet[firstIndex]
                            decoded[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // In the same row each column moves one step left with wraparound. For
                            // example, column 0 in a grid of 5 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize
                            state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize
                            val firstIndex = state.firstRow * gridSize + state.firstColumn
                            val secondIndex = state.secondRow * gridSize + state.secondColumn
                            decoded[state.index] = alphabet[firstIndex]
                            decoded[state.index + 1] = alphabet[secondIndex]
                        } else {
                            // Otherwise each character keeps its own row and takes the other's
                            // column. In a grid of 5, cells (1,2) and (3,4) map to indices 1*5+4 =
                            // 9 and 3*5+2 = 17.
                            val firstIndex = state.firstRow * gridSize + state.secondColumn
                            val secondIndex = state.secondRow * gridSize + state.firstColumn
                            decoded[state.index] = alphabet[firstIndex]
                            decoded[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Every output character, including the lone odd one and equal pairs, is finally XORed
            // with 0x359a.
            for (position in 0 until length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        /** Decodes a string whose characters are masked with a key stream. */
        private fun decodeXorString(encoded: String?, variant: Int): String {
            val source = encoded?.toCharArray()
            val state = XorDecoderState()
            // prepare gets a key derived from xorCipherKey, the source and the variant. The loop
            // treats the first four characters of the result as a repeating mask and decodes from
            // index 4 on.
            val decoded = XorDecoderState.prepare(xorCipherKey xor 0x2ad19033ea92712cL, source, variant)
            state.index = 4
            // Each payload character is XORed with the mask character at index % 4, then passed
            // with its offset past the mask and xorCipherKey to a reflectively found method whose
            // returned Char replaces it.
            while (state.index < decoded.size) {
                state.offset = state.index - 4
                val index = state.index
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = xorCipherKey
                val decodedChar = try {
                    var method = ReflectionCache.methods[962248284]
                    if (method == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            57 - TextUtils.getOffsetBefore("", 0),
                            (-1 - Process.getGidForName("")).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 987
                        ) as Class<*>
                        val tableValue = (methodNameTable[3] - 1).toByte()
                        val tableSize = methodNameTable.size.toByte()
                        val longType = Long::class.javaPrimitiveType
                        method = decoderClass.getMethod(
                            decodeMethodName(tableValue.toInt(), tableValue.toInt(), tableSize.toInt()),
                            longType, longType, longType
                        )
                        ReflectionCache.methods[962248284] = method
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = decodedChar
                // The loop body never advances state.index itself, so the loop moves forward only
                // through this reflective call, which receives state as both of its arguments.
                try {
                    var method = ReflectionCache.methods[-476817111]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            Color.blue(0) + 46,
                            (50260 - View.MeasureSpec.getMode(0)).toChar(),
                            TextUtils.indexOf("", '0') + 3285
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[-476817111] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four mask characters are dropped, so the result is four characters shorter than
            // the prepared array.
            return String(decoded, 4, decoded.size - 4)
        }

        /** Rebuilds a method name from the running sums of the name table. */
        private fun decodeMethodName(length: Int, offset: Int, base: Int): String {
            // Starts from 122 - base, and each later character adds the next table entry. index
            // begins at 3 - offset * 4 and is incremented before use, so the first entry added is
            // table[4 - offset * 4]. The name has length * 3 + 1 characters, and each byte is read
            // as unsigned. Example: length 1, offset 0 starts at 122 and then adds table[4],
            // table[5] and table[6], giving four characters.
            var value = 122 - base
            val table = methodNameTable
            var index = 3 - offset * 4
            val last = length * 3
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value += table[index]
            }
        }
    }
}
