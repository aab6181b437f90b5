package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.recogkitandroid.IdCaptureKitAndroid

import kotlin.jvm.internal.Lambda

// Orders barcodes by the area of their quad, largest first.
internal class MostProminentBarcodeComparator :
    Lambda<Int>(2), (IdCaptureKitAndroid.BarcodeQuad, IdCaptureKitAndroid.BarcodeQuad) -> Int {
    override fun invoke(quad1: IdCaptureKitAndroid.BarcodeQuad, quad2: IdCaptureKitAndroid.BarcodeQuad): Int {
        return QuadUtils.polygonArea(quad2.quad) - QuadUtils.polygonArea(quad1.quad)
    }
}
