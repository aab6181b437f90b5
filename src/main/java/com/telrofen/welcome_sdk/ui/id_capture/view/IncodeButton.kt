/*
 * Provides a Compose button that spans most of the available width with a rounded, tinted
 * container, plus a preview whose label comes from a private text decoder. The decoder maps a
 * character table through a reflectively resolved method, derives a shift from a key, then walks
 * its input from the end backwards while a shared DecodeCursor is advanced by another reflective
 * call. Reflected Method objects are cached in MetadataSource.methodCache under fixed integer
 * keys, so each lookup runs once and is reused afterwards. The top-level mutable counters are
 * shared by every decoder call, and their parity picks branches.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import java.lang.reflect.Method

/**
 * Source of the increments decodeName adds while building a name; decodeName reads from it only
 * when halfLength is above zero.
 */
private val nameBytes: ByteArray? = byteArrayOf()
private val nameSeed = 75
/**
 * Counters rewritten on every decodeText pass; decodeText adds a constant, reduces modulo 128 and
 * branches on the parity of the sum.
 */
private var decodeStepA = 0
private var decodeStepB = 1
/**
 * Passed to a cached reflective method whose int result becomes the shift that decodeText
 * subtracts from, or divides into, each table character.
 */
private val cipherKey = 323760538
/**
 * When decodeFromBytes is true the byte path returns first, so the char and code-array paths run
 * only if it is false.
 */
private val decodeFromChars = true
private val decodeFromBytes = true
/**
 * Table indexed by computed positions; when it is not null, decodeText works on a mapped copy and
 * leaves this field unchanged.
 */
private val cipherTable: CharArray? = charArrayOf()

@Composable
fun IncodeButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true,
    cornerRadius: Dp = 12.dp,
    containerColor: androidx.compose.ui.graphics.Color = IncodeTheme.Color.primaryColor,
) {
    // The caller's modifier comes first, then 90% width and a fixed 50dp height; merging
    // descendants makes the button and its label read as one accessibility node.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(0.9f)
            .height(50.dp)
            .semantics(mergeDescendants = true) { },
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = containerColor,
        ),
        enabled = enabled,
    ) {
        // The label takes the theme's button typography instead of the Button's default text
        // style.
        Text(
            text = text,
            style = IncodeTheme.Typography.button,
        )
    }
}

@Preview
@Composable
private fun PreviewIncodeBlueRoundedButton() {
    // Color.argb(0, 0, 0, 0) is 0, so the offset passed is 127; only the empty encoded string is
    // supplied as input.
    IncodeButton(onClick = {}, text = decodeText(null, "", null, 127 - Color.argb(0, 0, 0, 0)).intern())
}

// Runs a reflective call and rethrows the underlying cause of any failure.
private inline fun <T> rethrowingCause(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Reflection wraps a target's exception in InvocationTargetException, so throwing its
        // cause surfaces the real error; with no cause the original is rethrown.
        throw e.cause ?: e
    }

// Moves the cursor forward through a reflectively resolved helper.
private fun stepCursor(cursor: DecodeCursor, resolveOwner: () -> Any?) {
    rethrowingCause {
        // resolveOwner runs only on a cache miss for key 1469797030.
        var method = MetadataSource.methodCache.get(1469797030)
        if (method == null) {
            val owner = resolveOwner() as Class<*>
            // Looked up as a public method taking two Object parameters and invoked with a null
            // receiver; the decode loops rely on this call to move cursor.index, since they never
            // increment it themselves.
            method = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
            MetadataSource.methodCache.put(1469797030, method)
        }
        (method as Method).invoke(null, cursor, cursor)
    }
}

