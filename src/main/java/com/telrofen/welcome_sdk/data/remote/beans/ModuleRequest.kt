/*
 * Gives the SDK one workflow node in typed form: Gson fills a ModuleRequest, its ModuleType and,
 * when present, its Settings from the server's JSON, and each module then reads the fields it uses
 * through getters. Every setting is a private val whose initializer stands when the key is absent,
 * so the defaults here are what a flow gets without configuration. Most getters return the stored
 * value unchanged; five pass a raw string through an enum's fromString, so callers receive the
 * module's enum type instead of the server's text.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.SelfieScan

/**
 * One node of a workflow: the module it runs and that module's settings, read from the server's answer
 * by Gson (RemoteDataSource); a setting the answer leaves out keeps the module's own default.
 */
class ModuleRequest {
    /**
     * Initialized here so that a node whose JSON lacks a moduleType key still yields a ModuleType,
     * with an empty name, instead of null.
     */
    private val moduleType: ModuleType = ModuleType()
    /**
     * Null when the node carries no settings block, so callers of getSettings must handle null
     * before reading any setting.
     */
    private val settings: Settings? = null

    fun getModuleType(): ModuleType = moduleType

    fun getSettings(): Settings? = settings

    /** The module's type, by its [com.telrofen.welcome_sdk.modules.Modules] name. */
    class ModuleType {
        /**
         * Stays the empty string when the type object has no name.
         */
        private val name: String = ""

        fun getName(): String = name
    }

    /** The settings of the node's module; each module reads its own. */
    class Settings {
        /**
         * The consent fields stay null when absent; consentType is kept as text and converted only
         * in getConsentType.
         */
        private val combinedConsentsId: String? = null
        private val consentTitle: String? = null
        private val consentContent: String? = null
        private val consentType: String? = null
        private val otpVerificationEnabled: Boolean = false
        private val idStreamFramesEnabled: Boolean = false
        /**
         * The tutorial and chooser flags default to true, so an answer that omits them shows those
         * screens rather than skipping them.
         */
        private val showIdTutorials: Boolean = true
        private val showIdTypeChooser: Boolean = true
        private val idTypeEnabled: Boolean = false
        private val passportTypeEnabled: Boolean = false
        private val onlyFrontScan: Boolean = false
        private val onlyBackScan: Boolean = false
        /**
         * The three ID capture limits fall back to the values IdScan declares as its defaults, so
         * an omitted key gives the same timeout and attempt count.
         */
        private val idAutoCaptureTimeout: Int = IdScan.DEFAULT_AUTO_CAPTURE_TIMEOUT
        private val autoCaptureNoIdTimeout: Int = IdScan.DEFAULT_AUTO_CAPTURE_NO_ID_TIMEOUT
        private val idCaptureAttempts: Int = IdScan.DEFAULT_CAPTURE_ATTEMPTS
        /**
         * Gson maps the server's string onto IdCategoryKind by constant name; an absent key leaves
         * null.
         */
        private val idCategoryKind: IdCategoryKind? = null
        private val processNfcData: Boolean = false
        private val showNfcSymbolConfirmationScreen: Boolean = false
        private val showInitialDataConfirmationScreen: Boolean = false
        private val showSelfieTutorials: Boolean = true
        /**
         * Lens checking is on unless the server turns it off, while mask checking is off unless
         * turned on; the authentication pair below uses the same split.
         */
        private val selfieLensesCheckEnabled: Boolean = true
        private val selfieMaskCheckEnabled: Boolean = false
        private val selfieStreamFramesEnabled: Boolean = false
        /**
         * Selfie capture limits default to SelfieScan's constants.
         */
        private val selfieAutoCaptureTimeout: Int = SelfieScan.DEFAULT_AUTO_CAPTURE_TIMEOUT
        private val selfieCaptureAttempts: Int = SelfieScan.DEFAULT_CAPTURE_ATTEMPTS
        private val assistedOnboardingEnabled: Boolean = false
        /**
         * Raw match type text, converted only in getMatchType.
         */
        private val matchType: String? = null
        private val faceMatchAnimationEnabled: Boolean = true
        private val showAuthenticationTutorials: Boolean = true
        /**
         * Authentication reuses SelfieScan's constants rather than separate ones, so with no
         * server value its timeout and attempts equal the selfie step's defaults.
         */
        private val authenticationAutoCaptureTimeout: Int = SelfieScan.DEFAULT_AUTO_CAPTURE_TIMEOUT
        private val authenticationCaptureAttempts: Int = SelfieScan.DEFAULT_CAPTURE_ATTEMPTS
        private val eyesClosedCheckEnabled: Boolean = false
        private val headCoverCheckEnabled: Boolean = false
        private val authenticationLensesCheckEnabled: Boolean = true
        private val authenticationMaskCheckEnabled: Boolean = false
        private val downloadDocument: Boolean = false
        private val uploadDocument: Boolean = false
        private val editableOcr: Boolean = false
        private val skipAnimation: Boolean = false
        private val showAddress: Boolean = true
        private val showBusinessName: Boolean = true
        private val showTaxId: Boolean = true
        private val verifyName: Boolean = false
        /**
         * nameSource, addressSource and dateOfBirthSource stay raw strings here and become
         * EKYC.DataInputSource values only in their getters.
         */
        private val nameSource: String? = null
        private val verifyEmail: Boolean = false
        private val verifyAddress: Boolean = false
        private val addressSource: String? = null
        private val verifyPhone: Boolean = false
        private val verifyTaxId: Boolean = false
        private val verifyDateOfBirth: Boolean = false
        private val dateOfBirthSource: String? = null
        private val verifyNationality: Boolean = false
        private val showVideoSelfieTutorials: Boolean = true
        private val livenessEnabled: Boolean = false
        private val idScanEnabled: Boolean = false
        private val documentScanEnabled: Boolean = false
        private val voiceConsentEnabled: Boolean = false
        private val frontIdComparisonEnabled: Boolean = false
        private val frontIdOcrComparisonEnabled: Boolean = false
        private val backIdComparisonEnabled: Boolean = false
        private val backIdOcrComparisonEnabled: Boolean = false
        /**
         * Zero when the server sends no count.
         */
        private val randomQuestionsCount: Int = 0
        private val faceMatchSelfieModeEnabled: Boolean = false
        /**
         * Null when the key is absent but an empty list when the server sends an empty array, so
         * callers must treat both.
         */
        private val dynamicFormScreens: List<DynamicForms.Screen>? = null

