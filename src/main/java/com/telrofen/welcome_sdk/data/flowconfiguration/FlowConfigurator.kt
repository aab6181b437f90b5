/*
 * Turns the server's list of modules into an onboarding flow by filling a shared
 * FlowConfig.Builder. configure runs a fixed chain of private helpers, and each one returns this.
 * Each helper either checks whether a module name appears in the list, or finds the first
 * configuration object of a given subtype and copies its fields into a module builder before
 * adding the result. build returns whatever the builder then holds, so configure has to run first.
 * A companion decoder rebuilds a string with a sixteen-round block cipher whose key step, round
 * step and block step are looked up by reflection and cached in MetadataSource.methodCache.
 */
package com.telrofen.welcome_sdk.data.flowconfiguration

import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CameraFacing
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.data.remote.beans.Module
import com.telrofen.welcome_sdk.data.remote.beans.ModuleConfiguration
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.Email
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.GovernmentValidation
import com.telrofen.welcome_sdk.modules.IdInfo
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.NfcScan
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.Signature
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.lang.reflect.Method

/**
 * Builds a [FlowConfig] from the modules received from the server.
 */
class FlowConfigurator(private val modules: List<Module>, private val flowConfigBuilder: FlowConfig.Builder) {

    /**
     * Delegates to the shared builder; a ModuleConfigurationException raised while it assembles
     * the steps reaches the caller unchanged.
     */
    @Throws(ModuleConfigurationException::class)
    fun build(): FlowConfig {
        return flowConfigBuilder.build()
    }

    /**
     * OTP is only checked by name here, and the captcha is the step that gets added. configure
     * calls this after the video selfie step, so the captcha lands late in the chain.
     */
    private fun addCaptchaIfOtp(): FlowConfigurator {
        if (isModuleEnabled(Modules.OTP)) flowConfigBuilder.addCaptcha()
        return this
    }

