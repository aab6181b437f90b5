/*
 * Turns one workflow node from the server into a configured SDK module, or null when the node's
 * module name is not recognised. toModule compares the node's module name with the name of each
 * Modules constant and hands the node to a matching helper. Each helper creates that module's
 * Builder, copies fields from the node's optional configuration when it is present, and builds the
 * module. If there is no configuration, the module is still built from the builder's defaults. The
 * object keeps no state, so calls do not depend on each other or on their order.
 */
package com.telrofen.welcome_sdk.modules.mappers

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.remote.beans.IdRank
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.Antifraud
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.Conference
import com.telrofen.welcome_sdk.modules.CurpValidation
import com.telrofen.welcome_sdk.modules.CustomWatchlist
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.Email
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.Geolocation
import com.telrofen.welcome_sdk.modules.GlobalWatchlist
import com.telrofen.welcome_sdk.modules.GovernmentValidation
import com.telrofen.welcome_sdk.modules.IdInfo
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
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

/**
 * Has no fields, so the same node always goes through the same steps no matter how many nodes were
 * mapped before it.
 */
object WorkflowMapper {

    /**
     * The match is an exact, case-sensitive string comparison against each constant's name
     * property. Renaming a Modules constant therefore changes which server string it accepts, and
     * any module name without a branch falls through to null for the caller to handle.
     */
    @JvmStatic
    fun toModule(node: ResponseWorkflowNode): BaseModule? =
        when (node.moduleWrapper.moduleName) {
            Modules.COMBINED_CONSENT.name -> toCombinedConsent(node)
            Modules.USER_CONSENT.name -> toUserConsent(node)
            Modules.ML_CONSENT.name -> toMachineLearningConsent(node)
            // Name, like Geolocation, the two watchlists and Antifraud below, is created without
            // reading node.configuration, so any settings sent for these modules are ignored.
            Modules.NAME_CAPTURE.name -> Name()
            Modules.PHONE.name -> toPhone(node)
            Modules.EMAIL.name -> toEmail(node)
            Modules.ID_CAPTURE.name -> toIdScan(node)
            Modules.ID.name -> toProcessId(node)
            Modules.NFC_SCAN.name -> toNfcScan(node)
            Modules.SELFIE.name -> toSelfieScan(node)
            Modules.FACE_MATCH.name -> toFaceMatch(node)
            Modules.GEOLOCATION.name -> Geolocation()
            Modules.INCODE_WATCHLIST.name -> CustomWatchlist()
            Modules.WATCHLIST.name -> GlobalWatchlist()
            // Document capture and address are built the same way and differ only in the document
            // type given to DocumentScan. Neither reads the node's configuration.
            Modules.DOCUMENT_CAPTURE.name -> toOtherDocumentScan()
            Modules.ADDRESS.name -> toAddressDocumentScan()
            Modules.AE_SIGNATURE.name -> toAes(node)
            Modules.SIGNATURE.name -> Signature.Builder().build()
            Modules.CURP_VALIDATION.name -> CurpValidation.Builder().build()
            Modules.ID_OCR.name -> toIdInfo(node)
            // Both government validation names go to one helper, so they produce modules with the
            // same configuration.
            Modules.GOVT_VALIDATION.name, Modules.GOVT_VALIDATION_PROVISIONING.name -> toGovernmentValidation(node)
            Modules.ANTIFRAUD.name -> Antifraud()
            Modules.EKYB.name -> toEkyb(node)
            Modules.EXTERNAL_VERIFICATION.name -> toEkyc(node)
            Modules.CONFERENCE.name -> Conference.Builder().build()
            Modules.VIDEO_ONBOARDING.name -> toVideoSelfie(node)
            Modules.DYNAMIC_FORMS.name -> toDynamicForms(node)
            else -> null
        }

