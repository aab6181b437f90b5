/*
 * Builds a configured BaseModule from a ModuleRequest. createModule looks at the module type's
 * name and either hands the request to a private helper or builds a module that takes no settings.
 * Each helper creates that module's Builder and copies values from the request's settings onto it
 * only when getSettings() returns non-null. Otherwise the builder's own defaults stand, and the
 * helper returns build(). The object keeps no state, so calls may come in any order; an
 * unrecognised type name yields null, which callers must handle.
 */
package com.telrofen.welcome_sdk.modules.factory

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.remote.beans.IdCategoryKind
import com.telrofen.welcome_sdk.data.remote.beans.ModuleRequest
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.Antifraud
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.Conference
import com.telrofen.welcome_sdk.modules.CurpValidation
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.Email
import com.telrofen.welcome_sdk.modules.FaceAuthentication
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.GlobalWatchlist
import com.telrofen.welcome_sdk.modules.GovernmentValidation
import com.telrofen.welcome_sdk.modules.Geolocation
import com.telrofen.welcome_sdk.modules.IdInfo
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.IncodeWatchlist
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Name
import com.telrofen.welcome_sdk.modules.NfcScan
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.Signature
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import kotlin.jvm.JvmStatic

object ModuleFactory {

    /**
     * JvmStatic lets Java callers write ModuleFactory.createModule(request) without going through
     * the singleton INSTANCE.
     */
    @JvmStatic
    fun createModule(module: ModuleRequest): BaseModule? {
        // Names are matched as exact, case-sensitive strings. A type with no branch here falls to
        // else and returns null rather than failing. GOVT_VALIDATION and
        // GOVT_VALIDATION_PROVISIONING share one helper. ADDRESS and DOCUMENT_CAPTURE both produce
        // a DocumentScan that differs only in its document type. SIGNATURE, WATCHLIST,
        // INCODE_WATCHLIST, NAME_CAPTURE, GEOLOCATION, CURP_VALIDATION, ANTIFRAUD and CONFERENCE
        // ignore the request's settings entirely.
        return when (module.getModuleType().getName()) {
            "SELFIE" -> createSelfieScan(module)
            "ID_OCR" -> createIdInfo(module)
            "FACE_MATCH" -> createFaceMatch(module)
            "ID" -> createProcessId(module)
            "ID_CAPTURE" -> createIdScan(module)
            "GOVT_VALIDATION" -> createGovernmentValidation(module)
            "NFC_SCAN" -> createNfcScan(module)
            "SIGNATURE" -> Signature.Builder().build()
            "AUTHENTICATION" -> createFaceAuthentication(module)
            "WATCHLIST" -> GlobalWatchlist()
            "INCODE_WATCHLIST" -> IncodeWatchlist()
            "EXTERNAL_VERIFICATION" -> createEkyc(module)
            "EKYB" -> createEkyb(module)
            "NAME_CAPTURE" -> Name()
            "ADDRESS" -> createAddressDocumentScan()
            "DOCUMENT_CAPTURE" -> createDocumentScan()
            "COMBINED_CONSENT" -> createCombinedConsent(module)
            "USER_CONSENT" -> createUserConsent(module)
            "AE_SIGNATURE" -> createAes(module)
            "GEOLOCATION" -> Geolocation()
            "DYNAMIC_FORMS" -> createDynamicForms(module)
            "GOVT_VALIDATION_PROVISIONING" -> createGovernmentValidation(module)
            "CURP_VALIDATION" -> CurpValidation.Builder().build()
            "EMAIL" -> createEmailModule(module)
            "PHONE" -> createPhone(module)
            "VIDEO_ONBOARDING" -> createVideoSelfie(module)
            "ANTIFRAUD" -> Antifraud()
            "CONFERENCE" -> Conference.Builder().build()
            "ML_CONSENT" -> createMachineLearningConsent(module)
            else -> null
        }
    }

