/*
 * Holds an optional array of Pdf entries, readable only through getPdf.
 */
package com.talrovio.model

class DownloadLabDataResponse {
    private var pdf: Array<Pdf>? = null

    /**
     * Returns the stored array itself, which may be null.
     */
    fun getPdf(): Array<Pdf>? = pdf
}
