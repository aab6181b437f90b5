/*
 * Estimates how many megabytes an onboarding flow needs and compares that with the free space
 * under the app's files directory. checkDiskSpace starts from a fixed base and adds the size of
 * each bundled raw model that the configured modules call for. It then reads free and total space
 * through StatFs and logs the figures through decode. If the requirement exceeds the free space,
 * an InsufficientDiskSpaceException carries all three numbers to the caller. The only state kept
 * between calls is the reflected methods that decode stores in ReflectionCache.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.core_light.R
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.StringCipher
import com.telrofen.welcome_sdk.commons.exceptions.InsufficientDiskSpaceException
import com.telrofen.welcome_sdk.modules.Modules
import java.io.File
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import timber.log.Timber

object StorageUtils {
    /**
     * Base requirement in megabytes that every check starts from, before any model sizes are
     * added.
     */
    private val minimumThreshold = 10.0

    // Key used when decoding the encoded log messages
    private const val DECODE_KEY = 4100265457236898777L

    // Source bytes for the reflected method name
    private val nameBytes = byteArrayOf()

    @JvmStatic
    @Throws(InsufficientDiskSpaceException::class)
    fun checkDiskSpace(context: Context, flowConfig: FlowConfig, ignoreDocument: Boolean, ignoreFace: Boolean) {
        // Accumulates megabytes. For example, the base 10.0 plus a 4 MB segmentation model and two
        // 2 MB face models gives 18.0.
        var requiredSpaceMb = minimumThreshold

        // Any one of the ID, document capture or video onboarding modules makes the flow pay for
        // the segmentation model.
        if (requiresCapture(flowConfig)) {
            requiredSpaceMb += FileUtils.run { context.rawResourceSizeMb(R.raw.id_segmentation_v1_1_0_f16) }
        }

        // selfie and video onboarding need the face models
        if (canVideoSkipTransition(flowConfig)) {
            requiredSpaceMb += FileUtils.run { context.rawResourceSizeMb(R.raw.bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0) }
            requiredSpaceMb += FileUtils.run { context.rawResourceSizeMb(R.raw.selfie_facedetector_bf_3x3_angles) }
            // Both flags are read only inside the face branch, so they add nothing when the flow
            // has neither selfie nor video onboarding.
            if (ignoreDocument) {
                requiredSpaceMb += FileUtils.run { context.rawResourceSizeMb(com.telrofen.model_liveness_detection.R.raw.pad_model_fused_070521_optimized) }
            }
            if (ignoreFace) {
                requiredSpaceMb += FileUtils.run { context.rawResourceSizeMb(com.telrofen.model_face_recognition.R.raw.incode_resnet15_elu_v2) }
            }
        }

        // Only free space decides the outcome; the data partition total is just logged and passed
        // into the exception.
        val freeFiles = filesDirSpace(context).toDouble()
        val dataSpace = dataPartitionSize().toDouble()

        Timber.d(decode("", 1 - (ViewConfiguration.getFadingEdgeLength() shr 16)).intern() + freeFiles
                + decode("", TextUtils.indexOf("", "", 0, 0) + 1).intern() + requiredSpaceMb
                + decode("", View.combineMeasuredStates(0, 0) + 1).intern() + dataSpace)

        // The comparison is strict, so a requirement exactly equal to the free space passes.
        if (requiredSpaceMb > freeFiles) {
            throw InsufficientDiskSpaceException(freeFiles, requiredSpaceMb, dataSpace)
        }
    }

    /**
     * Reports the total size of the data partition, not its free space, in whole megabytes. The
     * multiplication is done in Long, and integer division truncates, so 1.9 MB reports as 1.
     */
    private fun dataPartitionSize(): Long {
        val stat = StatFs(Environment.getDataDirectory().path)
        return stat.blockCountLong * stat.blockSizeLong / (1024 * 1024)
    }
    private fun filesDirSpace(context: Context): Long {
        // With no files directory the free space counts as 0, so any positive requirement fails
        // the check.
        val dir = context.filesDir ?: return 0

        val availableSpace = availableSpaceMb(dir)

        Timber.d(decode("", TextUtils.getOffsetAfter("", 0) + 1).intern() + availableSpace)

        return availableSpace
    }
    /**
     * Multiplies the blocks available to the app by the block size, then truncates to whole
     * megabytes.
     */
    private fun availableSpaceMb(file: File): Long {
        val stat = StatFs(file.path)
        return stat.availableBlocksLong * stat.blockSizeLong / (1024 * 1024)
    }

    @JvmStatic
    private fun requiresCapture(flowConfig: FlowConfig): Boolean {
        return flowConfig.contains(Modules.ID)
                || flowConfig.contains(Modules.DOCUMENT_CAPTURE)
                || flowConfig.contains(Modules.VIDEO_ONBOARDING)
    }

    @JvmStatic
    private fun canVideoSkipTransition(flowConfig: FlowConfig): Boolean {
        return flowConfig.contains(Modules.SELFIE)
                || flowConfig.contains(Modules.VIDEO_ONBOARDING)
    }

    // Decodes an encoded message, transforming each character through reflected helpers
    private fun decode(encoded: String?, seed: Int): String {
        // The first four chars of the prepared array act as a header. The loop starts at index 4,
        // XORs each later char with header char index % 4, and passes the result with its offset
        // past the header to the cached transform.
        val state = StringCipher()
        val chars = StringCipher.prepare(DECODE_KEY xor 0x2ad19033ea92712cL, encoded?.toCharArray(), seed)
        state.index = 4
        while (state.index < chars.size) {
            state.offset = state.index - 4
            val position = state.index
            val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
            val offset = state.offset.toLong()
            try {
                // Each reflected method is looked up once and kept in ReflectionCache under a
                // fixed integer key, so later calls skip class loading and getMethod.
                var transform = ReflectionCache.cache.get(962248284)
                if (transform == null) {
                    val type = ReflectionCache.loadClass(
                        TextUtils.indexOf("", "", 0) + 57,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        TextUtils.getTrimmedLength("") + 987
                    ) as Class<*>
                    val longType = java.lang.Long.TYPE
                    transform = type.getMethod(methodName(0, 0, 0), longType, longType, longType)
                    ReflectionCache.cache.put(962248284, transform)
                }
                // The result overwrites only positions from 4 upward, so the header chars read
                // through index % 4 stay unchanged.
                chars[position] = (transform as Method).invoke(null, mixed, offset, DECODE_KEY) as Char

                var advance = ReflectionCache.cache.get(-476817111)
                if (advance == null) {
                    val classId = 46 - Drawable.resolveOpacity(0, 0)
                    val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                    val sign = if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1
                    advance = (ReflectionCache.loadClass(
                        classId,
                        (50261 - sign).toChar(),
                        TextUtils.getTrimmedLength("") + 3284
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.cache.put(-476817111, advance)
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so the underlying cause
                // is rethrown when there is one.
                throw e.cause ?: e
            }
        }
        // The four header chars are dropped from the returned string.
        return String(chars, 4, chars.size - 4)
    }

    // Assembles the reflected method name from nameBytes
    private fun methodName(first: Short, second: Short, third: Short): String {
        // Builds the name one byte at a time from a running value that each later source byte is
        // added to. With all-zero arguments, as decode passes, length is 1, so the loop returns
        // after the first write without reading the source.
        var sourceIndex = second * 2 + 4
        val length = 1 - third * 4
        var value = first * 4 + 118
        val source = nameBytes
        val result = ByteArray(length)
        var count = 0
        while (true) {
            result[count++] = value.toByte()
            if (count == length) {
                // Each byte is masked to 0..255 before widening, so values above 127 become chars
                // rather than negative numbers.
                return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
            }
            value += source[sourceIndex++]
        }
    }

}