    private fun createCombinedConsent(module: ModuleRequest): CombinedConsent {
        val b = CombinedConsent.Builder()
        // When settings are null the consent is built with no combined-consents id set, leaving
        // whatever default the builder holds.
        module.getSettings()?.let { settings ->
            b.setCombinedConsentsId(settings.getCombinedConsentsId())
        }
        return b.build()
    }

    private fun createUserConsent(module: ModuleRequest): UserConsent {
        val b = UserConsent.Builder()
        module.getSettings()?.let { settings ->
            b.setTitle(settings.getConsentTitle())
            b.setContent(settings.getConsentContent())
        }
        return b.build()
    }

    private fun createMachineLearningConsent(module: ModuleRequest): MachineLearningConsent {
        val b = MachineLearningConsent.Builder()
        module.getSettings()?.let { settings ->
            b.setConsentType(settings.getConsentType())
        }
        return b.build()
    }

    private fun createPhone(module: ModuleRequest): Phone {
        val b = Phone.Builder()
        module.getSettings()?.let { settings ->
            b.setOtpVerificationEnabled(settings.isOtpVerificationEnabled())
        }
        return b.build()
    }

    private fun createEmailModule(module: ModuleRequest): Email {
        val b = Email.Builder()
        module.getSettings()?.let { settings ->
            b.setOtpVerificationEnabled(settings.isOtpVerificationEnabled())
        }
        return b.build()
    }

    private fun createIdScan(module: ModuleRequest): IdScan {
        val builder = IdScan.Builder()
        module.getSettings()?.let { settings ->
            builder.setStreamFramesEnabled(settings.isIdStreamFramesEnabled())
            builder.setShowIdTutorials(settings.isShowIdTutorials())
            builder.setShowIdTypeChooser(settings.isShowIdTypeChooser())
            // The back-only flag is passed in as well, because a back-only scan presets the ID
            // type even when only passports are enabled.
            builder.setIdType(
                createIdType(
                    settings.isIdTypeEnabled(),
                    settings.isPassportTypeEnabled(),
                    settings.isOnlyBackScan()
                )
            )
            builder.setAutoCaptureTimeout(settings.getIdAutoCaptureTimeout())
            builder.setAutoCaptureNoIdTimeout(settings.getAutoCaptureNoIdTimeout())
            builder.setCaptureAttempts(settings.getIdCaptureAttempts())
            // Only SECOND_ID changes the category; any other kind, including null, leaves the
            // builder's default category.
            if (settings.getIdCategoryKind() == IdCategoryKind.SECOND_ID) {
                builder.setIdCategory(IdCategory.SECOND)
            }
            // If settings report both front-only and back-only, both calls run and
            // setScanStep(BACK) is the later one. A request with neither flag set leaves the
            // builder's default scan step.
            if (settings.isOnlyFrontScan()) builder.setScanStep(IdScan.ScanStep.FRONT)
            if (settings.isOnlyBackScan()) builder.setScanStep(IdScan.ScanStep.BACK)
        }
        return builder.build()
    }

    // A back-only scan always means an ID; with both types enabled no type is preset.
    private fun createIdType(
        idTypeEnabled: Boolean, passportTypeEnabled: Boolean, onlyBackScan: Boolean
    ): IdScan.IdType? {
        // Branch order matters: onlyBackScan is tested first. For example, (false, true, true)
        // gives ID, not PASSPORT. (true, true, false) gives null, (false, true, false) gives
        // PASSPORT, and (false, false, false) also gives null.
        return when {
            onlyBackScan -> IdScan.IdType.ID
            idTypeEnabled && passportTypeEnabled -> null
            idTypeEnabled -> IdScan.IdType.ID
            passportTypeEnabled -> IdScan.IdType.PASSPORT
            else -> null
        }
    }

    private fun createProcessId(module: ModuleRequest): ProcessId {
        val b = ProcessId.Builder()
        // ProcessId takes only the ID category from settings; nothing else in them affects it.
        module.getSettings()?.let { settings ->
            if (settings.getIdCategoryKind() == IdCategoryKind.SECOND_ID) {
                b.setIdCategory(IdCategory.SECOND)
            }
        }
        return b.build()
    }