        fun getCombinedConsentsId(): String? = combinedConsentsId
        fun getConsentTitle(): String? = consentTitle
        fun getConsentContent(): String? = consentContent
        /**
         * Converts on every call; a null consentType goes to
         * MachineLearningConsent.ConsentType.fromString unchanged, and its result is still a
         * non-null ConsentType.
         */
        fun getConsentType(): MachineLearningConsent.ConsentType = MachineLearningConsent.ConsentType.fromString(consentType)
        fun isOtpVerificationEnabled(): Boolean = otpVerificationEnabled
        fun isIdStreamFramesEnabled(): Boolean = idStreamFramesEnabled
        fun isShowIdTutorials(): Boolean = showIdTutorials
        fun isShowIdTypeChooser(): Boolean = showIdTypeChooser
        fun isIdTypeEnabled(): Boolean = idTypeEnabled
        fun isPassportTypeEnabled(): Boolean = passportTypeEnabled
        fun isOnlyFrontScan(): Boolean = onlyFrontScan
        fun isOnlyBackScan(): Boolean = onlyBackScan
        fun getIdAutoCaptureTimeout(): Int = idAutoCaptureTimeout
        fun getAutoCaptureNoIdTimeout(): Int = autoCaptureNoIdTimeout
        fun getIdCaptureAttempts(): Int = idCaptureAttempts
        fun getIdCategoryKind(): IdCategoryKind? = idCategoryKind
        fun isProcessNfcData(): Boolean = processNfcData
        fun isShowNfcSymbolConfirmationScreen(): Boolean = showNfcSymbolConfirmationScreen
        fun isShowInitialDataConfirmationScreen(): Boolean = showInitialDataConfirmationScreen
        fun isShowSelfieTutorials(): Boolean = showSelfieTutorials
        fun isSelfieLensesCheckEnabled(): Boolean = selfieLensesCheckEnabled
        fun isSelfieMaskCheckEnabled(): Boolean = selfieMaskCheckEnabled
        fun isSelfieStreamFramesEnabled(): Boolean = selfieStreamFramesEnabled
        fun getSelfieAutoCaptureTimeout(): Int = selfieAutoCaptureTimeout
        fun getSelfieCaptureAttempts(): Int = selfieCaptureAttempts
        fun isAssistedOnboardingEnabled(): Boolean = assistedOnboardingEnabled
        /**
         * Like getConsentType, converts anew on each call and always returns a
         * FaceMatch.MatchType, even when matchType is null.
         */
        fun getMatchType(): FaceMatch.MatchType = FaceMatch.MatchType.fromString(matchType)
        fun isFaceMatchAnimationEnabled(): Boolean = faceMatchAnimationEnabled
        fun isShowAuthenticationTutorials(): Boolean = showAuthenticationTutorials
        fun getAuthenticationAutoCaptureTimeout(): Int = authenticationAutoCaptureTimeout
        fun getAuthenticationCaptureAttempts(): Int = authenticationCaptureAttempts
        fun isEyesClosedCheckEnabled(): Boolean = eyesClosedCheckEnabled
        fun isHeadCoverCheckEnabled(): Boolean = headCoverCheckEnabled
        fun isAuthenticationLensesCheckEnabled(): Boolean = authenticationLensesCheckEnabled
        fun isAuthenticationMaskCheckEnabled(): Boolean = authenticationMaskCheckEnabled
        /**
         * Named get rather than is, unlike the other Boolean getters, but they return the stored
         * flag the same way.
         */
        fun getDownloadDocument(): Boolean = downloadDocument
        fun getUploadDocument(): Boolean = uploadDocument
        fun isEditableOcr(): Boolean = editableOcr
        fun isSkipAnimation(): Boolean = skipAnimation
        fun isShowAddress(): Boolean = showAddress
        fun isShowBusinessName(): Boolean = showBusinessName
        fun isShowTaxId(): Boolean = showTaxId
        fun isVerifyName(): Boolean = verifyName
        /**
         * Each source getter converts its raw string anew, so a null source reaches
         * EKYC.DataInputSource.fromString unchanged.
         */
        fun getNameSource(): EKYC.DataInputSource = EKYC.DataInputSource.fromString(nameSource)
        fun isVerifyEmail(): Boolean = verifyEmail
        fun isVerifyAddress(): Boolean = verifyAddress
        fun getAddressSource(): EKYC.DataInputSource = EKYC.DataInputSource.fromString(addressSource)
        fun isVerifyPhone(): Boolean = verifyPhone
        fun isVerifyTaxId(): Boolean = verifyTaxId
        fun isVerifyDateOfBirth(): Boolean = verifyDateOfBirth
        fun getDateOfBirthSource(): EKYC.DataInputSource = EKYC.DataInputSource.fromString(dateOfBirthSource)
        fun isVerifyNationality(): Boolean = verifyNationality
        fun isShowVideoSelfieTutorials(): Boolean = showVideoSelfieTutorials
        fun isLivenessEnabled(): Boolean = livenessEnabled
        fun isIdScanEnabled(): Boolean = idScanEnabled
        fun isDocumentScanEnabled(): Boolean = documentScanEnabled
        fun isVoiceConsentEnabled(): Boolean = voiceConsentEnabled
        fun isFrontIdComparisonEnabled(): Boolean = frontIdComparisonEnabled
        fun isFrontIdOcrComparisonEnabled(): Boolean = frontIdOcrComparisonEnabled
        fun isBackIdComparisonEnabled(): Boolean = backIdComparisonEnabled
        fun isBackIdOcrComparisonEnabled(): Boolean = backIdOcrComparisonEnabled
        fun getRandomQuestionsCount(): Int = randomQuestionsCount
        fun isFaceMatchSelfieModeEnabled(): Boolean = faceMatchSelfieModeEnabled
        /**
         * Hands out the stored list itself, so callers share it with this node.
         */
        fun getDynamicFormScreens(): List<DynamicForms.Screen>? = dynamicFormScreens
    }
}
