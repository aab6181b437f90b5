package com.telrofen.welcome_sdk.data.remote.beans

import java.nio.ByteBuffer
import java.nio.charset.Charset

class WorkflowModuleConfiguration {
    private val enabled: Boolean

    companion object {
        private var decodedChars: CharArray? = null

        private var decodeKey2: Long = 0L

        // Fills the character table from the packed string and sets its key.
        @JvmStatic
        internal fun initDecodeData() {
            val cs = CharArray(1447)
            ByteBuffer.wrap("".toByteArray(Charset.forName("ISO-8859-1"))).asCharBuffer().get(cs, 0, cs.size)
            decodedChars = cs
            decodeKey2 = 3426855498285394631L
        }
    }
}
