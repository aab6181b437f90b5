/*
 * Wraps a ResponseOCRData in IncodeWelcome.OCRData and, on each call, rewrites a file-private
 * counter.
 */
package com.telrofen.welcome_sdk.data.mappers

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData

private var hintSequence = 0
private var resultSequence = 1
fun ResponseOCRData.dispatchDisplayHint() = 2.mod(2).let {
    IncodeWelcome.OCRData(this).also {
        // hintSequence starts at 0 and is only read here, so nextHint is 33 and resultSequence
        // becomes 33.
        val nextHint = hintSequence + 33
        resultSequence = nextHint % 128
        val isOddGroup = nextHint % 2
    }
}
