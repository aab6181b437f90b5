/*
 * Holds a private file-level character table, built once by initChars when the file's code is
 * first loaded.
 */
package com.telrofen.welcome_sdk.modules

private val encodedChars = initChars()

private fun initChars(): CharArray {
    // Returns a new 28-element array on each call.
    return charArrayOf(
        '\u9dea', '\u9dbb', '\u9d8a', '\u9d93', '\u9d9d',
        '\u9db2', '\u9dbc', '\u9de8', '\u9da0', '\u9da4',
        '\u9da5', '\u9da7', '\u9da7', '\u9db1', '\u9db8',
        '\u9dbc', '\u9db2', '\u9db8', '\u9ded', '\u9db9',
        '\u9dbd', '\u9dba', '\u9dbc', '\u9dbc', '\u9db6',
        '\u9db1', '\u9db7', '\u9d8f'
    )
}