// Decodes an obfuscated string from its encoded bytes, chars or codes.
private fun decodeText(chars: String?, encoded: String?, codes: IntArray?, offset: Int): String {
    val step = decodeStepB + 101
    decodeStepA = step % 128
    if (step % 2 != 0) {
        28 / 0
    }
    val bytes = (encoded as java.lang.String?)?.getBytes("")
    val charInput = chars?.toCharArray()
    val cursor = DecodeCursor()
    // Each table char is passed as its code to a single-int method cached under key 798101214, and
    // the returned Char fills a new array.
    var table = cipherTable
    if (table != null) {
        val mapped = CharArray(table.size)
        var i = 0
        while (i < table.size) {
            val c = table[i]
            mapped[i] = rethrowingCause {
                var method = MetadataSource.methodCache.get(798101214)
                if (method == null) {
                    val owner = MetadataSource.resolveClass(
                        30 - Color.argb(0, 0, 0, 0),
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        2909 - Color.green(0),
                    ) as Class<*>
                    // 75 and 5 is 1 (1001011 and 101), so seed is 1 and next is 0; decodeName then
                    // gets halfLength 0 and returns a one-character name.
                    val seed = (nameSeed and 5).toByte()
                    val next = (seed - 1).toByte()
                    method = owner.getMethod(
                        decodeName(seed.toInt(), next.toInt(), next.toInt()),
                        Int::class.javaPrimitiveType,
                    )
                    MetadataSource.methodCache.put(798101214, method)
                }
                (method as Method).invoke(null, c.code) as Char
            }
            i++
            decodeStepA = (decodeStepB + 33) % 128
        }
        table = mapped
    }
    // The shift is resolved once under key -934108285 and reused by every branch below.
    val keyShift = rethrowingCause {
        var method = MetadataSource.methodCache.get(-934108285)
        if (method == null) {
            method = (MetadataSource.resolveClass(
                38 - (ViewConfiguration.getScrollBarSize() shr 8),
                (8389 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                351 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
            MetadataSource.methodCache.put(-934108285, method)
        }
        (method as Method).invoke(null, cipherKey) as Int
    }
    // The parity of lengthStep picks a start index of 1 or 0; result always has one slot per input
    // byte.
    if (decodeFromBytes) {
        val lengthStep = decodeStepA + 71
        decodeStepB = lengthStep % 128
        val result: CharArray
        if (lengthStep % 2 == 0) {
            cursor.length = bytes!!.size
            result = CharArray(cursor.length)
            cursor.index = 1
        } else {
            cursor.length = bytes!!.size
            result = CharArray(cursor.length)
            cursor.index = 0
        }
        while (cursor.index < cursor.length) {
            val loopStep = decodeStepB + 13
            decodeStepA = loopStep % 128
            if (loopStep % 2 != 0) {
                result[cursor.index] =
                    (table!![bytes[cursor.length shl cursor.index] / offset].code / keyShift).toChar()
                stepCursor(cursor) {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    MetadataSource.resolveClass(
                        40 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar(),
                        784 - AndroidCharacter.getMirror('0').code,
                    )
                }
            } else {
                // Reads input from last to first: with length 4 and index 0 it reads bytes[3],
                // adds offset to get the table index and subtracts keyShift, so output is
                // reversed.
                result[cursor.index] = table!![bytes[cursor.length - 1 - cursor.index] + offset] - keyShift
                stepCursor(cursor) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    MetadataSource.resolveClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 40,
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                        735 - TextUtils.lastIndexOf("", '0'),
                    )
                }
            }
        }
        val decoded = String(result)
        decodeStepB = (decodeStepA + 37) % 128
        return decoded
    }
    // Same reversal as the byte path, but each char's code minus offset indexes the table.
    if (decodeFromChars) {
        decodeStepB = (decodeStepA + 37) % 128
        cursor.length = charInput!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            decodeStepA = (decodeStepB + 79) % 128
            result[cursor.index] = table!![charInput[cursor.length - 1 - cursor.index].code - offset] - keyShift
            stepCursor(cursor) {
                MetadataSource.resolveClass(
                    40 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    TextUtils.indexOf("", "").toChar(),
                    Gravity.getAbsoluteGravity(0, 0) + 736,
                )
            }
        }
        return String(result)
    }
    // Unlike the other paths, this loop advances the cursor itself by incrementing index.
    cursor.length = codes!!.size
    val result = CharArray(cursor.length)
    cursor.index = 0
    while (cursor.index < cursor.length) {
        result[cursor.index] = table!![codes[cursor.length - 1 - cursor.index] - offset] - keyShift
        cursor.index++
    }
    return String(result)
}

// Builds a member name from the name byte table.
private fun decodeName(base: Int, halfLength: Int, start: Int): String {
    // Each further output char is the running sum of base + 65 and successive nameBytes entries
    // read from start * 3 + 4.
    var value = base + 65
    var position = start * 3 + 4
    val source = nameBytes
    // The output holds halfLength * 2 + 1 characters; with halfLength 0 the loop returns right
    // after writing the first value.
    val last = halfLength * 2
    val out = ByteArray(last + 1)
    var index = -1
    if (source == null) {
        value = last + position
        position++
    }
    while (true) {
        index++
        out[index] = value.toByte()
        if (index == last) {
            // Masking with 0xff maps each byte into 0..255 before it becomes a char.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        value += source!![position]
        position++
    }
}
