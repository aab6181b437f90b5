/*
 * A data class of seven nullable strings that Android can flatten into a Parcel and rebuild, with
 * a text form and a map form whose labels and keys are produced at runtime. writeToParcel writes
 * the fields in declaration order and Creator reads them back in that same order. toString and
 * toMap get each label from a decoder that turns chars into text through static methods found by
 * reflection and cached in MetadataSource.methodCache. Several counters are stepped modulo 128 on
 * each call, and some members throw NullPointerException when a sum has the wrong parity. The
 * companion sets its key fields before it builds CREATOR.
 */
package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.MetadataSource
import java.lang.reflect.Method
import android.graphics.PointF

/**
 * equals, hashCode and copy are generated over all seven properties; toString is replaced below.
 */
data class FanIdQrCode(
    val template: String?,
    val customerId: String?,
    val name: String?,
    val dateOfBirth: String?,
    val clientID: String?,
    val ticketNumber: String?,
    val section: String?
) : Parcelable {

    /**
     * Its counters live in its own companion and are separate from flowStateA and flowStateB.
     */
    class Creator : Parcelable.Creator<FanIdQrCode> {
        override fun createFromParcel(parcel: Parcel): FanIdQrCode {
            // creatorCounterA stays odd: it starts at 1, and every write to it adds an odd
            // constant to an even value. So state is even and the throwing branch is skipped; the
            // first call gives 1 + 119 = 120.
            val state = creatorCounterA + 119
            creatorCounterB = state % 128
            if (state % 2 != 0) {
                readFromParcel(parcel)
                throw NullPointerException()
            }
            val fanIdQrCode: FanIdQrCode = readFromParcel(parcel)
            // readFromParcel left creatorCounterB at (A + 47) % 128, an even value, so A becomes
            // odd again; on the first call 48 + 71 = 119.
            val nextState = creatorCounterB + 71
            creatorCounterA = nextState % 128
            return fanIdQrCode
        }

        /**
         * All slots start null.
         */
        override fun newArray(size: Int): Array<FanIdQrCode?> {
            val state = creatorCounterA + 9
            creatorCounterB = state % 128
            val newArray: Array<FanIdQrCode?> = allocateCodes(size)
            val nextState = creatorCounterB + 17
            creatorCounterA = nextState % 128
            return newArray
        }

        /**
         * The seven strings are read in exactly the order writeToParcel writes them; reordering
         * either side would load values into the wrong fields.
         */
        private fun readFromParcel(
            parcel: Parcel
        ): FanIdQrCode {
            val fanIdQrCode = FanIdQrCode(
                parcel.readString(),  // template
                parcel.readString(),  // customerId
                parcel.readString(),  // name
                parcel.readString(),  // dateOfBirth
                parcel.readString(),  // clientID
                parcel.readString(),  // ticketNumber
                parcel.readString() // section
            )
            // With creatorCounterA odd the sum is even, so the object is returned; on the first
            // call 1 + 47 = 48.
            val state = creatorCounterA + 47
            creatorCounterB = state % 128
            if (state % 2 != 0) {
                throw NullPointerException()
            }
            return fanIdQrCode
        }

        /**
         * counter is read once, so both writes to creatorCounterA derive from the same value, and
         * the second write overwrites the first.
         */
        private fun allocateCodes(size: Int): Array<FanIdQrCode?> {
            val counter = creatorCounterB
            val state = counter + 113
            creatorCounterA = state % 128
            val codes = arrayOfNulls<FanIdQrCode>(size)
            val nextState = counter + 87
            creatorCounterA = nextState % 128
            return codes
        }

        private companion object {
            // Control-flow counters updated by the creator's members.
            private var creatorCounterA = 1
            private var creatorCounterB = 0
        }
    }

    /**
     * Parcel.writeString accepts null and flags is ignored; keep this order in step with
     * readFromParcel.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // flowStateA stays even. It starts at 0, and both this method and describeContents end by
        // adding an odd constant to an odd flowStateB. That keeps the parity checks in init and
        // toString from throwing.
        val state = flowStateA + 73
        flowStateB = state % 128
        parcel.writeString(template)
        parcel.writeString(customerId)
        parcel.writeString(name)
        parcel.writeString(dateOfBirth)
        parcel.writeString(clientID)
        parcel.writeString(ticketNumber)
        parcel.writeString(section)
        val nextState = flowStateB + 111
        flowStateA = nextState % 128
    }

    /**
     * 0 declares that the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        val state = flowStateA + 89
        flowStateB = state % 128
        val nextState = flowStateB + 7
        flowStateA = nextState % 128
        return 0
    }

    /**
     * Eight labels come from decodeString; each of the first seven is followed by one field in
     * declaration order, and the eighth closes the text. Null fields are appended as the word
     * null.
     */
    override fun toString(): String {
        // This is only the initial capacity; the builder grows if the text is longer.
        val builder = StringBuilder(204)

        val part1 = arrayOfNulls<Any>(1)
        // Offset, size and key are computed from platform calls, so the label depends on what
        // those return at runtime; part1 is the one-slot out parameter that decodeString fills.
        decodeString(
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 11,
            21 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            "",
            TextUtils.getOffsetBefore("", 0) + 127,
            false,
            part1
        )
        // intern returns the pooled instance equal to the decoded label.
        builder.append((part1[0] as String).intern()).append(template)

        val complexToFloat = TypedValue.complexToFloat(0)
        val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val part2 = arrayOfNulls<Any>(1)
        // The sign of each platform value (-1, 0 or 1) is folded into the arguments; when
        // complexToFloat is 0.0 the offset is 0 + 7 = 7.
        decodeString(
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 7,
            13 - (fadingEdgeLength shr 16),
            "",
            125 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
            true,
            part2
        )
        builder.append((part2[0] as String).intern()).append(customerId)

        val part3 = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getPressedStateDuration() shr 16) + 3,
            (ViewConfiguration.getPressedStateDuration() shr 16) + 7,
            "",
            Color.blue(0) + 112,
            true,
            part3
        )
        builder.append((part3[0] as String).intern()).append(name)

        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // A packed position of 0 gives dateOffset 7; a negative one gives 8.
        val dateOffset = 7 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val dateSize = ExpandableListView.getPackedPositionChild(0L) + 15
        val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
        val part4 = arrayOfNulls<Any>(1)
        decodeString(
            dateOffset,
            dateSize,
            "",
            120 - (if (packedPositionForChild1 < 0L) -1 else if (packedPositionForChild1 == 0L) 0 else 1),
            false,
            part4
        )
        builder.append((part4[0] as String).intern()).append(dateOfBirth)

        val part5 = arrayOfNulls<Any>(1)
        decodeString(
            10 - (ViewConfiguration.getTouchSlop() shr 8),
            11 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            "",
            KeyEvent.keyCodeFromString("") + 116,
            true,
            part5
        )
        builder.append((part5[0] as String).intern()).append(clientID)

        val elapsedRealtime = SystemClock.elapsedRealtime()
        val part6 = arrayOfNulls<Any>(1)
        decodeString(
            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 13,
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 15,
            "",
            126 - KeyEvent.normalizeMetaState(0),
            true,
            part6
        )
        builder.append((part6[0] as String).intern()).append(ticketNumber)

        // The negated child index becomes the rotation offset, and offset 0 or less skips rotation
        // inside decodeString.
        val sectionOffset = -ExpandableListView.getPackedPositionChild(0L)
        val sectionSize = 10 - ExpandableListView.getPackedPositionType(0L)
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val part7 = arrayOfNulls<Any>(1)
        decodeString(
            sectionOffset,
            sectionSize,
            "",
            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 122,
            false,
            part7
        )
        builder.append((part7[0] as String).intern()).append(section)

        // The closing piece carries no field; its size is 1 minus the sign of the minimum volume,
        // so it is 1 when that volume is 0.0.
        val endOffset = Gravity.getAbsoluteGravity(0, 0) + 1
        val minVolume = AudioTrack.getMinVolume()
        val part8 = arrayOfNulls<Any>(1)
        decodeString(
            endOffset,
            1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            "",
            74 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            false,
            part8
        )
        val text = builder.append((part8[0] as String).intern()).toString()

        // flowStateA is even here, so state is odd and the text is returned; from the initial
        // value, 0 + 11 = 11.
        val state = flowStateA + 11
        flowStateB = state % 128
        if (state % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    companion object {
        private var keyOffset = 193
        /**
         * This is the byte source read by decodeBytes; initKeys sets it to an empty array.
         */
        private var keyBytes: ByteArray? = null

        // Control-flow counters updated by the string decoder and by the class's members.
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var flowStateA = 0
        private var flowStateB = 1
        /**
         * It is passed with every shifted char to the per-char method in decodeString;
         * setDecodeKey assigns it during init.
         */
        private var decodeKey = 0

        @JvmField
        val CREATOR: Parcelable.Creator<FanIdQrCode>

        /**
         * This runs once, when the companion is first used, and sets keyBytes and decodeKey before
         * CREATOR is assigned. flowStateA is still 0, so state is 5, which is odd, and no
         * exception is thrown.
         */
        init {
            initKeys()
            setDecodeKey()
            CREATOR = Creator()
            val state = flowStateA + 5
            flowStateB = state % 128
            if (state % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initKeys() {
            keyBytes = byteArrayOf()
            keyOffset = 193
        }

        private fun setDecodeKey() {
            decodeKey = 1462995319
        }

        /**
         * Decodes an obfuscated string into [result]: each char is shifted by [key] and passed
         * through a reflectively resolved method, then the text is rotated by [offset] and,
         * if [reverse] is set, reversed.
         */
        private fun decodeString(
            offset: Int,
            size: Int,
            data: String?,
            key: Int,
            reverse: Boolean,
            result: Array<Any?>
        ) {
            // decodeCounterB stays odd: it starts at 1 and is only set to an even value plus 15.
            // So state is even and decoding proceeds; the first call gives 1 + 83 = 84.
            val state = decodeCounterB + 83
            decodeCounterA = state % 128
            if (state % 2 != 0) {
                throw NullPointerException()
            }
            // chars is null when data is null, and the !! read below then throws unless size is 0.
            val chars = data?.toCharArray()
            val cursor = DecodeCursor()
            var decoded = CharArray(size)
            // cursor carries index, current char and shift between this code and the reflected
            // helper. Nothing here increments index, so both loops advance only when the method
            // invoked with the cursor moves cursor.index forward.
            cursor.index = 0
            var throwable: Throwable? = null
            // The only normal exit is the return once every position is filled; every other exit
            // is a break after a caught Throwable, which is rethrown after the loop.
            outer@ while (true) {
                if (cursor.index >= size) {
                    // Rotates left by offset: copy[0, offset) moves to the end and copy[offset,
                    // size) to the front, so size 5 with offset 2 turns abcde into cdeab. An
                    // offset larger than size makes arraycopy throw IndexOutOfBoundsException.
                    if (offset > 0) {
                        val shiftState = decodeCounterA + 15
                        decodeCounterB = shiftState % 128
                        cursor.shift = offset
                        val copy = CharArray(size)
                        System.arraycopy(decoded, 0, copy, 0, size)
                        System.arraycopy(
                            copy,
                            0,
                            decoded,
                            size - cursor.shift,
                            cursor.shift
                        )
                        System.arraycopy(
                            copy,
                            cursor.shift,
                            decoded,
                            0,
                            size - cursor.shift
                        )
                        val nextState = decodeCounterA + 15
                        decodeCounterB = nextState % 128
                    }

                    // Reversal runs after rotation, and position i takes decoded[size - i - 1].
                    if (reverse) {
                        val reversed = CharArray(size)
                        cursor.index = 0
                        while (cursor.index < size) {
                            reversed[cursor.index] = decoded[size - cursor
                                .index - 1]
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                // The method is resolved once and cached under a fixed key. The
                                // main loop below uses the same key, so whichever path runs first
                                // fills the cache for both.
                                var method = MetadataSource.methodCache.get(1709355031)
                                if (method == null) {
                                    val classSize = 28 - ExpandableListView.getPackedPositionChild(0L)
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val cls = MetadataSource.resolveClass(
                                        classSize,
                                        (35064 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2002
                                    ) as Class<*>
                                    val methodName = arrayOfNulls<Any>(1)
                                    decodeBytes(0, 0, 1, methodName)
                                    // getMethod finds only public methods, here ones with two
                                    // Object parameters; invoke with a null receiver needs the
                                    // method to be static.
                                    method = cls.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                                    MetadataSource.methodCache.put(1709355031, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                // Throwables from lookup or the call are kept, and the whole
                                // decode is abandoned through the labelled break.
                                throwable = e
                                break@outer
                            }
                        }
                        decoded = reversed
                    }
                    result[0] = String(decoded)
                    return
                }

                // Each input char is shifted by key before the reflected method rewrites it; for
                // example, key 100 and code 5 give code 105.
                cursor.current = chars!![cursor.index]
                decoded[cursor.index] = (key + cursor.current.code).toChar()
                val position = cursor.index
                val current = decoded[position]
                // The per-char method receives the shifted code and decodeKey and must return a
                // Char, which replaces the shifted char at the same position.
                val charValue = try {
                    val args = arrayOf<Any?>(current.code, decodeKey)
                    var method = MetadataSource.methodCache.get(2081326981)
                    if (method == null) {
                        val cls = MetadataSource.resolveClass(
                            View.resolveSizeAndState(0, 0, 0) + 29,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 2650
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, methodName)
                        // It is looked up with two primitive int parameters, so invoke unboxes the
                        // Integer arguments.
                        method = cls.getMethod(methodName[0] as String, Int::class.java, Int::class.java)
                        MetadataSource.methodCache.put(2081326981, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throwable = e
                    break
                }
                decoded[position] = charValue

                // After each char the cursor is passed to the advancing method; without this call
                // cursor.index would not move and the loop would not end.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MetadataSource.methodCache.get(1709355031)
                    if (method == null) {
                        val classSize = 28 - TextUtils.lastIndexOf("", '0', 0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val cls = MetadataSource.resolveClass(
                            classSize,
                            (35064 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
                            (Process.myTid() shr 22) + 2002
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 1, methodName)
                        method = cls.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(1709355031, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throwable = e
                    break
                }
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so a present
            // cause is the helper's own exception and is rethrown instead of the wrapper.
            val cause = throwable!!.cause
            if (cause != null) {
                throw cause
            }
            throw throwable
        }

        /** Builds the name of a reflectively called method from [keyBytes] into [result]. */
        private fun decodeBytes(lengthSeed: Int, indexSeed: Short, valueSeed: Byte, result: Array<Any?>) {
            // Output length is 1 - 2 * lengthSeed, so the lengthSeed 0 in every call here gives
            // one byte. That byte is valueSeed * 5 + 99, and the method returns before keyBytes is
            // read.
            val source = keyBytes
            var value = indexSeed * 4 + 4
            val length = 1 - lengthSeed * 2
            val start = valueSeed * 5 + 99
            val bytes = ByteArray(length)
            var step: Int
            var index: Int
            var written: Int
            // With a null source the first byte instead comes from indexSeed * 4 + 4 minus length.
            if (source == null) {
                step = length
                index = value
                written = 0
            } else {
                index = value
                value = start
                written = 1
                bytes[0] = value.toByte()
                if (written == length) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                step = source[index].toInt()
            }
            // Each further byte subtracts the current table entry from the running value and moves
            // the index on; toByte keeps the low 8 bits.
            while (true) {
                value += -step
                index++
                bytes[written++] = value.toByte()
                if (written == length) {
                    break
                }
                step = source!![index].toInt()
            }
            // ISO-8859-1 maps each byte to the char with the same code, 0 to 255.
            result[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }
}

/**
 * This is the byte table read by decodeLookupName, private to this file.
 */
private var decodeTable: ByteArray? = byteArrayOf()
private val decodeOffset = 38
/**
 * toMap and the top-level decodeString step these modulo 128; no branch here depends on them.
 */
private var rotatingIndexA = 0
private var rotatingIndexB = 1
private var rotatingIndexC = 0
private var rotatingIndexD = 1
/**
 * These are the source chars for the top-level decodeString, read at offset + position.
 */
private var lookupChars = charArrayOf()
/**
 * It is passed unchanged as the third argument of the combining method in decodeString.
 */
private val lookupSeed = 1451546544242151995L

/**
 * Values may be null. mapOf keeps insertion order, so iteration follows field order; if two
 * decoded keys were equal, the later pair would replace the earlier one.
 */
public fun FanIdQrCode.toMap(): Map<String, String?> {
    val step = rotatingIndexC + 83
    rotatingIndexD = step % 128

    // Map keys are decoded at runtime
    val templateKey = arrayOfNulls<Any>(1)
    // The arguments are the key length, the key char and the start offset into lookupChars, each
    // computed from platform calls.
    decodeString(
        7 - TextUtils.lastIndexOf("", '0'),
        (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
        View.resolveSize(0, 0),
        templateKey,
    )
    val templatePair = (templateKey[0] as String).intern() to template

    val customerIdKey = arrayOfNulls<Any>(1)
    decodeString(
        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 9,
        TextUtils.getCapsMode("", 0, 0).toChar(),
        7 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
        customerIdKey,
    )
    val customerIdPair = (customerIdKey[0] as String).intern() to customerId

    val nameKey = arrayOfNulls<Any>(1)
    decodeString(
        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
        (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
        18 - Color.argb(0, 0, 0, 0),
        nameKey,
    )
    val namePair = (nameKey[0] as String).intern() to name

    val dateOfBirthKey = arrayOfNulls<Any>(1)
    decodeString(
        11 - Color.blue(0),
        (10959 - Color.alpha(0)).toChar(),
        android.os.Process.getGidForName("") + 23,
        dateOfBirthKey,
    )
    val dateOfBirthPair = (dateOfBirthKey[0] as String).intern() to dateOfBirth

    val clientIdKey = arrayOfNulls<Any>(1)
    decodeString(
        9 - android.os.Process.getElapsedCpuTime().compareTo(0L),
        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
        Color.argb(0, 0, 0, 0) + 33,
        clientIdKey,
    )
    val clientIdPair = (clientIdKey[0] as String).intern() to clientID

    val ticketNumberKey = arrayOfNulls<Any>(1)
    decodeString(
        TextUtils.indexOf("", '0') + 13,
        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 40,
        ticketNumberKey,
    )
    val ticketNumberPair = (ticketNumberKey[0] as String).intern() to ticketNumber

    val sectionKey = arrayOfNulls<Any>(1)
    decodeString(
        -16777209 - Color.rgb(0, 0, 0),
        Gravity.getAbsoluteGravity(0, 0).toChar(),
        View.MeasureSpec.getSize(0) + 53,
        sectionKey,
    )
    val sectionPair = (sectionKey[0] as String).intern() to section

    // The result is read-only; callers needing changes must copy it.
    val map = mapOf(
        templatePair,
        customerIdPair,
        namePair,
        dateOfBirthPair,
        clientIdPair,
        ticketNumberPair,
        sectionPair,
    )
    val endStep = rotatingIndexD + 49
    rotatingIndexC = endStep % 128
    return map
}

// Decodes a string from lookupChars through reflectively resolved helper methods
private fun decodeString(length: Int, key: Char, offset: Int, result: Array<Any?>) {
    // cursor.position drives both loops, and neither loop increments it. Each relies on the method
    // cached under 201148045, invoked with the cursor, to move it forward.
    val cursor = DecodeCursor()
    val longArray = LongArray(length)
    cursor.position = 0
    // In the first pass, a reflected method turns each char code into a Long. A second method then
    // combines that Long with the position, lookupSeed and the key's char code, and the result is
    // stored per position.
    while (cursor.position < length) {
        val step = rotatingIndexA + 123
        rotatingIndexB = step % 128
        val index = cursor.position
        // offset + length must not exceed lookupChars.size, or this read throws
        // ArrayIndexOutOfBoundsException.
        val ch = lookupChars[offset + cursor.position]
        val mixed: Long
        try {
            var method = MetadataSource.methodCache.get(113376761)
            if (method == null) {
                val pointLength = PointF.length(0.0f, 0.0f)
                val cls = MetadataSource.resolveClass(
                    48 - Color.alpha(0),
                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                    456 - android.os.Process.getGidForName(""),
                ) as Class<*>
                val zero: Byte = 0
                val methodName = decodeLookupName(zero.toInt(), zero, zero)
                // The method is looked up with a primitive int parameter, so the char is passed as
                // its Int code and boxed for invoke.
                method = cls.getMethod(methodName, Int::class.javaPrimitiveType)
                MetadataSource.methodCache.put(113376761, method)
            }
            mixed = (method as Method).invoke(null, ch.code) as Long
        } catch (e: Throwable) {
            // This unwraps InvocationTargetException so callers see the helper's own exception; e
            // itself is rethrown when it has no cause.
            throw e.cause ?: e
        }
        val position = cursor.position.toLong()
        val seed = lookupSeed
        val value: Long
        try {
            var method = MetadataSource.methodCache.get(-818487838)
            if (method == null) {
                val cls = MetadataSource.resolveClass(
                    38 - Color.red(0),
                    (8389 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                    View.MeasureSpec.getMode(0) + 351,
                ) as Class<*>
                val longType = Long::class.javaPrimitiveType
                // The signature is three primitive longs and one int, matching mixed, position,
                // seed and key.code.
                method = cls.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                MetadataSource.methodCache.put(-818487838, method)
            }
            value = (method as Method).invoke(null, mixed, position, seed, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        longArray[index] = value
        try {
            var method = MetadataSource.methodCache.get(201148045)
            if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val cls = MetadataSource.resolveClass(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 40,
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 696,
                ) as Class<*>
                val one: Byte = 1
                val zero = (one - 1).toByte()
                val methodName = decodeLookupName(one.toInt(), zero, zero)
                method = cls.getMethod(methodName, Any::class.java, Any::class.java)
                MetadataSource.methodCache.put(201148045, method)
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The second pass narrows each Long to Int and then to Char, keeping the low 16 bits, so 65537
    // becomes code 1.
    val charArray = CharArray(length)
    cursor.position = 0
    while (cursor.position < length) {
        val step = rotatingIndexB + 31
        rotatingIndexA = step % 128
        charArray[cursor.position] = longArray[cursor.position].toInt().toChar()
        try {
            // This uses the same cache key as the first pass, so the method resolved there is
            // reused.
            var method = MetadataSource.methodCache.get(201148045)
            if (method == null) {
                val cls = MetadataSource.resolveClass(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 40,
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    696 - View.MeasureSpec.getSize(0),
                ) as Class<*>
                val one: Byte = 1
                val zero = (one - 1).toByte()
                val methodName = decodeLookupName(one.toInt(), zero, zero)
                method = cls.getMethod(methodName, Any::class.java, Any::class.java)
                MetadataSource.methodCache.put(201148045, method)
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    result[0] = String(charArray)
}

// Builds a method name from decodeTable, one byte per step
private fun decodeLookupName(seed: Int, tableOffset: Byte, halfLength: Byte): String {
    // size is 2 * halfLength + 1, so the zero halfLength from every caller here yields one byte,
    // 101 - seed * 4, returned before decodeTable is read.
    val size = halfLength * 2 + 1
    val table = decodeTable
    var value = 101 - seed * 4
    var tableIndex = 3 - tableOffset * 2
    val byteArray = ByteArray(size)
    var position = 0
    // A null table only raises the starting value by size.
    if (table == null) {
        value += size
    }
    while (true) {
        val next = position + 1
        byteArray[position] = value.toByte()
        if (next == size) {
            return String(byteArray, kotlin.text.Charsets.ISO_8859_1)
        }
        // Each later byte adds the next table entry, starting at index 4 - 2 * tableOffset; toByte
        // wraps the running value modulo 256.
        tableIndex++
        value += table!![tableIndex]
        position = next
    }
}