    /**
     * Each helper below runs its setters inside configuration?.let. When the configuration is
     * null, no setter runs and build() uses only the builder's defaults.
     */
    private fun toCombinedConsent(node: ResponseWorkflowNode): CombinedConsent {
        val moduleBuilder = CombinedConsent.Builder()
        node.configuration?.let {
            moduleBuilder.setCombinedConsentsId(it.combinedConsentsId)
        }
        return moduleBuilder.build()
    }

    private fun toUserConsent(node: ResponseWorkflowNode): UserConsent {
        val moduleBuilder = UserConsent.Builder()
        node.configuration?.let {
            moduleBuilder.setTitle(it.title)
            moduleBuilder.setContent(it.content)
        }
        return moduleBuilder.build()
    }

    /**
     * The consent type is passed through unchanged; this helper does no checking of it.
     */
    private fun toMachineLearningConsent(node: ResponseWorkflowNode): MachineLearningConsent {
        val moduleBuilder = MachineLearningConsent.Builder()
        node.configuration?.let {
            moduleBuilder.setConsentType(it.consentType)
        }
        return moduleBuilder.build()
    }

    /**
     * Reads the same otpVerificationEnabled field as toPhone, so one configuration value controls
     * OTP for both Email and Phone.
     */
    private fun toEmail(node: ResponseWorkflowNode): Email {
        val moduleBuilder = Email.Builder()
        node.configuration?.let {
            moduleBuilder.setOtpVerificationEnabled(it.otpVerificationEnabled)
        }
        return moduleBuilder.build()
    }

    private fun toIdScan(node: ResponseWorkflowNode): IdScan {
        val moduleBuilder = IdScan.Builder()
        node.configuration?.let {
            moduleBuilder.setShowIdTutorials(it.showIdTutorials)
            // The back-ID flag is passed in the parameter named passport. So front only gives ID,
            // back only gives PASSPORT, and setIdType receives null when the two flags are both
            // true or both false.
            moduleBuilder.setIdType(toIdType(it.frontIdRequired, it.backIdRequired))
            // The stream-frames, timeout and attempt settings here read the unprefixed
            // configuration fields. SelfieScan reads separate selfie-prefixed fields, so the two
            // captures are set up independently.
            moduleBuilder.setStreamFramesEnabled(it.streamFramesEnabled)
            moduleBuilder.setAutoCaptureTimeout(it.autoCaptureTimeout)
            moduleBuilder.setCaptureAttempts(it.captureAttempts)
            moduleBuilder.setAgeAssuranceUXEnabled(it.ageAssuranceUXEnabled)
            // Only IdRank.SECOND changes the category. Any other rank leaves the category at
            // whatever the builder defaults to. ProcessId, FaceMatch and IdInfo follow the same
            // rule.
            if (it.idRank == IdRank.SECOND)
                moduleBuilder.setIdCategory(IdCategory.SECOND)
        }
        return moduleBuilder.build()
    }

    // Leaves the ID type unset when both or neither flag is set.
    private fun toIdType(frontId: Boolean, passport: Boolean) = when {
        frontId && passport -> null
        frontId && !passport -> IdScan.IdType.ID
        !frontId && passport -> IdScan.IdType.PASSPORT
        else -> null
    }

    private fun toProcessId(node: ResponseWorkflowNode): ProcessId {
        val moduleBuilder = ProcessId.Builder()
        node.configuration?.let {
            if (it.idRank == IdRank.SECOND)
                moduleBuilder.setIdCategory(IdCategory.SECOND)
        }
        return moduleBuilder.build()
    }

    private fun toNfcScan(node: ResponseWorkflowNode): NfcScan {
        val moduleBuilder = NfcScan.Builder()
        node.configuration?.let {
            // The three NFC flags are copied as they are, with no dependency between them.
            moduleBuilder.setProcessNfcData(it.processNfcData)
            moduleBuilder.setShowNfcSymbolConfirmationScreen(it.showNfcSymbolConfirmationScreen)
            moduleBuilder.setShowInitialDataConfirmationScreen(it.showInitialDataConfirmationScreen)
        }
        return moduleBuilder.build()
    }

