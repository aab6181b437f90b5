package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

/**
 * Module configuration that is received from BE.
 */
sealed class ModuleConfiguration {

  /**
   * A single shared instance that carries no settings, so callers match it with `is` or by
   * identity.
   */
  object EmptyConfiguration : ModuleConfiguration()

  /**
   * Carries no settings, unlike IdCaptureConfiguration, which holds the ID capture flags.
   */
  object IdConfiguration : ModuleConfiguration()

  /**
   * The OTP flag is fixed at construction, and the class offers no way to change it afterwards.
   */
  class PhoneConfiguration(private val otpVerification: Boolean) : ModuleConfiguration() {
    /**
     * Indicates if OTP interface will be shown to the user.
     */
    fun otpVerificationEnabled() = otpVerification
  }

  /**
   * The OTP flag is fixed at construction, and only that flag is exposed through a method.
   */
  class EmailConfiguration(
    private val otpVerification: Boolean,
    private val otpExpirationInMinutes: Int
  ) : ModuleConfiguration() {
    /**
     * Indicates if OTP interface will be shown to the user.
     */
    fun otpVerificationEnabled() = otpVerification
  }

  /**
   * Confifuration for IdScan Module to indicate which features are enabled.
   */
  class IdCaptureConfiguration(
    private val showTutorial: Boolean,
    private val enableId: Boolean,
    private val enablePassport: Boolean,
    private val barcodeClassification: Boolean,
    private val secondId: Boolean,
    private val thirdId: Boolean,
    private val allowManualReview: Boolean,
    /** Timeout value. */
    private val autoCaptureTimeout: Int,
    private val captureAttempts: Int,
    private val enableIdRecording: Boolean,
    private val enableAgeAssuranceUX: Boolean
  ) : ModuleConfiguration() {
    /**
     * Indicates if tutorial screen will be shown to the user.
     */
    fun showTutorialEnabled() = showTutorial

    /**
     * Indicates if second ID will be captured.
     */
    fun secondIdEnabled() = secondId

    /**
     * Parameter responsible for number of attempts capturing ID.
     */
    fun captureAttemptCount(): Int = captureAttempts

    /**
     * Indicates if ID video is being recorded.
     */
    fun idRecordingEnabled() = enableIdRecording

    /**
     * Indicates if the age assurance UX is enabled.
     */
    fun ageAssuranceUXEnabled() = enableAgeAssuranceUX

    /**
     * Available ID types are:
     * ID
     * PASSPORT
     */
    fun idType() = when {
      // Enabling both ID and passport returns null, the same as enabling neither, so a null result
      // never tells which of the two cases applied.
      enableId && enablePassport -> null
      // Reached only when passport is disabled, because the both-enabled case is checked first.
      enableId -> IdScan.IdType.ID
      // Reached only when ID is disabled, so passport is the sole allowed type.
      enablePassport -> IdScan.IdType.PASSPORT
      else -> null
    }

    /**
     * Get timeout value.
     */
    fun autoCaptureTimeoutValue(): Int = autoCaptureTimeout
  }

  /**
   * Configuration for the FinishGPT module.
   */
  class FinishGPTConfiguration(
    private val finishgptCompanyName: String
  ) : ModuleConfiguration() {
    /**
     * Configured company name.
     */
    fun companyName(): String = finishgptCompanyName
  }

  /**
   * Configuration for IdInfoModule.
   */
  class IdInfoConfiguration(
    private val editableOcr: Boolean
  ) : ModuleConfiguration() {
    /**
     * Configuration to indicate if editable OCR is allowed.
     */
    fun editableOcrEnabled(): Boolean = editableOcr
  }

  /**
   * Configuration for FaceMatchModule.
   */
  class FaceMatchConfiguration(
    private val matchingType: FaceMatch.MatchType,
    private val enableFaceMatchAnimation: Boolean,
    private val idRank: IdRank,
  ) : ModuleConfiguration() {
    /**
     * Use [FaceMatch.MatchType] to check what kind of match was configured.
     */
    fun matchType() = matchingType
    /**
     * Returns the animation flag exactly as it was passed to the constructor.
     */
    fun faceMatchAnimationEnabled() = enableFaceMatchAnimation
  }

  /**
   * Configuration for NfcModule.
   */
  class NfcConfiguration(
    private val nfcAvailability: Boolean,
    private val nfcValidation: Boolean,
    private val showInitialDataConfirmationScreen:Boolean
  ) : ModuleConfiguration() {
    /**
     * Parameter that indicates if NFC is available.
     */
    fun nfcAvailabilityEnabled() = nfcAvailability

    /**
     * Parameter that indicates if NFC step should be completed in the flow.
     */
    fun nfcValidationEnabled() = nfcValidation

    /**
     * Parameter that indicates if the NFC Initial Data Confirmation Screen should be shown for the user
     */
    fun initialDataConfirmationEnabled() = showInitialDataConfirmationScreen
  }

  /**
   * Configuration for government validation.
   */
  class GovtValidationConfiguration(
    private val failUnsupportedId: Boolean,
    private val backgroundExecution: Boolean
  ) : ModuleConfiguration() {
    /**
     * Parameter that indicates if Validation will be executed in background.
     */
    fun backgroundExecutionEnabled() = backgroundExecution
  }

  /**
   * Configuration for IncodeWatchListModule.
   */
  class IncodeWatchListConfiguration protected constructor() : ModuleConfiguration()

  /**
   * The consent type is fixed at construction, and each configuration holds exactly one type.
   */
  class MachineLearningConsentConfiguration(
    private val consentType: MachineLearningConsent.ConsentType
  ) : ModuleConfiguration() {
    /**
     * Always returns the value passed to the constructor, never a default.
     */
    fun currentConsentType() = consentType
  }
}
