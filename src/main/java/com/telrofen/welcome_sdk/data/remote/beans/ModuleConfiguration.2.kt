package com.telrofen.welcome_sdk.data.remote.beans

import java.nio.ByteBuffer

abstract class ModuleConfiguration {

    companion object {
        private var flowState = 1
        private var flowCounter = 0

        private var rollingIndex = 0
        private var seedOffset = 0
        private var decodeCounter = 0
        private var decodeState = 0
        private lateinit var encodedChars: CharArray
        private var decodeKey = 0L

        init {
            try {
                setup()
                rollingIndex = 0
                seedOffset = 1
                decodeCounter = 0
                decodeState = 1
                // character table unpacked from the byte string
                val data = CharArray(1231)
                ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(data, 0, 1231)
                encodedChars = data
                decodeKey = 8792062011367467500L
            } catch (e: Throwable) {
                throw rethrow(e)
            }
        }
    }
}
