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

data class FanIdQrCode(
    val template: String?,
    val customerId: String?,
    val name: String?,
    val dateOfBirth: String?,
    val clientID: String?,
    val ticketNumber: String?,
    val section: String?
) : Parcelable {

    class Creator : Parcelable.Creator<FanIdQrCode> {
        override fun createFromParcel(parcel: Parcel): FanIdQrCode {
            val state = creatorCounterA + 119
            creatorCounterB = state % 128
            if (state % 2 != 0) {
                readFromParcel(parcel)
                throw NullPointerException()
            }
            val fanIdQrCode: FanIdQrCode = readFromParcel(parcel)
            val nextState = creatorCounterB + 71
            creatorCounterA = nextState % 128
            return fanIdQrCode
        }

        override fun newArray(size: Int): Array<FanIdQrCode?> {
            val state = creatorCounterA + 9
            creatorCounterB = state % 128
            val newArray: Array<FanIdQrCode?> = allocateCodes(size)
            val nextState = creatorCounterB + 17
            creatorCounterA = nextState % 128
            return newArray
        }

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
            val state = creatorCounterA + 47
            creatorCounterB = state % 128
            if (state % 2 != 0) {
                throw NullPointerException()
            }
            return fanIdQrCode
        }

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

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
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

    override fun describeContents(): Int {
        val state = flowStateA + 89
        flowStateB = state % 128
        val nextState = flowStateB + 7
        flowStateA = nextState % 128
        return 0
    }

    override fun toString(): String {
        val builder = StringBuilder(204)

        val part1 = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 11,
            21 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            "",
            TextUtils.getOffsetBefore("", 0) + 127,
            false,
            part1
        )
        builder.append((part1[0] as String).intern()).append(template)

        val complexToFloat = TypedValue.complexToFloat(0)
        val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val part2 = arrayOfNulls<Any>(1)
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

        val state = flowStateA + 11
        flowStateB = state % 128
        if (state % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    companion object {
        private var keyOffset = 193
        private var keyBytes: ByteArray? = null

        // Control-flow counters updated by the string decoder and by the class's members.
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var flowStateA = 0
        private var flowStateB = 1
        private var decodeKey = 0

        @JvmField
        val CREATOR: Parcelable.Creator<FanIdQrCode>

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
            val state = decodeCounterB + 83
            decodeCounterA = state % 128
            if (state % 2 != 0) {
                throw NullPointerException()
            }
            val chars = data?.toCharArray()
            val cursor = DecodeCursor()
            var decoded = CharArray(size)
            cursor.index = 0
            var throwable: Throwable? = null
            outer@ while (true) {
                if (cursor.index >= size) {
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

                    if (reverse) {
                        val reversed = CharArray(size)
                        cursor.index = 0
                        while (cursor.index < size) {
                            reversed[cursor.index] = decoded[size - cursor
                                .index - 1]
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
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
                                    method = cls.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                                    MetadataSource.methodCache.put(1709355031, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throwable = e
                                break@outer
                            }
                        }
                        decoded = reversed
                    }
                    result[0] = String(decoded)
                    return
                }

                cursor.current = chars!![cursor.index]
                decoded[cursor.index] = (key + cursor.current.code).toChar()
                val position = cursor.index
                val current = decoded[position]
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
                        method = cls.getMethod(methodName[0] as String, Int::class.java, Int::class.java)
                        MetadataSource.methodCache.put(2081326981, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throwable = e
                    break
                }
                decoded[position] = charValue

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
            val cause = throwable!!.cause
            if (cause != null) {
                throw cause
            }
            throw throwable
        }

        /** Builds the name of a reflectively called method from [keyBytes] into [result]. */
        private fun decodeBytes(lengthSeed: Int, indexSeed: Short, valueSeed: Byte, result: Array<Any?>) {
            val source = keyBytes
            var value = indexSeed * 4 + 4
            val length = 1 - lengthSeed * 2
            val start = valueSeed * 5 + 99
            val bytes = ByteArray(length)
            var step: Int
            var index: Int
            var written: Int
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
            while (true) {
                value += -step
                index++
                bytes[written++] = value.toByte()
                if (written == length) {
                    break
                }
                step = source!![index].toInt()
            }
            result[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }
}
