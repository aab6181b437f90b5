/*
 * Carries a success value that outside code can read but not assign.
 */
package com.talrovio.model

class DeactivateResponse {
    /**
     * Starts as null.
     */
    var success: String? = null
    private set
}
