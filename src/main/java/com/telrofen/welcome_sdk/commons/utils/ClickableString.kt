package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.ChainCipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ShiftCipherState

import java.lang.reflect.Method

import kotlin.math.sign

import timber.log.Timber

/**
 * Utility for creating Annotated (Compose) or Spannable (classic UI) strings with clickable
 * segments.
 *
 * Each [Item] names a piece of the text that becomes clickable and the callback function that is
 * triggered when that piece is clicked.
 *
 * For Compose, use [generateAnnotatedStringFromMarkdown] to create an Annotated string.
 * For classic UI, use [generateWithHyperlinksFromMarkdown] or [generate] to create Spannable strings.
 */
object ClickableString {

    // Data used to decode the names of reflectively resolved methods.
    private val nameKeyBytes = byteArrayOf()
    private val nameKeySeed = 125

    // Key material for the string decoders.
    private val keyTable = charArrayOf()
    private val charKey = 1462995441
    private val linkKey = intArrayOf()
    private val linkNameKeyBytes = byteArrayOf()

    /**
     * Converts a string resource into a `SpannableString` with clickable segments.
     *
     * Use this factory method when you need to display interactive text segments (e.g. links)
     * within TextView elements, RecyclerView items, ExpandableListView, or other non-Compose
     * UI components.
     *
     * Each item's text is searched for in the resolved string; the first occurrence gets the
     * item's click handler. Items whose text does not occur are logged and skipped.
     *
     * For Jetpack Compose UI, consider using [generateAnnotatedStringFromMarkdown] instead for
     * better integration with Compose's annotation system.
     *
     * @param ctx Android Context for string resource access.
     * @param id The string resource ID.
     * @param itms A vararg of `Item` objects defining each clickable segment's behavior.
     * @return A `SpannableString` containing the text with applied clickable spans.
     */
    @JvmStatic
    fun generate(ctx: Context, id: Int, vararg itms: Item) =
        generateFromText(ctx.getString(id), *itms)

    /**
     * Creates a `SpannableString` from markdown text, turning each link into a clickable segment
     * that opens its URL.
     */
    @JvmStatic
    fun generateWithHyperlinksFromMarkdown(context: Context, markdown: String): SpannableString {
        val (text, links) = extractPresentableTextAndUrlsFromMarkdown(markdown)
        val items = links.map { (label, url) ->
            Item(label) {
                val action = decodeBlockString(
                    intArrayOf(),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 26,
                ).intern()
                context.startActivity(Intent(action, Uri.parse(url)))
            }
        }
        return generateFromText(text, *items.toTypedArray())
    }

    /**
     * Creates an interactive `SpannableString` from a string of text.
     *
     * Makes the first occurrence of each item's text clickable with the item's callback.
     *
     * @param s The original text.
     * @param itms A vararg of `Item`s defining the clickable segments.
     * @return A `SpannableString` with interactive segments.
     */
    private fun generateFromText(s: String, vararg itms: Item): SpannableString {
        //Prepare base text.
        val spannableString = SpannableString(s)
        //Iterate over span items to set it to spannable
        itms.forEach { item ->
            item.locateIn(s) //Find index
            if (item.start >= 0) //Only set span if start index exists.
                spannableString.setSpan(
                    item.clickableSpan,
                    item.start,
                    item.end,
                    item.flags,
                )
            else
                Timber.e(
                    decodeStringWithKey(true, "", intArrayOf()).intern() + item.text +
                        decodeRotatedString(
                            (ViewConfiguration.getTouchSlop() shr 8) + 9,
                            "",
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 15,
                            false,
                            PointF.length(0.0f, 0.0f).sign.toInt() + 256,
                        ).intern() + item.start +
                        decodeRotatedString(
                            1 - TypedValue.complexToFraction(0, 0.0f, 0.0f).sign.toInt(),
                            "",
                            8 - SystemClock.elapsedRealtimeNanos().sign,
                            true,
                            TextUtils.indexOf("", '0', 0) + 236,
                        ).intern() + item.end +
                        decodeRotatedString(
                            1 - TextUtils.indexOf("", "", 0),
                            "",
                            1 - Color.argb(0, 0, 0, 0),
                            true,
                            259 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                        ).intern()
                )
        }
        return spannableString
    }

