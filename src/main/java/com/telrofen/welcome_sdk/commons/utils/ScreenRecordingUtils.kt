/*
 * Reports whether screen-recording permission was granted and builds the system intent that asks
 * the user for screen capture. The name of the system service it looks up is produced at runtime
 * by decode. decode passes each character through two reflectively resolved methods that share one
 * DecodeState, and it caches those methods in MetadataSource.methodCache. The value mixed into
 * each decoded result comes from _xorKeyData, which the init block sets before any member of the
 * object can be used.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.projection.MediaProjectionConfig
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.MetadataSource
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

internal object ScreenRecordingUtils {

    /**
     * Set only by seedXorKey from init, and read by decode when combining each per-character
     * value.
     */
    private var _xorKeyData: Long = 0L

    init {
        seedXorKey()
    }

    private fun seedXorKey() {
        _xorKeyData = -3651874680391031747L
    }

    @JvmStatic
    fun isRecordingPermissionGranted(): Boolean =
        IncodeWelcome.recordingPermissionData?.resultCode == Activity.RESULT_OK

    @JvmStatic
    fun buildCaptureIntent(context: Context): Intent? =
        (context.getSystemService(
            decode("", 33310 - TextUtils.lastIndexOf("", '0', 0)).intern()
        ) as MediaProjectionManager?)
            ?.let { mediaProjectionManager ->
                if (Build.VERSION.SDK_INT >= 34) {
                    mediaProjectionManager.createScreenCaptureIntent(
                        MediaProjectionConfig.createConfigForDefaultDisplay()
                    )
                } else {
                    mediaProjectionManager.createScreenCaptureIntent()
                }
            }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private fun decode(data: String, key: Int): String {
        // The first pass turns each character into a Long through the transform method. Loop
        // progress depends on the step method advancing state.index, because nothing else in the
        // loop changes it.
        val chars = data.toCharArray()
        val state = DecodeState()
        state.key = key
        val length = chars.size
        val values = LongArray(length)
        state.index = 0
        while (state.index < chars.size) {
            val position = state.index
            val c = chars[state.index]
            val value = try {
                // The Method is looked up by its integer id and resolved through
                // MetadataSource.resolveClass only on a cache miss, then stored for later calls.
                var transform = MetadataSource.methodCache.get(-2029256395)
                if (transform == null) {
                    transform = (MetadataSource.resolveClass(
                        Color.red(0) + 68,
                        (PointF.length(0.0f, 0.0f).compareTo(0.0f) + 42385).toChar(),
                        389 - View.resolveSizeAndState(0, 0, 0)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    MetadataSource.methodCache.put(-2029256395, transform)
                }
                (transform as Method).invoke(null, c.code, state, state) as Long
            } catch (e: Throwable) {
                // Reflective invoke wraps failures in InvocationTargetException, so rethrowing the
                // cause surfaces the helper's own exception.
                throw e.cause ?: e
            }
            // The value is stored at the index captured before step runs, since step may change
            // state.index.
            values[position] = value xor (_xorKeyData xor 0xe4c7be820403f3fcuL.toLong())
            try {
                var step = MetadataSource.methodCache.get(-118743560)
                if (step == null) {
                    step = (MetadataSource.resolveClass(
                        (android.os.Process.myTid() shr 22) + 46,
                        (Drawable.resolveOpacity(0, 0) + 50260).toChar(),
                        3284 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    MetadataSource.methodCache.put(-118743560, step)
                }
                (step as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        val result = CharArray(length)
        // The second pass resets the shared index and walks the same step method, keeping the low
        // 16 bits of each stored Long as a char.
        state.index = 0
        while (state.index < chars.size) {
            result[state.index] = values[state.index].toInt().toChar()
            try {
                var step = MetadataSource.methodCache.get(-118743560)
                if (step == null) {
                    step = (MetadataSource.resolveClass(
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 46,
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 50260).toChar(),
                        3284 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    MetadataSource.methodCache.put(-118743560, step)
                }
                (step as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The output always has the same length as the input string.
        return String(result)
    }
}
