/*
 * Holds one immutable set of workflow module settings (flags, counts, consent and face-match
 * enums, an optional IdRank, seven EKYC.DataInputSource values and a list of DynamicForms.Screen)
 * and builds it in fromJson. fromJson looks up each value under a key produced by decodeInts or
 * decodeChars, turns text into enums, and passes everything by position to the internal
 * constructor. hashCode folds every stored value with the multiplier 31, equalsImpl compares the
 * same values in declaration order, and buildToString joins label and value pairs. equals,
 * toString and getters such as isEnabled and getMatchType hand the receiver and a distinct pair of
 * numbers to dispatchDisplayHint and cast its answer. The companion keeps counters that are not
 * synchronized; tokenIndex and tokenSlot are advanced by the accessor methods, and their parity
 * decides whether an accessor returns or throws, so the order of accessor calls across all
 * instances changes the outcome.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import java.nio.ByteBuffer
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor is internal, so code outside the module gets instances through the public
 * fromJson. Each property is assigned its argument directly and no argument is checked, so a
 * negative timeout, attempt count or question count is kept as given. The ekycDateOfBirthSource
 * argument is stored under the property name dataInputSource.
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

    // All values are fixed at construction. equals, hashCode and toString are written out below.
    val otpVerification: Boolean = otpVerification
    val combinedConsents: String = combinedConsents
    val consentTitle: String = consentTitle
    val consentText: String = consentText
    val mlConsentType: MachineLearningConsent.ConsentType = mlConsentType
    val idShowTutorial: Boolean = idShowTutorial
    val enabledId: Boolean = enabledId
    val enablePassport: Boolean = enablePassport
    // secondId and thirdId are internal while the properties around them are public. They still
    // take part in hashCode, equalsImpl and buildToString like every other value.
    internal val secondId: Boolean = secondId
    internal val thirdId: Boolean = thirdId
    // fromJson reads this with optInt and a fallback of 25, so a missing or non-numeric key gives
    // 25. idCaptureAttempts on the next line falls back to 3 in the same way.
    val idAutoCaptureTimeout: Int = idAutoCaptureTimeout
    val idCaptureAttempts: Int = idCaptureAttempts
    // This is the only nullable property. hashCode counts null as 0, equalsImpl treats two nulls
    // as equal through ==, and fromJson stores null when the rank text has length zero.
    val idRank: IdRank? = idRank
    val idStreamFramesEnabled: Boolean = idStreamFramesEnabled
    val idAgeAssuranceUXEnabled: Boolean = idAgeAssuranceUXEnabled

    // Every property from here to the end of the list is internal, so it is readable only inside
    // the module. Several have a public accessor method below with the same name, which Kotlin
    // allows beside a property.
    internal val editableOCR: Boolean = editableOCR
    internal val selfieShowTutorial: Boolean = selfieShowTutorial
    internal val selfieAssistedOnboarding: Boolean = selfieAssistedOnboarding
    internal val selfieEnableFaceRecording: Boolean = selfieEnableFaceRecording
    // These take the same fallbacks as the ID pair when fromJson finds no usable number: 25 for
    // the timeout and 3 for the attempts.
    internal val selfieAutoCaptureTimeout: Int = selfieAutoCaptureTimeout
    internal val selfieAutoCaptureAttempts: Int = selfieAutoCaptureAttempts
    internal val selfieStreamFramesEnabled: Boolean = selfieStreamFramesEnabled
    internal val selfieLivenessEnabled: Boolean = selfieLivenessEnabled
    internal val selfieValidateLenses: Boolean = selfieValidateLenses
    internal val selfieValidateFaceMask: Boolean = selfieValidateFaceMask
    internal val faceMatchMatchingType: FaceMatch.MatchType = faceMatchMatchingType
    // fromJson stores the negation of the boolean it reads for this value, so an absent key yields
    // true here rather than false.
    internal val enableFaceMatchAnimation: Boolean = enableFaceMatchAnimation
    internal val videoSelfieUseAsSelfie: Boolean = videoSelfieUseAsSelfie
    internal val videoSelfieShowTutorials: Boolean = videoSelfieShowTutorials
    internal val videoSelfieLivenessEnabled: Boolean = videoSelfieLivenessEnabled
    internal val videoSelfieIdScanEnabled: Boolean = videoSelfieIdScanEnabled
    internal val videoSelfieDocumentScanEnabled: Boolean = videoSelfieDocumentScanEnabled
    internal val videoSelfieVoiceConsentEnabled: Boolean = videoSelfieVoiceConsentEnabled
    // fromJson fills this through optInt without a fallback, so a missing or non-numeric key gives
    // 0.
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
    // Holds the ekycDateOfBirthSource argument and is returned by dataInputSource(). hashCode,
    // equalsImpl and buildToString use it in the date-of-birth slot, between ekycVerifyDateOfBirth
    // and ekycVerifyNationality, so keep that slot when reordering.
    internal val dataInputSource: EKYC.DataInputSource = ekycDateOfBirthSource

    internal val ekycVerifyNationality: Boolean = ekycVerifyNationality
    internal val ekycNationalitySource: EKYC.DataInputSource = ekycNationalitySource
    internal val nfcSymbolAvailabilityCheckScreen: Boolean = nfcSymbolAvailabilityCheckScreen
    internal val nfcValidation: Boolean = nfcValidation
    internal val showInitialDataConfirmationScreen: Boolean = showInitialDataConfirmationScreen
    internal val aesAllowUserToUploadDocument: Boolean = aesAllowUserToUploadDocument
    internal val aesAllowUserToDownloadDocument: Boolean = aesAllowUserToDownloadDocument
    internal val govtValidationSkipAnimation: Boolean = govtValidationSkipAnimation
    // The list reference passed in is stored as is, with no copy made here. fromJson never passes
    // null: it substitutes an empty list when the JSON array is absent.
    internal val dynamicFormsScreens: List<DynamicForms.Screen> = dynamicFormsScreens

    // Reads the value between two counter steps that both start from one local copy of tokenSlot,
    // so the second write to tokenIndex replaces the first. With tokenSlot 0, tokenIndex becomes
    // 117 and then 59. Nothing in this method throws.
    fun videoSelfieCompareBackOcrEnabled(): Boolean {
        val i = 2 % 2
        val tokenSlot = WorkflowModuleConfiguration.tokenSlot
        val i1 = tokenSlot + 117
        tokenIndex = i1 % 128
        val i2 = i1 % 2
        val videoSelfieCompareBackOcrEnabled = this.videoSelfieCompareBackOcrEnabled
        val i3 = tokenSlot + 59
        tokenIndex = i3 % 128
        val i4 = i3 % 2
        return videoSelfieCompareBackOcrEnabled
    }

    // Copies tokenIndex into a local var, so the += 5 further down changes only that copy, and
    // only tokenSlot is written back to the companion.
    fun ekybCheckBusinessName(): Boolean {
        val i = 2 % 2
        var tokenIndex = WorkflowModuleConfiguration.tokenIndex
        val i1 = tokenIndex + 87
        tokenSlot = i1 % 128
        val ekybCheckBusinessName: Boolean
        // i1 is even only when tokenIndex is odd, and then the value is returned at once.
        if (i1 % 2 == 0) {
            ekybCheckBusinessName = this.ekybCheckBusinessName
            return ekybCheckBusinessName
        } else {
            ekybCheckBusinessName = this.ekybCheckBusinessName
        }
        // This is reached only when the local tokenIndex is even, so adding 5 makes it odd and the
        // even check that follows is false. From tokenIndex 0, i1 is 87, tokenSlot becomes 87 and
        // then 5, and the flag is returned.
        tokenIndex += 5
        tokenSlot = tokenIndex % 128
        if (tokenIndex % 2 == 0) {
            val i2 = 25 / 0
        }
        return ekybCheckBusinessName
    }

    fun ekybCheckAddress(): Boolean {
        val i = 2 % 2
        // Returns early whenever tokenIndex is odd, since 47 plus an odd value is even.
        val i1 = tokenIndex + 47
        // Both branches return the same field. The only lasting effect is tokenSlot = (tokenIndex
        // + 47) % 128, which is 47 from a starting 0.
        tokenSlot = i1 % 128
        if (i1 % 2 == 0) {
            return ekybCheckAddress
        }
        return ekybCheckAddress
    }

    // Chains the two counters: tokenIndex becomes (tokenSlot + 121) % 128, and tokenSlot is then
    // derived from that new tokenIndex. From tokenSlot 0 the pair ends as tokenIndex 121 and
    // tokenSlot 68 (196 % 128). No branch reads the parities.
    fun ekybCheckTaxId(): Boolean {
        val i = 2 % 2
        val i1 = tokenSlot + 121
        val i2 = i1 % 128
        tokenIndex = i2
        val i3 = i1 % 2
        val ekybCheckTaxId = this.ekybCheckTaxId
        val i4 = i2 + 75
        tokenSlot = i4 % 128
        val i5 = i4 % 2
        return ekybCheckTaxId
    }

    // Returns ekycNameSource only while tokenIndex is even; an odd tokenIndex makes i1 even and
    // NullPointerException is thrown. tokenSlot is set to (tokenIndex + 109) % 128 before the
    // check, so it changes even when the call throws. From 0 it becomes 109 and the value is
    // returned.
    fun ekycNameSource(): EKYC.DataInputSource {
        val i = 2 % 2
        val i1 = tokenIndex + 109
        tokenSlot = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return ekycNameSource
    }

    // The outcome depends on the parity of tokenIndex at entry. i4 is tokenIndex + 158, or
    // tokenIndex + 30 when i2 wrapped past 128, and both keep that parity, so an odd tokenIndex
    // throws NullPointerException. From tokenIndex 0, tokenSlot becomes 67, i4 is 158 and
    // tokenIndex ends at 30.
    fun ekycVerifyEmail(): Boolean {
        val i = 2 % 2
        val i1 = tokenIndex + 67
        val i2 = i1 % 128
        tokenSlot = i2
        val i3 = i1 % 2
        val ekycVerifyEmail = this.ekycVerifyEmail
        val i4 = i2 + 91
        tokenIndex = i4 % 128
        if (i4 % 2 != 0) {
            throw NullPointerException()
        }
        return ekycVerifyEmail
    }

    fun ekycVerifyAddress(): Boolean {
        val i = 2 % 2
        // Returns early whenever tokenSlot is even, because i2 is then odd and i4 even. With both
        // counters at 0, i2 is 55 and i4 is 172, so the early return is taken.
        val i1 = tokenSlot + 55
        val i2 = i1 % 128
        tokenIndex = i2
        val i3 = i1 % 2
        val ekycVerifyAddress = this.ekycVerifyAddress
        val i4 = i2 + 117
        tokenSlot = i4 % 128
        if (i4 % 2 == 0) {
            return ekycVerifyAddress
        }
        return ekycVerifyAddress
    }

    fun ekycAddressSource(): EKYC.DataInputSource {
        val i = 2 % 2
        // Returns early whenever tokenSlot is even, since 97 plus an even value is odd. tokenSlot
        // 0 gives i1 97.
        val i1 = tokenSlot + 97
        tokenIndex = i1 % 128
        val i2 = i1 % 2
        val ekycAddressSource = this.ekycAddressSource
        if (i2 != 0) {
            return ekycAddressSource
        }
        return ekycAddressSource
    }

    fun ekycVerifyPhone(): Boolean {
        val i = 2 % 2
        // Local copy, as in videoSelfieCompareBackOcrEnabled: tokenIndex ends at (tokenSlot + 1) % 128, and nothing
        // here throws.
        val tokenSlot = WorkflowModuleConfiguration.tokenSlot
        val i1 = tokenSlot + 33
        tokenIndex = i1 % 128
        val i2 = i1 % 2
        val ekycVerifyPhone = this.ekycVerifyPhone
        val i3 = tokenSlot + 1
        tokenIndex = i3 % 128
        val i4 = i3 % 2
        return ekycVerifyPhone
    }

    // Same shape as ekybCheckTaxId with other steps. From tokenSlot 0, tokenIndex becomes 19 and
    // tokenSlot 52. No branch depends on either counter.
    fun ekycVerifyTaxId(): Boolean {
        val i = 2 % 2
        val i1 = tokenSlot + 19
        val i2 = i1 % 128
        tokenIndex = i2
        val i3 = i1 % 2
        val ekycVerifyTaxId = this.ekycVerifyTaxId
        val i4 = i2 + 33
        tokenSlot = i4 % 128
        val i5 = i4 % 2
        return ekycVerifyTaxId
    }

    // Returns the date-of-birth source held in dataInputSource. An odd tokenIndex makes i1 even,
    // and the cast of null to Any throws before the explicit throw is reached. From tokenIndex 0,
    // tokenSlot becomes 11 and the value is returned.
    fun dataInputSource(): EKYC.DataInputSource {
        val i = 2 % 2
        val i1 = tokenIndex + 11
        tokenSlot = i1 % 128
        if (i1 % 2 == 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return dataInputSource
    }

    // An odd tokenIndex makes i1 even, and the division by zero throws ArithmeticException.
    // Otherwise i1 and its remainder i2 are odd, so i2 + 19 is even and the second check is false.
    // From tokenIndex 0, tokenSlot becomes 37 and tokenIndex 56.
    fun ekycVerifyNationality(): Boolean {
        val i = 2 % 2
        val i1 = tokenIndex + 37
        var i2 = i1 % 128
        tokenSlot = i2
        val ekycVerifyNationality: Boolean
        if (i1 % 2 == 0) {
            ekycVerifyNationality = this.ekycVerifyNationality
            val i4 = 5 / 0
        } else {
            ekycVerifyNationality = this.ekycVerifyNationality
        }
        i2 += 19
        tokenIndex = i2 % 128
        if (i2 % 2 != 0) {
            val i4 = 60 / 0
        }
        return ekycVerifyNationality
    }

    // Same gate as ekycNameSource with a step of 15: an odd tokenIndex throws NullPointerException
    // after tokenSlot is written. From 0, tokenSlot becomes 15 and the flag is returned.
    fun nfcSymbolAvailabilityCheckScreen(): Boolean {
        val i = 2 % 2
        val i1 = tokenIndex + 15
        tokenSlot = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return nfcSymbolAvailabilityCheckScreen
    }

    fun nfcValidation(): Boolean {
        val i = 2 % 2
        // Returns early whenever tokenSlot is even. With tokenSlot 0, i2 is 23 and i4 is 60.
        val i1 = tokenSlot + 23
        val i2 = i1 % 128
        tokenIndex = i2
        val i3 = i1 % 2
        val nfcValidation = this.nfcValidation
        val i4 = i2 + 37
        tokenSlot = i4 % 128
        if (i4 % 2 == 0) {
            return nfcValidation
        }
        return nfcValidation
    }

    // Writes tokenSlot from tokenIndex, then tokenIndex from the new tokenSlot; from tokenIndex 0
    // they end as 79 and 120. No branch depends on them.
    fun showInitialDataConfirmationScreen(): Boolean {
        val i = 2 % 2
        val i1 = tokenIndex + 79
        val i2 = i1 % 128
        tokenSlot = i2
        val i3 = i1 % 2
        val showInitialDataConfirmationScreen = this.showInitialDataConfirmationScreen
        val i4 = i2 + 41
        tokenIndex = i4 % 128
        val i5 = i4 % 2
        return showInitialDataConfirmationScreen
    }

    // Follows the pattern of ekycVerifyNationality. An odd tokenIndex reaches the division by
    // zero. An even one makes i2 odd and i2 + 79 even, so the later null cast is skipped. From
    // tokenIndex 0, tokenSlot becomes 93 and tokenIndex 44 (172 % 128).
    fun aesAllowUserToUploadDocument(): Boolean {
        val i = 2 % 2
        val i1 = tokenIndex + 93
        var i2 = i1 % 128
        tokenSlot = i2
        val aesAllowUserToUploadDocument: Boolean
        if (i1 % 2 == 0) {
            aesAllowUserToUploadDocument = this.aesAllowUserToUploadDocument
            val i3 = 3 / 0
        } else {
            aesAllowUserToUploadDocument = this.aesAllowUserToUploadDocument
        }
        i2 += 79
        tokenIndex = i2 % 128
        if (i2 % 2 != 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return aesAllowUserToUploadDocument
    }

    // Works on a local copy of tokenIndex and writes only tokenSlot, twice, so the second write
    // wins: from 0 it is 83 and then 103. An odd tokenIndex makes tokenIndex + 103 even, and
    // NullPointerException is thrown after both writes.
    fun aesAllowUserToDownloadDocument(): Boolean {
        val i = 2 % 2
        val tokenIndex = WorkflowModuleConfiguration.tokenIndex
        val i1 = tokenIndex + 83
        tokenSlot = i1 % 128
        val i2 = i1 % 2
        val aesAllowUserToDownloadDocument = this.aesAllowUserToDownloadDocument
        val i3 = tokenIndex + 103
        tokenSlot = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return aesAllowUserToDownloadDocument
    }

    // Both steps add 55 to the same local tokenIndex, so tokenSlot receives the same value twice.
    // An odd tokenIndex makes the sum even, and the division by zero throws ArithmeticException.
    // From 0, tokenSlot becomes 55 and the stored list is returned as is.
    fun dynamicFormsScreens(): List<DynamicForms.Screen> {
        val i = 2 % 2
        val tokenIndex = WorkflowModuleConfiguration.tokenIndex
        val i1 = tokenIndex + 55
        tokenSlot = i1 % 128
        val i2 = i1 % 2
        val dynamicFormsScreens = this.dynamicFormsScreens
        val i3 = tokenIndex + 55
        tokenSlot = i3 % 128
        if (i3 % 2 == 0) {
            val i4 = 8 / 0
        }
        return dynamicFormsScreens
    }


    // Passes the receiver and the compared object in that order, plus System.identityHashCode of
    // the receiver, and casts the answer to Boolean. equalsImpl reads the same two-element layout,
    // with the receiver at os[0] and the other object at os[1].
    override fun equals(other: Any?): Boolean {
        return dispatchDisplayHint(
            arrayOf(this, other),
            -1819292392,
            1819292402,
            java.lang.System.identityHashCode(this)
        ) as Boolean
    }

    // Starts from otpVerification as 1 or 0. For each later property in declaration order it
    // multiplies by 31 and adds that property's hash: a Boolean as 1 or 0, an Int as itself, a
    // String, enum or list through hashCode, and a null idRank as 0. Int overflow wraps silently.
    // Example: otpVerification true and combinedConsents "a" (hash 97) give 1 * 31 + 97 = 128
    // after two steps. Enum hashCode is identity-based, so the result is stable only within one
    // process.
    override fun hashCode(): Int {
        val i = 2 % 2
        var result = if (otpVerification) 1 else 0
        result = result * 31 + combinedConsents.hashCode()
        result = result * 31 + consentTitle.hashCode()
        result = result * 31 + consentText.hashCode()
        result = result * 31 + mlConsentType.hashCode()
        result = result * 31 + (if (idShowTutorial) 1 else 0)
        result = result * 31 + (if (enabledId) 1 else 0)
        result = result * 31 + (if (enablePassport) 1 else 0)
        result = result * 31 + (if (secondId) 1 else 0)
        result = result * 31 + (if (thirdId) 1 else 0)
        result = result * 31 + idAutoCaptureTimeout
        result = result * 31 + idCaptureAttempts
        result = result * 31 + (idRank?.hashCode() ?: 0)
        result = result * 31 + (if (idStreamFramesEnabled) 1 else 0)
        result = result * 31 + (if (idAgeAssuranceUXEnabled) 1 else 0)
        result = result * 31 + (if (editableOCR) 1 else 0)
        result = result * 31 + (if (selfieShowTutorial) 1 else 0)
        // Runs only when the flag is set and writes branchCounterShadow = (branchCounter + 11) %
        // 128, which is 11 from 0. result is not touched by any of these counter blocks.
        if (selfieAssistedOnboarding) {
            val step = branchCounter + 11
            branchCounterShadow = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (selfieAssistedOnboarding) 1 else 0)
        result = result * 31 + (if (selfieEnableFaceRecording) 1 else 0)
        result = result * 31 + selfieAutoCaptureTimeout
        result = result * 31 + selfieAutoCaptureAttempts
        result = result * 31 + (if (selfieStreamFramesEnabled) 1 else 0)
        result = result * 31 + (if (selfieLivenessEnabled) 1 else 0)
        result = result * 31 + (if (selfieValidateLenses) 1 else 0)
        result = result * 31 + (if (selfieValidateFaceMask) 1 else 0)
        result = result * 31 + faceMatchMatchingType.hashCode()
        // The counter blocks alternate which branch counter they read and which they write, so
        // each block's value depends on which earlier flags were set. With only
        // enableFaceMatchAnimation and videoSelfieIdScanEnabled set and both counters at 0,
        // branchCounter becomes 113 and then 125.
        if (enableFaceMatchAnimation) {
            val step = branchCounterShadow + 113
            branchCounter = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (enableFaceMatchAnimation) 1 else 0)
        result = result * 31 + (if (videoSelfieUseAsSelfie) 1 else 0)
        result = result * 31 + (if (videoSelfieShowTutorials) 1 else 0)
        result = result * 31 + (if (videoSelfieLivenessEnabled) 1 else 0)
        if (videoSelfieIdScanEnabled) {
            val step = branchCounterShadow + 125
            branchCounter = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (videoSelfieIdScanEnabled) 1 else 0)
        result = result * 31 + (if (videoSelfieDocumentScanEnabled) 1 else 0)
        if (videoSelfieVoiceConsentEnabled) {
            val step = branchCounter + 97
            branchCounterShadow = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (videoSelfieVoiceConsentEnabled) 1 else 0)
        result = result * 31 + videoSelfieQuestionsCount
        result = result * 31 + (if (videoSelfieCompareIdEnabled) 1 else 0)
        if (videoSelfieCompareOcrEnabled) {
            val step = branchCounterShadow + 81
            branchCounter = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (videoSelfieCompareOcrEnabled) 1 else 0)
        result = result * 31 + (if (videoSelfieCompareBackIdEnabled) 1 else 0)
        result = result * 31 + (if (videoSelfieCompareBackOcrEnabled) 1 else 0)
        result = result * 31 + (if (ekybCheckBusinessName) 1 else 0)
        result = result * 31 + (if (ekybCheckAddress) 1 else 0)
        // a set flag counts as 1
        var contentCaptureHash = 0
        // ekybCheckTaxId is folded in through contentCaptureHash, which stays 0 unless the flag is
        // set. The contribution is therefore the same 1 or 0 the other flags use.
        if (ekybCheckTaxId) {
            val step = branchCounter + 1
            branchCounterShadow = step % 128
            val parity = step % 2
            contentCaptureHash = 1
        }
        result = result * 31 + contentCaptureHash
        result = result * 31 + (if (ekycVerifyName) 1 else 0)
        result = result * 31 + ekycNameSource.hashCode()
        result = result * 31 + (if (ekycVerifyEmail) 1 else 0)
        result = result * 31 + ekycEmailSource.hashCode()
        result = result * 31 + (if (ekycVerifyAddress) 1 else 0)
        result = result * 31 + ekycAddressSource.hashCode()
        if (ekycVerifyPhone) {
            val step = branchCounterShadow + 91
            branchCounter = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (ekycVerifyPhone) 1 else 0)
        result = result * 31 + ekycPhoneSource.hashCode()
        result = result * 31 + (if (ekycVerifyTaxId) 1 else 0)
        result = result * 31 + ekycTaxIdSource.hashCode()
        result = result * 31 + (if (ekycVerifyDateOfBirth) 1 else 0)
        result = result * 31 + dataInputSource.hashCode()
        result = result * 31 + (if (ekycVerifyNationality) 1 else 0)
        result = result * 31 + ekycNationalitySource.hashCode()
        result = result * 31 + (if (nfcSymbolAvailabilityCheckScreen) 1 else 0)
        if (nfcValidation) {
            val step = branchCounterShadow + 109
            branchCounter = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (nfcValidation) 1 else 0)
        if (showInitialDataConfirmationScreen) {
            val step = branchCounter + 113
            branchCounterShadow = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (showInitialDataConfirmationScreen) 1 else 0)
        if (aesAllowUserToUploadDocument) {
            val step = branchCounterShadow + 105
            branchCounter = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (aesAllowUserToUploadDocument) 1 else 0)
        result = result * 31 + (if (aesAllowUserToDownloadDocument) 1 else 0)
        result = result * 31 + (if (govtValidationSkipAnimation) 1 else 0)
        // The list contributes List.hashCode, which combines its elements' hashes in order. Two
        // lists holding equal screens in a different order therefore usually hash differently,
        // matching equalsImpl, which also treats them as unequal.
        return result * 31 + dynamicFormsScreens.hashCode()
    }

    // Passes only the receiver and its identity hash to dispatchDisplayHint and casts the answer
    // to String. buildToString reads the same one-element layout, with the configuration at os[0].
    override fun toString(): String {
        return dispatchDisplayHint(
            arrayOf(this),
            1002452432,
            -1002452428,
            java.lang.System.identityHashCode(this)
        ) as String
    }

    // This body has no logic of its own, and neither have the methods after it: each result is
    // what dispatchDisplayHint answers for the receiver and this method's key pair, cast to the
    // declared type.
    fun isEnabled(): Boolean = dispatchDisplayHint(
        arrayOf(this),
        -1228471951,
        1228471956,
        java.lang.System.identityHashCode(this)
    ) as Boolean

    fun themeConfiguration(): Boolean = dispatchDisplayHint(
        arrayOf(this),
        1094677045,
        -1094677045,
        java.lang.System.identityHashCode(this)
    ) as Boolean

    fun getFont(): Boolean = dispatchDisplayHint(
        arrayOf(this),
        -1529708747,
        1529708754,
        java.lang.System.identityHashCode(this)
    ) as Boolean

    fun buttonNeedHelpResId(): Boolean = dispatchDisplayHint(
        arrayOf(this),
        1511842661,
        -1511842658,
        java.lang.System.identityHashCode(this)
    ) as Boolean

    // The answer is cast to Int, so it must come back as a boxed Integer; any other type fails the
    // cast with ClassCastException.
    fun getSelectedChildViewCode(): Int = dispatchDisplayHint(
        arrayOf(this),
        -77814223,
        77814224,
        java.lang.System.identityHashCode(this)
    ) as Int

    fun isStackTraceEnabled(): Boolean = dispatchDisplayHint(
        arrayOf(this),
        -469730868,
        469730874,
        java.lang.System.identityHashCode(this)
    ) as Boolean

    fun getLayoutInfo(): Boolean = dispatchDisplayHint(
        arrayOf(this),
        1574946855,
        -1574946847,
        java.lang.System.identityHashCode(this)
    ) as Boolean

    fun isLayoutRequestEnabled(): Boolean = dispatchDisplayHint(
        arrayOf(this),
        -1607029205,
        1607029207,
        java.lang.System.identityHashCode(this)
    ) as Boolean

    // Cast to FaceMatch.MatchType. The stored faceMatchMatchingType, which fromJson fills through
    // FaceMatch.MatchType.fromString, is a separate value that this method does not read.
    fun getMatchType(): FaceMatch.MatchType = dispatchDisplayHint(
        arrayOf(this),
        -970259071,
        970259080,
        java.lang.System.identityHashCode(this)
    ) as FaceMatch.MatchType

    // Every var in the companion is shared by all instances and written without synchronization.
    // Calls from several threads can interleave their counter steps and change which branches the
    // others take.
    companion object {
        // Counters advanced by the accessors; their parity picks the throwing branches.
        private var tokenIndex = 0
        private var tokenSlot = 0

        /**
         * Expects os[0] to be a configuration and returns its ekycVerifyName boxed. Both steps
         * start from the same local tokenIndex and write tokenSlot, the second overwriting the
         * first. An odd tokenIndex makes tokenIndex + 13 even, and the null cast throws. From 0,
         * tokenSlot becomes 115 and then 13.
         */
        private fun resumeAccessor(os: Array<Any?>): Any? {
            val configuration = os[0] as WorkflowModuleConfiguration
            val i = 2 % 2
            val tokenIndex = WorkflowModuleConfiguration.tokenIndex
            val i1 = tokenIndex + 115
            tokenSlot = i1 % 128
            val i2 = i1 % 2
            val ekycVerifyName = configuration.ekycVerifyName
            val i3 = tokenIndex + 13
            tokenSlot = i3 % 128
            if (i3 % 2 == 0) {
                (null as Any).hashCode()
                throw NullPointerException()
            }
            return ekycVerifyName
        }

        /**
         * Returns ekycVerifyDateOfBirth boxed unless tokenIndex is odd. i4 equals tokenIndex +
         * 152, minus 128 when i2 wrapped, so it keeps the parity of tokenIndex, and an odd value
         * reaches the division by zero. From 0, tokenSlot becomes 89 and tokenIndex 24 (152 %
         * 128).
         */
        private fun ekycVerifyDateOfBirthAccessor(os: Array<Any?>): Any? {
            val configuration = os[0] as WorkflowModuleConfiguration
            val i = 2 % 2
            val i1 = tokenIndex + 89
            val i2 = i1 % 128
            tokenSlot = i2
            val i3 = i1 % 2
            val f = configuration.ekycVerifyDateOfBirth
            val i4 = i2 + 63
            tokenIndex = i4 % 128
            if (i4 % 2 != 0) {
                val i5 = 79 / 0
                return f
            }
            return f
        }

        /**
         * os[0] must be a WorkflowModuleConfiguration. Throws NullPointerException when tokenSlot
         * is even; otherwise it returns govtValidationSkipAnimation boxed.
         */
        private fun setMeasuredDimensionAccessor(os: Array<Any?>): Any? {
            val configuration = os[0] as WorkflowModuleConfiguration
            val i = 2 % 2
            // Worked case: tokenSlot 1 gives i1 56, so tokenIndex becomes 56 and the flag is
            // returned; tokenSlot 0 gives 55, and the call throws after tokenIndex is set.
            val i1 = tokenSlot + 55
            tokenIndex = i1 % 128
            val i2 = i1 % 2
            val setMeasuredDimension = configuration.govtValidationSkipAnimation
            if (i2 != 0) {
                (null as Any).hashCode()
                throw NullPointerException()
            }
            return setMeasuredDimension
        }

        /**
         * Compares os[0] with os[1]. The same reference gives true, and anything that is not a
         * configuration, null included, gives false. Otherwise each property is compared in
         * declaration order, and the first difference returns false. Strings, enums, the nullable
         * idRank and the screen list use ==, which calls equals after a null check, so lists match
         * only with equal screens in the same order. The counter steps inside some mismatch
         * branches change tokenIndex or tokenSlot but never the answer, since both paths there
         * return false.
         */
        private fun equalsImpl(os: Array<Any?>): Any? {
            val b = false
            val configuration = os[0] as WorkflowModuleConfiguration
            val b1 = true
            val o: Any? = os[1]
            val o1: Any? = o
            val i = 2 % 2
            if (configuration === o) {
                return b1
            }
            if (o !is WorkflowModuleConfiguration) {
                return b
            }
            val configuration1 = o as WorkflowModuleConfiguration
            if (configuration.otpVerification != configuration1.otpVerification) {
                return b
            }
            if (configuration.combinedConsents != configuration1.combinedConsents) {
                return b
            }
            if (configuration.consentTitle != configuration1.consentTitle) {
                return b
            }
            if (configuration.consentText != configuration1.consentText) {
                return b
            }
            if (configuration.mlConsentType != configuration1.mlConsentType) {
                return b
            }
            if (configuration.idShowTutorial != configuration1.idShowTutorial) {
                return b
            }
            if (configuration.enabledId != configuration1.enabledId) {
                return b
            }
            if (configuration.enablePassport != configuration1.enablePassport) {
                return b
            }
            // A secondId mismatch also sets tokenSlot to (tokenIndex + 85) % 128, which is 85 from
            // 0, before false is returned from either branch.
            if (configuration.secondId != configuration1.secondId) {
                val i1 = tokenIndex + 85
                tokenSlot = i1 % 128
                if (i1 % 2 == 0) {
                    return b
                }
                return b
            }
            if (configuration.thirdId != configuration1.thirdId) {
                return b
            }
            if (configuration.idAutoCaptureTimeout != configuration1.idAutoCaptureTimeout) {
                return b
            }
            if (configuration.idCaptureAttempts != configuration1.idCaptureAttempts) {
                return b
            }
            if (configuration.idRank != configuration1.idRank) {
                val i1 = tokenSlot + 97
                tokenIndex = i1 % 128
                val i2 = i1 % 2
                return b
            }
            if (configuration.idStreamFramesEnabled != configuration1.idStreamFramesEnabled) {
                return b
            }
            if (configuration.idAgeAssuranceUXEnabled != configuration1.idAgeAssuranceUXEnabled) {
                return b
            }
            if (configuration.editableOCR != configuration1.editableOCR) {
                return b
            }
            if (configuration.selfieShowTutorial != configuration1.selfieShowTutorial) {
                return b
            }
            if (configuration.selfieAssistedOnboarding != configuration1.selfieAssistedOnboarding) {
                return b
            }
            if (configuration.selfieEnableFaceRecording != configuration1.selfieEnableFaceRecording) {
                return b
            }
            if (configuration.selfieAutoCaptureTimeout != configuration1.selfieAutoCaptureTimeout) {
                return b
            }
            if (configuration.selfieAutoCaptureAttempts != configuration1.selfieAutoCaptureAttempts) {
                val i1 = tokenSlot + 93
                tokenIndex = i1 % 128
                val i2 = i1 % 2
                return b
            }
            if (configuration.selfieStreamFramesEnabled != configuration1.selfieStreamFramesEnabled) {
                val i1 = tokenSlot + 59
                tokenIndex = i1 % 128
                val i2 = i1 % 2
                return b
            }
            if (configuration.selfieLivenessEnabled != configuration1.selfieLivenessEnabled) {
                return b
            }
            if (configuration.selfieValidateLenses != configuration1.selfieValidateLenses) {
                return b
            }
            if (configuration.selfieValidateFaceMask != configuration1.selfieValidateFaceMask) {
                return b
            }
            if (configuration.faceMatchMatchingType != configuration1.faceMatchMatchingType) {
                return b
            }
            if (configuration.enableFaceMatchAnimation != configuration1.enableFaceMatchAnimation) {
                return b
            }
            if (configuration.videoSelfieUseAsSelfie != configuration1.videoSelfieUseAsSelfie) {
                val i1 = tokenIndex + 15
                tokenSlot = i1 % 128
                val i2 = i1 % 2
                return b
            }
            if (configuration.videoSelfieShowTutorials != configuration1.videoSelfieShowTutorials) {
                return b
            }
            if (configuration.videoSelfieLivenessEnabled != configuration1.videoSelfieLivenessEnabled) {
                return b
            }
            if (configuration.videoSelfieIdScanEnabled != configuration1.videoSelfieIdScanEnabled) {
                return b
            }
            if (configuration.videoSelfieDocumentScanEnabled != configuration1.videoSelfieDocumentScanEnabled) {
                return b
            }
            if (configuration.videoSelfieVoiceConsentEnabled != configuration1.videoSelfieVoiceConsentEnabled) {
                return b
            }
            if (configuration.videoSelfieQuestionsCount != configuration1.videoSelfieQuestionsCount) {
                return b
            }
            if (configuration.videoSelfieCompareIdEnabled != configuration1.videoSelfieCompareIdEnabled) {
                return b
            }
            if (configuration.videoSelfieCompareOcrEnabled != configuration1.videoSelfieCompareOcrEnabled) {
                val i1 = tokenSlot + 85
                tokenIndex = i1 % 128
                if (i1 % 2 != 0) {
                    return b
                }
                return b
            }
            if (configuration.videoSelfieCompareBackIdEnabled != configuration1.videoSelfieCompareBackIdEnabled) {
                return b
            }
            if (configuration.videoSelfieCompareBackOcrEnabled != configuration1.videoSelfieCompareBackOcrEnabled) {
                return b
            }
            if (configuration.ekybCheckBusinessName != configuration1.ekybCheckBusinessName) {
                return b
            }
            if (configuration.ekybCheckAddress != configuration1.ekybCheckAddress) {
                return b
            }
            if (configuration.ekybCheckTaxId != configuration1.ekybCheckTaxId) {
                return b
            }
            if (configuration.ekycVerifyName != configuration1.ekycVerifyName) {
                return b
            }
            if (configuration.ekycNameSource != configuration1.ekycNameSource) {
                return b
            }
            if (configuration.ekycVerifyEmail != configuration1.ekycVerifyEmail) {
                return b
            }
            if (configuration.ekycEmailSource != configuration1.ekycEmailSource) {
                return b
            }
            if (configuration.ekycVerifyAddress != configuration1.ekycVerifyAddress) {
                val i1 = tokenSlot + 119
                tokenIndex = i1 % 128
                val i2 = i1 % 2
                return b
            }
            if (configuration.ekycAddressSource != configuration1.ekycAddressSource) {
                return b
            }
            if (configuration.ekycVerifyPhone != configuration1.ekycVerifyPhone) {
                return b
            }
            if (configuration.ekycPhoneSource != configuration1.ekycPhoneSource) {
                return b
            }
            if (configuration.ekycVerifyTaxId != configuration1.ekycVerifyTaxId) {
                return b
            }
            if (configuration.ekycTaxIdSource != configuration1.ekycTaxIdSource) {
                return b
            }
            if (configuration.ekycVerifyDateOfBirth != configuration1.ekycVerifyDateOfBirth) {
                return b
            }
            // dataInputSource is the date-of-birth source, compared in the same slot where
            // hashCode and buildToString use it.
            if (configuration.dataInputSource != configuration1.dataInputSource) {
                return b
            }
            if (configuration.ekycVerifyNationality != configuration1.ekycVerifyNationality) {
                val i1 = tokenSlot + 93
                tokenIndex = i1 % 128
                val i2 = i1 % 2
                return b
            }
            if (configuration.ekycNationalitySource != configuration1.ekycNationalitySource) {
                val i1 = tokenIndex + 51
                tokenSlot = i1 % 128
                val i2 = i1 % 2
                return b
            }
            if (configuration.nfcSymbolAvailabilityCheckScreen != configuration1.nfcSymbolAvailabilityCheckScreen) {
                return b
            }
            if (configuration.nfcValidation != configuration1.nfcValidation) {
                val i1 = tokenIndex + 33
                tokenSlot = i1 % 128
                val i2 = i1 % 2
                return b
            }
            if (configuration.showInitialDataConfirmationScreen != configuration1.showInitialDataConfirmationScreen) {
                return b
            }
            if (configuration.aesAllowUserToUploadDocument != configuration1.aesAllowUserToUploadDocument) {
                return b
            }
            if (configuration.aesAllowUserToDownloadDocument != configuration1.aesAllowUserToDownloadDocument) {
                return b
            }
            if (configuration.govtValidationSkipAnimation != configuration1.govtValidationSkipAnimation) {
                return b
            }
            if (configuration.dynamicFormsScreens != configuration1.dynamicFormsScreens) {
                return b
            }
            return b1
        }

        private var counter = 0

        private var counterState = 0

        /**
         * Builds the text representation of the configuration passed in os[0]; every text part
         * placed before a value is decoded at runtime by decodeString.
         */
        @JvmStatic
        private fun buildToString(os: Array<Any?>): Any {
            // A non-configuration in os[0] fails the cast with ClassCastException. All values are
            // read into locals before any text is produced, so the output reflects one consistent
            // set.
            val configuration = os[0] as WorkflowModuleConfiguration
            val remainder = 2 % 2
            val otpVerification = configuration.otpVerification
            val combinedConsents = configuration.combinedConsents
            val consentTitle = configuration.consentTitle
            val consentText = configuration.consentText
            val mlConsentType = configuration.mlConsentType
            val idShowTutorial = configuration.idShowTutorial
            val enabledId = configuration.enabledId
            val enablePassport = configuration.enablePassport
            val secondId = configuration.secondId
            val thirdId = configuration.thirdId
            val idAutoCaptureTimeout = configuration.idAutoCaptureTimeout
            val idCaptureAttempts = configuration.idCaptureAttempts
            val idRank = configuration.idRank
            val idStreamFramesEnabled = configuration.idStreamFramesEnabled
            val idAgeAssuranceUXEnabled = configuration.idAgeAssuranceUXEnabled
            val editableOCR = configuration.editableOCR
            val selfieShowTutorial = configuration.selfieShowTutorial
            val selfieAssistedOnboarding = configuration.selfieAssistedOnboarding
            val selfieEnableFaceRecording = configuration.selfieEnableFaceRecording
            val selfieAutoCaptureTimeout = configuration.selfieAutoCaptureTimeout
            val selfieAutoCaptureAttempts = configuration.selfieAutoCaptureAttempts
            val selfieStreamFramesEnabled = configuration.selfieStreamFramesEnabled
            val selfieLivenessEnabled = configuration.selfieLivenessEnabled
            val selfieValidateLenses = configuration.selfieValidateLenses
            val selfieValidateFaceMask = configuration.selfieValidateFaceMask
            val faceMatchMatchingType = configuration.faceMatchMatchingType
            val enableFaceMatchAnimation = configuration.enableFaceMatchAnimation
            val videoSelfieUseAsSelfie = configuration.videoSelfieUseAsSelfie
            val videoSelfieShowTutorials = configuration.videoSelfieShowTutorials
            val videoSelfieLivenessEnabled = configuration.videoSelfieLivenessEnabled
            val videoSelfieIdScanEnabled = configuration.videoSelfieIdScanEnabled
            val videoSelfieDocumentScanEnabled = configuration.videoSelfieDocumentScanEnabled
            val videoSelfieVoiceConsentEnabled = configuration.videoSelfieVoiceConsentEnabled
            val videoSelfieQuestionsCount = configuration.videoSelfieQuestionsCount
            val videoSelfieCompareIdEnabled = configuration.videoSelfieCompareIdEnabled
            val videoSelfieCompareOcrEnabled = configuration.videoSelfieCompareOcrEnabled
            val videoSelfieCompareBackIdEnabled = configuration.videoSelfieCompareBackIdEnabled
            val videoSelfieCompareBackOcrEnabled = configuration.videoSelfieCompareBackOcrEnabled
            val ekybCheckBusinessName = configuration.ekybCheckBusinessName
            val ekybCheckAddress = configuration.ekybCheckAddress
            val ekybCheckTaxId = configuration.ekybCheckTaxId
            val ekycVerifyName = configuration.ekycVerifyName
            val ekycNameSource = configuration.ekycNameSource
            val ekycVerifyEmail = configuration.ekycVerifyEmail
            val ekycEmailSource = configuration.ekycEmailSource
            val ekycVerifyAddress = configuration.ekycVerifyAddress
            val ekycAddressSource = configuration.ekycAddressSource
            val ekycVerifyPhone = configuration.ekycVerifyPhone
            val ekycPhoneSource = configuration.ekycPhoneSource
            val ekycVerifyTaxId = configuration.ekycVerifyTaxId
            val ekycTaxIdSource = configuration.ekycTaxIdSource
            val ekycVerifyDateOfBirth = configuration.ekycVerifyDateOfBirth
            val dataInputSource = configuration.dataInputSource
            val ekycVerifyNationality = configuration.ekycVerifyNationality
            val ekycNationalitySource = configuration.ekycNationalitySource
            val nfcSymbolAvailabilityCheckScreen = configuration.nfcSymbolAvailabilityCheckScreen
            val nfcValidation = configuration.nfcValidation
            val showInitialDataConfirmationScreen = configuration.showInitialDataConfirmationScreen
            val aesAllowUserToUploadDocument = configuration.aesAllowUserToUploadDocument
            val aesAllowUserToDownloadDocument = configuration.aesAllowUserToDownloadDocument
            val govtValidationSkipAnimation = configuration.govtValidationSkipAnimation
            val dynamicFormsScreens = configuration.dynamicFormsScreens
            // The initial capacity of 1941 only sets the first allocation; StringBuilder grows by
            // itself if the text turns out longer.
            val builder = StringBuilder(1941)
            var partLength: Int
            var partKey: Char
            var partOffset: Int
            var decoded: Array<Any?>
            var floatProbe: Float
            var longProbe: Long
            var doubleProbe: Double

            // Each part below sets three inputs and then calls decodeString. Kotlin picks the
            // overload by argument types, and an Int, a Char and an Int match only the variant
            // taking length, key, offset and out, not the Short or Byte variants. The text read
            // back from slot 0 is interned and followed by one value.
            partLength = TextUtils.indexOf("", "") + 44
            partKey = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            // shr 22 on the process id keeps only bits 22 and up, so any pid below 4194304
            // contributes 0 to the offset.
            partOffset = android.os.Process.myPid() shr 22
            // Each part allocates a fresh one-slot array, so whatever a decode leaves in
            // decoded[0] belongs to that part alone.
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            // append(Boolean) writes the word true or false after the label.
            builder.append((decoded[0] as String).intern()).append(otpVerification)

            partLength = 19 - ExpandableListView.getPackedPositionType(0L)
            floatProbe = PointF.length(0.0f, 0.0f)
            // The nested if turns the float reading into its sign, -1, 0 or 1, and adds it to a
            // base. Because every comparison with NaN is false, a NaN reading takes the last
            // branch and gives -1. The same idiom recurs below for Long and Double readings.
            partKey = ((if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1) + 39477).toChar()
            partOffset = 43 - TextUtils.indexOf("", '0')
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(combinedConsents)

            partLength = Gravity.getAbsoluteGravity(0, 0) + 15
            doubleProbe = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // Here the sign alone becomes the key. toChar on -1 wraps to the char with code 65535,
            // while 0 and 1 map to codes 0 and 1.
            partKey = (if (doubleProbe > 0.0) 1 else if (doubleProbe == 0.0) 0 else -1).toChar()
            partOffset = View.MeasureSpec.getSize(0) + 63
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(consentTitle)

            // shr 8 keeps only bits 8 and up, so any window touch slop below 256 leaves the length
            // at 14.
            partLength = 14 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            partKey = (42992 - ImageFormat.getBitsPerPixel(0)).toChar()
            partOffset = 77 - TextUtils.lastIndexOf("", '0')
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(consentText)

            // shr 16 leaves 0 for any maximum key code below 65536, and the length stays at 16.
            partLength = (KeyEvent.getMaxKeyCode() shr 16) + 16
            partKey = Color.argb(0, 0, 0, 0).toChar()
            floatProbe = AudioTrack.getMinVolume()
            partOffset = (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1) + 92
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            // mlConsentType is an enum value, so it appends whatever its toString returns.
            builder.append((decoded[0] as String).intern()).append(mlConsentType)

            floatProbe = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            partLength = 17 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            partKey = View.resolveSize(0, 0).toChar()
            // This Long chain compares against -1 rather than 0. Any reading of 0 or more adds 1,
            // -1 adds 0, and only a value below -1 subtracts 1: a thread time of 0 gives an offset
            // of 108.
            longProbe = SystemClock.currentThreadTimeMillis()
            partOffset = (if (longProbe < -1L) -1 else if (longProbe == -1L) 0 else 1) + 107
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(idShowTutorial)

            partLength = 12 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            longProbe = SystemClock.currentThreadTimeMillis()
            partKey = ((if (longProbe < -1L) -1 else if (longProbe == -1L) 0 else 1) - 1).toChar()
            floatProbe = AudioTrack.getMaxVolume()
            partOffset = 126 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(enabledId)

            partLength = 16 - TextUtils.indexOf("", '0')
            longProbe = ViewConfiguration.getZoomControlsTimeout()
            partKey = ((if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 44450).toChar()
            partOffset = Color.red(0) + 137
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(enablePassport)

            partLength = 10 - ExpandableListView.getPackedPositionChild(0L)
            partKey = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            partOffset = 154 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(secondId)

            partLength = Color.red(0) + 10
            floatProbe = PointF.length(0.0f, 0.0f)
            partKey = (64273 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)).toChar()
            partOffset = 165 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(thirdId)

            partLength = 23 - TextUtils.getTrimmedLength("")
            partKey = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            partOffset = 174 - TextUtils.indexOf("", '0')
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            // idAutoCaptureTimeout is an Int, appended in decimal.
            builder.append((decoded[0] as String).intern()).append(idAutoCaptureTimeout)

            partLength = 20 - KeyEvent.keyCodeFromString("")
            longProbe = SystemClock.currentThreadTimeMillis()
            partKey = ((if (longProbe < -1L) -1 else if (longProbe == -1L) 0 else 1) - 1).toChar()
            floatProbe = PointF.length(0.0f, 0.0f)
            partOffset = 198 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(idCaptureAttempts)

            longProbe = SystemClock.currentThreadTimeMillis()
            partLength = (if (longProbe < -1L) -1 else if (longProbe == -1L) 0 else 1) + 8
            partKey = (TextUtils.getOffsetBefore("", 0) + 11880).toChar()
            partOffset = KeyEvent.getDeadChar(0, 0) + 218
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            // idRank is the one nullable value appended here. StringBuilder.append(Any?) writes
            // null as the four letters null, so an absent rank still yields a complete string.
            builder.append((decoded[0] as String).intern()).append(idRank)

            partLength = 24 - (ViewConfiguration.getTapTimeout() shr 16)
            partKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            partOffset = View.MeasureSpec.getMode(0) + 227
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(idStreamFramesEnabled)

            longProbe = SystemClock.elapsedRealtime()
            partLength = 27 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)
            floatProbe = TypedValue.complexToFloat(0)
            partKey = (65247 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)).toChar()
            partOffset = 250 - TextUtils.lastIndexOf("", '0')
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(idAgeAssuranceUXEnabled)

            floatProbe = ViewConfiguration.getScrollFriction()
            partLength = 15 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            partKey = (56218 - Color.argb(0, 0, 0, 0)).toChar()
            partOffset = 277 - View.resolveSizeAndState(0, 0, 0)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(editableOCR)

            partLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 21
            partKey = Color.blue(0).toChar()
            partOffset = (KeyEvent.getMaxKeyCode() shr 16) + 291
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(selfieShowTutorial)

            floatProbe = ViewConfiguration.getScrollFriction()
            partLength = (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1) + 26
            partKey = (48 - AndroidCharacter.getMirror('0').code).toChar()
            longProbe = ViewConfiguration.getZoomControlsTimeout()
            partOffset = (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 311
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(selfieAssistedOnboarding)

            partLength = View.combineMeasuredStates(0, 0) + 28
            partKey = (android.os.Process.getGidForName("") + 1).toChar()
            longProbe = ExpandableListView.getPackedPositionForChild(0, 0)
            partOffset = (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 340
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(selfieEnableFaceRecording)

            longProbe = SystemClock.currentThreadTimeMillis()
            partLength = (if (longProbe < -1L) -1 else if (longProbe == -1L) 0 else 1) + 26
            partKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            partOffset = View.resolveSize(0, 0) + 367
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(selfieAutoCaptureTimeout)

            partLength = (ViewConfiguration.getTouchSlop() shr 8) + 28
            partKey = (TextUtils.getCapsMode("", 0, 0) + 36801).toChar()
            partOffset = 393 - ImageFormat.getBitsPerPixel(0)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(selfieAutoCaptureAttempts)

            partLength = Gravity.getAbsoluteGravity(0, 0) + 28
            partKey = (37922 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            partOffset = View.combineMeasuredStates(0, 0) + 422
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(selfieStreamFramesEnabled)

            partLength = 24 - KeyEvent.keyCodeFromString("")
            longProbe = android.os.Process.getElapsedCpuTime()
            partKey = (7875 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)).toChar()
            partOffset = (android.os.Process.myTid() shr 22) + 450
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(selfieLivenessEnabled)

            longProbe = android.os.Process.getElapsedCpuTime()
            partLength = (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 22
            // Thread priorities on Android run from -20 to 19, so adding 20 gives 0 to 39, and shr
            // 6 of any value in that range is 0.
            partKey = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
            longProbe = SystemClock.elapsedRealtimeNanos()
            partOffset = (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 473
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(selfieValidateLenses)

            partLength = (ViewConfiguration.getScrollBarSize() shr 8) + 25
            partKey = (61359 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
            partOffset = (android.os.Process.myTid() shr 22) + 497
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(selfieValidateFaceMask)

            longProbe = ViewConfiguration.getZoomControlsTimeout()
            partLength = (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 23
            partKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4911).toChar()
            partOffset = 522 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(faceMatchMatchingType)

            partLength = 27 - ExpandableListView.getPackedPositionGroup(0L)
            partKey = (KeyEvent.getDeadChar(0, 0) + 24065).toChar()
            longProbe = ViewConfiguration.getZoomControlsTimeout()
            partOffset = 547 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(enableFaceMatchAnimation)

            partLength = KeyEvent.getDeadChar(0, 0) + 25
            partKey = (12623 - View.resolveSize(0, 0)).toChar()
            partOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 573
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(videoSelfieUseAsSelfie)

            partLength = 27 - Gravity.getAbsoluteGravity(0, 0)
            partKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            partOffset = 598 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(videoSelfieShowTutorials)

            partLength = 28 - MotionEvent.axisFromString("")
            partKey = (15438 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
            partOffset = 625 - (ViewConfiguration.getPressedStateDuration() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(videoSelfieLivenessEnabled)

            floatProbe = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            partLength = (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1) + 27
            partKey = Color.green(0).toChar()
            partOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 655
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern())
                .append(videoSelfieIdScanEnabled)

            longProbe = SystemClock.elapsedRealtimeNanos()
            partLength = 34 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)
            partKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            partOffset = android.os.Process.getGidForName("") + 682
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(videoSelfieDocumentScanEnabled)

            longProbe = SystemClock.elapsedRealtimeNanos()
            partLength = 34 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)
            partKey = (22070 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
            longProbe = ExpandableListView.getPackedPositionForChild(0, 0)
            partOffset = (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 715
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(videoSelfieVoiceConsentEnabled)

            partLength = 28 - (ViewConfiguration.getTouchSlop() shr 8)
            partKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            partOffset = ExpandableListView.getPackedPositionGroup(0L) + 747
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(videoSelfieQuestionsCount)

            partLength = TextUtils.indexOf("", "") + 30
            partKey = ExpandableListView.getPackedPositionGroup(0L).toChar()
            partOffset = android.os.Process.getGidForName("") + 776
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(videoSelfieCompareIdEnabled)

            partLength = (android.os.Process.myTid() shr 22) + 31
            partKey = View.MeasureSpec.getMode(0).toChar()
            partOffset = View.resolveSize(0, 0) + 805
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(videoSelfieCompareOcrEnabled)

            floatProbe = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            partLength = (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1) + 34
            partKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
            partOffset = 836 - Color.alpha(0)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(videoSelfieCompareBackIdEnabled)

            partLength = TextUtils.indexOf("", '0', 0) + 36
            partKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            partOffset = 870 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(videoSelfieCompareBackOcrEnabled)

            floatProbe = AudioTrack.getMinVolume()
            partLength = 24 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            partKey = Color.red(0).toChar()
            floatProbe = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            partOffset = 905 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(ekybCheckBusinessName)

            partLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 19
            partKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            partOffset = 929 - View.MeasureSpec.getSize(0)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(ekybCheckAddress)

            partLength = ImageFormat.getBitsPerPixel(0) + 18
            longProbe = ViewConfiguration.getGlobalActionKeyTimeout()
            partKey = (1 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)).toChar()
            partOffset = 947 - ImageFormat.getBitsPerPixel(0)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(ekybCheckTaxId)

            partLength = 16 - TextUtils.indexOf("", '0', 0, 0)
            longProbe = ViewConfiguration.getGlobalActionKeyTimeout()
            partKey = (35860 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)).toChar()
            longProbe = SystemClock.currentThreadTimeMillis()
            partOffset = 966 - (if (longProbe < -1L) -1 else if (longProbe == -1L) 0 else 1)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(ekycVerifyName)

            longProbe = SystemClock.currentThreadTimeMillis()
            partLength = 18 - (if (longProbe < -1L) -1 else if (longProbe == -1L) 0 else 1)
            floatProbe = ViewConfiguration.getScrollFriction()
            partKey = (1 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)).toChar()
            partOffset = 982 - TextUtils.indexOf("", "")
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            // ekycNameSource and the other EKYC.DataInputSource fields append their
            // toString text, like any enum.
            builder.append((decoded[0] as String).intern()).append(ekycNameSource)

            partLength = TextUtils.getCapsMode("", 0, 0) + 18
            partKey = ExpandableListView.getPackedPositionGroup(0L).toChar()
            partOffset = 999 - Color.argb(0, 0, 0, 0)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(ekycVerifyEmail)

            floatProbe = TypedValue.complexToFloat(0)
            partLength = 18 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            longProbe = ViewConfiguration.getGlobalActionKeyTimeout()
            partKey = (12439 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)).toChar()
            longProbe = SystemClock.elapsedRealtimeNanos()
            partOffset = (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 1016
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(ekycEmailSource)

            partLength = 20 - TextUtils.getOffsetBefore("", 0)
            partKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 21736).toChar()
            partOffset = 1035 - Color.red(0)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern())
                .append(ekycVerifyAddress)

            longProbe = SystemClock.elapsedRealtime()
            partLength = (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 19
            partKey = (2566 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            partOffset = KeyEvent.normalizeMetaState(0) + 1055
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(ekycAddressSource)

            partLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 18
            partKey = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 59595).toChar()
            longProbe = SystemClock.elapsedRealtime()
            partOffset = 1076 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(ekycVerifyPhone)

            floatProbe = TypedValue.complexToFloat(0)
            partLength = 18 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            partKey = (33960 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            partOffset = Color.red(0) + 1093
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(ekycPhoneSource)

            partLength = 18 - ExpandableListView.getPackedPositionGroup(0L)
            partKey = (ExpandableListView.getPackedPositionType(0L) + 58409).toChar()
            partOffset = 1111 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(ekycVerifyTaxId)

            partLength = View.MeasureSpec.getSize(0) + 18
            partKey = TextUtils.indexOf("", "").toChar()
            partOffset = 1128 - TextUtils.indexOf("", '0', 0, 0)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(ekycTaxIdSource)

            floatProbe = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            partLength = 24 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            longProbe = SystemClock.elapsedRealtimeNanos()
            partKey = ((if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 46742).toChar()
            partOffset = TextUtils.lastIndexOf("", '0') + 1148
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(ekycVerifyDateOfBirth)

            partLength = 24 - TextUtils.indexOf("", "", 0, 0)
            partKey = Color.red(0).toChar()
            partOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 1171
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(dataInputSource)

            partLength = Color.argb(0, 0, 0, 0) + 24
            partKey = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 34149).toChar()
            partOffset = 1195 - ExpandableListView.getPackedPositionGroup(0L)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(ekycVerifyNationality)

            partLength = KeyEvent.getDeadChar(0, 0) + 24
            longProbe = ExpandableListView.getPackedPositionForGroup(0)
            partKey = (13488 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)).toChar()
            partOffset = ExpandableListView.getPackedPositionType(0L) + 1219
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(ekycNationalitySource)

            partLength = 35 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            partKey = TextUtils.indexOf("", "").toChar()
            longProbe = ViewConfiguration.getGlobalActionKeyTimeout()
            partOffset = 1244 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(nfcSymbolAvailabilityCheckScreen)

            partLength = 16 - View.getDefaultSize(0, 0)
            partKey = KeyEvent.keyCodeFromString("").toChar()
            partOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1278
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(nfcValidation)

            partLength = 36 - KeyEvent.getDeadChar(0, 0)
            doubleProbe = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            partKey = (if (doubleProbe > 0.0) 1 else if (doubleProbe == 0.0) 0 else -1).toChar()
            partOffset = ExpandableListView.getPackedPositionType(0L) + 1294
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(showInitialDataConfirmationScreen)

            partLength = 31 - View.resolveSizeAndState(0, 0, 0)
            partKey = (864 - TextUtils.indexOf("", "", 0)).toChar()
            partOffset = 1330 - (ViewConfiguration.getLongPressTimeout() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(aesAllowUserToUploadDocument)

            partLength = (ViewConfiguration.getEdgeSlop() shr 16) + 33
            partKey = (42718 - TextUtils.indexOf("", '0', 0)).toChar()
            partOffset = 1361 - (ViewConfiguration.getTapTimeout() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(aesAllowUserToDownloadDocument)

            partLength = 30 - (ViewConfiguration.getTouchSlop() shr 8)
            partKey = (android.os.Process.myTid() shr 22).toChar()
            partOffset = TextUtils.indexOf("", '0', 0) + 1395
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(govtValidationSkipAnimation)

            partLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 22
            partKey = View.resolveSizeAndState(0, 0, 0).toChar()
            partOffset = 1424 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            // dynamicFormsScreens is the only nullable field. A null list appends the text "null". A
            // non-null list appends the list's own toString, which includes each Screen's
            // toString.
            builder.append((decoded[0] as String).intern()).append(dynamicFormsScreens)

            partLength = 1 - (ViewConfiguration.getTouchSlop() shr 8)
            partKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
            // toByte keeps only the low 8 bits of the meta state mask as a signed byte, -128 to
            // 127, before 1447 is added.
            partOffset = KeyEvent.getModifierMetaStateMask().toByte() + 1447
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            // This last part has no value after it, so its text closes the string; toString then
            // copies the builder's chars into a new String.
            val text = builder.append((decoded[0] as String).intern()).toString()

            // With counter at its starting 0, next is 15 and counterState becomes 15. Because 15
            // is odd, the text is returned rather than thrown past.
            val next = counter + 15
            counterState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return text
        }

        /**
         * Shared by both decodeString variants that read a table. initEncodedBytes and
         * initializeKeys each replace it, so whichever runs last decides what later decodes read.
         */
        private var encodedBytes: ByteArray? = null
        private var decodeSeed = 0
        private var outerCounter = 0
        private var outerCounterStep = 0

        // stepped by hashCode while it walks the flags
        private var branchCounter = 0
        private var branchCounterShadow = 0

        private var companionBytes: ByteArray? = null
        private var companionSeed = 0

        /**
         * Companion initializers and init blocks run in textual order. Any value
         * initCompanionState gave to the vars declared after this block would be overwritten by
         * their own initializers that follow it.
         */
        init {
            initCompanionState()
        }

        private var companionCounter = 0
        private var companionCounterStep = 1
        private var drawableOffset = 0
        private var obbOffset = 1
        private var cancelTable = intArrayOf()
        private var firstChar = '\uC6EE'
        private var secondChar = '\u963D'
        private var thirdChar = '\u63F5'
        private var fourthChar = '\uD1FF'

        /**
         * Builds keyOffset * 2 + 1 bytes by a running subtraction: the first byte comes from
         * decodeKey, and each later byte is the previous one minus the next table byte. The result
         * is stored as a String in os[0], one char per byte.
         */
        private fun decodeString(decodeKey: Short, keyOffset: Short, keyStep: Int, os: Array<Any?>
        )
        {
            // The table index starts at keyStep * 3 + 4, for example 4 for keyStep 0 and 10 for
            // keyStep 2.
            var maxEncLen = keyStep * 3 + 4

            val encoded = encodedBytes
            // The first output byte is 101 - decodeKey * 4, for example 81 for decodeKey 5. toByte
            // keeps the low 8 bits of each running value, so larger keys wrap.
            var state = 101 - decodeKey * 4

            // With keyOffset 0 the output is a single byte, and the loop returns after writing it,
            // before any table byte is read.
            val outLen = keyOffset * 2
            val decoded = ByteArray(outLen + 1)

            var k = -1

            if (encoded == null) {
                // With no table, the postfix increment first subtracts the current index from the
                // start value and then moves the index up by one: for keyStep 0 and decodeKey 5,
                // state 81 becomes 77 and the index becomes 5.
                state += -maxEncLen++
            }

            while (true) {
                k += 1
                decoded[k] = state.toByte()
                if (k == outLen) {
                    // each byte becomes one char with a zero high byte
                    os[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                    return
                }
                val b = encoded!![maxEncLen]
                maxEncLen += 1
                state += -b
            }
        }

        /**
         * Replaces the shared table that both decodeString variants read and sets decodeSeed.
         * initializeKeys writes the same table, so the later call of the two wins.
         */
        internal fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            decodeSeed = 69
        }

        /**
         * Never returns normally; it throws its argument. The RuntimeException return type lets a
         * call sit inside a throw expression.
         */
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }

        private var decodeKey: Int = 0
        private var drawableCounter: Int = 0
        private var obbCounter: Int = 0
        private val outerEncodedBytes: ByteArray? = null
        private val outerDecodeKey: Int = 0

        private var overlayChar: Char = 0.toChar()
        private var cipherChar: Char = 0.toChar()
        private var dateChar: Char = 0.toChar()

        // Builds a configuration from the JSON object; every key is decoded at runtime.
        fun fromJson(jsonObject: JSONObject): WorkflowModuleConfiguration {
            val parity = 2 % 2
            // Entry step: drawableCounter becomes (obbCounter + 11) % 128, which is 11 from the
            // starting 0. The rank lookup and the exit step below chain further updates from it.
            val entryCounter = obbCounter + 11
            drawableCounter = entryCounter % 128
            val entryParity = entryCounter % 2

            // Each value follows three steps: a fresh one-slot array, a call to decodeInts or
            // decodeChars with the key length and that array, and an opt lookup with the text read
            // back from slot 0. Arguments reach the constructor by position, not by name, so this
            // first value fills otpVerification. The shr 16 term leaves the length at 15 for any
            // fading edge length below 65536.
            val featureEnabledKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), (ViewConfiguration.getFadingEdgeLength() shr 16) + 15, featureEnabledKey)
            // optBoolean gives false when the key is absent or its value cannot be read as a
            // boolean. The same holds for every optBoolean call below.
            val featureEnabled = jsonObject.optBoolean((featureEnabledKey[0] as String).intern())

            val documentHeaderKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 16 - Color.red(0), documentHeaderKey)
            // Fills combinedConsents. optString never returns null and gives an empty string when
            // the key is absent.
            val documentHeader = jsonObject.optString((documentHeaderKey[0] as String).intern())

            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val centralHeaderKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 4,
                centralHeaderKey
            )
            // Fills consentTitle. The sign chain above adds -1, 0 or 1 to 4, so the key length
            // passed is 3, 4 or 5.
            val centralHeader = jsonObject.optString((centralHeaderKey[0] as String).intern())

            val authProviderKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(-1681080519, -1161790194), 4 - View.resolveSize(0, 0), authProviderKey)
            // Fills consentText. The JSON text held in the local named consentText, read next,
            // goes to mlConsentType instead.
            val authProvider = jsonObject.optString((authProviderKey[0] as String).intern())

            val consentTextKey = arrayOfNulls<Any?>(1)
            decodeChars("", 11 - TextUtils.getOffsetAfter("", 0), consentTextKey)
            val consentText = jsonObject.optString((consentTextKey[0] as String).intern())
            // The text is converted through MachineLearningConsent.ConsentType.fromString, and the
            // result fills mlConsentType.
            val consentKey = MachineLearningConsent.ConsentType.fromString(consentText)

            val contentTypeKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 12 - (ViewConfiguration.getTouchSlop() shr 8), contentTypeKey)
            // Fills idShowTutorial.
            val contentType = jsonObject.optBoolean((contentTypeKey[0] as String).intern())

            val legacyCodeKey = arrayOfNulls<Any?>(1)
            decodeChars("", ExpandableListView.getPackedPositionType(0L) + 8, legacyCodeKey)
            // Fills enabledId.
            val legacyCode = jsonObject.optBoolean((legacyCodeKey[0] as String).intern())

            val pointLength = PointF.length(0.0f, 0.0f)
            val entryRecordKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 14,
                entryRecordKey
            )
            // Fills enablePassport.
            val entryRecord = jsonObject.optBoolean((entryRecordKey[0] as String).intern())

            val localHeaderKey = arrayOfNulls<Any?>(1)
            decodeChars("", View.MeasureSpec.getSize(0) + 8, localHeaderKey)
            // Fills secondId.
            val localHeader = jsonObject.optBoolean((localHeaderKey[0] as String).intern())

            val housekeepingFileKey = arrayOfNulls<Any?>(1)
            decodeChars("", 6 - TextUtils.indexOf("", '0', 0), housekeepingFileKey)
            // Fills thirdId.
            val housekeepingFile = jsonObject.optBoolean((housekeepingFileKey[0] as String).intern())

            val captureTimeoutKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), TextUtils.indexOf("", '0', 0) + 19, captureTimeoutKey)
            // Fills idAutoCaptureTimeout. optInt returns 25 when the key is missing or its value
            // is not a number, and a number with a fraction is truncated toward zero, so 30.7
            // becomes 30.
            val captureTimeout = jsonObject.optInt((captureTimeoutKey[0] as String).intern(), 25)

            val captureRetryKey = arrayOfNulls<Any?>(1)
            decodeChars("", (ViewConfiguration.getScrollDefaultDelay() shr 16) + 15, captureRetryKey)
            // Fills idCaptureAttempts, with 3 as the fallback.
            val captureRetry = jsonObject.optInt((captureRetryKey[0] as String).intern(), 3)

            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val rankKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 5,
                rankKey
            )
            // optString returns a String even for a missing key, so the null check below always
            // passes and the length decides. Text of length zero ends as a null idRank; any other
            // text goes to IdRank.valueOf.
            val rankText: String? = jsonObject.optString((rankKey[0] as String).intern())
            val defaultIdRank: IdRank? = run {
                if (rankText != null) {
                    // For present text, obbCounter first becomes (drawableCounter + 101) % 128.
                    // Text of length zero then falls through to the second step, so with
                    // drawableCounter 11 obbCounter goes to 112 and then 92, while a rank returned
                    // through valueOf keeps 112.
                    val rankCounter = drawableCounter + 101
                    obbCounter = rankCounter % 128
                    if (rankCounter % 2 == 0) {
                        rankText.length
                    }
                    if (rankText.length != 0) {
                        return@run IdRank.valueOf(rankText)
                    }
                }
                val fallbackCounter = drawableCounter + 81
                obbCounter = fallbackCounter % 128
                val fallbackParity = fallbackCounter % 2
                null
            }

            val selfieRecheckEnabledKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 17 - (android.os.Process.myTid() shr 22), selfieRecheckEnabledKey)
            // Fills idStreamFramesEnabled.
            val selfieRecheckEnabled = jsonObject.optBoolean((selfieRecheckEnabledKey[0] as String).intern())

            val handheldCheckKey = arrayOfNulls<Any?>(1)
            decodeChars("", 12 - (ViewConfiguration.getPressedStateDuration() shr 16), handheldCheckKey)
            // Fills idAgeAssuranceUXEnabled.
            val handheldCheck = jsonObject.optBoolean((handheldCheckKey[0] as String).intern())

            val groupCheckKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), ExpandableListView.getPackedPositionChild(0L) + 12, groupCheckKey)
            // Fills editableOCR.
            val groupCheck = jsonObject.optBoolean((groupCheckKey[0] as String).intern())

            val usernameCheckKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), TextUtils.getOffsetBefore("", 0) + 12, usernameCheckKey)
            // Fills selfieShowTutorial.
            val usernameCheck = jsonObject.optBoolean((usernameCheckKey[0] as String).intern())

            val selfieCheckKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), (android.os.Process.myPid() shr 22) + 18, selfieCheckKey)
            // Fills selfieAssistedOnboarding.
            val selfieCheck = jsonObject.optBoolean((selfieCheckKey[0] as String).intern())

            val consentPromptKey = arrayOfNulls<Any?>(1)
            decodeChars("", (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 19, consentPromptKey)
            // Fills selfieEnableFaceRecording.
            val consentPrompt = jsonObject.optBoolean((consentPromptKey[0] as String).intern())

            val tokenWindowKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 18 - ExpandableListView.getPackedPositionType(0L), tokenWindowKey)
            // Fills selfieAutoCaptureTimeout, falling back to 25 like the ID timeout.
            val tokenWindow = jsonObject.optInt((tokenWindowKey[0] as String).intern(), 25)

            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val tokenCountKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                16 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                tokenCountKey
            )
            // Fills selfieAutoCaptureAttempts, falling back to 3. The key length is 15, 16 or 17
            // depending on the sign of the CPU time reading.
            val tokenCount = jsonObject.optInt((tokenCountKey[0] as String).intern(), 3)

            val machineLearningConfigKey = arrayOfNulls<Any?>(1)
            decodeChars("", 19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), machineLearningConfigKey)
            // Fills selfieStreamFramesEnabled.
            val machineLearningConfig = jsonObject.optBoolean((machineLearningConfigKey[0] as String).intern())

            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val passiveLivelinessCheckKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                15 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                passiveLivelinessCheckKey
            )
            // Fills selfieLivenessEnabled.
            val passiveLivelinessCheck = jsonObject.optBoolean((passiveLivelinessCheckKey[0] as String).intern())

            val lockStatusKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), KeyEvent.getDeadChar(0, 0) + 14, lockStatusKey)
            // Fills selfieValidateLenses.
            val lockStatus = jsonObject.optBoolean((lockStatusKey[0] as String).intern())

            val secondCpuTime = android.os.Process.getElapsedCpuTime()
            val signMatchingStatusKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                17 - (if (secondCpuTime < 0L) -1 else if (secondCpuTime == 0L) 0 else 1),
                signMatchingStatusKey
            )
            // Fills selfieValidateFaceMask.
            val signMatchingStatus = jsonObject.optBoolean((signMatchingStatusKey[0] as String).intern())

            val photofaceInterpreterKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 12 - (ViewConfiguration.getDoubleTapTimeout() shr 16), photofaceInterpreterKey)
            // Fills faceMatchMatchingType; the raw text, empty when the key is absent, goes
            // through FaceMatch.MatchType.fromString.
            val photofaceInterpreter = FaceMatch.MatchType.fromString(
                jsonObject.optString((photofaceInterpreterKey[0] as String).intern())
            )

            val liveSignatureMatchKey = arrayOfNulls<Any?>(1)
            decodeChars("", 25 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), liveSignatureMatchKey)
            // Fills enableFaceMatchAnimation with the negated boolean. A missing key therefore
            // produces true, unlike every other flag read here.
            val liveSignatureMatch = !jsonObject.optBoolean((liveSignatureMatchKey[0] as String).intern())

            val blurVarianceKey = arrayOfNulls<Any?>(1)
            decodeChars("", 10 - TextUtils.indexOf("", '0'), blurVarianceKey)
            // Fills videoSelfieUseAsSelfie.
            val blurVariance = jsonObject.optBoolean((blurVarianceKey[0] as String).intern())

            val barcodeDecoderKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 13 - (ViewConfiguration.getEdgeSlop() shr 16), barcodeDecoderKey)
            // Fills videoSelfieShowTutorials.
            val barcodeDecoder = jsonObject.optBoolean((barcodeDecoderKey[0] as String).intern())

            val photofaceMetadataKey = arrayOfNulls<Any?>(1)
            decodeChars("", Color.alpha(0) + 13, photofaceMetadataKey)
            // Fills videoSelfieLivenessEnabled.
            val photofaceMetadata = jsonObject.optBoolean((photofaceMetadataKey[0] as String).intern())

            val frontImageGlareKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 11, frontImageGlareKey)
            // Fills videoSelfieIdScanEnabled.
            val frontImageGlare = jsonObject.optBoolean((frontImageGlareKey[0] as String).intern())

            val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val backImageGlareKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                (if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1) + 17,
                backImageGlareKey
            )
            // Fills videoSelfieDocumentScanEnabled.
            val backImageGlare = jsonObject.optBoolean((backImageGlareKey[0] as String).intern())

            val scrollFriction = ViewConfiguration.getScrollFriction()
            val frontImageBlurKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                18 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                frontImageBlurKey
            )
            // Fills videoSelfieVoiceConsentEnabled.
            val frontImageBlur = jsonObject.optBoolean((frontImageBlurKey[0] as String).intern())

            val frameBrightnessKey = arrayOfNulls<Any?>(1)
            decodeChars("", 21 - (ViewConfiguration.getPressedStateDuration() shr 16), frameBrightnessKey)
            // Fills videoSelfieQuestionsCount. optInt without a fallback gives 0 for a missing or
            // non-numeric value.
            val frameBrightness = jsonObject.optInt((frameBrightnessKey[0] as String).intern())

            val backImageBlurKey = arrayOfNulls<Any?>(1)
            decodeChars("", (android.os.Process.myTid() shr 22) + 16, backImageBlurKey)
            // Fills videoSelfieCompareIdEnabled.
            val backImageBlur = jsonObject.optBoolean((backImageBlurKey[0] as String).intern())

            val documentDetectionKey = arrayOfNulls<Any?>(1)
            decodeChars("", (ViewConfiguration.getLongPressTimeout() shr 16) + 17, documentDetectionKey)
            // Fills videoSelfieCompareOcrEnabled.
            val documentDetection = jsonObject.optBoolean((documentDetectionKey[0] as String).intern())

            val secondComplexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val matchingChekKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                20 - (if (secondComplexFraction > 0.0f) 1 else if (secondComplexFraction == 0.0f) 0 else -1),
                matchingChekKey
            )
            // Fills videoSelfieCompareBackIdEnabled.
            val matchingChek = jsonObject.optBoolean((matchingChekKey[0] as String).intern())

            val orientationMetadataKey = arrayOfNulls<Any?>(1)
            decodeChars("", (ViewConfiguration.getScrollBarSize() shr 8) + 21, orientationMetadataKey)
            // Fills videoSelfieCompareBackOcrEnabled.
            val orientationMetadata = jsonObject.optBoolean((orientationMetadataKey[0] as String).intern())

            val secondScrollFriction = ViewConfiguration.getScrollFriction()
            val deviceMetadataKey = arrayOfNulls<Any?>(1)
            decodeInts(
                intArrayOf(),
                (if (secondScrollFriction > 0.0f) 1 else if (secondScrollFriction == 0.0f) 0 else -1) + 16,
                deviceMetadataKey
            )
            // Fills ekybCheckBusinessName.
            val deviceMetadata = jsonObject.optBoolean((deviceMetadataKey[0] as String).intern())

            val thirdCpuTime = android.os.Process.getElapsedCpuTime()
            val imageResolutionKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                13 - (if (thirdCpuTime < 0L) -1 else if (thirdCpuTime == 0L) 0 else 1),
                imageResolutionKey
            )
            // Fills ekybCheckAddress.
            val imageResolution = jsonObject.optBoolean((imageResolutionKey[0] as String).intern())

            val imageQualityKey = arrayOfNulls<Any?>(1)
            decodeChars("", 10 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), imageQualityKey)
            // Fills ekybCheckTaxId.
            val imageQuality = jsonObject.optBoolean((imageQualityKey[0] as String).intern())

            val timeZoneLocaleKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 8 - TextUtils.lastIndexOf("", '0', 0, 0), timeZoneLocaleKey)
            // Fills ekycVerifyName.
            val timeZoneLocale = jsonObject.optBoolean((timeZoneLocaleKey[0] as String).intern())

            val firstSourceTextKey = arrayOfNulls<Any?>(1)
            decodeChars("", (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10, firstSourceTextKey)
            // The seven source texts and their flags alternate as arguments, and each flag lands
            // one parameter after its own text's target. firstSourceText fills ekycNameSource
            // while firstSourceEnabled fills ekycVerifyEmail, and so on down to
            // seventhSourceEnabled, which fills nfcSymbolAvailabilityCheckScreen.
            val firstSourceText = jsonObject.optString((firstSourceTextKey[0] as String).intern())

            val firstSourceEnabledKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 10 - (ViewConfiguration.getEdgeSlop() shr 16), firstSourceEnabledKey)
            // Fills ekycVerifyEmail.
            val firstSourceEnabled = jsonObject.optBoolean((firstSourceEnabledKey[0] as String).intern())

            val secondSourceTextKey = arrayOfNulls<Any?>(1)
            decodeChars("", View.MeasureSpec.getMode(0) + 11, secondSourceTextKey)
            // After conversion, fills ekycEmailSource.
            val secondSourceText = jsonObject.optString((secondSourceTextKey[0] as String).intern())

            val secondSourceEnabledKey = arrayOfNulls<Any?>(1)
            decodeChars("", ExpandableListView.getPackedPositionGroup(0L) + 12, secondSourceEnabledKey)
            // Fills ekycVerifyAddress.
            val secondSourceEnabled = jsonObject.optBoolean((secondSourceEnabledKey[0] as String).intern())

            val thirdSourceTextKey = arrayOfNulls<Any?>(1)
            decodeChars("", KeyEvent.normalizeMetaState(0) + 13, thirdSourceTextKey)
            // After conversion, fills ekycAddressSource.
            val thirdSourceText = jsonObject.optString((thirdSourceTextKey[0] as String).intern())

            val thirdSourceEnabledKey = arrayOfNulls<Any?>(1)
            decodeChars("", ExpandableListView.getPackedPositionGroup(0L) + 10, thirdSourceEnabledKey)
            // Fills ekycVerifyPhone.
            val thirdSourceEnabled = jsonObject.optBoolean((thirdSourceEnabledKey[0] as String).intern())

            val fourthSourceTextKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 11 - (ViewConfiguration.getLongPressTimeout() shr 16), fourthSourceTextKey)
            // After conversion, fills ekycPhoneSource.
            val fourthSourceText = jsonObject.optString((fourthSourceTextKey[0] as String).intern())

            val fourthSourceEnabledKey = arrayOfNulls<Any?>(1)
            decodeChars("", 7 - ExpandableListView.getPackedPositionChild(0L), fourthSourceEnabledKey)
            // Fills ekycVerifyTaxId.
            val fourthSourceEnabled = jsonObject.optBoolean((fourthSourceEnabledKey[0] as String).intern())

            val fifthSourceTextKey = arrayOfNulls<Any?>(1)
            decodeChars("", 9 - View.MeasureSpec.getSize(0), fifthSourceTextKey)
            // After conversion, fills ekycTaxIdSource.
            val fifthSourceText = jsonObject.optString((fifthSourceTextKey[0] as String).intern())

            val fifthSourceEnabledKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), Color.alpha(0) + 8, fifthSourceEnabledKey)
            // Fills ekycVerifyDateOfBirth.
            val fifthSourceEnabled = jsonObject.optBoolean((fifthSourceEnabledKey[0] as String).intern())

            val elapsedRealtime = SystemClock.elapsedRealtime()
            val sixthSourceTextKey = arrayOfNulls<Any?>(1)
            decodeInts(
                intArrayOf(),
                10 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                sixthSourceTextKey
            )
            // After conversion, fills ekycDateOfBirthSource, which is stored as dataInputSource.
            val sixthSourceText = jsonObject.optString((sixthSourceTextKey[0] as String).intern())

            val sixthSourceEnabledKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 16 - View.MeasureSpec.getSize(0), sixthSourceEnabledKey)
            // Fills ekycVerifyNationality.
            val sixthSourceEnabled = jsonObject.optBoolean((sixthSourceEnabledKey[0] as String).intern())

            val seventhSourceTextKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), TextUtils.getCapsMode("", 0, 0) + 17, seventhSourceTextKey)
            // After conversion, fills ekycNationalitySource.
            val seventhSourceText = jsonObject.optString((seventhSourceTextKey[0] as String).intern())

            val seventhSourceEnabledKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 15 - (KeyEvent.getMaxKeyCode() shr 16), seventhSourceEnabledKey)
            // Fills nfcSymbolAvailabilityCheckScreen.
            val seventhSourceEnabled = jsonObject.optBoolean((seventhSourceEnabledKey[0] as String).intern())

            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val peopleLocaleKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                14 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                peopleLocaleKey
            )
            // Fills nfcValidation.
            val peopleLocale = jsonObject.optBoolean((peopleLocaleKey[0] as String).intern())

            val relationshipLocaleKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), TextUtils.getOffsetBefore("", 0) + 33, relationshipLocaleKey)
            // Fills showInitialDataConfirmationScreen.
            val relationshipLocale = jsonObject.optBoolean((relationshipLocaleKey[0] as String).intern())

            val voiceEncodingKey = arrayOfNulls<Any?>(1)
            decodeChars("", 14 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), voiceEncodingKey)
            // Fills aesAllowUserToUploadDocument.
            val voiceEncoding = jsonObject.optBoolean((voiceEncodingKey[0] as String).intern())

            val thirdScrollFriction = ViewConfiguration.getScrollFriction()
            val nestedArchiveKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                17 - (if (thirdScrollFriction > 0.0f) 1 else if (thirdScrollFriction == 0.0f) 0 else -1),
                nestedArchiveKey
            )
            // Fills aesAllowUserToDownloadDocument.
            val nestedArchive = jsonObject.optBoolean((nestedArchiveKey[0] as String).intern())

            val extendedCheckKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), ExpandableListView.getPackedPositionGroup(0L) + 19, extendedCheckKey)
            // Fills govtValidationSkipAnimation.
            val extendedCheck = jsonObject.optBoolean((extendedCheckKey[0] as String).intern())

            val speechSpeedKey = arrayOfNulls<Any?>(1)
            decodeChars("", Color.blue(0) + 7, speechSpeedKey)
            val speechSpeed: JSONArray? = jsonObject.optJSONArray((speechSpeedKey[0] as String).intern())
            // optJSONArray gives null when the key is absent or holds something other than an
            // array. That case becomes an empty list, so dynamicFormsScreens is never null, and
            // only a real array is handed to DynamicFormsResponseParser.parseScreens.
            val screens: List<DynamicForms.Screen> = if (speechSpeed != null) {
                DynamicFormsResponseParser.parseScreens(speechSpeed)
            } else {
                emptyList()
            }

            // All seven texts are converted only after every key has been read, each through
            // EKYC.DataInputSource.fromString, in the order of the constructor's source
            // parameters.
            val firstSource = EKYC.DataInputSource.fromString(firstSourceText)
            val secondSource = EKYC.DataInputSource.fromString(secondSourceText)
            val thirdSource = EKYC.DataInputSource.fromString(thirdSourceText)
            val fourthSource = EKYC.DataInputSource.fromString(fourthSourceText)
            val fifthSource = EKYC.DataInputSource.fromString(fifthSourceText)
            val sixthSource = EKYC.DataInputSource.fromString(sixthSourceText)
            val seventhSource = EKYC.DataInputSource.fromString(seventhSourceText)

            // This is a positional call: the n-th local fills the n-th parameter whatever its
            // name, so keep the list aligned with the constructor when adding or moving a value.
            val configuration = WorkflowModuleConfiguration(
                featureEnabled,
                documentHeader,
                centralHeader,
                authProvider,
                consentKey,
                contentType,
                legacyCode,
                entryRecord,
                localHeader,
                housekeepingFile,
                captureTimeout,
                captureRetry,
                defaultIdRank,
                selfieRecheckEnabled,
                handheldCheck,
                groupCheck,
                usernameCheck,
                selfieCheck,
                consentPrompt,
                tokenWindow,
                tokenCount,
                machineLearningConfig,
                passiveLivelinessCheck,
                lockStatus,
                signMatchingStatus,
                photofaceInterpreter,
                liveSignatureMatch,
                blurVariance,
                barcodeDecoder,
                photofaceMetadata,
                frontImageGlare,
                backImageGlare,
                frontImageBlur,
                frameBrightness,
                backImageBlur,
                documentDetection,
                matchingChek,
                orientationMetadata,
                deviceMetadata,
                imageResolution,
                imageQuality,
                timeZoneLocale,
                firstSource,
                firstSourceEnabled,
                secondSource,
                secondSourceEnabled,
                thirdSource,
                thirdSourceEnabled,
                fourthSource,
                fourthSourceEnabled,
                fifthSource,
                fifthSourceEnabled,
                sixthSource,
                sixthSourceEnabled,
                seventhSource,
                seventhSourceEnabled,
                peopleLocale,
                relationshipLocale,
                voiceEncoding,
                nestedArchive,
                extendedCheck,
                screens,
            )

            // Exit step: drawableCounter becomes (obbCounter + 9) % 128. Starting from all
            // counters at 0 with no rank, obbCounter is 92, so drawableCounter ends at 101.
            val combinedIndex = obbCounter + 9
            drawableCounter = combinedIndex % 128
            val i = combinedIndex % 2
            return configuration
        }

        /**
         * Produces length * 3 + 1 bytes. The first is base + 112 as a byte, and each next one adds
         * the table byte at srcPos. srcPos advances before every read, so offset 1 starts reading
         * at index 1 and offset 0 at index 4.
         */
        private fun decodeString(length: Int, offset: Byte, base: Byte, result: Array<Any?>) {
            val bytes = encodedBytes
            var shift = base + 112 // base + 112

            val n = length * 3
            val out = ByteArray(n + 1)
            var i = -1
            var srcPos = 3 - offset * 3     // 3 - offset * 3
            if (bytes == null) { // if encodedBytes == null:
                i = -1                    //   i = -1
                shift += srcPos          //   shift += srcPos
            }
            while (true) {                  // exits once the last byte has been written
                srcPos++
                i++
                out[i] = shift.toByte()   // out[i] = (byte) shift
                if (i == n) break      // if i == n: exit
                shift += bytes!![srcPos] // shift += encodedBytes[srcPos]
            }
            // ISO-8859-1 maps each byte to the char with the same unsigned value, 0 to 255, so the
            // string has exactly length * 3 + 1 chars.
            val s = String(out, Charsets.ISO_8859_1)
            result[0] = s
        }

        /**
         * Resets encodedBytes the way initEncodedBytes does, but sets decodeKey instead of
         * decodeSeed.
         */
        private fun initializeKeys() {
            encodedBytes = byteArrayOf()
            decodeKey = 252
        }

        /**
         * T is not reified, so the cast is unchecked and erased at runtime; the throwable is
         * rethrown as it is, checked exceptions included, with no wrapping.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T : Throwable> rethrowDecodeException(throwable: Throwable): RuntimeException {
            throw throwable as T
        }

        private var decodedChars: CharArray? = null

        private var decodeKey2: Long = 0L

        // Fills the character table from the packed string and sets its key.
        @JvmStatic
        internal fun initDecodeData() {
            val cs = CharArray(1447)
            // ByteBuffer reads big-endian by default, so each pair of bytes forms one char, high
            // byte first. Filling 1447 chars takes 2894 bytes, and get throws
            // BufferUnderflowException when fewer remain, in which case decodedChars and
            // decodeKey2 are not assigned.
            ByteBuffer.wrap("".toByteArray(Charset.forName("ISO-8859-1"))).asCharBuffer().get(cs, 0, cs.size)
            decodedChars = cs
            decodeKey2 = 3426855498285394631L
        }

        // The obfuscated build's decode steps, table set-up and hashed dispatch route that the members above
        // name: not written here (see README, hidden strings). The decoders leave out[0] unset, the set-up
        // fills nothing, and the route answers null.
        private fun decodeString(length: Int, key: Char, offset: Int, out: Array<Any?>) {
        }

        private fun decodeChars(encoded: String, length: Int, out: Array<Any?>) {
        }

        private fun decodeInts(encoded: IntArray, length: Int, out: Array<Any?>) {
        }

        private fun initCompanionState() {
        }

        /**
         * Every caller passes its receiver first in args and System.identityHashCode of that
         * receiver as identityHash, with a key pair of its own; equals alone adds a second element
         * to args.
         */
        private fun dispatchDisplayHint(args: Array<Any?>, key: Int, check: Int, identityHash: Int): Any? = null
    }
}
