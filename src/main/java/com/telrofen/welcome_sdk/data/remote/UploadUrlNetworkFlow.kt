/*
 * Requests an upload URL for one document from the network service, maps the raw response, logs it
 * and emits the outcome to the collector. A successful call gives Success with the mapped value,
 * and any Exception gives Error holding it. The companion builds the log message at run time.
 * decryptChars fetches static helper methods by reflection, caches them in
 * MetadataSource.methodCache under fixed integer keys, and maps each input value through
 * charTable. decodeName builds the names those lookups use from decodeTable.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class UploadUrlNetworkFlow(
    private val mapper: ResponseMapper<ResponseDocumentUploadUrl>,
    private val documentId: String
) {
    suspend fun collectTo(collector: FlowCollector<NetworkCallState<ResponseDocumentUploadUrl>>) {

        // The service call, the mapping and the log call all sit inside the try. A failing
        // Exception in any of them becomes an Error state, so the collector gets an emission
        // rather than the exception.
        val dataState: NetworkCallState<ResponseDocumentUploadUrl> = try {
            val service = CoroutinesRemoteDataSource.networkService
            val raw = service.generateDocumentUploadUrl(documentId)
            val result = mapper.map(raw)
            // shift is 127 minus getDoubleTapTimeout() shifted right by 16. That is 127 for any
            // timeout below 65536. intern() returns the pooled copy of the built string.
            Timber.d(
                decryptChars(null, "", null, 127 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).intern(),
                result
            )
            NetworkCallState.Success(result)
        } catch (e: Exception) {
            Timber.e(e)
            NetworkCallState.Error(e)
        }

        // emit is outside the try, so an exception from the collector is not turned into an Error
        // state.
        collector.emit(dataState)
    }

    companion object {
        /**
         * Both tables start empty. The null checks below only change the path if these are later
         * set to null.
         */
        private var decodeTable: ByteArray? = byteArrayOf()
        private var charTable: CharArray? = charArrayOf()
        private const val decryptKey = 323760538
        /**
         * These constants pick which decryptChars branch runs.
         */
        private const val useFirstBranch = true
        private const val decodeKey = 137
        private const val useSecondBranch = true

        /**
         * Builds a Latin-1 string of length 1 - 2*size. Its first byte is 66 - base, and each
         * later byte adds the next decodeTable entry, starting at index offset*3 + 4. For example,
         * decodeName(0, 0, 1) gives length 1, so the loop stores 65 and returns.
         */
        private fun decodeName(offset: Int, size: Byte, base: Int): String {
            var value = 66 - base
            var index = offset * 3 + 4
            val table = decodeTable
            val length = 1 - size * 2
            val out = ByteArray(length)
            var position = 0
            if (table == null) {
                value += length
                index++
            }
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                // The return check runs before the table read, so a one-byte result never reads
                // decodeTable.
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += table!![index]
                index++
                position = next
            }
        }

        // Reflection failures surface as their underlying cause when there is one.
        private inline fun <T> reflective(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /**
         * The creator runs only on a cache miss, and later calls with the same key reuse the
         * stored Method. Both loops below use key 1469797030, so whichever lookup runs first fills
         * that entry for both.
         */
        private fun cachedMethod(key: Int, creator: () -> Method): Method {
            var method = MetadataSource.methodCache.get(key)
            if (method == null) {
                method = creator()
                MetadataSource.methodCache.put(key, method)
            }
            return method as Method
        }

        // Decodes an obfuscated string by reversing its input and mapping it through the character table.
        private fun decryptChars(inline: String?, data: String?, codes: IntArray?, shift: Int): String {
            // Latin-1 turns each char into one byte, and values above 127 become negative Bytes.
            // That sign carries into the table index below.
            val bytes = data?.toByteArray(Charsets.ISO_8859_1)
            val chars = inline?.toCharArray()
            val cursor = DecodeCursor()
            var table = charTable
            // Every charTable entry is passed through a reflected static method taking an Int. The
            // results replace the table for this call only, and the companion field keeps its old
            // contents.
            if (table != null) {
                val source: CharArray = table
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    mapped[i] = reflective {
                        cachedMethod(798101214) {
                            (MetadataSource.resolveClass(
                                30 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                View.resolveSize(0, 0).toChar(),
                                2909 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            ) as Class<*>).getMethod(decodeName(0, 0, 0), Int::class.java)
                        }.invoke(null, source[i].code) as Char
                    }
                }
                table = mapped
            }
            // code comes from another reflected static method given decryptKey. It is subtracted
            // from every character looked up below.
            val code = reflective {
                cachedMethod(-934108285) {
                    (MetadataSource.resolveClass(
                        SystemClock.elapsedRealtimeNanos().sign + 37,
                        (8389 - TextUtils.indexOf("", "", 0)).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 351
                    ) as Class<*>).getMethod("", Int::class.java)
                }.invoke(null, decryptKey) as Int
            }
            if (useFirstBranch) {
                val source = bytes!!
                cursor.length = source.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // out is filled from the end of the input. Entry i uses byte length-1-i plus
                    // shift as the table index, then subtracts code.
                    out[cursor.index] =
                        (table!![source[cursor.length - 1 - cursor.index] + shift].code - code).toChar()
                    // Nothing else in this loop changes cursor.index, so the loop relies on this
                    // reflected call, which receives cursor, to move it forward.
                    reflective {
                        cachedMethod(1469797030) {
                            (MetadataSource.resolveClass(
                                41 - SystemClock.elapsedRealtime().sign,
                                Color.red(0).toChar(),
                                736 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            ) as Class<*>).getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                        }.invoke(null, cursor, cursor)
                    }
                }
                return String(out)
            }
            if (useSecondBranch) {
                val source = chars!!
                cursor.length = source.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    out[cursor.index] =
                        (table!![source[cursor.length - 1 - cursor.index].code - shift].code - code).toChar()
                    reflective {
                        cachedMethod(1469797030) {
                            (MetadataSource.resolveClass(
                                MotionEvent.axisFromString("") + 41,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                736 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            ) as Class<*>).getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                        }.invoke(null, cursor, cursor)
                    }
                }
                return String(out)
            }
            val source = codes!!
            cursor.length = source.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                out[cursor.index] =
                    (table!![source[cursor.length - 1 - cursor.index] - shift].code - code).toChar()
                cursor.index++
            }
            return String(out)
        }
    }
}