    private fun createNfcScan(module: ModuleRequest): NfcScan {
        val b = NfcScan.Builder()
        module.getSettings()?.let { settings ->
            b.setProcessNfcData(settings.isProcessNfcData())
            b.setShowNfcSymbolConfirmationScreen(settings.isShowNfcSymbolConfirmationScreen())
            b.setShowInitialDataConfirmationScreen(settings.isShowInitialDataConfirmationScreen())
        }
        return b.build()
    }

    private fun createSelfieScan(module: ModuleRequest): SelfieScan {
        val selfieBuilder = SelfieScan.Builder()
        // Selfie settings use selfie-prefixed getters, so tuning them does not affect ID scan or
        // face authentication.
        module.getSettings()?.let { settings ->
            selfieBuilder.setShowTutorials(settings.isShowSelfieTutorials())
            selfieBuilder.setLensesCheckEnabled(settings.isSelfieLensesCheckEnabled())
            selfieBuilder.setMaskCheckEnabled(settings.isSelfieMaskCheckEnabled())
            selfieBuilder.setStreamFramesEnabled(settings.isSelfieStreamFramesEnabled())
            selfieBuilder.setAutoCaptureTimeout(settings.getSelfieAutoCaptureTimeout())
            selfieBuilder.setCaptureAttempts(settings.getSelfieCaptureAttempts())
            // setAssistedOnboardingEnabled takes no argument, so it is called only when the flag
            // is true. A false flag leaves the builder's default in place.
            if (settings.isAssistedOnboardingEnabled()) selfieBuilder.setAssistedOnboardingEnabled()
        }
        return selfieBuilder.build()
    }

    private fun createFaceMatch(module: ModuleRequest): FaceMatch {
        val builder = FaceMatch.Builder()
        module.getSettings()?.let { settings ->
            builder.setMatchType(settings.getMatchType())
            builder.setFaceMatchAnimationEnabled(settings.isFaceMatchAnimationEnabled())
            if (settings.getIdCategoryKind() == IdCategoryKind.SECOND_ID) {
                builder.setIdCategory(IdCategory.SECOND)
            }
        }
        return builder.build()
    }

    private fun createFaceAuthentication(module: ModuleRequest): FaceAuthentication {
        val b = FaceAuthentication.Builder()
        module.getSettings()?.let { settings ->
            b.setShowTutorials(settings.isShowAuthenticationTutorials())
            b.setAutoCaptureTimeout(settings.getAuthenticationAutoCaptureTimeout())
            b.setCaptureAttempts(settings.getAuthenticationCaptureAttempts())
            b.setEyesClosedCheckEnabled(settings.isEyesClosedCheckEnabled())
            b.setHeadCoverCheckEnabled(settings.isHeadCoverCheckEnabled())
            b.setLensesCheckEnabled(settings.isAuthenticationLensesCheckEnabled())
            b.setMaskCheckEnabled(settings.isAuthenticationMaskCheckEnabled())
        }
        return b.build()
    }

    /**
     * No settings are read: the document type is fixed to OTHER_DOCUMENT_1 whatever the request
     * contains.
     */
    private fun createDocumentScan(): DocumentScan {
        val b = DocumentScan.Builder()
        b.setDocumentType(DocumentType.OTHER_DOCUMENT_1)
        return b.build()
    }

    /**
     * Also ignores settings; only the ADDRESS_STATEMENT type distinguishes it from
     * createDocumentScan.
     */
    private fun createAddressDocumentScan(): DocumentScan {
        val b = DocumentScan.Builder()
        b.setDocumentType(DocumentType.ADDRESS_STATEMENT)
        return b.build()
    }

    private fun createAes(module: ModuleRequest): AES {
        val b = AES.Builder()
        module.getSettings()?.let { settings ->
            b.setDownloadDocument(settings.getDownloadDocument())
            b.setUploadDocument(settings.getUploadDocument())
        }
        return b.build()
    }