    private fun extractPresentableTextAndUrlsFromMarkdown(str: String): Pair<String, List<Pair<String, String>>> {
        val regex = Regex(decodeStringWithKey(false, "", intArrayOf()).intern())
        val list = mutableListOf<Pair<String, String>>()

        val s = str.replace(regex) { match ->
            val text = match.groupValues[1]
            val id = match.groupValues[2]

            list.add(text to id)
            text
        }
        return s to list
    }

    /**
     * Creates an `AnnotatedString` from markdown text; each link's text is underlined in blue and
     * annotated with its URL.
     */
    @JvmStatic
    fun generateAnnotatedStringFromMarkdown(s: String): AnnotatedString {
        val links = extractPresentableTextAndUrlsFromMarkdown(s).second
        val builder = AnnotatedString.Builder()
        // Position in s up to which text has been copied into the builder.
        var cursor = 0
        for ((text, url) in links) {
            val opening = decodeRotatedString(
                -ExpandableListView.getPackedPositionChild(0L),
                "",
                AndroidCharacter.getMirror('0').code - 47,
                false,
                258 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            ).intern() + text + decodeStringWithKey(true, "", intArrayOf()).intern()
            val start = s.indexOf(opening, cursor)
            if (start >= 0) {
                builder.append(s.substring(cursor, start))
                val end = s.indexOf(decodeStringWithKey(false, "", intArrayOf()).intern(), start)
                if (end > start) {
                    builder.pushStringAnnotation(decodeStringWithKey(true, "", intArrayOf()).intern(), url)
                    builder.withStyle(
                        SpanStyle(color = ComposeColor.Blue, textDecoration = TextDecoration.Underline)
                    ) {
                        append(text)
                    }
                    builder.pop()
                    cursor = end + 1
                }
            }
        }
        if (cursor < s.length) {
            builder.append(s.substring(cursor))
        }
        return builder.toAnnotatedString()
    }

    /**
     * Used with [generate] and [generateWithHyperlinksFromMarkdown].
     *
     * Represents a clickable segment within the string. Contains the text for the clickable segment
     * and a callback function to be executed on click.
     *
     *  This class is used to configure the behavior of clickable segments.
     *  It provides the text to search for and the callback function to execute when
     *  the item is clicked.
     *
     * @property text Gets the text for the clickable segment.
     * @property onClick The callback function to execute when the segment is clicked.
     * @property overrideDrawState Optional replacement for the span's default text drawing.
     * @property flags Flags used when the span is set.
     */
    class Item private constructor(
        val text: String,
        val onClick: (View) -> Unit,
        val overrideDrawState: ((TextPaint) -> Unit)?,
        val flags: Int,
    ) {
        constructor(text: String, onClick: (View) -> Unit) :
            this(text, onClick, null, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        private var length = 0

        /**
         * Gets the start index of the `text` within the original string. -1 if not found.
         */
        var start = -1
            private set

        /**
         * Gets the end index of the `text` within the original string.
         */
        var end = -1
            private set

        /**
         * Gets the `ClickableSpan` that runs [onClick] when the segment is clicked.
         */
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.cancelPendingInputEvents()
                this@Item.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) = overrideDrawState?.invoke(ds)
                ?: super.updateDrawState(ds)
        }

