package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

/**
 * The Suppress annotation silences the long-parameter-list lint for this constructor. Every
 * argument is positional and many share a type, so callers must keep the declared order or flags
 * are silently swapped.
 */
@Suppress("LongParameterList")
class WorkflowModuleConfiguration internal constructor(
    otpVerification: Boolean,
    combinedConsents: String,
    consentTitle: String,
    consentText: String,
    mlConsentType: MachineLearningConsent.ConsentType,
    idShowTutorial: Boolean,
    enabledId: Boolean,
    enablePassport: Boolean,
    secondId: Boolean,
    thirdId: Boolean,
    idAutoCaptureTimeout: Int,
    idCaptureAttempts: Int,
    idRank: IdRank?,
    idStreamFramesEnabled: Boolean,
    idAgeAssuranceUXEnabled: Boolean,
    editableOCR: Boolean,
    selfieShowTutorial: Boolean,
    selfieAssistedOnboarding: Boolean,
    selfieEnableFaceRecording: Boolean,
    selfieAutoCaptureTimeout: Int,
    selfieAutoCaptureAttempts: Int,
    selfieStreamFramesEnabled: Boolean,
    selfieLivenessEnabled: Boolean,
    selfieValidateLenses: Boolean,
    selfieValidateFaceMask: Boolean,
    faceMatchMatchingType: FaceMatch.MatchType,
    enableFaceMatchAnimation: Boolean,
    videoSelfieUseAsSelfie: Boolean,
    videoSelfieShowTutorials: Boolean,
    videoSelfieLivenessEnabled: Boolean,
    videoSelfieIdScanEnabled: Boolean,
    videoSelfieDocumentScanEnabled: Boolean,
    videoSelfieVoiceConsentEnabled: Boolean,
    videoSelfieQuestionsCount: Int,
    videoSelfieCompareIdEnabled: Boolean,
    videoSelfieCompareOcrEnabled: Boolean,
    videoSelfieCompareBackIdEnabled: Boolean,
    videoSelfieCompareBackOcrEnabled: Boolean,
    ekybCheckBusinessName: Boolean,
    ekybCheckAddress: Boolean,
    ekybCheckTaxId: Boolean,
    ekycVerifyName: Boolean,
    ekycNameSource: EKYC.DataInputSource,
    ekycVerifyEmail: Boolean,
    ekycEmailSource: EKYC.DataInputSource,
    ekycVerifyAddress: Boolean,
    ekycAddressSource: EKYC.DataInputSource,
    ekycVerifyPhone: Boolean,
    ekycPhoneSource: EKYC.DataInputSource,
    ekycVerifyTaxId: Boolean,
    ekycTaxIdSource: EKYC.DataInputSource,
    ekycVerifyDateOfBirth: Boolean,
    ekycDateOfBirthSource: EKYC.DataInputSource,
    ekycVerifyNationality: Boolean,
    ekycNationalitySource: EKYC.DataInputSource,
    nfcSymbolAvailabilityCheckScreen: Boolean,
    nfcValidation: Boolean,
    showInitialDataConfirmationScreen: Boolean,
    aesAllowUserToUploadDocument: Boolean,
    aesAllowUserToDownloadDocument: Boolean,
    govtValidationSkipAnimation: Boolean,
    dynamicFormsScreens: List<DynamicForms.Screen>,
) {

    // All values are fixed at construction. This is a plain class rather than a data class, so
    // equality and hashCode are by identity, not by contents.
    val otpVerification: Boolean = otpVerification
    val combinedConsents: String = combinedConsents
    val consentTitle: String = consentTitle
    val consentText: String = consentText
    val mlConsentType: MachineLearningConsent.ConsentType = mlConsentType
    val idShowTutorial: Boolean = idShowTutorial
    val enabledId: Boolean = enabledId
    val enablePassport: Boolean = enablePassport
    // secondId and thirdId are internal while the neighbouring ID settings are public. Code
    // outside this module cannot read them.
    internal val secondId: Boolean = secondId
    internal val thirdId: Boolean = thirdId
    // Timeouts and attempt counts are stored without any range check, so zero or negative values
    // pass through unchanged.
    val idAutoCaptureTimeout: Int = idAutoCaptureTimeout
    val idCaptureAttempts: Int = idCaptureAttempts
    // The only nullable setting here; readers must handle a missing rank.
    val idRank: IdRank? = idRank
    val idStreamFramesEnabled: Boolean = idStreamFramesEnabled
    val idAgeAssuranceUXEnabled: Boolean = idAgeAssuranceUXEnabled

    // Everything from here down is internal and readable only inside this module.
    internal val editableOCR: Boolean = editableOCR
    internal val selfieShowTutorial: Boolean = selfieShowTutorial
    internal val selfieAssistedOnboarding: Boolean = selfieAssistedOnboarding
    internal val selfieEnableFaceRecording: Boolean = selfieEnableFaceRecording
    internal val selfieAutoCaptureTimeout: Int = selfieAutoCaptureTimeout
    internal val selfieAutoCaptureAttempts: Int = selfieAutoCaptureAttempts
    internal val selfieStreamFramesEnabled: Boolean = selfieStreamFramesEnabled
    internal val selfieLivenessEnabled: Boolean = selfieLivenessEnabled
    internal val selfieValidateLenses: Boolean = selfieValidateLenses
    internal val selfieValidateFaceMask: Boolean = selfieValidateFaceMask
    internal val faceMatchMatchingType: FaceMatch.MatchType = faceMatchMatchingType
    internal val enableFaceMatchAnimation: Boolean = enableFaceMatchAnimation
    internal val videoSelfieUseAsSelfie: Boolean = videoSelfieUseAsSelfie
    internal val videoSelfieShowTutorials: Boolean = videoSelfieShowTutorials
    internal val videoSelfieLivenessEnabled: Boolean = videoSelfieLivenessEnabled
    internal val videoSelfieIdScanEnabled: Boolean = videoSelfieIdScanEnabled
    internal val videoSelfieDocumentScanEnabled: Boolean = videoSelfieDocumentScanEnabled
    internal val videoSelfieVoiceConsentEnabled: Boolean = videoSelfieVoiceConsentEnabled
    internal val videoSelfieQuestionsCount: Int = videoSelfieQuestionsCount
    internal val videoSelfieCompareIdEnabled: Boolean = videoSelfieCompareIdEnabled
    internal val videoSelfieCompareOcrEnabled: Boolean = videoSelfieCompareOcrEnabled
    internal val videoSelfieCompareBackIdEnabled: Boolean = videoSelfieCompareBackIdEnabled
    internal val videoSelfieCompareBackOcrEnabled: Boolean = videoSelfieCompareBackOcrEnabled
    internal val ekybCheckBusinessName: Boolean = ekybCheckBusinessName
    internal val ekybCheckAddress: Boolean = ekybCheckAddress
    internal val ekybCheckTaxId: Boolean = ekybCheckTaxId
    internal val ekycVerifyName: Boolean = ekycVerifyName
    internal val ekycNameSource: EKYC.DataInputSource = ekycNameSource
    internal val ekycVerifyEmail: Boolean = ekycVerifyEmail
    internal val ekycEmailSource: EKYC.DataInputSource = ekycEmailSource
    internal val ekycVerifyAddress: Boolean = ekycVerifyAddress
    internal val ekycAddressSource: EKYC.DataInputSource = ekycAddressSource
    internal val ekycVerifyPhone: Boolean = ekycVerifyPhone
    internal val ekycPhoneSource: EKYC.DataInputSource = ekycPhoneSource
    internal val ekycVerifyTaxId: Boolean = ekycVerifyTaxId
    internal val ekycTaxIdSource: EKYC.DataInputSource = ekycTaxIdSource
    internal val ekycVerifyDateOfBirth: Boolean = ekycVerifyDateOfBirth
    // Holds the date-of-birth source even though its name does not say so; it is the only property
    // whose name differs from its constructor parameter, so code reading the date-of-birth source
    // must use dataInputSource.
    internal val dataInputSource: EKYC.DataInputSource = ekycDateOfBirthSource

    internal val ekycVerifyNationality: Boolean = ekycVerifyNationality
    internal val ekycNationalitySource: EKYC.DataInputSource = ekycNationalitySource
    internal val nfcSymbolAvailabilityCheckScreen: Boolean = nfcSymbolAvailabilityCheckScreen
    internal val nfcValidation: Boolean = nfcValidation
    internal val showInitialDataConfirmationScreen: Boolean = showInitialDataConfirmationScreen
    internal val aesAllowUserToUploadDocument: Boolean = aesAllowUserToUploadDocument
    internal val aesAllowUserToDownloadDocument: Boolean = aesAllowUserToDownloadDocument
    internal val govtValidationSkipAnimation: Boolean = govtValidationSkipAnimation
    // Stores the caller's list reference without copying it. Later changes to a mutable list
    // passed in will show through this property.
    internal val dynamicFormsScreens: List<DynamicForms.Screen> = dynamicFormsScreens
}
