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

/**
 * Holds the module's settings as private values set once by the constructor. The only reader here
 * is buildToString, which can reach the private fields because it belongs to this class.
 */
class WorkflowModuleConfiguration(

    private val measurementToleranceDp: Boolean,

    private val returnRawJsonResponse: String,

    private val maxPauseCount: String,

    private val maxGapRatio: String,

    private val maxPause: MachineLearningConsent.ConsentType,

    private val showHintUsingTopNotch: Boolean,

    private val needSessionStartConfigurations: Boolean,

    private val _higherIdCaptureComboGroundRatio: Boolean,

    private val actionBtnAutoEncircle: Boolean,

    private val actionBtnBorderColor: Boolean,

    private val comboAutoEncircle: Int,

    private val comboBorderColor: Int,

    private val idCaptureAnimationBallParentRatio: IdRank,

    private val isIgnoreAutofocusingErrors: Boolean,

    private val higherLeaderboardConfidenceFactor: Boolean,

    private val leaderboardEnabled: Boolean,

    private val localeProvider: Boolean,

    private val mainHandler: Boolean,

    private val hasCreatedAllowCameraAccessPermission: Boolean,

    private val nRMLPageOpened: Int,

    private val mHasSentOnePleaseKeepTapping: Int,

    private val shouldIgnoreNotifications: Boolean,

    private val shouldSkipToNextStep: Boolean,

    private val isMarginWarningShown: Boolean,

    private val isTabModeEnabled: Boolean,

    private val faceMatchType: FaceMatch.MatchType,

    private val mRaiseToChestHintShown: Boolean,

    private val euFlowResult: Boolean,

    private val euFlowBenchmarkDataJSON: Boolean,

    private val mLoyaltyKeyEnabled: Boolean,

    private val mAppFinishedLaunchingProcessedTicketsTracker: Boolean,

    private val mGoogleAuthorInfoJsonAdapter: Boolean,

    private val allowEformsOffline: Boolean,

    private val numericSetting: Int,

    private val uxIwv3ManualGuaranteeFeedbackEnabled: Boolean,

    private val canImportAndReadBarcodeName: Boolean,

    private val canImportAndReadBarcodeDateOfBirth: Boolean,

    private val customLoadAnimation: Boolean,

    private val mLayoutChecker: Boolean,

    private val permissionVisibilityChangedEnabled: Boolean,

    private val moduleModel: Boolean,

    private val extraStepEnabled: Boolean,

    private val flagLCurrentLevelVersion: EKYC.DataInputSource,

    private val editModeEnabled: Boolean,

    private val mLCurrentLevelVersion001: EKYC.DataInputSource,

    private val validationEnabled: Boolean,

    private val mShouldCancelModuleWhenAppIsBackgrounded: EKYC.DataInputSource,

    private val autoCaptureEnabled: Boolean,

    private val tryUploadOnResume: EKYC.DataInputSource,

    private val manualInputEnabled: Boolean,

    private val mExcludedModuleOfflineSessionExists: EKYC.DataInputSource,

    private val reviewScreenEnabled: Boolean,

    private val lastLodInputOccurred: EKYC.DataInputSource,

    private val summaryEnabled: Boolean,

    private val highLodInputOccurred: EKYC.DataInputSource,

    private val retryAllowed: Boolean,

    private val skipAllowed: Boolean,

    private val feedbackEnabled: Boolean,

    private val tutorialEnabled: Boolean,

    private val debugInfoEnabled: Boolean,

    private val strictModeEnabled: Boolean,

    private val mHighResBlueAlpha: List<DynamicForms.Screen>?
) {

    // Shared by every instance. buildToString is @JvmStatic, so the JVM sees it as a static method
    // of this class and no instance is needed to call it.
    companion object {

        /**
         * Nothing here ever assigns this. It keeps its initial 0, so buildToString always computes
         * next as 15.
         */
        private var counter = 0

        /**
         * Written only at the end of buildToString. Taking the value modulo 128 keeps it within
         * 0..127.
         */
        private var counterState = 0

        /**
         * Builds the text representation of the configuration passed in os[0]; every text part
         * placed before a value is decoded at runtime by decodeString.
         */
        @JvmStatic
        private fun buildToString(os: Array<Any?>): Any {
            // Precondition: os holds at least one element, and os[0] is a non-null
            // WorkflowModuleConfiguration. An empty array throws an index exception. A null or a
            // wrong type makes the cast throw before anything is built.
            val configuration = os[0] as WorkflowModuleConfiguration
            val remainder = 2 % 2
            val measurementToleranceDp = configuration.measurementToleranceDp
            val returnRawJsonResponse = configuration.returnRawJsonResponse
            val maxPauseCount = configuration.maxPauseCount
            val maxGapRatio = configuration.maxGapRatio
            val maxPause = configuration.maxPause
            val showHintUsingTopNotch = configuration.showHintUsingTopNotch
            val needSessionStartConfigurations = configuration.needSessionStartConfigurations
            val _higherIdCaptureComboGroundRatio = configuration._higherIdCaptureComboGroundRatio
            val actionBtnAutoEncircle = configuration.actionBtnAutoEncircle
            val actionBtnBorderColor = configuration.actionBtnBorderColor
            val comboAutoEncircle = configuration.comboAutoEncircle
            val comboBorderColor = configuration.comboBorderColor
            val idCaptureAnimationBallParentRatio = configuration.idCaptureAnimationBallParentRatio
            val isIgnoreAutofocusingErrors = configuration.isIgnoreAutofocusingErrors
            val higherLeaderboardConfidenceFactor = configuration.higherLeaderboardConfidenceFactor
            val leaderboardEnabled = configuration.leaderboardEnabled
            val localeProvider = configuration.localeProvider
            val mainHandler = configuration.mainHandler
            val hasCreatedAllowCameraAccessPermission = configuration.hasCreatedAllowCameraAccessPermission
            val nRMLPageOpened = configuration.nRMLPageOpened
            val mHasSentOnePleaseKeepTapping = configuration.mHasSentOnePleaseKeepTapping
            val shouldIgnoreNotifications = configuration.shouldIgnoreNotifications
            val shouldSkipToNextStep = configuration.shouldSkipToNextStep
            val isMarginWarningShown = configuration.isMarginWarningShown
            val isTabModeEnabled = configuration.isTabModeEnabled
            val faceMatchType = configuration.faceMatchType
            val mRaiseToChestHintShown = configuration.mRaiseToChestHintShown
            val euFlowResult = configuration.euFlowResult
            val euFlowBenchmarkDataJSON = configuration.euFlowBenchmarkDataJSON
            val mLoyaltyKeyEnabled = configuration.mLoyaltyKeyEnabled
            val mAppFinishedLaunchingProcessedTicketsTracker = configuration.mAppFinishedLaunchingProcessedTicketsTracker
            val mGoogleAuthorInfoJsonAdapter = configuration.mGoogleAuthorInfoJsonAdapter
            val allowEformsOffline = configuration.allowEformsOffline
            val numericSetting = configuration.numericSetting
            val uxIwv3ManualGuaranteeFeedbackEnabled = configuration.uxIwv3ManualGuaranteeFeedbackEnabled
            val canImportAndReadBarcodeName = configuration.canImportAndReadBarcodeName
            val canImportAndReadBarcodeDateOfBirth = configuration.canImportAndReadBarcodeDateOfBirth
            val customLoadAnimation = configuration.customLoadAnimation
            val mLayoutChecker = configuration.mLayoutChecker
            val permissionVisibilityChangedEnabled = configuration.permissionVisibilityChangedEnabled
            val moduleModel = configuration.moduleModel
            val extraStepEnabled = configuration.extraStepEnabled
            val flagLCurrentLevelVersion = configuration.flagLCurrentLevelVersion
            val editModeEnabled = configuration.editModeEnabled
            val mLCurrentLevelVersion001 = configuration.mLCurrentLevelVersion001
            val validationEnabled = configuration.validationEnabled
            val mShouldCancelModuleWhenAppIsBackgrounded = configuration.mShouldCancelModuleWhenAppIsBackgrounded
            val autoCaptureEnabled = configuration.autoCaptureEnabled
            val tryUploadOnResume = configuration.tryUploadOnResume
            val manualInputEnabled = configuration.manualInputEnabled
            val mExcludedModuleOfflineSessionExists = configuration.mExcludedModuleOfflineSessionExists
            val reviewScreenEnabled = configuration.reviewScreenEnabled
            val lastLodInputOccurred = configuration.lastLodInputOccurred
            val summaryEnabled = configuration.summaryEnabled
            val highLodInputOccurred = configuration.highLodInputOccurred
            val retryAllowed = configuration.retryAllowed
            val skipAllowed = configuration.skipAllowed
            val feedbackEnabled = configuration.feedbackEnabled
            val tutorialEnabled = configuration.tutorialEnabled
            val debugInfoEnabled = configuration.debugInfoEnabled
            val strictModeEnabled = configuration.strictModeEnabled
            val mHighResBlueAlpha = configuration.mHighResBlueAlpha
            // The 1941 only pre-sizes the buffer. Longer text makes the builder grow, and shorter
            // text leaves it unused, so it never changes the result.
            val builder = StringBuilder(1941)
            var partLength: Int
            var partKey: Char
            var partOffset: Int
            // A fresh one-slot array is made for every part. If decodeString wrote nothing, the
            // slot stays null and the String cast throws, rather than appending the previous
            // part's text again.
            var decoded: Array<Any?>
            var floatProbe: Float
            var longProbe: Long
            var doubleProbe: Double

            // Every part below follows the same pattern. First compute a length, a key and an
            // offset. Then call decodeString, and append its text followed by one field value. The
            // probes are platform calls with fixed inputs whose results do not vary, so each
            // expression folds to a constant. Changing any probe or constant changes what
            // decodeString receives for that part.
            partLength = TextUtils.indexOf("", "") + 44
            partKey = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            // Linux process ids stay below 2^22, so shifting right by 22 yields 0. The first part
            // therefore starts at offset 0.
            partOffset = android.os.Process.myPid() shr 22
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            // decodeString must leave a non-null String in decoded[0], or this cast throws.
            // intern() returns the pooled String with the same characters, so repeated calls share
            // one instance. A Boolean is appended as "true" or "false".
            builder.append((decoded[0] as String).intern()).append(measurementToleranceDp)

            partLength = 19 - ExpandableListView.getPackedPositionType(0L)
            floatProbe = PointF.length(0.0f, 0.0f)
            // This if/else chain is a sign test giving -1, 0 or 1. The length of the zero vector
            // is 0.0, so the term adds 0 to the base.
            partKey = ((if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1) + 39477).toChar()
            partOffset = 43 - TextUtils.indexOf("", '0')
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(returnRawJsonResponse)

            // Each part's offset is where the previous part ended. Here getAbsoluteGravity(0, 0)
            // and MeasureSpec.getSize(0) are both 0, so this part starts at 63 with length 15, and
            // the next starts at 78. Inserting, removing or resizing a part means shifting every
            // later offset by the same amount.
            partLength = Gravity.getAbsoluteGravity(0, 0) + 15
            doubleProbe = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            partKey = (if (doubleProbe > 0.0) 1 else if (doubleProbe == 0.0) 0 else -1).toChar()
            partOffset = View.MeasureSpec.getSize(0) + 63
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(maxPauseCount)

            // The window touch slop is well below 256 pixels, so the shift by 8 gives 0 and the
            // length stays 14.
            partLength = 14 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            partKey = (42992 - ImageFormat.getBitsPerPixel(0)).toChar()
            partOffset = 77 - TextUtils.lastIndexOf("", '0')
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(maxGapRatio)

            // Key codes are in the hundreds, far below 2^16, so this shift gives 0 and the length
            // is 16. With the previous part at offset 92, the next part lands at 108.
            partLength = (KeyEvent.getMaxKeyCode() shr 16) + 16
            partKey = Color.argb(0, 0, 0, 0).toChar()
            floatProbe = AudioTrack.getMinVolume()
            partOffset = (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1) + 92
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            // maxPause is an enum value, so it appends whatever its toString returns.
            builder.append((decoded[0] as String).intern()).append(maxPause)

            floatProbe = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            partLength = 17 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            partKey = View.resolveSize(0, 0).toChar()
            longProbe = SystemClock.currentThreadTimeMillis()
            // Thread CPU time is never negative, so comparing it with -1 yields 1. The offset
            // becomes 107 + 1 = 108, which matches the end of the previous part.
            partOffset = (if (longProbe < -1L) -1 else if (longProbe == -1L) 0 else 1) + 107
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(showHintUsingTopNotch)

            partLength = 12 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            longProbe = SystemClock.currentThreadTimeMillis()
            // The same never-negative CPU time gives 1 here, and subtracting 1 cancels it out of
            // the key.
            partKey = ((if (longProbe < -1L) -1 else if (longProbe == -1L) 0 else 1) - 1).toChar()
            floatProbe = AudioTrack.getMaxVolume()
            partOffset = 126 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(needSessionStartConfigurations)

            partLength = 16 - TextUtils.indexOf("", '0')
            longProbe = ViewConfiguration.getZoomControlsTimeout()
            // The zoom controls timeout is a positive number of milliseconds, so the sign term is
            // 1 and is added to the key base.
            partKey = ((if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 44450).toChar()
            partOffset = Color.red(0) + 137
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(_higherIdCaptureComboGroundRatio)

            partLength = 10 - ExpandableListView.getPackedPositionChild(0L)
            partKey = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            partOffset = 154 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(actionBtnAutoEncircle)

            partLength = Color.red(0) + 10
            floatProbe = PointF.length(0.0f, 0.0f)
            partKey = (64273 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)).toChar()
            partOffset = 165 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(actionBtnBorderColor)

            partLength = 23 - TextUtils.getTrimmedLength("")
            partKey = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            partOffset = 174 - TextUtils.indexOf("", '0')
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            // comboAutoEncircle is an Int, appended in decimal.
            builder.append((decoded[0] as String).intern()).append(comboAutoEncircle)

            partLength = 20 - KeyEvent.keyCodeFromString("")
            longProbe = SystemClock.currentThreadTimeMillis()
            partKey = ((if (longProbe < -1L) -1 else if (longProbe == -1L) 0 else 1) - 1).toChar()
            floatProbe = PointF.length(0.0f, 0.0f)
            partOffset = 198 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(comboBorderColor)

            longProbe = SystemClock.currentThreadTimeMillis()
            partLength = (if (longProbe < -1L) -1 else if (longProbe == -1L) 0 else 1) + 8
            partKey = (TextUtils.getOffsetBefore("", 0) + 11880).toChar()
            partOffset = KeyEvent.getDeadChar(0, 0) + 218
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(idCaptureAnimationBallParentRatio)

            partLength = 24 - (ViewConfiguration.getTapTimeout() shr 16)
            partKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            partOffset = View.MeasureSpec.getMode(0) + 227
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(isIgnoreAutofocusingErrors)

            longProbe = SystemClock.elapsedRealtime()
            // Elapsed time since boot is positive while the app runs, so the length is 27 - 1 =
            // 26. The next part then starts at 277.
            partLength = 27 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)
            floatProbe = TypedValue.complexToFloat(0)
            partKey = (65247 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)).toChar()
            partOffset = 250 - TextUtils.lastIndexOf("", '0')
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(higherLeaderboardConfidenceFactor)

            // Scroll friction is a positive fraction, so the sign term is 1 and the length is 15 -
            // 1 = 14.
            floatProbe = ViewConfiguration.getScrollFriction()
            partLength = 15 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            partKey = (56218 - Color.argb(0, 0, 0, 0)).toChar()
            partOffset = 277 - View.resolveSizeAndState(0, 0, 0)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(leaderboardEnabled)

            // Tap timeouts are a few hundred milliseconds, well below 2^16, so the shift by 16
            // gives 0. The same holds for every ViewConfiguration timeout shifted by 16 in this
            // method.
            partLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 21
            partKey = Color.blue(0).toChar()
            partOffset = (KeyEvent.getMaxKeyCode() shr 16) + 291
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(localeProvider)

            floatProbe = ViewConfiguration.getScrollFriction()
            partLength = (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1) + 26
            partKey = (48 - AndroidCharacter.getMirror('0').code).toChar()
            longProbe = ViewConfiguration.getZoomControlsTimeout()
            partOffset = (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 311
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(mainHandler)

            partLength = View.combineMeasuredStates(0, 0) + 28
            partKey = (android.os.Process.getGidForName("") + 1).toChar()
            longProbe = ExpandableListView.getPackedPositionForChild(0, 0)
            partOffset = (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 340
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(hasCreatedAllowCameraAccessPermission)

            longProbe = SystemClock.currentThreadTimeMillis()
            partLength = (if (longProbe < -1L) -1 else if (longProbe == -1L) 0 else 1) + 26
            partKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            partOffset = View.resolveSize(0, 0) + 367
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(nRMLPageOpened)

            partLength = (ViewConfiguration.getTouchSlop() shr 8) + 28
            partKey = (TextUtils.getCapsMode("", 0, 0) + 36801).toChar()
            partOffset = 393 - ImageFormat.getBitsPerPixel(0)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(mHasSentOnePleaseKeepTapping)

            partLength = Gravity.getAbsoluteGravity(0, 0) + 28
            partKey = (37922 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            partOffset = View.combineMeasuredStates(0, 0) + 422
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(shouldIgnoreNotifications)

            partLength = 24 - KeyEvent.keyCodeFromString("")
            // Process CPU time is positive once the process has run any code, so the sign term is
            // 1.
            longProbe = android.os.Process.getElapsedCpuTime()
            partKey = (7875 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)).toChar()
            partOffset = (android.os.Process.myTid() shr 22) + 450
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(shouldSkipToNextStep)

            longProbe = android.os.Process.getElapsedCpuTime()
            partLength = (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 22
            // Thread priorities run from -20 to 19. Adding 20 gives 0..39, and shifting right by 6
            // gives 0 for every legal priority.
            partKey = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
            // elapsedRealtimeNanos is positive after boot, so the sign term adds 1 to the offset.
            longProbe = SystemClock.elapsedRealtimeNanos()
            partOffset = (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 473
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(isMarginWarningShown)

            partLength = (ViewConfiguration.getScrollBarSize() shr 8) + 25
            partKey = (61359 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
            partOffset = (android.os.Process.myTid() shr 22) + 497
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(isTabModeEnabled)

            longProbe = ViewConfiguration.getZoomControlsTimeout()
            partLength = (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 23
            partKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4911).toChar()
            partOffset = 522 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(faceMatchType)

            partLength = 27 - ExpandableListView.getPackedPositionGroup(0L)
            partKey = (KeyEvent.getDeadChar(0, 0) + 24065).toChar()
            longProbe = ViewConfiguration.getZoomControlsTimeout()
            partOffset = 547 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(mRaiseToChestHintShown)

            partLength = KeyEvent.getDeadChar(0, 0) + 25
            partKey = (12623 - View.resolveSize(0, 0)).toChar()
            partOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 573
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(euFlowResult)

            partLength = 27 - Gravity.getAbsoluteGravity(0, 0)
            partKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            partOffset = 598 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(euFlowBenchmarkDataJSON)

            partLength = 28 - MotionEvent.axisFromString("")
            partKey = (15438 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
            partOffset = 625 - (ViewConfiguration.getPressedStateDuration() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(mLoyaltyKeyEnabled)

            floatProbe = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            partLength = (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1) + 27
            partKey = Color.green(0).toChar()
            partOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 655
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            // The call is split over two lines but appends the same way as every other part.
            builder.append((decoded[0] as String).intern())
                .append(mAppFinishedLaunchingProcessedTicketsTracker)

            longProbe = SystemClock.elapsedRealtimeNanos()
            partLength = 34 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)
            partKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            partOffset = android.os.Process.getGidForName("") + 682
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(mGoogleAuthorInfoJsonAdapter)

            longProbe = SystemClock.elapsedRealtimeNanos()
            partLength = 34 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)
            partKey = (22070 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
            longProbe = ExpandableListView.getPackedPositionForChild(0, 0)
            partOffset = (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 715
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(allowEformsOffline)

            partLength = 28 - (ViewConfiguration.getTouchSlop() shr 8)
            partKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            partOffset = ExpandableListView.getPackedPositionGroup(0L) + 747
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(numericSetting)

            partLength = TextUtils.indexOf("", "") + 30
            partKey = ExpandableListView.getPackedPositionGroup(0L).toChar()
            partOffset = android.os.Process.getGidForName("") + 776
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(uxIwv3ManualGuaranteeFeedbackEnabled)

            partLength = (android.os.Process.myTid() shr 22) + 31
            partKey = View.MeasureSpec.getMode(0).toChar()
            partOffset = View.resolveSize(0, 0) + 805
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(canImportAndReadBarcodeName)

            floatProbe = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            partLength = (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1) + 34
            partKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
            partOffset = 836 - Color.alpha(0)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(canImportAndReadBarcodeDateOfBirth)

            partLength = TextUtils.indexOf("", '0', 0) + 36
            partKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            partOffset = 870 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(customLoadAnimation)

            floatProbe = AudioTrack.getMinVolume()
            partLength = 24 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            partKey = Color.red(0).toChar()
            floatProbe = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            partOffset = 905 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(mLayoutChecker)

            partLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 19
            partKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            partOffset = 929 - View.MeasureSpec.getSize(0)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(permissionVisibilityChangedEnabled)

            partLength = ImageFormat.getBitsPerPixel(0) + 18
            // The global action key timeout is positive, so the sign term is 1 and the key becomes
            // 1 - 1.
            longProbe = ViewConfiguration.getGlobalActionKeyTimeout()
            partKey = (1 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)).toChar()
            partOffset = 947 - ImageFormat.getBitsPerPixel(0)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(moduleModel)

            partLength = 16 - TextUtils.indexOf("", '0', 0, 0)
            longProbe = ViewConfiguration.getGlobalActionKeyTimeout()
            partKey = (35860 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)).toChar()
            longProbe = SystemClock.currentThreadTimeMillis()
            partOffset = 966 - (if (longProbe < -1L) -1 else if (longProbe == -1L) 0 else 1)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(extraStepEnabled)

            longProbe = SystemClock.currentThreadTimeMillis()
            partLength = 18 - (if (longProbe < -1L) -1 else if (longProbe == -1L) 0 else 1)
            floatProbe = ViewConfiguration.getScrollFriction()
            partKey = (1 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)).toChar()
            partOffset = 982 - TextUtils.indexOf("", "")
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            // flagLCurrentLevelVersion and the other EKYC.DataInputSource fields append their
            // toString text, like any enum.
            builder.append((decoded[0] as String).intern()).append(flagLCurrentLevelVersion)

            partLength = TextUtils.getCapsMode("", 0, 0) + 18
            partKey = ExpandableListView.getPackedPositionGroup(0L).toChar()
            partOffset = 999 - Color.argb(0, 0, 0, 0)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(editModeEnabled)

            floatProbe = TypedValue.complexToFloat(0)
            partLength = 18 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            longProbe = ViewConfiguration.getGlobalActionKeyTimeout()
            partKey = (12439 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)).toChar()
            longProbe = SystemClock.elapsedRealtimeNanos()
            partOffset = (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 1016
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(mLCurrentLevelVersion001)

            partLength = 20 - TextUtils.getOffsetBefore("", 0)
            partKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 21736).toChar()
            partOffset = 1035 - Color.red(0)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern())
                .append(validationEnabled)

            longProbe = SystemClock.elapsedRealtime()
            partLength = (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 19
            partKey = (2566 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            partOffset = KeyEvent.normalizeMetaState(0) + 1055
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(mShouldCancelModuleWhenAppIsBackgrounded)

            partLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 18
            // The maximum drawing cache size is a few megabytes, below 2^24, so shifting right by
            // 24 gives 0 and only the base remains.
            partKey = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 59595).toChar()
            longProbe = SystemClock.elapsedRealtime()
            partOffset = 1076 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(autoCaptureEnabled)

            floatProbe = TypedValue.complexToFloat(0)
            partLength = 18 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            partKey = (33960 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            partOffset = Color.red(0) + 1093
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(tryUploadOnResume)

            partLength = 18 - ExpandableListView.getPackedPositionGroup(0L)
            partKey = (ExpandableListView.getPackedPositionType(0L) + 58409).toChar()
            partOffset = 1111 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(manualInputEnabled)

            partLength = View.MeasureSpec.getSize(0) + 18
            partKey = TextUtils.indexOf("", "").toChar()
            partOffset = 1128 - TextUtils.indexOf("", '0', 0, 0)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(mExcludedModuleOfflineSessionExists)

            floatProbe = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            partLength = 24 - (if (floatProbe > 0.0f) 1 else if (floatProbe == 0.0f) 0 else -1)
            longProbe = SystemClock.elapsedRealtimeNanos()
            partKey = ((if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1) + 46742).toChar()
            partOffset = TextUtils.lastIndexOf("", '0') + 1148
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(reviewScreenEnabled)

            partLength = 24 - TextUtils.indexOf("", "", 0, 0)
            partKey = Color.red(0).toChar()
            partOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 1171
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(lastLodInputOccurred)

            partLength = Color.argb(0, 0, 0, 0) + 24
            partKey = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 34149).toChar()
            partOffset = 1195 - ExpandableListView.getPackedPositionGroup(0L)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(summaryEnabled)

            partLength = KeyEvent.getDeadChar(0, 0) + 24
            longProbe = ExpandableListView.getPackedPositionForGroup(0)
            partKey = (13488 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)).toChar()
            partOffset = ExpandableListView.getPackedPositionType(0L) + 1219
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(highLodInputOccurred)

            partLength = 35 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            partKey = TextUtils.indexOf("", "").toChar()
            longProbe = ViewConfiguration.getGlobalActionKeyTimeout()
            partOffset = 1244 - (if (longProbe < 0L) -1 else if (longProbe == 0L) 0 else 1)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(retryAllowed)

            partLength = 16 - View.getDefaultSize(0, 0)
            partKey = KeyEvent.keyCodeFromString("").toChar()
            partOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1278
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(skipAllowed)

            partLength = 36 - KeyEvent.getDeadChar(0, 0)
            doubleProbe = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            partKey = (if (doubleProbe > 0.0) 1 else if (doubleProbe == 0.0) 0 else -1).toChar()
            partOffset = ExpandableListView.getPackedPositionType(0L) + 1294
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(feedbackEnabled)

            partLength = 31 - View.resolveSizeAndState(0, 0, 0)
            partKey = (864 - TextUtils.indexOf("", "", 0)).toChar()
            partOffset = 1330 - (ViewConfiguration.getLongPressTimeout() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(tutorialEnabled)

            partLength = (ViewConfiguration.getEdgeSlop() shr 16) + 33
            partKey = (42718 - TextUtils.indexOf("", '0', 0)).toChar()
            partOffset = 1361 - (ViewConfiguration.getTapTimeout() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(debugInfoEnabled)

            partLength = 30 - (ViewConfiguration.getTouchSlop() shr 8)
            partKey = (android.os.Process.myTid() shr 22).toChar()
            partOffset = TextUtils.indexOf("", '0', 0) + 1395
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            builder.append((decoded[0] as String).intern()).append(strictModeEnabled)

            partLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 22
            partKey = View.resolveSizeAndState(0, 0, 0).toChar()
            partOffset = 1424 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            // mHighResBlueAlpha is the only nullable field. A null list appends the text "null". A
            // non-null list appends the list's own toString, which includes each Screen's
            // toString.
            builder.append((decoded[0] as String).intern()).append(mHighResBlueAlpha)

            // This last part has no field after it and closes the text. Its length is 1, because
            // the touch slop shifted right by 8 is 0.
            partLength = 1 - (ViewConfiguration.getTouchSlop() shr 8)
            partKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
            // toByte keeps only the low 8 bits of the meta-state mask, sign-extended, before the
            // base is added.
            partOffset = KeyEvent.getModifierMetaStateMask().toByte() + 1447
            decoded = arrayOfNulls(1)
            decodeString(partLength, partKey, partOffset, decoded)
            // The builder's content becomes the return value. No separator is added here, so any
            // spacing between parts comes from the decoded text itself.
            val text = builder.append((decoded[0] as String).intern()).toString()

            // While counter stays 0, next is 15. counterState becomes 15 % 128 = 15, and since 15
            // is odd the throw is skipped and the text is returned. If counter + 15 were ever
            // even, this method would throw NullPointerException instead of returning.
            val next = counter + 15
            counterState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            // The return type is Any, so callers must cast the result to String to use it as text.
            return text
        }
    }
}