    /**
     * Looks for an address configuration anywhere in the list and, if one exists, adds a document
     * scan with tutorials fixed to the address-statement type. None of the configuration's own
     * fields are read.
     */
    private fun addDocumentScanIfAddress(): FlowConfigurator {
        // firstNotNullOfOrNull yields the first module whose configuration is of the wanted
        // subtype; later modules with the same subtype are ignored. The trailing safe cast turns a
        // miss into null.
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.AddressConfiguration }
        } as? ModuleConfiguration.AddressConfiguration

        if (configuration != null) {
            flowConfigBuilder.addDocumentScan(
                DocumentScan.Builder()
                    .setShowTutorials(true)
                    .setDocumentType(DocumentType.ADDRESS_STATEMENT)
                    .build()
            )
        }

        return this
    }

    /**
     * Handles the generic document capture configuration, separate from the address case above.
     * When both configurations are present, configure adds two document scans, one from each
     * helper.
     */
    private fun addDocumentScanIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.DocumentCaptureConfiguration }
        } as? ModuleConfiguration.DocumentCaptureConfiguration

        if (configuration != null) {
            val captureType = configuration.documentType()
            // The comparison string is produced by decodeString into a one-slot array, because
            // that routine returns its result through out[0].
            val decoded = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), KeyEvent.keyCodeFromString("") + 13, decoded)
            // A capture type equal to the decoded string maps to ADDRESS_STATEMENT, and any other
            // value, including null, maps to OTHER_DOCUMENT_1.
            val documentType = if (captureType == (decoded[0] as String).intern()) {
                DocumentType.ADDRESS_STATEMENT
            } else {
                DocumentType.OTHER_DOCUMENT_1
            }
            flowConfigBuilder.addDocumentScan(
                DocumentScan.Builder()
                    .setShowTutorials(true)
                    .setDocumentType(documentType)
                    .build()
            )
        }

        return this
    }

    /**
     * Copies the upload and download flags from the first AES configuration into an AES step;
     * nothing is added when no such configuration exists.
     */
    private fun addAesIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.AESConfiguration }
        } as? ModuleConfiguration.AESConfiguration

        if (configuration != null) {
            flowConfigBuilder.addAES(
                AES.Builder()
                    .setUploadDocument(configuration.uploadDocument())
                    .setDownloadDocument(configuration.downloadDocument())
                    .build()
            )
        }
        return this
    }

    /**
     * Adds a conference step whenever CONFERENCE is named in the list, whatever the configuration
     * holds; the configuration only decides whether a captcha comes before it.
     */
    private fun addConferenceIfEnabled(): FlowConfigurator {
        if (!isModuleEnabled(Modules.CONFERENCE)) return this
        // The lookup result is untyped here, so the cast inside also is needed to read
        // captchaEnabled.
        modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.VideoConferenceConfiguration }
        }.also { configuration ->
            // With the captcha flag set, a captcha is added when OTP is not part of the flow
            if (configuration != null && (configuration as ModuleConfiguration.VideoConferenceConfiguration).captchaEnabled()) {
                if (!isModuleEnabled(Modules.OTP)) flowConfigBuilder.addCaptcha()
            } else {
                // This branch covers a missing configuration or a disabled captcha flag; it
                // returns early so the conference is not added a second time by the line below.
                flowConfigBuilder.addConference()
                return this
            }
        }
        // Reached only when the captcha flag was set, after the captcha was or was not added
        // depending on OTP.
        flowConfigBuilder.addConference()
        return this
    }

    /**
     * CURP validation needs only its module name in the list; it takes no configuration.
     */
    private fun addCurpValidationIfEnabled(): FlowConfigurator {
        if (isModuleEnabled(Modules.CURP_VALIDATION)) flowConfigBuilder.addCurpValidation()
        return this
    }

    /**
     * The custom watchlist pulls in antifraud first when ANTIFRAUD is also named in the list, so
     * antifraud comes before the watchlist in the builder.
     */
    private fun addCustomWatchlistIfEnabled(): FlowConfigurator {
        if (isModuleEnabled(Modules.INCODE_WATCHLIST)) {
            addAntifraudIfMissing()
            flowConfigBuilder.addCustomWatchlist()
        }
        return this
    }

    /**
     * Global watchlist is a name-only check, with no antifraud dependency, unlike the custom
     * watchlist.
     */
    private fun addGlobalWatchlistIfEnabled(): FlowConfigurator {
        if (isModuleEnabled(Modules.WATCHLIST)) flowConfigBuilder.addGlobalWatchlist()
        return this
    }

    /**
     * configure calls this directly and addCustomWatchlistIfEnabled calls it again. The builder
     * check keeps the second call from adding antifraud once more.
     */
    private fun addAntifraudIfMissing(): FlowConfigurator {
        // Two conditions must hold: ANTIFRAUD must be named in the server list, and
        // flowConfigBuilder.contains must not already report it.
        if (this.isModuleEnabled(Modules.ANTIFRAUD)) if (!flowConfigBuilder.contains(Modules.ANTIFRAUD)) flowConfigBuilder.addAntifraud()
        return this
    }

    /**
     * Only the OTP verification flag is copied from the email configuration.
     */
    private fun addEmailIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.EmailConfiguration }
        } as? ModuleConfiguration.EmailConfiguration

        if (configuration != null) {
            flowConfigBuilder.addEmail(
                Email.Builder()
                    .setOtpVerificationEnabled(configuration.otpVerificationEnabled())
                    .build()
            )
        }
        return this
    }

    /**
     * Three display flags, business name, address and tax id, are copied one to one from the first
     * EKYB configuration.
     */
    private fun addEkybIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.EKYBConfiguration }
        } as? ModuleConfiguration.EKYBConfiguration

        if (configuration != null) {
            flowConfigBuilder.addEKYB(
                EKYB.Builder()
                    .setShowBusinessName(configuration.showBusinessName())
                    .setShowAddress(configuration.showAddress())
                    .setShowTaxId(configuration.showTaxId())
                    .build()
            )
        }

        return this
    }

    /**
     * Each verify flag and its matching source setting are copied as they are; no checks tie a
     * source to its verify flag.
     */
    private fun addEkycIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.EKYCConfiguration }
        } as? ModuleConfiguration.EKYCConfiguration

        if (configuration != null) {
            flowConfigBuilder.addEKYC(
                EKYC.Builder()
                    .setVerifyName(configuration.verifyName())
                    .setNameSource(configuration.nameSource())
                    .setVerifyEmail(configuration.verifyEmail())
                    .setVerifyAddress(configuration.verifyAddress())
                    .setAddressSource(configuration.addressSource())
                    .setVerifyPhone(configuration.verifyPhone())
                    .setVerifyTaxId(configuration.verifyTaxId())
                    .setVerifyDateOfBirth(configuration.verifyDateOfBirth())
                    .setDateOfBirthSource(configuration.dateOfBirthSource())
                    .setVerifyNationality(configuration.verifyNationality())
                    .build())
        }

        return this
    }

    /**
     * Builds the main face match step for the first ID. If ID capture has secondIdEnabled, the
     * same step also covers the second ID category.
     */
    private fun addFaceMatchIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.FaceMatchConfiguration }
        } as? ModuleConfiguration.FaceMatchConfiguration

        if (configuration != null) {
            // The builder is kept unbuilt so a second category can be added after the ID
            // configuration is read.
            val faceMatch = FaceMatch.Builder()
                .setShowUserExists(true)
                .setMatchType(configuration.matchType())
                .setFaceMatchAnimationEnabled(configuration.faceMatchAnimationEnabled())
                .setIdCategory(IdCategory.FIRST)

            // The ID capture configuration is looked up separately; without one, the face match
            // covers only the first ID.
            val idConfiguration = modules.firstNotNullOfOrNull { module ->
                module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.IdCaptureConfiguration }
            } as? ModuleConfiguration.IdCaptureConfiguration

            if (idConfiguration != null && idConfiguration.secondIdEnabled()) {
                faceMatch.addIdCategory(IdCategory.SECOND)
            }

            flowConfigBuilder.addFaceMatch(faceMatch.build())
        }

        return this
    }

    /**
     * Adds a separate face match for the second ID, always of type ID_SELFIE. It runs only if both
     * a face match and an ID capture configuration exist and the second ID is enabled. In that
     * case the flow holds two face match steps, this one plus the main one.
     */
    private fun addSecondFaceMatchIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.FaceMatchConfiguration }
        } as? ModuleConfiguration.FaceMatchConfiguration

        if (configuration != null) {
            val idConfiguration = modules.firstNotNullOfOrNull { module ->
                module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.IdCaptureConfiguration }
            } as? ModuleConfiguration.IdCaptureConfiguration

            // Only the animation flag comes from the face match configuration; the match type from
            // the server is not used for this step.
            if (idConfiguration != null && idConfiguration.secondIdEnabled()) {
                flowConfigBuilder.addFaceMatch(
                    createSecondIdFaceMatch(true, FaceMatch.MatchType.ID_SELFIE, configuration.faceMatchAnimationEnabled())
                )
            }
        }

        return this
    }

    /**
     * Adds the first ID scan together with its processing step for the FIRST category. Both are
     * chained on the builder, so they are added one after the other.
     */
    private fun addIdScanIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.IdCaptureConfiguration }
        } as? ModuleConfiguration.IdCaptureConfiguration

        // Auto-capture timeout and capture attempts are copied for the first ID only; the second
        // ID scan below leaves them at the builder's defaults.
        if (configuration != null) {
            flowConfigBuilder.addID(
                IdScan.Builder()
                    .setShowIdTutorials(configuration.showIdTutorials())
                    .setStreamFramesEnabled(configuration.streamFramesEnabled())
                    .setIdType(configuration.idType())
                    .setIdCategory(IdCategory.FIRST)
                    .setAutoCaptureTimeout(configuration.autoCaptureTimeout())
                    .setCaptureAttempts(configuration.captureAttempts())
                    .setAgeAssuranceUXEnabled(configuration.ageAssuranceUXEnabled())
                    .build()
            ).addProcessId(
                ProcessId.Builder()
                    .setIdCategory(IdCategory.FIRST)
                    .build()
            )
        }

        return this
    }

    /**
     * Reuses the first ID's capture configuration for the second ID. Tutorials, frame streaming,
     * ID type and age assurance are copied as they are, and the SECOND category is used for both
     * scan and processing.
     */
    private fun addSecondIdScanIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.IdCaptureConfiguration }
        } as? ModuleConfiguration.IdCaptureConfiguration

        if (configuration != null && configuration.secondIdEnabled()) {
            flowConfigBuilder.addID(
                IdScan.Builder()
                    .setShowIdTutorials(configuration.showIdTutorials())
                    .setStreamFramesEnabled(configuration.streamFramesEnabled())
                    .setIdType(configuration.idType())
                    .setIdCategory(IdCategory.SECOND)
                    .setAgeAssuranceUXEnabled(configuration.ageAssuranceUXEnabled())
                    .build()
            ).addProcessId(
                ProcessId.Builder()
                    .setIdCategory(IdCategory.SECOND)
                    .build()
            )
        }

        return this
    }

    /**
     * Adds ID info for the first ID with the server's editable-OCR flag.
     */
    private fun addIdInfoIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.IdInfoConfiguration }
        } as? ModuleConfiguration.IdInfoConfiguration

        if (configuration != null) {
            flowConfigBuilder.addIdInfo(
                IdInfo.Builder()
                    .setEditableOcr(configuration.editableOcr())
                    .setIdCategory(IdCategory.FIRST)
                    .build()
            )
        }

        return this
    }

    /**
     * The second ID info step needs both an ID info configuration and an ID capture configuration
     * with secondIdEnabled, and it copies the same editable-OCR flag.
     */
    private fun addSecondIdInfoIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.IdInfoConfiguration }
        } as? ModuleConfiguration.IdInfoConfiguration

        if (configuration != null) {
            val idConfiguration = modules.firstNotNullOfOrNull { module ->
                module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.IdCaptureConfiguration }
            } as? ModuleConfiguration.IdCaptureConfiguration

            if (idConfiguration != null && idConfiguration.secondIdEnabled()) {
                flowConfigBuilder.addIdInfo(
                    IdInfo.Builder()
                        .setEditableOcr(configuration.editableOcr())
                        .setIdCategory(IdCategory.SECOND)
                        .build()
                )
            }
        }

        return this
    }

    /**
     * Copies only the consent type from the machine learning consent configuration.
     */
    private fun addMachineLearningConsentIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.MachineLearningConsentConfiguration }
        } as? ModuleConfiguration.MachineLearningConsentConfiguration

        if (configuration != null) {
            flowConfigBuilder.addMachineLearningConsent(
                MachineLearningConsent.Builder()
                    .setConsentType(configuration.consentType())
                    .build()
            )
        }

        return this
    }

    /**
     * Name capture is enabled by the module name alone.
     */
    private fun addNameIfEnabled(): FlowConfigurator {
        if (this.isModuleEnabled(Modules.NAME_CAPTURE)) this.flowConfigBuilder.addName()
        return this
    }

    /**
     * The three NFC flags are copied as they are from the first NFC configuration.
     */
    private fun addNfcScanIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.NfcConfiguration }
        } as? ModuleConfiguration.NfcConfiguration

        if (configuration != null) {
            flowConfigBuilder.addNfcScan(
                NfcScan.Builder()
                    .setShowNfcSymbolConfirmationScreen(configuration.showNfcSymbolConfirmationScreen())
                    .setProcessNfcData(configuration.processNfcData())
                    .setShowInitialDataConfirmationScreen(configuration.showInitialDataConfirmationScreen())
                    .build()
            )
        }

        return this
    }

    /**
     * Copies the combined consents id into a combined consent step. configure calls this first, so
     * it is the first module the builder receives.
     */
    private fun addCombinedConsentIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.CombinedConsentConfiguration }
        } as? ModuleConfiguration.CombinedConsentConfiguration

        if (configuration != null) {
            flowConfigBuilder.addCombinedConsent(
                CombinedConsent.Builder()
                    .setCombinedConsentsId(configuration.combinedConsentsId())
                    .build()
            )
        }

        return this
    }

    /**
     * Runs on every configure call with both arguments false, whatever the server list contains.
     */
    private fun disableScreenRecording(): FlowConfigurator {
        flowConfigBuilder.configureScreenRecording(false, false)
        return this
    }

    /**
     * Builds a video selfie step from the video onboarding configuration, then adds the selfie
     * quality checks if a selfie configuration is also present.
     */
    private fun addVideoSelfieIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()
                ?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.VideoOnboardingConfiguration }
        } as? ModuleConfiguration.VideoOnboardingConfiguration

        if (configuration != null) {
            // faceMatchEnabled picks FACE_MATCH, otherwise SELFIE_MATCH. Random questions need
            // voice consent and a positive count: voice consent on with a count of 0 gives false,
            // and a count of 3 gives true.
            val videoSelfie = VideoSelfie.Builder()
                .setIdScanEnabled(configuration.idScanEnabled())
                .setFrontIdComparisonEnabled(configuration.frontIdComparisonEnabled())
                .setFrontIdOcrComparisonEnabled(configuration.frontIdOcrComparisonEnabled())
                .setBackIdComparisonEnabled(configuration.backIdComparisonEnabled())
                .setBackIdOcrComparisonEnabled(configuration.backIdOcrComparisonEnabled())
                .setShowTutorials(configuration.showTutorials())
                .setSelfieMode(if (configuration.faceMatchEnabled()) VideoSelfie.SelfieMode.FACE_MATCH else VideoSelfie.SelfieMode.SELFIE_MATCH)
                .setLivenessEnabled(configuration.livenessEnabled())
                .setDocumentScanEnabled(configuration.documentScanEnabled())
                .setRandomQuestionsEnabled(configuration.voiceConsentEnabled() && configuration.randomQuestionsCount() > 0)
                .setRandomQuestionsCount(configuration.randomQuestionsCount())
                .setVoiceConsentEnabled(configuration.voiceConsentEnabled())
                .setMaxVideoLength(configuration.maxVideoLength())

            // The selfie configuration is optional here; without it, the four checks and assisted
            // onboarding keep the builder's defaults.
            val selfieConfiguration = modules.firstNotNullOfOrNull { module ->
                module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.SelfieConfiguration }
            } as? ModuleConfiguration.SelfieConfiguration

            if (selfieConfiguration != null) {
                videoSelfie.setEyesClosedCheckEnabled(selfieConfiguration.eyesClosedCheckEnabled())
                    .setLensesCheckEnabled(selfieConfiguration.lensesCheckEnabled())
                    .setMaskCheckEnabled(selfieConfiguration.maskCheckEnabled())
                    .setBrightnessCheckEnabled(selfieConfiguration.brightnessCheckEnabled())

                // Assisted onboarding can only be switched on here; a false flag leaves the
                // builder unchanged.
                if (selfieConfiguration.assistedOnboardingEnabled()) {
                    videoSelfie.setAssistedOnboardingEnabled()
                }
            }

            flowConfigBuilder.addVideoSelfie(videoSelfie.build())
        }

        return this
    }

    /**
     * Liveness mode and brightness threshold come from the caller rather than the server list;
     * configure passes them from IncodeWelcome.InternalConfig.
     */
    private fun addSelfieScanIfPresent(livenessDetectionMode: SelfieScan.LivenessDetectionMode, brightnessThreshold: Float): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.SelfieConfiguration }
        } as? ModuleConfiguration.SelfieConfiguration

        if (configuration != null) {
            // Assisted onboarding selects the back camera, and otherwise the front one is used.
            // Waiting for tutorials and ENROLL mode are fixed for every selfie step built here.
            flowConfigBuilder.addSelfieScan(
                SelfieScan.Builder()
                    .setCameraFacing(if (configuration.assistedOnboardingEnabled()) CameraFacing.BACK else CameraFacing.FRONT)
                    .setShowTutorials(configuration.showTutorials())
                    .setWaitForTutorials(true)
                    .setMode(SelfieScan.Mode.ENROLL)
                    .setLivenessDetectionMode(livenessDetectionMode)
                    .setBrightnessThreshold(brightnessThreshold)
                    .setEyesClosedCheckEnabled(configuration.eyesClosedCheckEnabled())
                    .setLensesCheckEnabled(configuration.lensesCheckEnabled())
                    .setMaskCheckEnabled(configuration.maskCheckEnabled())
                    .setBrightnessCheckEnabled(configuration.brightnessCheckEnabled())
                    .setStreamFramesEnabled(configuration.streamFramesEnabled())
                    .setAutoCaptureTimeout(configuration.autoCaptureTimeout())
                    .setCaptureAttempts(configuration.captureAttempts())
                    .setAgeAssuranceUXEnabled(configuration.ageAssuranceUXEnabled())
                    .build()
            )
        }

        return this
    }

    /**
     * Signature takes no server settings; a default Signature is added whenever the name appears.
     */
    private fun addSignatureIfEnabled(): FlowConfigurator {
        if (isModuleEnabled(Modules.SIGNATURE)) flowConfigBuilder.addSignature(Signature.Builder().build())
        return this
    }

    /**
     * The title and content of the consent screen come straight from the configuration.
     */
    private fun addUserConsentIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.UserConsentConfiguration }
        } as? ModuleConfiguration.UserConsentConfiguration

        if (configuration != null) {
            flowConfigBuilder.addUserConsent(
                UserConsent.Builder()
                    .setTitle(configuration.title())
                    .setContent(configuration.content())
                    .build()
            )
        }

        return this
    }

    /**
     * The form screens are passed on as a whole from the configuration.
     */
    private fun addDynamicFormsIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.DynamicFormsConfiguration }
        } as? ModuleConfiguration.DynamicFormsConfiguration

        if (configuration != null) {
            flowConfigBuilder.addDynamicForms(
                DynamicForms.Builder()
                    .addScreens(configuration.screens())
                    .build()
            )
        }

        return this
    }

    /**
     * Only the skip-animation flag is copied from the government validation configuration.
     */
    private fun addGovernmentValidationIfPresent(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.GovtValidationConfiguration }
        } as? ModuleConfiguration.GovtValidationConfiguration

        if (configuration != null) {
            flowConfigBuilder.addGovernmentValidation(
                GovernmentValidation.Builder()
                    .setSkipAnimation(configuration.skipAnimation())
                    .build()
            )
        }

        return this
    }

    /**
     * Geolocation is a name-only check.
     */
    private fun addGeolocationIfEnabled(): FlowConfigurator {
        if (isModuleEnabled(Modules.GEOLOCATION)) flowConfigBuilder.addGeolocation()
        return this
    }

    /**
     * QR scanning is a name-only check.
     */
    private fun addQrScanIfEnabled(): FlowConfigurator {
        if (isModuleEnabled(Modules.QR_SCAN)) flowConfigBuilder.addQRScan()
        return this
    }

    /**
     * SHOW_RESULTS is the last check in configure, so a results step, when present, is the final
     * one the builder receives.
     */
    private fun addResultsIfEnabled(): FlowConfigurator {
        if (isModuleEnabled(Modules.SHOW_RESULTS)) flowConfigBuilder.addResults()
        return this
    }

    /**
     * Despite the IfEnabled name, this checks for a phone configuration rather than the module
     * name.
     */
    private fun addPhoneIfEnabled(): FlowConfigurator {
        val configuration = modules.firstNotNullOfOrNull { module ->
            module.configuration()?.takeIf { moduleConfiguration -> moduleConfiguration is ModuleConfiguration.PhoneConfiguration }
        } as? ModuleConfiguration.PhoneConfiguration

        if (configuration != null) {
            // The region prefix is always -1, no matter what the configuration holds.
            flowConfigBuilder.addPhone(
                Phone.Builder()
                    .setOtpVerificationEnabled(configuration.otpVerificationEnabled())
                    .setDefaultRegionPrefix(-1)
                    .build()
            )
        }

        return this
    }

    /**
     * Enabled means the module name is present in the list; no configuration or flag is read.
     */
    private fun isModuleEnabled(module: Modules): Boolean {
        return contains(module)
    }

    /**
     * Scans the whole list and stops at the first module whose moduleName equals the enum
     * constant's name; the match is exact and case-sensitive, and an empty list returns false.
     */
    private fun contains(modules: Modules): Boolean {
        for (module in this.modules) if (module.moduleName() == modules.name) return true
        return false
    }

    /**
     * Runs every helper once in this fixed order against the shared builder and returns this, so
     * build can be chained. Steps reach the builder in the order of this chain, which puts
     * consents before ID capture, ID capture before selfie and face match, and watchlists and
     * results at the end.
     */
    fun configure(config: IncodeWelcome.InternalConfig): FlowConfigurator {
        return addCombinedConsentIfPresent()
            .disableScreenRecording()
            .addMachineLearningConsentIfPresent()
            .addPhoneIfEnabled()
            .addEmailIfPresent()
            .addNameIfEnabled()
            .addIdScanIfPresent()
            .addIdInfoIfPresent()
            .addSecondIdScanIfPresent()
            .addSecondIdInfoIfPresent()
            .addNfcScanIfPresent()
            .addQrScanIfEnabled()
            .addCurpValidationIfEnabled()
            .addDocumentScanIfAddress()
            .addDocumentScanIfPresent()
            .addGeolocationIfEnabled()
            .addSelfieScanIfPresent(config.getLivenessDetectionMode(), config.getBrightnessThreshold())
            .addFaceMatchIfPresent()
            .addSecondFaceMatchIfPresent()
            .addGovernmentValidationIfPresent()
            .addUserConsentIfPresent()
            .addEkybIfPresent()
            .addEkycIfPresent()
            .addSignatureIfEnabled()
            .addVideoSelfieIfPresent()
            .addCaptchaIfOtp()
            .addAesIfPresent()
            .addConferenceIfEnabled()
            .addDynamicFormsIfPresent()
            .addAntifraudIfMissing()
            .addCustomWatchlistIfEnabled()
            .addGlobalWatchlistIfEnabled()
            .addResultsIfEnabled()
    }

    /**
     * Shared state for decodeString and decodeName; nothing here depends on an instance.
     */
    companion object {
        // Table and seed from which the names of the reflectively called helpers are rebuilt
        private val nameTable: ByteArray? = byteArrayOf()
        /**
         * decodeString halves this seed before passing it to decodeName when it resolves the key
         * transform.
         */
        private val nameSeed = 16

        // Round keys of the string cipher
        private val cipherKeys: IntArray? = intArrayOf()

        /**
         * Builds a face match limited to the SECOND category with the given match type and
         * animation flag and user-exists display on; the boolean argument is not read.
         */
        private fun createSecondIdFaceMatch(
            @Suppress("UNUSED_PARAMETER") enabled: Boolean,
            matchType: FaceMatch.MatchType,
            animationEnabled: Boolean
        ): FaceMatch {
            return FaceMatch.Builder()
                .setShowUserExists(true)
                .setMatchType(matchType)
                .setIdCategory(IdCategory.SECOND)
                .setFaceMatchAnimationEnabled(animationEnabled)
                .build()
        }

        /**
         * Decrypts [encoded] (two ints per block, sixteen rounds) and stores the first [length]
         * characters of the result in `out[0]`.
         */
        private fun decodeString(encoded: IntArray, length: Int, out: Array<Any?>) {
            // The state object carries the block index and the two halves of the current block,
            // and it is passed to the reflective helpers as well.
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            // First pass over the round keys: each key is run through a reflectively found static
            // method taking one int, and the results replace the local copy.
            var keys = cipherKeys
            if (keys != null) {
                val decodedKeys = IntArray(keys.size)
                for (index in keys.indices) {
                    // A failure inside the invoked method is unwrapped from its reflection wrapper
                    // and rethrown as the original cause when there is one.
                    decodedKeys[index] = try {
                        // The Method is cached under a fixed key, so the class load and name
                        // lookup happen only on the first miss.
                        var method = MetadataSource.methodCache.get(445806928)
                        if (method == null) {
                            // The three class-load arguments are computed from framework calls and
                            // passed to MetadataSource.loadClass; the cast fails if that call does
                            // not return a Class.
                            val type = MetadataSource.loadClass(
                                30 - TextUtils.indexOf("", '0'),
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                3133 - TextUtils.getTrimmedLength("")
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            // The method name is produced by decodeName into a one-slot array,
                            // like the decoded strings here.
                            decodeName((nameSeed ushr 1).toByte().toShort(), 0, 0, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(445806928, method)
                        }
                        (method as Method).invoke(null, keys[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = decodedKeys
            }
            // The key count comes from the first pass; a null cipherKeys fails here with a
            // null-pointer error.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // Second pass over the same source keys, using the same cache key as the first pass,
            // so on a hit it reuses the same Method.
            var sourceKeys = cipherKeys
            if (sourceKeys != null) {
                val decodedKeys = IntArray(sourceKeys.size)
                var index = 0
                while (index < sourceKeys.size) {
                    decodedKeys[index] = try {
                        var method = MetadataSource.methodCache.get(445806928)
                        if (method == null) {
                            val position = 31 - ExpandableListView.getPackedPositionType(0L)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = MetadataSource.loadClass(
                                position,
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                                3134 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName((nameSeed ushr 1).toByte().toShort(), 0, 0, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(445806928, method)
                        }
                        (method as Method).invoke(null, sourceKeys[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    index++
                }
                sourceKeys = decodedKeys
            }
            // The round-key array is filled from the second pass; keyCount from the first pass
            // bounds the copy.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            // Each loop pass decodes one block of two ints, which is why encoded is read at
            // state.index and state.index + 1.
            state.index = 0
            while (state.index < encoded.size) {
                // Each int is split into its high and low 16-bit halves as characters, then
                // rejoined below into the left and right halves.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key order is permuted before the rounds and permuted again after them, using
                // the same routine.
                BlockCipherState.permuteKeys(roundKeys)
                // Each of the sixteen rounds mixes the left half with its round key and passes it
                // through roundFunction. A reflective helper then works out the new right half,
                // and the halves trade places.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = try {
                        // This helper has its own cache key and takes the state three times plus
                        // the mixed value, returning the new right half as an int.
                        var method = MetadataSource.methodCache.get(100851702)
                        if (method == null) {
                            val type = MetadataSource.loadClass(
                                TextUtils.indexOf("", "") + 75,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                2031 - View.MeasureSpec.getSize(0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(1, 0, 0, name)
                            method = type.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            MetadataSource.methodCache.put(100851702, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // The final swap undoes the last round's exchange, and round keys 16 and 17 whiten
                // the halves, so the key array needs at least eighteen entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.permuteKeys(roundKeys)
                // Four output characters are written from state.index * 2 onward, which fits the
                // chars array only if state.index moves two ints per block.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // Nothing in the loop body changes state.index directly; the loop relies on this
                // reflective call, which receives the state, to move it on.
                try {
                    var method = MetadataSource.methodCache.get(1847782002)
                    if (method == null) {
                        val uptime = SystemClock.elapsedRealtime()
                        val type = MetadataSource.loadClass(
                            51 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 1269
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(1847782002, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters of the decoded buffer become the result; length
            // must not exceed the buffer size.
            out[0] = String(chars, 0, length)
        }

        /**
         * Rebuilds a helper method name from [nameTable] and stores it in `out[0]`.
         */
        private fun decodeName(seed: Short, offset: Short, extra: Short, out: Array<Any?>) {
            // Reading of the name table starts at index 4, plus twice the offset.
            var index = offset * 2 + 4
            val table = nameTable
            val doubled = extra * 2
            // The running character value starts at 120 minus the seed, and each byte read from
            // the table is added to it.
            var value = 120 - seed
            // The output length is 1 minus twice extra; every call here passes 0, which gives a
            // one-byte result and a last position of 0.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            // A missing table moves the read index forward by one and adds its old value to the
            // starting character value.
            if (table == null) {
                val previous = index
                index++
                value += previous
            }
            var position = 0
            // Writes the current value, returns once the last position is written, and otherwise
            // adds the next table byte; with extra 0 it returns after the first write without
            // reading the table.
            while (true) {
                bytes[position] = value.toByte()
                // Each stored byte becomes one character with no charset decoding, so values from
                // 128 to 255 map to the matching Latin-1 characters.
                if (position == last) {
                    // Each byte becomes one character with a zero high byte
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                // The table is read only after this step, so a null table is dereferenced only
                // when the name is longer than one character.
                position++
                val next = table!![index]
                index++
                value += next
            }
        }
    }
}
