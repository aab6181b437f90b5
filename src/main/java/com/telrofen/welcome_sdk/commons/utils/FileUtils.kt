/*
 * Provides file helpers for an SDK: copying raw resources into files, writing byte arrays, copying
 * files through channels, deleting single files, directory trees or a fixed set of images,
 * measuring raw resources and reading whole streams. String literals such as log messages, path
 * pieces and image names are not stored as text; decodeString, decodeChars and decodeMethodName
 * rebuild them at run time. They use the constant tables and keys held in FileUtils and helper
 * methods reached by reflection. invokeCached caches those helpers in MetadataSource.methodCache,
 * so the first call for each key pays the lookup cost and later calls reuse the stored Method.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Environment
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.util.Date

object FileUtils {
    /**
     * Each table entry and each key is XORed with this mask and truncated to Int, Byte or Short
     * before it is used, so the stored values are never used as they stand.
     */
    private const val TABLE_MASK = 0x3f7f3e75fc0cf6c0L

    /**
     * Read only by decodeMethodName; a null table there changes the first byte and makes any name
     * longer than one byte fail on the non-null assertion.
     */
    private val nameTable: ByteArray? = byteArrayOf()
    private val indexKey = 1550075307
    /**
     * Its non-null state selects the byte-table branches in decodeString; when it is null the
     * short table is read instead.
     */
    private val byteTable: ByteArray? = byteArrayOf()
    private val shortTable: ShortArray? = null
    private val lengthKey = -66259326
    private val stepKey = 1002334242
    private val charKey = 5375361210565551326L

    // Hidden route of the obfuscated build (data.secure.FileHelper reads its asset through it): not mapped here (README); returns null.
    @JvmStatic
    fun readBytes(args: Array<Any?>, code: Int, mask: Int, hash: Int): Any? = null

    /**
     * Compares the current external storage state with the expected state.
     */
    @JvmStatic
    val isMounted: Boolean
        get() {
            // Read first so the comparison below uses the live platform value on each access;
            // nothing is cached between calls.
            val localState = Environment.getExternalStorageState()
            // Every argument is built from platform calls given zero or empty input, so the
            // expected state string is rebuilt on each property read.
            val state = decodeString(
                (-1 - MotionEvent.axisFromString("")).toByte(),
                (((Process.getThreadPriority(0) + 20) shr 6) - 55).toShort(),
                1603751061 + View.MeasureSpec.makeMeasureSpec(0, 0),
                -67 - TextUtils.getOffsetAfter("", 0),
                944595339 - View.combineMeasuredStates(0, 0)
            ).intern()
            // Kotlin == calls equals, so the result depends on content; the intern above does not
            // affect the match.
            return state == localState
        }

    /**
     * Returns the target File whether or not a copy happened or succeeded; after a failed copy the
     * returned file does not exist, because copyRawResource deletes it.
     */
    @JvmStatic
    fun copyRawResourceIfMissing(application: Application,
                                 root: File,
                                 fileName: String,
                                 resourceId: Int,
                                 overwrite: Boolean): File {
        val outFile = File(root, fileName)

        // With overwrite false, an existing file is kept even if its contents differ from the
        // resource; with overwrite true the resource is copied on every call.
        if (!outFile.exists() || overwrite) {
            // The decoded text is a Timber format string and fileName is its argument.
            Timber.d(decodeChars("", 42023 - (Process.myPid() shr 22)).intern(), fileName)
            val outPath = outFile.path
            copyRawResource(application, resourceId, outPath)
        }
        return outFile
    }

    /**
     * Streams the resource into outPath in 1 KB chunks; both streams are closed by use even when a
     * write throws.
     */
    private fun copyRawResource(context: Context, resourceId: Int, outPath: String) {
        try {
            context.resources.openRawResource(
                resourceId
            ).use { inputStream ->
                FileOutputStream(outPath).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // The also block stores the read count before the comparison; read returns -1
                    // at the end. For a 2500-byte resource this writes 1024, 1024 and 452 bytes,
                    // then stops.
                    while (inputStream.read(buffer).also {
                            length = it
                        } > 0) {
                        outputStream.write(buffer, 0, length)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is caught, including a missing resource id or an unwritable path, so
            // callers never see the failure except through the log.
            Timber.e(e)
            // Removes whatever is at outPath, so a failed overwrite also removes the earlier copy
            // rather than leaving a truncated file.
            File(outPath).delete()
        }
    }

    /**
     * Only joins the path; it neither checks nor creates the file.
     */
    @JvmStatic
    fun resolveFile(root: File, fileName: String): File = File(root, fileName)

    @JvmStatic
    fun timestampToken(): String {
        // Wall-clock milliseconds, so a change to the device clock changes the token.
        val now = Date().time
        val deltaSinceEpoch: Long = 10000
        // Integer division turns milliseconds into whole 10-second steps: now = 123456789 gives
        // delta 12345. Calls within the same 10-second window therefore give the same number.
        val delta = now / deltaSinceEpoch
        // 30 is only the initial capacity; longer tokens still grow the builder.
        val id = StringBuilder(30)

        // The token is a decoded prefix, then delta, then the decoded suffix appended below.
        id.append(
            decodeString(
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toByte(),
                (TextUtils.lastIndexOf("", '0') - 96).toShort(),
                View.resolveSizeAndState(0, 0, 0) + 1603751068,
                -67 - (ViewConfiguration.getTapTimeout() shr 16),
                944595304 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            ).intern()
        ).append(delta)
        id.append(decodeChars("", 47837 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).intern())
        return id.toString()
    }

    @JvmStatic
    fun writeBytesTo(bytes: ByteArray?, fileName: File): File {
        // Deleting first means a write that fails later leaves no old contents behind.
        if (fileName.exists()) {
            fileName.delete()
        }
        try {
            // A null array still creates the file, because the stream is opened before the let, so
            // the result is an empty file.
            FileOutputStream(fileName).use { fos -> bytes?.let { fos.write(it) } }
        } catch (e: Exception) {
            // Exceptions that are not IOException are swallowed without logging; the File is
            // returned in every case.
            if (e is IOException) {
                Timber.log(Log.ERROR, e)
            }
        }
        return fileName
    }

    @JvmStatic
    fun copyFile(src: File, dst: File): Boolean {
        // dst is truncated on open. Only IOException is caught; other exceptions reach the caller.
        try {
            FileInputStream(src).use { inputStream ->
                FileOutputStream(dst).use { outputStream ->
                    val inPath = inputStream.getChannel()
                    val outPath = outputStream.getChannel()
                    // Copies the source's size at the time of the call, starting at offset 0, from
                    // channel to channel without a user-space buffer.
                    inPath.transferTo(0, inPath.size(), outPath)
                    // Returning from inside both use blocks still closes the output stream, then
                    // the input stream.
                    return true
                }
            }
        } catch (ioe: IOException) {
            Timber.e(ioe)
        }
        return false
    }

    @JvmStatic
    private fun IncodeWelcomeRepository.deleteImage(imageId: String) {
        // Directory path plus the decoded separator plus imageId gives the full image path.
        val fileName = this.imagesDirectory.path
        val imagePath = decodeChars("", 40289 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).intern()

        // 33 is only an initial capacity for the builder.
        StringBuilder(33).append(fileName).append(imagePath).append(imageId).toString().run {
            val f = File(this)
            // A missing image is ignored, and the result of delete is not checked.
            if (f.exists()) f.delete()
        }
    }

    @JvmStatic
    fun deleteFile(root: File, fileName: String): Boolean {
        val fileToDelete = File(root, fileName)
        // false means either nothing was there or the delete failed; callers cannot tell which.
        return if (fileToDelete.exists()) fileToDelete.delete() else false
    }

    /**
     * Depth-first: children are removed before their parent because File.delete only removes empty
     * directories.
     */
    fun deleteTree(f: File) {
        if (f.isDirectory) {
            // listFiles returns null on an I/O error or for a non-directory; an empty array keeps
            // the recursion going to the final delete.
            val files = f.listFiles() ?: arrayOf()
            for (file in files) {
                deleteTree(file)
            }
        }
        // Runs for files and directories alike; a failure is ignored, so some entries may remain
        // after the call.
        f.delete()
    }

    /**
     * Empties dir but keeps dir itself; nothing happens when dir is not a directory or cannot be
     * listed.
     */
    @JvmStatic
    fun cancelChildren(dir: File) {
        val files = dir.listFiles()
        if (files != null) {
            for (child in files) {
                deleteTree(child)
            }
        }
    }

    /**
     * Builds a fixed list of decoded image names and deletes each one from this repository's
     * imagesDirectory.
     */
    @JvmStatic
    fun IncodeWelcomeRepository.loadStrings() {
        // Every name is decoded again on each call; the list is not kept between calls.
        val data = listOf(
            decodeString(
                TypedValue.complexToFloat(0).compareTo(0.0f).toByte(),
                (Gravity.getAbsoluteGravity(0, 0) - 36).toShort(),
                TextUtils.lastIndexOf("", '0') + 1603751074,
                ExpandableListView.getPackedPositionGroup(0L) - 67,
                944595316 - Color.argb(0, 0, 0, 0)
            ).intern(),
            decodeChars("", 55411 - TextUtils.indexOf("", "", 0, 0)).intern(),
            decodeString(
                TextUtils.getCapsMode("", 0, 0).toByte(),
                (21 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toShort(),
                (ViewConfiguration.getTapTimeout() shr 16) + 1603751088,
                -67 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                Drawable.resolveOpacity(0, 0) + 944595278
            ).intern(),
            decodeChars("", KeyEvent.normalizeMetaState(0) + 34439).intern(),
            decodeString(
                (TextUtils.lastIndexOf("", '0', 0) + 1).toByte(),
                (99 - ExpandableListView.getPackedPositionType(0L)).toShort(),
                1603751093 - TextUtils.indexOf("", ""),
                (Process.myTid() shr 22) - 67,
                944595280 - TextUtils.getCapsMode("", 0, 0)
            ).intern(),
            decodeChars("", AudioTrack.getMaxVolume().compareTo(0.0f) + 24876).intern(),
            decodeString(
                (ViewConfiguration.getPressedStateDuration() shr 16).toByte(),
                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 68).toShort(),
                1603751098 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                View.MeasureSpec.makeMeasureSpec(0, 0) - 67,
                ImageFormat.getBitsPerPixel(0) + 944595283
            ).intern(),
            decodeChars("", Process.getGidForName("") + 42774).intern(),
            decodeChars("", 57637 - TextUtils.getOffsetBefore("", 0)).intern(),
            decodeString(
                (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toByte(),
                (View.resolveSize(0, 0) - 82).toShort(),
                1603751102 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                -66 - SystemClock.elapsedRealtime().compareTo(0L),
                944595284 - ExpandableListView.getPackedPositionChild(0L)
            ).intern(),
            decodeString(
                Gravity.getAbsoluteGravity(0, 0).toByte(),
                (79 - AudioTrack.getMinVolume().compareTo(0.0f)).toShort(),
                1603751109 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                -67 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                944595279 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            ).intern(),
            decodeString(
                (TextUtils.indexOf("", '0', 0) + 1).toByte(),
                (7 - View.resolveSizeAndState(0, 0, 0)).toShort(),
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1603751119,
                -16777283 - Color.rgb(0, 0, 0),
                944595280 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            ).intern(),
            decodeString(
                (MotionEvent.axisFromString("") + 1).toByte(),
                (73 - Color.blue(0)).toShort(),
                1603751128 - View.getDefaultSize(0, 0),
                -66 - SystemClock.elapsedRealtime().compareTo(0L),
                KeyEvent.getDeadChar(0, 0) + 944595281
            ).intern(),
            decodeString(
                (KeyEvent.getMaxKeyCode() shr 16).toByte(),
                (KeyEvent.getModifierMetaStateMask().toByte() - 21).toShort(),
                1603751137 - ExpandableListView.getPackedPositionChild(0L),
                ExpandableListView.getPackedPositionType(0L) - 67,
                Drawable.resolveOpacity(0, 0) + 944595282
            ).intern(),
            decodeString(
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte(),
                (Color.rgb(0, 0, 0) + 16777097).toShort(),
                PointF.length(0.0f, 0.0f).compareTo(0.0f) + 1603751148,
                (Process.myPid() shr 22) - 67,
                TypedValue.complexToFloat(0).compareTo(0.0f) + 944595283
            ).intern(),
            decodeString(
                View.getDefaultSize(0, 0).toByte(),
                (-75 - PointF.length(0.0f, 0.0f).compareTo(0.0f)).toShort(),
                TextUtils.indexOf("", '0', 0) + 1603751159,
                SystemClock.elapsedRealtime().compareTo(0L) - 68,
                SystemClock.elapsedRealtime().compareTo(0L) + 944595283
            ).intern(),
            decodeChars("", (ViewConfiguration.getPressedStateDuration() shr 16) + 35851).intern(),
            decodeChars("", View.getDefaultSize(0, 0) + 683).intern(),
            decodeChars("", Process.getElapsedCpuTime().compareTo(0L) + 15012).intern(),
            decodeString(
                (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toByte(),
                (View.MeasureSpec.getSize(0) + 45).toShort(),
                1603751168 - TextUtils.indexOf("", "", 0, 0),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) - 67,
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 944595348
            ).intern(),
            decodeString(
                AudioTrack.getMinVolume().compareTo(0.0f).toByte(),
                (TextUtils.indexOf("", '0', 0) - 99).toShort(),
                1603751177 - TextUtils.getOffsetBefore("", 0),
                Color.argb(0, 0, 0, 0) - 67,
                944595349 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
            ).intern(),
            decodeString(
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte(),
                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 119).toShort(),
                1603751200 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                -68 - TextUtils.lastIndexOf("", '0'),
                (ViewConfiguration.getTapTimeout() shr 16) + 944595348
            ).intern()
        )

        // deleteImage ignores absent files, so calling this more than once is harmless.
        for (imageName in data) {
            deleteImage(imageName)
        }

    }

    /**
     * Uses available() on the freshly opened stream as the byte count. For example, 3,145,728
     * bytes gives 3,145,728 / 1,048,576 = 3.0.
     */
    @JvmStatic
    fun Context.rawResourceSizeMb(id: Int): Double {
        var sizeInMb: Double
        try {
            this.resources
                .openRawResource(id)
                .use { rawResource ->
                    val byteSize = rawResource.available().toDouble()
                    sizeInMb = byteSize / (1024 * 1024)
                }
        } catch (ioe: IOException) {
            Timber.e(ioe)
            return 0.0
        }
        return sizeInMb
    }

    /**
     * Reads to end of stream into memory and does not close the stream; the caller keeps
     * ownership.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun InputStream.readStream(): ByteArray {
        val baos = ByteArrayOutputStream()
        // 1 shl 10 is a 1024-byte buffer.
        val buf = ByteArray(1.shl(10))
        while (true) {
            val n = read(buf)
            // Only -1 ends the loop; a read of 0 bytes just repeats.
            if (n == -1) break
            baos.write(buf, 0, n)
        }
        return baos.toByteArray()
    }

    /**
     * Looks up a static method through the shared cache, resolving it on first use,
     * and invokes it. A failed call rethrows its underlying cause when there is one.
     */
    private fun invokeCached(key: Int, resolve: () -> Method, vararg args: Any?): Any? {
        try {
            // The cache is shared across callers and keyed only by the int. The first Method
            // stored for a key is reused even when a later call passes a different resolve lambda,
            // as both lookups for -951936524 do.
            var method = MetadataSource.methodCache[key]
            if (method == null) {
                method = resolve()
                MetadataSource.methodCache[key] = method
            }
            // A null receiver means the resolved method is invoked as a static method.
            return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Reflection wraps exceptions from the target in InvocationTargetException; rethrowing
            // the cause shows the caller the real exception.
            throw e.cause ?: e
        }
    }

    /**
     * Decodes an obfuscated string from the byte or short key tables.
     */
    private fun decodeString(mask: Byte, offset: Short, start: Int, lengthSeed: Int, stepSeed: Int): String {
        val cursor = DecodeCursor()
        val builder = StringBuilder()
        // The reflective helper turns lengthSeed into the string length; -1 means the length must
        // be read from a table instead.
        var length = invokeCached(-951936524, {
            (MetadataSource.loadClass(
                42 - Drawable.resolveOpacity(0, 0),
                View.combineMeasuredStates(0, 0).toChar(),
                Process.getGidForName("") + 2970
            ) as Class<*>).getMethod(
                decodeMethodName(0, 0, -1),
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            )
        }, lengthSeed, lengthKey) as Int

        // Remembered because it also moves the start position by one further down.
        val fromTable = length == -1
        if (fromTable) {
            var table: ByteArray? = byteTable
            if (table != null) {
                // Each byte goes through the reflective helper into a copy; the table itself is
                // never modified.
                val decoded = ByteArray(table.size)
                for (index in table.indices) {
                    decoded[index] = invokeCached(1396295252, {
                        (MetadataSource.loadClass(
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 30,
                            (58860 - TextUtils.getTrimmedLength("")).toChar(),
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 2940
                        ) as Class<*>).getMethod(decodeMethodName(5, 0, -1), Int::class.javaPrimitiveType)
                    }, table[index].toInt()) as Byte
                }
                table = decoded
            }
            // With a byte table, the helper maps start to a table index, and the length is that
            // entry unmasked plus the unmasked lengthKey, wrapped to a signed byte. Otherwise the
            // short table supplies the length, wrapped to a short.
            length = if (table != null) {
                val position = invokeCached(-951936524, {
                    (MetadataSource.loadClass(
                        42 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                        (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(),
                        TextUtils.lastIndexOf("", '0', 0) + 2970
                    ) as Class<*>).getMethod(
                        decodeMethodName(0, 0, -1),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                }, start, indexKey) as Int
                ((byteTable!![position].toLong() xor TABLE_MASK).toInt().toByte() +
                        (lengthKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
            } else {
                ((shortTable!![start + (indexKey.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                    .toInt().toShort() + (lengthKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
            }
        }

        // A zero or negative length yields an empty string without touching the tables again.
        if (length > 0) {
            // The position starts at the last entry of the span, because the loop below walks
            // backward through the table.
            cursor.position = start + length - 2 + (indexKey.toLong() xor TABLE_MASK).toInt() +
                    (if (fromTable) 1 else 0)
            // The reflective helper uses stepSeed and stepKey to set the first character in the
            // cursor and returns the builder, so target and builder are the same object here.
            val target = invokeCached(-1101221274, {
                (MetadataSource.loadClass(
                    30 - ExpandableListView.getPackedPositionGroup(0L),
                    (SystemClock.uptimeMillis().compareTo(0L) + 50074).toChar(),
                    TextUtils.indexOf("", '0', 0, 0) + 3074
                ) as Class<*>).getMethod(
                    decodeMethodName(6, 0, -1),
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Any::class.java
                )
            }, cursor, stepSeed, stepKey, builder) as StringBuilder
            target.append(cursor.current)
            // Each later character is derived from the one before it, so previous must be set
            // before the loop starts.
            cursor.previous = cursor.current

            var table: ByteArray? = byteTable
            if (table != null) {
                val decoded = ByteArray(table.size)
                for (index in table.indices) {
                    decoded[index] = (table[index].toLong() xor TABLE_MASK).toInt().toByte()
                }
                table = decoded
            }
            val fromBytes = table != null

            // Starts at 1 because the first character is already appended.
            cursor.index = 1
            while (cursor.index < length) {
                if (fromBytes) {
                    val value = (byteTable!![cursor.position--].toLong() xor TABLE_MASK).toInt().toByte()
                    // Each character is the previous code plus the masked table value: a previous
                    // code 65 plus a step of 3 gives 68. Adding offset and then XORing with mask
                    // happens in byte width.
                    cursor.current = cursor.previous + ((value + offset).toByte().toInt() xor mask.toInt())
                } else {
                    // Same step in short width, used when no byte table exists.
                    val value = (shortTable!![cursor.position--].toLong() xor TABLE_MASK).toInt().toShort()
                    cursor.current = cursor.previous + ((value + offset).toShort().toInt() xor mask.toInt())
                }
                builder.append(cursor.current)
                cursor.previous = cursor.current
                cursor.index++
            }
        }
        return builder.toString()
    }

    /**
     * Decodes an obfuscated string character by character through the cached helper methods.
     */
    private fun decodeChars(text: String, key: Int): String {
        // Works on a copy of the characters; state carries key and index between the reflective
        // helpers.
        val chars = text.toCharArray()
        val state = CharDecodeState()
        state.key = key
        val length = chars.size
        val values = LongArray(length)

        state.index = 0
        while (state.index < chars.size) {
            // Captured before the calls because the helpers receive state and may change index.
            val index = state.index
            // The first helper turns each character code into a Long using state; its result is
            // unmasked with charKey and the fixed constant below.
            val value = invokeCached(-2029256395, {
                (MetadataSource.loadClass(
                    (Process.myTid() shr 22) + 68,
                    (Color.red(0) + 42385).toChar(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 389
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
            }, chars[state.index].code, state, state) as Long
            values[index] = value xor (charKey xor 0xe4c7be820403f3fcUL.toLong())
            // This loop never changes state.index itself; it ends only because this helper moves
            // the index forward.
            invokeCached(-118743560, {
                (MetadataSource.loadClass(
                    45 - ExpandableListView.getPackedPositionChild(0L),
                    (-16726956 - Color.rgb(0, 0, 0)).toChar(),
                    3284 - ExpandableListView.getPackedPositionGroup(0L)
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
            }, state, state)
        }

        // Second pass: each Long keeps only its low 16 bits when converted to a Char, with the
        // index again moved forward by the helper.
        val result = CharArray(length)
        state.index = 0
        while (state.index < chars.size) {
            result[state.index] = values[state.index].toInt().toChar()
            invokeCached(-118743560, {
                (MetadataSource.loadClass(
                    46 - (ViewConfiguration.getTapTimeout() shr 16),
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 50260).toChar(),
                    3284 - View.resolveSize(0, 0)
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
            }, state, state)
        }
        return String(result)
    }

    /**
     * Builds a reflective method name from the name table.
     */
    private fun decodeMethodName(seed: Int, length: Short, offset: Byte): String {
        // Produces lastIndex + 1 bytes: the first byte is seed + 110 and each later byte subtracts
        // the next table entry. With length 0, only the first byte is produced and the table is
        // never read.
        var position = offset + 4
        val table = nameTable
        val lastIndex = length * 2
        var value = seed + 110
        val name = ByteArray(lastIndex + 1)
        var index = -1
        // With no table, the first byte is shifted down by the starting position.
        if (table == null) {
            value += -position
        }
        while (true) {
            index++
            name[index] = value.toByte()
            if (index == lastIndex) {
                // ISO-8859-1 maps each byte to exactly one character, so the name has as many
                // characters as bytes.
                return String(name, Charsets.ISO_8859_1)
            }
            position++
            value += -table!![position]
        }
    }

    /**
     * Callback interface for reporting byte counts as a transfer proceeds; the shown code does not
     * call it.
     */
    interface ProgressListener {
        fun onBytesDownloaded(bytes: Long)
    }
}
