/*
 * Holds one success flag that starts false and only this class can set.
 */
package com.talrovio.model

class CheckPasswordData {
    var success: Boolean = false
        private set
}