    private fun toSelfieScan(node: ResponseWorkflowNode): SelfieScan {
        val moduleBuilder = SelfieScan.Builder()
        node.configuration?.let {
            moduleBuilder.setShowTutorials(it.showTutorials)
            moduleBuilder.setLensesCheckEnabled(it.lensesCheckEnabled)
            moduleBuilder.setMaskCheckEnabled(it.maskCheckEnabled)
            // Reads selfieStreamFramesEnabled, selfieAutoCaptureTimeout and selfieCaptureAttempts
            // rather than the ID-capture fields of the same meaning.
            moduleBuilder.setStreamFramesEnabled(it.selfieStreamFramesEnabled)
            moduleBuilder.setAutoCaptureTimeout(it.selfieAutoCaptureTimeout)
            moduleBuilder.setCaptureAttempts(it.selfieCaptureAttempts)
            // The setter takes no argument and can only switch assisted onboarding on. A false
            // value therefore leaves the builder default in place instead of clearing it.
            if (it.assistedOnboardingEnabled) {
                moduleBuilder.setAssistedOnboardingEnabled()
            }
        }
        return moduleBuilder.build()
    }

    private fun toFaceMatch(node: ResponseWorkflowNode): FaceMatch {
        val moduleBuilder = FaceMatch.Builder()
        node.configuration?.let {
            // The match type is passed as is. Only the ID category below depends on the rank.
            moduleBuilder.setMatchType(it.matchType)
            moduleBuilder.setFaceMatchAnimationEnabled(it.faceMatchAnimationEnabled)
            if (it.idRank == IdRank.SECOND)
                moduleBuilder.setIdCategory(IdCategory.SECOND)
        }
        return moduleBuilder.build()
    }

    private fun toOtherDocumentScan(): DocumentScan {
        val moduleBuilder = DocumentScan.Builder()
        moduleBuilder.setDocumentType(DocumentType.OTHER_DOCUMENT_1)
        return moduleBuilder.build()
    }

    private fun toAddressDocumentScan(): DocumentScan {
        val moduleBuilder = DocumentScan.Builder()
        moduleBuilder.setDocumentType(DocumentType.ADDRESS_STATEMENT)
        return moduleBuilder.build()
    }

    /**
     * Both document flags are copied independently, so downloading and uploading can each be on or
     * off.
     */
    private fun toAes(node: ResponseWorkflowNode): AES {
        val moduleBuilder = AES.Builder()
        node.configuration?.let {
            moduleBuilder.setDownloadDocument(it.downloadDocument)
            moduleBuilder.setUploadDocument(it.uploadDocument)
        }
        return moduleBuilder.build()
    }

    private fun toIdInfo(node: ResponseWorkflowNode): IdInfo {
        val moduleBuilder = IdInfo.Builder()
        node.configuration?.let {
            // The editable-OCR flag is set before the rank check, and the two settings do not
            // affect each other.
            moduleBuilder.setEditableOcr(it.editableOcr)
            if (it.idRank == IdRank.SECOND)
                moduleBuilder.setIdCategory(IdCategory.SECOND)
        }
        return moduleBuilder.build()
    }

    private fun toGovernmentValidation(node: ResponseWorkflowNode): GovernmentValidation {
        val moduleBuilder = GovernmentValidation.Builder()
        node.configuration?.let {
            // skipAnimation is the only configuration field read for either government validation
            // name.
            moduleBuilder.setSkipAnimation(it.skipAnimation)
        }
        return moduleBuilder.build()
    }

    private fun toEkyb(node: ResponseWorkflowNode): EKYB {
        val moduleBuilder = EKYB.Builder()
        node.configuration?.let {
            // Each of the three display flags goes to its own setter. No value decides another.
            moduleBuilder.setShowAddress(it.showAddress)
            moduleBuilder.setShowBusinessName(it.showBusinessName)
            moduleBuilder.setShowTaxId(it.showTaxId)
        }
        return moduleBuilder.build()
    }

