package com.telrofen.camera.analysis.document

import android.graphics.Point
import com.telrofen.camera.commons.utils.Side

/**
 * What the analysis learnt about the document in a frame: its outline ([quad]), blur, side, ID
 * type and orientation; null where not measured.
 */
data class CaptureInfo(
    val quad: Array<Point>? = null,
    val blur: Float? = null,
    val side: Side? = null,
    val idType: String? = null,
    val isVertical: Boolean? = null,
)