        /**
         * Finds the first occurrence of [text] in [s] and stores its start and end indexes.
         */
        fun locateIn(s: String) {
            length = text.length
            start = s.indexOf(text)
            end = start + length
        }
    }

    // Rethrows the underlying failure of a reflective call instead of its wrapper.
    private inline fun <T> rethrowCause(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    // Returns the method cached under id, resolving and caching it on first use.
    private inline fun cachedMethod(id: Int, resolve: () -> Method): Method =
        ReflectionCache.methods[id] as Method? ?: resolve().also { ReflectionCache.methods.put(id, it) }

    private fun decodeRotatedString(rotation: Int, encoded: String, length: Int, reverse: Boolean, offset: Int): String {
        val source = encoded.toCharArray()
        val state = ShiftCipherState()
        var chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
            state.current = source[state.index]
            chars[state.index] = (offset + state.current.code).toChar()
            val index = state.index
            val c = chars[index]
            chars[index] = rethrowCause {
                cachedMethod(2081326981) {
                    (ReflectionCache.loadClass(
                        29 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        2650 - Gravity.getAbsoluteGravity(0, 0),
                    ) as Class<*>).getMethod(
                        decodeMethodName((nameKeySeed and 0xe).toByte(), -1, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                }.invoke(null, c.code, charKey) as Char
            }
            rethrowCause {
                cachedMethod(1709355031) {
                    (ReflectionCache.loadClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 29,
                        (35064 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                        Color.argb(0, 0, 0, 0) + 2002,
                    ) as Class<*>).getMethod(decodeMethodName(7, -1, 0), Any::class.java, Any::class.java)
                }.invoke(null, state, state)
            }
        }
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
        }
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                rethrowCause {
                    cachedMethod(1709355031) {
                        (ReflectionCache.loadClass(
                            28 - TextUtils.indexOf("", '0', 0),
                            ((KeyEvent.getMaxKeyCode() shr 16) + 35064).toChar(),
                            View.getDefaultSize(0, 0) + 2002,
                        ) as Class<*>).getMethod(decodeMethodName(7, -1, 0), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
            }
            chars = reversed
        }
        return String(chars)
    }

    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private fun decodeStringWithKey(reverse: Boolean, mask: String, key: IntArray): String {
        val maskBytes = (mask as java.lang.String).getBytes("")
        val state = ChainCipherState()
        val offset = key[0]
        val length = key[1]
        val shift = key[2]
        val rotation = key[3]
        val table = CharArray(keyTable.size)
        for (i in keyTable.indices) {
            val c = keyTable[i]
            table[i] = rethrowCause {
                cachedMethod(1667720101) {
                    (ReflectionCache.loadClass(
                        ImageFormat.getBitsPerPixel(0) + 29,
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        2278 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    ) as Class<*>).getMethod(decodeMethodName(0, -1, 0), Int::class.javaPrimitiveType)
                }.invoke(null, c.code) as Char
            }
        }
        var chars = CharArray(length)
        System.arraycopy(table, offset, chars, 0, length)

        val result = CharArray(length)
        state.index = 0
        var previous = '\u0000'
        while (state.index < length) {
            val index = state.index
            val c = chars[state.index]
            val prev = previous
            result[index] = if (maskBytes[state.index] == 1.toByte()) {
                rethrowCause {
                    cachedMethod(-1957753505) {
                        (ReflectionCache.loadClass(
                            TextUtils.getOffsetAfter("", 0) + 55,
                            (ViewConfiguration.getScrollFriction().sign.toInt() - 1).toChar(),
                            2708 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        ) as Class<*>).getMethod(
                            decodeMethodName(2, -1, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                    }.invoke(null, c.code, prev.code) as Char
                }
            } else {
                rethrowCause {
                    cachedMethod(-514914610) {
                        val first = nameKeyBytes.size.toByte()
                        val second = (first - 5).toByte()
                        (ReflectionCache.loadClass(
                            30 - TextUtils.getTrimmedLength(""),
                            (Drawable.resolveOpacity(0, 0) + 24847).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1319,
                        ) as Class<*>).getMethod(
                            decodeMethodName(first, second.toShort(), (second + 1).toByte().toShort()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                    }.invoke(null, c.code, prev.code) as Char
                }
            }
            previous = result[state.index]
            rethrowCause {
                cachedMethod(-1462519013) {
                    (ReflectionCache.loadClass(
                        SystemClock.uptimeMillis().sign + 28,
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        2680 - SystemClock.elapsedRealtime().sign,
                    ) as Class<*>).getMethod(decodeMethodName(3, -1, 0), Any::class.java, Any::class.java)
                }.invoke(null, state, state)
            }
        }
        chars = result

        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                state.index++
            }
            chars = reversed
        }
        if (shift > 0) {
            state.index = 0
            while (state.index < length) {
                chars[state.index] = chars[state.index] - key[2]
                state.index++
            }
        }
        return String(chars)
    }

    private fun decodeBlockString(encoded: IntArray, length: Int): String {
        val state = BlockCipherState()
        val block = CharArray(4)
        val out = CharArray(encoded.size * 2)

        val key = IntArray(linkKey.size)
        for (i in linkKey.indices) {
            val value = linkKey[i]
            key[i] = rethrowCause {
                cachedMethod(445806928) {
                    val b = linkNameKeyBytes[3]
                    (ReflectionCache.loadClass(
                        32 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                        (MotionEvent.axisFromString("") + 1).toChar(),
                        SystemClock.elapsedRealtimeNanos().sign + 3132,
                    ) as Class<*>).getMethod(
                        decodeLinkMethodName(b, (b.toInt() or 8).toByte(), b.toInt()),
                        Int::class.javaPrimitiveType,
                    )
                }.invoke(null, value) as Int
            }
        }
        val keyLength = key.size
        val roundKeys = IntArray(keyLength)
        val keyCopy = IntArray(linkKey.size)
        for (i in linkKey.indices) {
            val value = linkKey[i]
            keyCopy[i] = rethrowCause {
                cachedMethod(445806928) {
                    val b = linkNameKeyBytes[3]
                    (ReflectionCache.loadClass(
                        Color.rgb(0, 0, 0) + 16777247,
                        TextUtils.getTrimmedLength("").toChar(),
                        3133 - View.getDefaultSize(0, 0),
                    ) as Class<*>).getMethod(
                        decodeLinkMethodName(b, (b.toInt() or 8).toByte(), b.toInt()),
                        Int::class.javaPrimitiveType,
                    )
                }.invoke(null, value) as Int
            }
        }
        System.arraycopy(keyCopy, 0, roundKeys, 0, keyLength)

        state.index = 0
        while (state.index < encoded.size) {
            block[0] = (encoded[state.index] shr 16).toChar()
            block[1] = encoded[state.index].toChar()
            block[2] = (encoded[state.index + 1] shr 16).toChar()
            block[3] = encoded[state.index + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            BlockCipherState.permuteKey(roundKeys)
            for (round in 0 until 16) {
                state.left = state.left xor roundKeys[round]
                val mixed = BlockCipherState.roundFunction(state.left)
                val next = rethrowCause {
                    cachedMethod(100851702) {
                        val b = linkNameKeyBytes[3]
                        (ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionGroup(0L) + 75,
                            ExpandableListView.getPackedPositionForGroup(0).sign.toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 2032,
                        ) as Class<*>).getMethod(
                            decodeLinkMethodName(b, (b + 1).toByte(), b.toInt()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java,
                        )
                    }.invoke(null, state, mixed, state, state) as Int
                }
                state.left = state.right
                state.right = next
            }
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor roundKeys[16]
            state.left = state.left xor roundKeys[17]
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            BlockCipherState.permuteKey(roundKeys)
            out[state.index * 2] = block[0]
            out[state.index * 2 + 1] = block[1]
            out[state.index * 2 + 2] = block[2]
            out[state.index * 2 + 3] = block[3]
            rethrowCause {
                cachedMethod(1847782002) {
                    val b = linkNameKeyBytes[3]
                    (ReflectionCache.loadClass(
                        50 - Color.red(0),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                        1269 - ExpandableListView.getPackedPositionType(0L),
                    ) as Class<*>).getMethod(decodeLinkMethodName(b, b, b.toInt()), Any::class.java, Any::class.java)
                }.invoke(null, state, state)
            }
        }
        return String(out, 0, length)
    }

    private fun decodeMethodName(first: Byte, second: Short, third: Short): String {
        val size = third * 4 + 1
        var value = 111 - first
        var position = second + 4
        val bytes = nameKeyBytes
        val out = ByteArray(size)
        var index = 0
        while (true) {
            val next = index + 1
            position++
            out[index] = value.toByte()
            if (next == size) {
                return String(out, Charsets.ISO_8859_1)
            }
            value += bytes[position]
            index = next
        }
    }

    private fun decodeLinkMethodName(first: Byte, second: Byte, start: Int): String {
        var position = start * 2 + 4
        val bytes = linkNameKeyBytes
        val tripled = first * 3
        var value = 120 - second
        val out = ByteArray(1 - tripled)
        val last = 0 - tripled
        var index = -1
        while (true) {
            index++
            out[index] = value.toByte()
            if (index == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            val b = bytes[position]
            position++
            value += -b
        }
    }
}
