/*
 * Keeps the lines FileHelper reads from the given config content and hands them out by index;
 * loadKeys must run first.
 */
package com.telrofen.welcome_sdk.data.secure

import android.content.Context

import java.io.IOException

internal object SecretsHolder {

    private lateinit var keyTable: Array<String>

    @JvmStatic
    @Throws(IOException::class)
    fun loadKeys(context: Context, configContent: String) {
        keyTable = FileHelper.readSplitLines(context, configContent)
    }

    @JvmStatic
    fun getKey(index: Int): String {
        // Throws if loadKeys has not run yet or index falls outside the table.
        return keyTable[index]
    }
}
