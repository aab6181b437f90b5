package com.telrofen.welcome_sdk.commons

import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid
import com.telrofen.recogkitandroid.FacePadKitAndroid
import com.telrofen.recogkitandroid.IdFaceDetectorKit
import com.telrofen.recogkitandroid.RecogKitAndroid
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit
import com.telrofen.recogkitandroid.SelfieFaceQualityKitAndroid

/**
 * Holds the recognition kit's engines once FaceRecogModule has loaded them; an engine whose model
 * could not be loaded stays null, and its users check for that.
 */
class RecogManager {
    var idFaceDetectorKit: IdFaceDetectorKit? = null
    var selfieFaceDetectorKit: SelfieFaceDetectorKit? = null
    var selfieFaceQualityKitAndroid: SelfieFaceQualityKitAndroid? = null
    var recogKitAndroid: RecogKitAndroid? = null
    var facePadKitAndroid: FacePadKitAndroid? = null
    var faceAttributesDetectorKit: FaceAttributesDetectorKitAndroid? = null
}