    /**
     * Each verify flag is set next to its source field where one exists (name, address, date of
     * birth). The source is copied even when the matching verify flag is false.
     */
    private fun toEkyc(node: ResponseWorkflowNode): EKYC {
        val moduleBuilder = EKYC.Builder()
        node.configuration?.let {
            moduleBuilder.setVerifyName(it.verifyName)
            moduleBuilder.setNameSource(it.nameSource)
            moduleBuilder.setVerifyEmail(it.verifyEmail)
            moduleBuilder.setVerifyAddress(it.verifyAddress)
            moduleBuilder.setAddressSource(it.addressSource)
            moduleBuilder.setVerifyPhone(it.verifyPhone)
            moduleBuilder.setVerifyTaxId(it.verifyTaxId)
            moduleBuilder.setVerifyDateOfBirth(it.verifyDateOfBirth)
            moduleBuilder.setDateOfBirthSource(it.dateOfBirthSource)
            // Nationality reads the ekyc-prefixed field, unlike the other verify flags in this
            // helper.
            moduleBuilder.setVerifyNationality(it.ekycVerifyNationality)
        }
        return moduleBuilder.build()
    }

    private fun toVideoSelfie(node: ResponseWorkflowNode): VideoSelfie {
        val moduleBuilder = VideoSelfie.Builder()
        node.configuration?.let {
            // Uses showVideoSelfieTutorials, a separate field from the showTutorials read by
            // toSelfieScan.
            moduleBuilder.setShowTutorials(it.showVideoSelfieTutorials)
            moduleBuilder.setLivenessEnabled(it.livenessEnabled)
            moduleBuilder.setIdScanEnabled(it.idScanEnabled)
            moduleBuilder.setDocumentScanEnabled(it.documentScanEnabled)
            moduleBuilder.setVoiceConsentEnabled(it.voiceConsentEnabled)
            moduleBuilder.setFrontIdComparisonEnabled(it.frontIdComparisonEnabled)
            moduleBuilder.setFrontIdOcrComparisonEnabled(it.frontIdOcrComparisonEnabled)
            moduleBuilder.setBackIdComparisonEnabled(it.backIdComparisonEnabled)
            moduleBuilder.setBackIdOcrComparisonEnabled(it.backIdOcrComparisonEnabled)
            // A positive count both turns random questions on and sets the count. For example, 3
            // gives enabled=true and count=3. A count of zero or below calls neither setter, so
            // both stay at the builder defaults.
            if (it.randomQuestionsCount > 0) {
                moduleBuilder.setRandomQuestionsEnabled(true)
                moduleBuilder.setRandomQuestionsCount(it.randomQuestionsCount)
            }
            // FACE_MATCH is set only when selfieFaceMatch is true. Otherwise the selfie mode stays
            // at the builder default.
            if (it.selfieFaceMatch) {
                moduleBuilder.setSelfieMode(VideoSelfie.SelfieMode.FACE_MATCH)
            }
        }
        return moduleBuilder.build()
    }

    private fun toDynamicForms(node: ResponseWorkflowNode): DynamicForms {
        val moduleBuilder = DynamicForms.Builder()
        node.configuration?.let {
            // The screens list is handed to the builder as it comes from the configuration,
            // without filtering or reordering here.
            moduleBuilder.addScreens(it.screens)
        }
        return moduleBuilder.build()
    }

    /**
     * Mirrors toEmail. Both read otpVerificationEnabled from the node's own configuration.
     */
    private fun toPhone(node: ResponseWorkflowNode): Phone {
        val moduleBuilder = Phone.Builder()
        node.configuration?.let {
            moduleBuilder.setOtpVerificationEnabled(it.otpVerificationEnabled)
        }
        return moduleBuilder.build()
    }
}
