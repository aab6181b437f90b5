/*
 * Declares a class with no members and an empty companion object.
 */
package com.talrovio.util

class SSLSocketFactory {

    companion object {
    }
}