    private fun createIdInfo(module: ModuleRequest): IdInfo {
        val b = IdInfo.Builder()
        module.getSettings()?.let { settings ->
            b.setEditableOcr(settings.isEditableOcr())
            if (settings.getIdCategoryKind() == IdCategoryKind.SECOND_ID) {
                b.setIdCategory(IdCategory.SECOND)
            }
        }
        return b.build()
    }

    private fun createGovernmentValidation(module: ModuleRequest): GovernmentValidation {
        val b = GovernmentValidation.Builder()
        // Shared by GOVT_VALIDATION and GOVT_VALIDATION_PROVISIONING, so both end up with
        // identical modules from identical settings.
        module.getSettings()?.let { settings ->
            b.setSkipAnimation(settings.isSkipAnimation())
        }
        return b.build()
    }

    private fun createEkyb(module: ModuleRequest): EKYB {
        val b = EKYB.Builder()
        module.getSettings()?.let { settings ->
            b.setShowAddress(settings.isShowAddress())
            b.setShowBusinessName(settings.isShowBusinessName())
            b.setShowTaxId(settings.isShowTaxId())
        }
        return b.build()
    }

    private fun createEkyc(module: ModuleRequest): EKYC {
        val b = EKYC.Builder()
        module.getSettings()?.let { settings ->
            b.setVerifyName(settings.isVerifyName())
            b.setNameSource(settings.getNameSource())
            b.setVerifyEmail(settings.isVerifyEmail())
            b.setVerifyAddress(settings.isVerifyAddress())
            b.setAddressSource(settings.getAddressSource())
            b.setVerifyPhone(settings.isVerifyPhone())
            b.setVerifyTaxId(settings.isVerifyTaxId())
            b.setVerifyDateOfBirth(settings.isVerifyDateOfBirth())
            b.setDateOfBirthSource(settings.getDateOfBirthSource())
            b.setVerifyNationality(settings.isVerifyNationality())
        }
        return b.build()
    }

    private fun createVideoSelfie(module: ModuleRequest): VideoSelfie {
        val b = VideoSelfie.Builder()
        module.getSettings()?.let { settings ->
            b.setShowTutorials(settings.isShowVideoSelfieTutorials())
            b.setLivenessEnabled(settings.isLivenessEnabled())
            b.setIdScanEnabled(settings.isIdScanEnabled())
            b.setDocumentScanEnabled(settings.isDocumentScanEnabled())
            b.setVoiceConsentEnabled(settings.isVoiceConsentEnabled())
            b.setFrontIdComparisonEnabled(settings.isFrontIdComparisonEnabled())
            b.setFrontIdOcrComparisonEnabled(settings.isFrontIdOcrComparisonEnabled())
            b.setBackIdComparisonEnabled(settings.isBackIdComparisonEnabled())
            b.setBackIdOcrComparisonEnabled(settings.isBackIdOcrComparisonEnabled())
            // A positive count both enables random questions and sets the count. For example, 3
            // gives enabled with count 3. A count of 0 or below calls neither setter, so the
            // builder's defaults remain.
            if (settings.getRandomQuestionsCount() > 0) {
                b.setRandomQuestionsEnabled(true)
                b.setRandomQuestionsCount(settings.getRandomQuestionsCount())
            }
            // SelfieMode is set only to FACE_MATCH and only when the flag is true; otherwise the
            // builder keeps its default mode.
            if (settings.isFaceMatchSelfieModeEnabled()) {
                b.setSelfieMode(VideoSelfie.SelfieMode.FACE_MATCH)
            }
        }
        return b.build()
    }

    private fun createDynamicForms(module: ModuleRequest): DynamicForms {
        val b = DynamicForms.Builder()
        module.getSettings()?.let { settings ->
            b.addScreens(settings.getDynamicFormScreens())
        }
        return b.build()
    }
}
