/*
 * Stores and updates ID-scan records for a delayed onboarding flow in a local database, with every
 * operation returned as an RxJava Maybe, Single or Completable. Creating an entry inserts a blank
 * scan row, then links it to the flow's configuration through a flow-module row. Later updates
 * find the scan by walking flow id to flow config id to module id to scan row, then write back a
 * modified copy of the entity. Saving a server response first inserts a result row built from the
 * response, then marks the scan as synced. Companion helpers build some text values at runtime by
 * calling reflectively resolved methods, cached by numeric key.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.PreviewView
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.ScanMode
import com.telrofen.welcome_sdk.data.remote.errors.IdTypeUnacceptableError
import com.telrofen.welcome_sdk.data.remote.errors.ReadabilityError
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError
import com.telrofen.welcome_sdk.data.remote.errors.ScanGlareError
import com.telrofen.welcome_sdk.data.remote.errors.ScanShadowError
import com.telrofen.welcome_sdk.data.remote.errors.ScanSharpnessError
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * Holds no state besides the injected database, so each public call builds its own chain of DAO
 * calls and nothing is shared between calls.
 */
@Suppress("TooManyFunctions")
class IdScanModuleRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase
) {
    /**
     * Passes the DAO's Maybe through unchanged; the extra parentheses around id have no effect.
     */
    fun getIdScanById(id: Long): Maybe<IdScanEntity> = with(database) {
        idScanDao().getIdScanById((id))
    }

    /**
     * The scan insert, the module type lookup and the flow config lookup are three independent
     * Singles that are zipped together. The flow-module row is written only after all three
     * succeed, and a failure in any of them fails the Completable before that write. A scan row
     * inserted before such a failure is not removed here.
     */
    fun createEmptyIdScanEntry(flowId: Long, scanStep: IdScan.ScanStep?, moduleOrder: Int): Completable {
        // Id 0L is given for the new row, and the Long the insert emits is used below as the
        // module's reference to this scan; a null scanStep is stored as a null step name, and the
        // scan mode starts as AUTO.
        val idScanId = with(database) {
            idScanDao().insertIdScan(
                IdScanEntity(
                    0L,
                    null,
                    null,
                    null,
                    false,
                    scanStep?.name,
                    ScanMode.AUTO,
                    false,
                    false
                )
            )
        }
        // Goes through getModuleTypeName, whose toSingle turns a missing type name into an error
        // that fails the zip.
        val moduleTypeName = getModuleTypeName(ModuleTypeTables.ID_SCAN.tableName)
        val flowConfigId = with(database) {
            delayedOnboardingDao().getFlowConfigId(flowId)
        }
        // Function3 packs the three results into a Triple that is destructured below. For example,
        // an insert emitting 7 and a config id of 3 produce FlowModulesEntity(0L, 3, typeName, 7,
        // moduleOrder).
        return Single.zip(
            idScanId, moduleTypeName, flowConfigId,
            Function3<Long, String, Long, Triple<Long, String, Long>> { scanIdId: Long, typeName: String, flowConfId: Long ->
                Triple(scanIdId, typeName, flowConfId)
            }
        )
            .flatMapCompletable { (scanIdId, typeName, flowConfId) ->
                insertFlowModule(
                    FlowModulesEntity(0L, flowConfId, typeName, scanIdId, moduleOrder)
                )
            }

    }

    /**
     * Resolves the scan through flow config id and module id. If the module or scan lookup finds
     * nothing, the Maybe completes empty and flatMapCompletable completes without any update. The
     * enum constant's name is stored, not its ordinal.
     */
    fun setChosenIdType(flowId: Long, idType: IdScan.IdType): Completable =
        with(database) {
            delayedOnboardingDao().getFlowConfigId(flowId)
                .flatMapMaybe { flowConfigId: Long -> flowModulesDao().getModuleIdByConfigId(flowConfigId, ModuleTypeTables.ID_SCAN.tableName) }
                .flatMap { idScanId: Long -> idScanDao().getIdScanById(idScanId) }
                .flatMapCompletable { scan: IdScanEntity ->
                    idScanDao().update(
                        scan.copy(idType = idType.name)
                    )
                }
        }

    /**
     * Completable.defer delays building the result entity, including resolveErrorName, until
     * subscription. Because of andThen, the scan is marked synced only after the result row insert
     * completes; an insert error skips the sync update. An id with no scan row completes without
     * updating.
     */
    fun saveIdScanResponse(idScanResponse: ResponseIdScan, idScanId: Long, scanStep: IdScan.ScanStep): Completable =
        Completable.defer { insertIdScanResult(idScanId, scanStep, idScanResponse) }
            .andThen(
                database.idScanDao()
                    .getIdScanById(idScanId)
                    .flatMapCompletable(this::updateEntity)
            )

    /**
     * ignoreElement drops the value emitted by the insert, so callers see only completion or
     * error.
     */
    private fun insertIdScanResult(idScanId: Long, scanStep: IdScan.ScanStep, idScanResponse: ResponseIdScan): Completable =
        with(database) {
            idScanResultDao().insertIdScanResult(
                toIdScanResultEntity(idScanId, scanStep, idScanResponse)
            ).ignoreElement()
        }

    /**
     * Uses the same flow-to-scan lookup as setChosenIdType and completes without a write when no
     * scan is found. processPhase decides which image slot receives imagePath, isSecondId is set
     * straight from isCanceled, and scanStep stores processPhase.toString().
     */
    fun completeOrUpdateIdScan(
        flowId: Long, imagePath: String?, finalResult: String,
        isCanceled: Boolean, processPhase: ValidationPhase
    ): Completable =
        database.delayedOnboardingDao().getFlowConfigId(flowId)
            .flatMapMaybe { flowConfigId: Long -> database.flowModulesDao().getModuleIdByConfigId(flowConfigId, ModuleTypeTables.ID_SCAN.tableName) }
            .flatMap { idScanId: Long -> getIdScanById(idScanId) }
            .flatMapCompletable { idScan: IdScanEntity ->
                database.idScanDao().update(
                    idScan.copy(
                        frontIdImagePath = if (processPhase == ValidationPhase.SCAN_ID_BACK) idScan.frontIdImagePath else imagePath,
                        backIdImagePath = if (processPhase == ValidationPhase.SCAN_ID_BACK) imagePath else idScan.backIdImagePath,
                        isSecondId = isCanceled,
                        scanStep = processPhase.toString()
                    )
                )
            }

    /**
     * Only isSynced changes; all other fields are written back as they were read.
     */
    private fun updateEntity(entity: IdScanEntity): Completable =
        database.idScanDao().update(
            entity.copy(isSynced = true)
        )

    /**
     * Checks run in a fixed order and the first match wins, so a response that fails several
     * checks reports only one error. For example, classification true, glare 15 and sharpness 10
     * gives ScanGlareError, because the glare check comes first. Returns the error class's simple
     * name, or null when every check passes. The first branch also needs classification to be
     * false and compares failReason, ignoring case, with a string built at runtime by decryptText.
     * A response with classification false and any other failReason falls to
     * ScanClassificationError.
     */
    private fun resolveErrorName(idScan: ResponseIdScan): String? =
        if (!idScan.classification && idScan.failReason != null &&
            idScan.failReason.equals(
                decryptText(
                    ExpandableListView.getPackedPositionChild(0L) + 1,
                    "",
                    Drawable.resolveOpacity(0, 0).toChar(),
                    "\u0000\u0000\u0000\u0000",
                    ""
                ).intern(),
                ignoreCase = true
            )
        ) {
            // Only the class name is returned; no error object is created here.
            IdTypeUnacceptableError::class.simpleName
        } else if (!idScan.classification) {
            ScanClassificationError::class.simpleName
        } else if (idScan.glare < 20) {
            // Glare and sharpness fail below 20 and pass at exactly 20, while shadowConfidence
            // fails only when it is above 1.0.
            ScanGlareError::class.simpleName
        } else if (idScan.sharpness < 20) {
            ScanSharpnessError::class.simpleName
        } else if (idScan.shadowConfidence > 1.0) {
            ScanShadowError::class.simpleName
        } else if (!idScan.readability) {
            ReadabilityError::class.simpleName
        } else if (idScan.error is ScanFacesNotFoundServerError) {
            ScanFacesNotFoundServerError::class.simpleName
        } else null

    /**
     * Builds the result row with id 0L. Nullable text fields from the response become empty
     * strings, and issueYear is passed through as is. The status text depends only on whether
     * errorName is non-empty.
     */
    private fun toIdScanResultEntity(
        idScanId: Long,
        scanStep: IdScan.ScanStep,
        idScan: ResponseIdScan
    ): IdScanResultEntity {
        val errorName = resolveErrorName(idScan)
        val stepName = scanStep.name
        val classified = idScan.classification
        val readable = idScan.readability
        val documentType = idScan.typeOfId ?: ""
        val issueName = idScan.issueName ?: ""
        val issueYear = idScan.issueYear
        val countryCode = idScan.countryCode ?: ""
        // The status text differs depending on whether an error was found
        val status = (if (!errorName.isNullOrEmpty()) {
            // Both status texts are built at runtime, one by decryptText and one by decryptChars,
            // and the chosen one is interned.
            decryptText(
                -221230299 - TextUtils.getTrimmedLength(""),
                "",
                (57484 - Drawable.resolveOpacity(0, 0)).toChar(),
                "\u0000\u0000\u0000\u0000",
                ""
            )
        } else {
            decryptChars("", KeyEvent.normalizeMetaState(0) + 23003)
        }).intern()
        // Holds the raw failReason even when resolveErrorName found no error.
        val typeStatus = idScan.failReason ?: ""
        return IdScanResultEntity(
            0L,
            idScanId,
            stepName,
            classified,
            readable,
            documentType,
            issueName,
            issueYear,
            countryCode,
            status,
            errorName,
            typeStatus
        )
    }

    /**
     * Maybe.toSingle emits NoSuchElementException when the DAO finds no type name for the table.
     */
    private fun getModuleTypeName(tableName: String): Single<String> =
        with(database) {
            moduleTypeDao().getModuleTypeName(tableName).toSingle()
        }

    private fun insertFlowModule(flowModulesEntity: FlowModulesEntity): Completable =
        with(database) {
            flowModulesDao().setFlowModules(flowModulesEntity)
        }

    /**
     * The DECODE constants are combined by xor with other literals inside the decoders, so they
     * are never used alone. NAME_TABLE is read only by decodeName, and its size also feeds one of
     * decryptText's method-name lookups.
     */
    private companion object {
        private const val DECODE_SEED = 2614810211716074164L
        private const val DECODE_MASK_LONG = 1315297807171301422L
        private const val DECODE_MASK_INT = 172732462
        private const val DECODE_MASK_CHAR = '\u3297'
        private val NAME_TABLE = byteArrayOf()

        /** Decodes an obfuscated string, one char at a time, through reflectively resolved helpers. */
        private fun decryptChars(encoded: String, key: Int): String {
            // Makes two passes over the input chars, using a shared CharDecodeState. The first
            // pass turns each char code into a Long through one reflected helper and then xors it
            // with a fixed mask. The second pass truncates each stored Long to a char. Neither
            // loop increments state.index itself, so each loop advances only through the helper
            // invoked on the state after each char.
            val chars = encoded.toCharArray()
            val state = CharDecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val current = chars[state.index]
                val value: Long = try {
                    // Each reflected Method is looked up once per cache key and reused afterwards.
                    // The class arguments are built from constants and platform calls on empty or
                    // zero inputs.
                    var method = MetadataSource.cache.get(-2029256395)
                    if (method == null) {
                        method = (MetadataSource.resolveClass(
                            Color.blue(0) + 68,
                            (42385 - KeyEvent.keyCodeFromString("")).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 389
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        MetadataSource.cache.put(-2029256395, method)
                    }
                    (method as Method).invoke(null, current.code, state, state) as Long
                } catch (e: Throwable) {
                    // Invoke wraps the helper's exception, so the wrapped cause is rethrown when
                    // there is one, and the original throwable otherwise.
                    throw e.cause ?: e
                }
                // Position is captured before the helper calls, so the value is stored at the
                // index that was current when the char was read.
                values[position] = value xor (DECODE_SEED xor -0x1b38417dfbfc0c04L)
                try {
                    var method = MetadataSource.cache.get(-118743560)
                    if (method == null) {
                        method = (MetadataSource.resolveClass(
                            46 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (50260 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            3283 - TextUtils.indexOf("", '0')
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        MetadataSource.cache.put(-118743560, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result length matches the input, so an empty input gives an empty string without
            // any reflective call.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = MetadataSource.cache.get(-118743560)
                    if (method == null) {
                        val classId = ((Process.getThreadPriority(0) + 20) shr 6) + 46
                        val classKey = (MotionEvent.axisFromString("") + 50261).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (MetadataSource.resolveClass(
                            classId,
                            classKey,
                            3285 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        // This is the same cache key as the first pass's stepping helper, so on a
                        // hit the already cached Method is reused and the class arguments computed
                        // above are skipped.
                        MetadataSource.cache.put(-118743560, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        /** Decodes an obfuscated string with a rolling key through reflectively resolved helpers. */
        private fun decryptText(offset: Int, encoded: String, mask: Char, keyChars: String, seedChars: String): String {
            // Works on seedCopy and keyCopy: the first seed char is xored with mask, and the third
            // key char is increased by offset's char code before the loop starts. A PreviewView
            // instance carries the index and the output shared with the reflected helpers.
            val seed = seedChars.toCharArray()
            val keys = keyChars.toCharArray()
            val payload = encoded.toCharArray()
            val state = PreviewView()
            val seedLength = seed.size
            val seedCopy = CharArray(seedLength)
            val keyLength = keys.size
            val keyCopy = CharArray(keyLength)
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            System.arraycopy(keys, 0, keyCopy, 0, keyLength)
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            keyCopy[2] = (keyCopy[2].code + offset.toChar().code).toChar()
            val payloadLength = payload.size
            val result = CharArray(payloadLength)
            state.index = 0
            // For each payload char, two helpers read the state and return indexes first and
            // second, and a third updates the state from a seed product and a key char. A fourth
            // returns nextChar, which replaces keyCopy[second], while state.output replaces
            // seedCopy[second]. The output char is then computed from the updated
            // seedCopy[second].
            while (state.index < payloadLength) {
                val first: Int = try {
                    var method = MetadataSource.cache.get(-1117977693)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val owner = MetadataSource.resolveClass(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 40,
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 697
                        ) as Class<*>
                        val base: Byte = 3
                        val index = (base - 3).toByte()
                        // Method names come from decodeName, and each Method is cached under its
                        // own key, just as in decryptChars.
                        method = owner.getMethod(decodeName(base.toInt(), index, index.toShort()), Any::class.java)
                        MetadataSource.cache.put(-1117977693, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second: Int = try {
                    var method = MetadataSource.cache.get(597998183)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 28,
                            Drawable.resolveOpacity(0, 0).toChar(),
                            2278 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        val base = NAME_TABLE.size.toByte()
                        val index = (base - 4).toByte()
                        method = owner.getMethod(decodeName(base.toInt(), index, index.toShort()), Any::class.java)
                        MetadataSource.cache.put(597998183, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The seed char is chosen by index modulo 4, so positions cycle over four seed
                // slots; index 5, for example, uses seedCopy[1]. Its code is multiplied by 32718.
                val product = seedCopy[state.index % 4].code * 32718
                val keyChar = keyCopy[first]
                try {
                    var method = MetadataSource.cache.get(437645694)
                    if (method == null) {
                        val classId = (ViewConfiguration.getTapTimeout() shr 16) + 30
                        val cpuTime = Process.getElapsedCpuTime()
                        val owner = MetadataSource.resolveClass(
                            classId,
                            ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar(),
                            1809 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>
                        val base: Byte = 0
                        val index = base
                        method = owner.getMethod(
                            decodeName(base.toInt(), index, index.toShort()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        MetadataSource.cache.put(437645694, method)
                    }
                    (method as Method).invoke(null, state, product, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = seedCopy[second].code * 32718
                val secondKeyChar = keyCopy[first]
                val nextChar: Char = try {
                    var method = MetadataSource.cache.get(-1855964782)
                    if (method == null) {
                        val classId = (ViewConfiguration.getWindowTouchSlop() shr 8) + 29
                        val classKey = (View.resolveSize(0, 0) + 25016).toChar()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val owner = MetadataSource.resolveClass(
                            classId,
                            classKey,
                            2821 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        ) as Class<*>
                        val base: Byte = 1
                        val index = (base - 1).toByte()
                        method = owner.getMethod(
                            decodeName(base.toInt(), index, index.toShort()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        MetadataSource.cache.put(-1855964782, method)
                    }
                    (method as Method).invoke(null, secondProduct, secondKeyChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into keyCopy and seedCopy makes each later char depend on every
                // earlier one, so the chars must be processed in order.
                keyCopy[second] = nextChar
                seedCopy[second] = state.output
                val position = state.index
                val current = payload[state.index]
                // Every mask term is built only from constants, so together they amount to one
                // fixed value xored with the seed char and the payload char. The final
                // toInt().toChar() keeps the low 16 bits.
                result[position] = (seedCopy[second].code.toLong()
                        xor current.code.toLong()
                        xor (DECODE_MASK_LONG xor 0x1240e0630a4bb02eL)
                        xor (DECODE_MASK_INT.toLong() xor 0x1240e0630a4bb02eL).toInt().toLong()
                        xor (DECODE_MASK_CHAR.code.toLong() xor 0x1240e0630a4bb02eL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Unlike decryptChars, this loop advances the index itself, after every helper
                // call for the current char.
                state.index++
            }
            return String(result)
        }

        /** Builds a reflective method name from the name table. */
        private fun decodeName(start: Int, offset: Byte, count: Short): String {
            // Writes bytes starting from 106 - start, and each later byte adds the next table
            // byte, read from offset*2+4 onward. The array holds 1 - count*2 bytes, and the loop
            // returns when index reaches -count*2. With count 0, one byte of value 106 - start is
            // written and the table is not read.
            val doubled = count * 2
            val table = NAME_TABLE
            var position = offset * 2 + 4
            var value = 106 - start
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                val step = table[position]
                position++
                value += step
            }
        }
    }
}
