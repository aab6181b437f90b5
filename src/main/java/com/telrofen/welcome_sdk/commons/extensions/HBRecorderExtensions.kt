package com.telrofen.welcome_sdk.commons.extensions

import android.media.MediaCodecList

import com.hbisoft.hbrecorder.HBRecorder
import com.telrofen.welcome_sdk.CipherBlock
import com.telrofen.welcome_sdk.MetadataSource

import java.lang.reflect.Method

private val nameTable: ByteArray = byteArrayOf()

private val cipherKey: IntArray = intArrayOf()

fun HBRecorder.getCodecName(): String {
    MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.forEach {
        if (it.name.contains(decrypt(intArrayOf(), 13), true)) {
            return decrypt(intArrayOf(-1356717073, 1794291637), 4)
        }
    }
    return decrypt(intArrayOf(), 7)
}

// Resolves a static method once, caches it and invokes it, rethrowing the underlying cause on failure
private fun invokeCached(methodId: Int, resolve: () -> Method, vararg args: Any?): Any? {
    try {
        var method = MetadataSource.methodCache.get(methodId)
        if (method == null) {
            method = resolve()
            MetadataSource.methodCache.put(methodId, method)
        }
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

// Decodes a block-enciphered string of the given length
private fun decrypt(data: IntArray, length: Int): String {
    val state = CipherBlock()
    val block = CharArray(4)
    val output = CharArray(data.size * 2)
    val key = cipherKey.map { keyPart ->
        invokeCached(
            445806928,
            {
                (MetadataSource.loadClass(31, '\u0000', 3133) as Class<*>)
                    .getMethod(buildName(0, 0, 0), Int::class.javaPrimitiveType)
            },
            keyPart
        ) as Int
    }.toIntArray()
    state.index = 0
    while (state.index < data.size) {
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        CipherBlock.scrambleKey(key)
        for (round in 0 until 16) {
            state.left = state.left xor key[round]
            val mixed = CipherBlock.roundFunction(state.left)
            val next = invokeCached(
                100851702,
                {
                    (MetadataSource.loadClass(75, '\u0000', 2031) as Class<*>).getMethod(
                        buildName(0, nameTable[2].toInt(), 0),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                },
                state, mixed, state, state
            ) as Int
            state.left = state.right
            state.right = next
        }
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor key[16]
        state.left = state.left xor key[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherBlock.scrambleKey(key)
        output[state.index * 2] = block[0]
        output[state.index * 2 + 1] = block[1]
        output[state.index * 2 + 2] = block[2]
        output[state.index * 2 + 3] = block[3]
        invokeCached(
            1847782002,
            {
                (MetadataSource.loadClass(50, '\u0000', 1269) as Class<*>)
                    .getMethod(buildName(0, 8, 0), Any::class.java, Any::class.java)
            },
            state, state
        )
    }
    return String(output, 0, length)
}

// Builds a method name from the name table
private fun buildName(offsetSeed: Byte, base: Int, indexSeed: Byte): String {
    val lastIndex = -(offsetSeed * 3)
    val table = nameTable
    var tableIndex = 3 - indexSeed * 4
    var value = base + 112
    val bytes = ByteArray(1 + lastIndex)
    var index = 0
    while (true) {
        bytes[index] = value.toByte()
        tableIndex++
        if (index == lastIndex) {
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        val step = table[tableIndex]
        index++
        value -= step
    }
}
