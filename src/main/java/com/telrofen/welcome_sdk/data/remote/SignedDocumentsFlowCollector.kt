/*
 * Fetches the signed documents for one id, maps the response and emits exactly one Success or
 * Error state into the given flow collector. Before emitting success it logs the mapped documents,
 * building the log message with a private decode routine. That routine runs a per-character loop
 * whose steps are methods resolved by reflection through MetadataSource, cached after first
 * lookup, and driven by a shared PreviewView state object that carries the loop index and each
 * step's output value.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.PreviewView
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Fetches the signed documents and emits either the mapped result or the error into a flow.
 */
class SignedDocumentsFlowCollector(private val mapper: ResponseMapper<ResponseDocuments>, private val signedDocumentId: String) {
    /**
     * The whole try expression is the emitted value, so the collector receives one emission per
     * call, whether the request succeeds or fails.
     */
    suspend fun collectSignedDocuments(collector: FlowCollector<NetworkCallState<ResponseDocuments>>) {
        collector.emit(try {
            // The mapping call sits inside the try, so a mapper failure also becomes an Error
            // state, not just a network failure.
            val documents = mapper.map(CoroutinesRemoteDataSource.networkService.getSignedDocuments(signedDocumentId))
            // Building this log message runs the reflective decode, so any exception it throws
            // also lands in the catch below.
            Timber.d(decode(992038195 + signum(PointF.length(0.0f, 0.0f)), ((Process.myPid() shr 22) + 14661).toChar(), "", "", "").intern(), documents)
            NetworkCallState.Success(documents)
        } catch (exception: Exception) {
            // The exception is logged and then wrapped rather than rethrown, so the collecting
            // flow never sees it thrown.
            Timber.e(exception)
            NetworkCallState.Error(exception)
        })
    }

    private companion object {
        /** Encoded bytes from which the names of the reflectively called cipher methods are rebuilt. */
        private val nameTable = byteArrayOf()
        /**
         * These constants are used only in the output step of decode, where each is xored with
         * MASK.
         */
        private const val SEED_LONG = -5788766337467259847L
        private const val SEED_INT = 172732462
        private const val SEED_CHAR = '\ub02e'
        private const val MASK = 0x1240e0630a4bb02eL

        /**
         * For NaN every comparison is false, so the result is -1; PointF.length(0f, 0f) is 0,
         * giving 0.
         */
        private fun signum(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /** Decodes an obfuscated string using cipher steps looked up and cached through [MetadataSource]. */
        private fun decode(seed: Int, key: Char, data: String, keyChars: String, table: String): String {
            val keyBlock = keyChars.toCharArray()
            val tableBlock = table.toCharArray()
            val dataChars = data.toCharArray()
            val state = PreviewView()
            // toCharArray returns fresh arrays, so these writes never alter the caller's strings.
            keyBlock[0] = (keyBlock[0].code xor key.code).toChar()
            tableBlock[2] = (tableBlock[2].code + seed).toChar()
            val output = CharArray(dataChars.size)
            // The loop index lives in the state object because the reflected step methods receive
            // that same object.
            state.index = 0
            while (state.index < dataChars.size) {
                try {
                    // Each reflected method follows the same pattern: look it up by a fixed key in
                    // methodCache, and only on a miss load the class, resolve the method by a
                    // rebuilt name and store it.
                    var tableIndexMethod = MetadataSource.methodCache.get(-1117977693)
                    if (tableIndexMethod == null) {
                        val cipherClass = MetadataSource.loadClass(40 - signum(PointF.length(0.0f, 0.0f)), (Process.myTid() shr 22).toChar(), 697 - SystemClock.currentThreadTimeMillis().compareTo(-1L)) as Class<*>
                        tableIndexMethod = cipherClass.getMethod(decodeName(-1, 0, 1), Any::class.java)
                        MetadataSource.methodCache.put(-1117977693, tableIndexMethod)
                    }
                    // The invoke target is null, so the resolved method must be static.
                    val tableIndex = (tableIndexMethod as Method).invoke(null, state) as Int

                    var keyIndexMethod = MetadataSource.methodCache.get(597998183)
                    if (keyIndexMethod == null) {
                        val cipherClass = MetadataSource.loadClass(28 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), SystemClock.elapsedRealtime().compareTo(0L) + 2277) as Class<*>
                        keyIndexMethod = cipherClass.getMethod(decodeName(-1, 0, 0), Any::class.java)
                        MetadataSource.methodCache.put(597998183, keyIndexMethod)
                    }
                    val keyIndex = (keyIndexMethod as Method).invoke(null, state) as Int

                    // The key block is indexed modulo 4, so it needs at least four chars.
                    val stepKey = keyBlock[state.index % 4].code * 32718
                    val stepTable = tableBlock[tableIndex].code
                    var stepMethod = MetadataSource.methodCache.get(437645694)
                    if (stepMethod == null) {
                        val cipherClass = MetadataSource.loadClass((ViewConfiguration.getScrollDefaultDelay() shr 16) + 30, signum(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar(), 1809 - ExpandableListView.getPackedPositionType(0L)) as Class<*>
                        stepMethod = cipherClass.getMethod(decodeName(-1, 0, nameTable.size.toByte()), Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MetadataSource.methodCache.put(437645694, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, stepKey, stepTable)

                    val mixKey = keyBlock[keyIndex].code * 32718
                    val mixTable = tableBlock[tableIndex].code
                    var mixMethod = MetadataSource.methodCache.get(-1855964782)
                    if (mixMethod == null) {
                        val cipherClass = MetadataSource.loadClass(Color.red(0) + 29, ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 25016).toChar(), ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 2820) as Class<*>
                        mixMethod = cipherClass.getMethod(decodeName(-1, 0, 3), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MetadataSource.methodCache.put(-1855964782, mixMethod)
                    }
                    // The mix result overwrites the table slot chosen by keyIndex, so later
                    // iterations read the updated table.
                    tableBlock[keyIndex] = (mixMethod as Method).invoke(null, mixKey, mixTable) as Char

                    // state.value is read only after the step method ran, which suggests that call
                    // sets it.
                    keyBlock[keyIndex] = state.value
                    // The xor runs in Long and is cut back through Int to Char, so only the low 16
                    // bits end up in the output.
                    output[state.index] = (keyBlock[keyIndex].code.toLong()
                            xor dataChars[state.index].code.toLong()
                            xor (SEED_LONG xor MASK)
                            xor (SEED_INT.toLong() xor MASK).toInt().toLong()
                            xor (SEED_CHAR.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    // The index advances only after its output slot is written, so the output has
                    // exactly one char per data char.
                    state.index++
                } catch (e: Throwable) {
                    // Unwrap the exceptions of reflective calls
                    throw e.cause ?: e
                }
            }
            return String(output)
        }

        /** Rebuilds a method name from [nameTable]; each char is a byte widened with a zero high byte. */
        private fun decodeName(start: Int, count: Int, seed: Byte): String {
            // With start -1 and the increment below, the first table byte read is at index 4.
            var position = start + 4
            var current = seed + 102
            // The name has count * 3 + 1 bytes; with count 0 it is the single byte seed + 102, and
            // the loop reads nothing from the table.
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var offset = 0
            position++
            bytes[offset] = current.toByte()
            while (offset != last) {
                // Each byte is the previous value minus the next table byte, kept as an Int and
                // wrapped by toByte when stored.
                current -= nameTable[position]
                offset++
                position++
                bytes[offset] = current.toByte()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }
    }
}
