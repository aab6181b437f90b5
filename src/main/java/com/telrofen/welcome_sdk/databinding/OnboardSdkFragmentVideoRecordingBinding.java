/*
 * Builds a typed holder for the views of the onboard_sdk_fragment_video_recording layout, so a
 * screen can reach each one without repeated lookups. The static inflate method is the entry
 * point: it inflates the layout without attaching it, finds each required child by resource ID in
 * a fixed order, and turns the included speechToTextInstructions view into its own nested binding.
 * Only when every lookup succeeds does it call the private constructor, which stores the
 * references. If any lookup returns null, control leaves the labeled block and an exception names
 * the first missing ID; getRoot then hands the inflated root back to the caller.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.commons.ui.WaveformAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * Implements ViewBinding, so getRoot gives the top of the inflated tree while the fields give
 * direct access to its descendants. Every field is set once, in the constructor; the private
 * non-final ones are not reassigned anywhere in this class either.
 */
public final class OnboardSdkFragmentVideoRecordingBinding implements ViewBinding {
  /**
   * Same object as rootLayout: inflate casts the inflated root to ConstraintLayout and passes that
   * one view for both constructor arguments, so either reference reaches the top of the tree.
   */
  private final ConstraintLayout rootView;

  public final IncodeButton allowAudioPermissionButton;

  public final IncodeButton audioPermissionQuitProcessButton;

  public final ImageView baseGrayCircleCameraOutlineImage;

  public final ImageView blurFrameImage;

  public final ImageView cameraSwitchImage;

  public final ImageView cameraSwitchOverlayImage;

  public final OverlayWithHoleImageView cameraOverlay;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references in the layout, so
   * this single field can show or hide the whole audio permission block instead of toggling each
   * view.
   */
  public final Group audioPermissionGroup;

  private IncodeTextView audioPermissionTitleText;

  private ImageView audioPermissionTutorialImage;

  private ImageView audioPermissionWarningImage;

  public final ImageView closeButton;

  private FrameLayout cameraPreview;

  public final IncodeTextView cameraSwitchTitleText;

  public final ImageView circleMainAnchor;

  public final IncodeTextView customText;

  private IncodeImageView faceCaptureImage;

  public final IncodeButton continueButton;

  public final ImageView dashedCircleCameraOutlineImage;

  public final IncodeTextView feedbackBottomText;

  public final IncodeTextView feedbackCenterText;

  public final IncodeImageView feedbackIconImage;

  public final IncodeTextView feedbackIdBackCameraText;

  public final LinearLayout containerFeedbackIdBackCamera;

  public final IncodeTextView feedbackIdFrontCameraText;

  private LinearLayout feedbackTopLayout;

  public final FrameLayout feedbackTopLensesLayout;

  public final IncodeTextView feedbackTopLensesText;

  public final FrameLayout feedbackTopMaskLayout;

  public final IncodeTextView feedbackTopMaskText;

  public final ImageView failCircleCameraOutlineImage;

  public final ImageView failContinueCircleCameraOutlineImage;

  public final ImageView grayCircleCameraOutlineImage;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing, yet inflate still
   * requires it: if its ID is absent from the layout, building the binding fails just as for a
   * visible view.
   */
  private Guideline onboardGuideline;

  public final ImageView passportOverlayImage;

  public final ImageView placeholderFaceImage;

  public final ImageView placeholderIdImage;

  public final ImageView placeholderPassportImage;

  private ProgressBar progressBar;

  public final ProgressBar idScanBackCameraProgressBar;

  public final ProgressBar idScanFrontCameraProgressBar;

  /**
   * Public alias of rootView (the same inflated ConstraintLayout), reachable as a field instead of
   * through getRoot.
   */
  public final ConstraintLayout rootLayout;

  public final ProgressBar selfieProgressBar;

  private IncodeTextView recordingText;

  private ImageView screenRecordingTutorialImage;

  private IncodeTextView screenRecordingPermissionTitleText;

  public final IncodeTextView screenRecordingPermissionSubtitleText;

  /**
   * Another Group, so the screen recording permission views can be shown or hidden together
   * through this one field.
   */
  public final Group screenRecordingPermissionGroup;

  public final IncodeButton secondaryContinueButton;

  public final ImageView successCameraOutlineImage;

  /**
   * A nested binding for an included layout, not a plain view: inflate finds the included root by
   * ID and wraps it with that binding's bind method, so its children are reached through this
   * object.
   */
  public final OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding speechToTextInstructions;

  public final IncodeTextView speechInstructionsText;

  public final IncodeImageView tapToAnswerResultImage;

  /**
   * Bound from the ID tapToAnswerContent, whose name differs from this field; only the R.id
   * reference in inflate ties the two together.
   */
  public final ConstraintLayout tapToAnswerContentLayout;

  public final ConstraintLayout tapToAnswerLayout;

  public final LinearLayout tapToAnswerProcessingLayout;

  public final IncodeTextView tapToAnswerResultText;

  public final LinearLayout tapToAnswerResultLayout;

  public final ImageView vsLogoTopImage;

  private IncodeTextView voiceConsentFaceMatchErrorDescriptionText;

  private IncodeImageView voiceConsentFaceMatchErrorImage;

  public final LinearLayout voiceConsentFaceMatchErrorLayout;

  public final LinearLayout voiceConsentFaceRecognitionLayout;

  public final IncodeTextView voiceConsentFaceScanInstructionsText;

  public final WaveformAnimationView waveformAnimation;

  public final LinearLayout waveformLayout;

  /**
   * Private, so the only instances are the ones inflate creates after every lookup has passed; it
   * stores references and performs no checks of its own, relying on inflate to have rejected
   * nulls. Arguments are matched by position, and many neighbouring parameters share a type
   * (ImageView, IncodeTextView, LinearLayout). If two of them are swapped here or in the call in
   * inflate, the code still compiles but binds the wrong view. The parameter list, the assignments
   * and that call must therefore change together.
   */
  private OnboardSdkFragmentVideoRecordingBinding(ConstraintLayout rootView,
      IncodeButton allowAudioPermissionButton,
      IncodeButton audioPermissionQuitProcessButton,
      ImageView baseGrayCircleCameraOutlineImage, ImageView blurFrameImage,
      ImageView cameraSwitchImage, ImageView cameraSwitchOverlayImage,
      OverlayWithHoleImageView cameraOverlay, Group audioPermissionGroup,
      IncodeTextView audioPermissionTitleText,
      ImageView audioPermissionTutorialImage,
      ImageView audioPermissionWarningImage, ImageView closeButton,
      IncodeTextView cameraSwitchTitleText, ImageView circleMainAnchor,
      FrameLayout cameraPreview, IncodeTextView customText,
      IncodeImageView faceCaptureImage, IncodeButton continueButton,
      ImageView dashedCircleCameraOutlineImage,
      IncodeTextView feedbackBottomText, IncodeTextView feedbackCenterText,
      IncodeImageView feedbackIconImage,
      IncodeTextView feedbackIdBackCameraText,
      LinearLayout containerFeedbackIdBackCamera,
      IncodeTextView feedbackIdFrontCameraText,
      LinearLayout feedbackTopLayout, FrameLayout feedbackTopLensesLayout,
      IncodeTextView feedbackTopLensesText, FrameLayout feedbackTopMaskLayout,
      IncodeTextView feedbackTopMaskText,
      ImageView failCircleCameraOutlineImage,
      ImageView failContinueCircleCameraOutlineImage,
      ImageView grayCircleCameraOutlineImage, Guideline onboardGuideline,
      ImageView passportOverlayImage, ImageView placeholderFaceImage,
      ImageView placeholderIdImage, ImageView placeholderPassportImage,
      ProgressBar progressBar, ProgressBar idScanBackCameraProgressBar,
      ProgressBar idScanFrontCameraProgressBar, ConstraintLayout rootLayout,
      ProgressBar selfieProgressBar,
      IncodeTextView recordingText,
      ImageView screenRecordingTutorialImage,
      IncodeTextView screenRecordingPermissionTitleText,
      IncodeTextView screenRecordingPermissionSubtitleText,
      Group screenRecordingPermissionGroup, IncodeButton secondaryContinueButton,
      ImageView successCameraOutlineImage,
      OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding speechToTextInstructions,
      IncodeTextView speechInstructionsText,
      IncodeImageView tapToAnswerResultImage,
      ConstraintLayout tapToAnswerContentLayout,
      ConstraintLayout tapToAnswerLayout, LinearLayout tapToAnswerProcessingLayout,
      IncodeTextView tapToAnswerResultText, LinearLayout tapToAnswerResultLayout,
      ImageView vsLogoTopImage,
      IncodeTextView voiceConsentFaceMatchErrorDescriptionText,
      IncodeImageView voiceConsentFaceMatchErrorImage,
      LinearLayout voiceConsentFaceMatchErrorLayout,
      LinearLayout voiceConsentFaceRecognitionLayout,
      IncodeTextView voiceConsentFaceScanInstructionsText,
      WaveformAnimationView waveformAnimation, LinearLayout waveformLayout) {
    // Each assignment stores a reference to a view inside the inflated tree, not a copy, so
    // changes made through a field act on the live view in the hierarchy rooted at rootView.
    this.rootView = rootView;
    this.allowAudioPermissionButton = allowAudioPermissionButton;
    this.audioPermissionQuitProcessButton = audioPermissionQuitProcessButton;
    this.baseGrayCircleCameraOutlineImage = baseGrayCircleCameraOutlineImage;
    this.blurFrameImage = blurFrameImage;
    this.cameraSwitchImage = cameraSwitchImage;
    this.cameraSwitchOverlayImage = cameraSwitchOverlayImage;
    this.cameraOverlay = cameraOverlay;
    this.audioPermissionGroup = audioPermissionGroup;
    this.audioPermissionTitleText = audioPermissionTitleText;
    this.audioPermissionTutorialImage = audioPermissionTutorialImage;
    this.audioPermissionWarningImage = audioPermissionWarningImage;
    this.closeButton = closeButton;
    this.cameraSwitchTitleText = cameraSwitchTitleText;
    this.circleMainAnchor = circleMainAnchor;
    this.cameraPreview = cameraPreview;
    this.customText = customText;
    this.faceCaptureImage = faceCaptureImage;
    this.continueButton = continueButton;
    this.dashedCircleCameraOutlineImage = dashedCircleCameraOutlineImage;
    this.feedbackBottomText = feedbackBottomText;
    this.feedbackCenterText = feedbackCenterText;
    this.feedbackIconImage = feedbackIconImage;
    this.feedbackIdBackCameraText = feedbackIdBackCameraText;
    this.containerFeedbackIdBackCamera = containerFeedbackIdBackCamera;
    this.feedbackIdFrontCameraText = feedbackIdFrontCameraText;
    this.feedbackTopLayout = feedbackTopLayout;
    this.feedbackTopLensesLayout = feedbackTopLensesLayout;
    this.feedbackTopLensesText = feedbackTopLensesText;
    this.feedbackTopMaskLayout = feedbackTopMaskLayout;
    this.feedbackTopMaskText = feedbackTopMaskText;
    this.failCircleCameraOutlineImage = failCircleCameraOutlineImage;
    this.failContinueCircleCameraOutlineImage = failContinueCircleCameraOutlineImage;
    this.grayCircleCameraOutlineImage = grayCircleCameraOutlineImage;
    this.onboardGuideline = onboardGuideline;
    this.passportOverlayImage = passportOverlayImage;
    this.placeholderFaceImage = placeholderFaceImage;
    this.placeholderIdImage = placeholderIdImage;
    this.placeholderPassportImage = placeholderPassportImage;
    this.progressBar = progressBar;
    this.idScanBackCameraProgressBar = idScanBackCameraProgressBar;
    this.idScanFrontCameraProgressBar = idScanFrontCameraProgressBar;
    this.rootLayout = rootLayout;
    this.selfieProgressBar = selfieProgressBar;
    this.recordingText = recordingText;
    this.screenRecordingTutorialImage = screenRecordingTutorialImage;
    this.screenRecordingPermissionTitleText = screenRecordingPermissionTitleText;
    this.screenRecordingPermissionSubtitleText = screenRecordingPermissionSubtitleText;
    this.screenRecordingPermissionGroup = screenRecordingPermissionGroup;
    this.secondaryContinueButton = secondaryContinueButton;
    this.successCameraOutlineImage = successCameraOutlineImage;
    // Receives the nested binding built in inflate from the included view, so callers reach its
    // children through it instead of searching the tree again.
    this.speechToTextInstructions = speechToTextInstructions;
    this.speechInstructionsText = speechInstructionsText;
    this.tapToAnswerResultImage = tapToAnswerResultImage;
    this.tapToAnswerContentLayout = tapToAnswerContentLayout;
    this.tapToAnswerLayout = tapToAnswerLayout;
    this.tapToAnswerProcessingLayout = tapToAnswerProcessingLayout;
    this.tapToAnswerResultText = tapToAnswerResultText;
    this.tapToAnswerResultLayout = tapToAnswerResultLayout;
    this.vsLogoTopImage = vsLogoTopImage;
    this.voiceConsentFaceMatchErrorDescriptionText = voiceConsentFaceMatchErrorDescriptionText;
    this.voiceConsentFaceMatchErrorImage = voiceConsentFaceMatchErrorImage;
    this.voiceConsentFaceMatchErrorLayout = voiceConsentFaceMatchErrorLayout;
    this.voiceConsentFaceRecognitionLayout = voiceConsentFaceRecognitionLayout;
    this.voiceConsentFaceScanInstructionsText = voiceConsentFaceScanInstructionsText;
    this.waveformAnimation = waveformAnimation;
    this.waveformLayout = waveformLayout;
  }

  /**
   * Because inflate passes false for attaching, the root has no parent yet; the caller must put
   * this view into the hierarchy itself, for example by returning it from a fragment's
   * view-creation callback.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Builds the binding in one pass: inflation, then one required lookup per ID, then construction.
   * parent may be null; when given, it only supplies layout parameters for the root, because the
   * third argument to the inflater is false. Throws NullPointerException naming the missing
   * resource if any required view is absent, and ClassCastException if the root or a found view
   * has a type other than the one declared for it.
   */
  public static OnboardSdkFragmentVideoRecordingBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToParent false, the root is not added to parent here, so the caller can add it
    // once without it already having a parent.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_video_recording, parent, false);

    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed; each step assigns it just before searching. Example: if btnClose is absent but the
    // two buttons before it exist, id is left at R.id.btnClose and the message names that
    // resource.
    int id;
    // The labeled block works as a structured jump: any null lookup breaks out to the error path
    // after the block, while full success returns from inside and never reaches it.
    missingId: {
      id = R.id.btnAllowAudioPermission;
      // findChildViewById searches the views under root for this ID and returns null when none
      // matches. The generic result is cast to the declared local type, so a view of another class
      // under this ID fails with ClassCastException rather than taking the null path.
      IncodeButton allowAudioPermissionButton = ViewBindings.findChildViewById(root, id);
      if (allowAudioPermissionButton == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first failure. When several IDs are
      // absent, only the earliest one in this sequence is reported, and the views after it are
      // never searched.
      id = R.id.btnAudioPermissionQuitProcess;
      IncodeButton audioPermissionQuitProcessButton = ViewBindings.findChildViewById(root, id);
      if (audioPermissionQuitProcessButton == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      IncodeButton continueButton = ViewBindings.findChildViewById(root, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btnSecondaryContinue;
      IncodeButton secondaryContinueButton = ViewBindings.findChildViewById(root, id);
      if (secondaryContinueButton == null) {
        break missingId;
      }

      id = R.id.cameraOverlay;
      OverlayWithHoleImageView cameraOverlay = ViewBindings.findChildViewById(root, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(root, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.circleMainAnchor;
      ImageView circleMainAnchor = ViewBindings.findChildViewById(root, id);
      if (circleMainAnchor == null) {
        break missingId;
      }

      id = R.id.containerFeedbackIdBackCamera;
      LinearLayout containerFeedbackIdBackCamera = ViewBindings.findChildViewById(root, id);
      if (containerFeedbackIdBackCamera == null) {
        break missingId;
      }

      // Group is itself a View subclass, so it is found the same way as ordinary children even
      // though it draws nothing.
      id = R.id.groupAudioPermission;
      Group audioPermissionGroup = ViewBindings.findChildViewById(root, id);
      if (audioPermissionGroup == null) {
        break missingId;
      }

      id = R.id.groupScreenRecordingPermission;
      Group screenRecordingPermissionGroup = ViewBindings.findChildViewById(root, id);
      if (screenRecordingPermissionGroup == null) {
        break missingId;
      }

      id = R.id.idFaceCapture;
      IncodeImageView faceCaptureImage = ViewBindings.findChildViewById(root, id);
      if (faceCaptureImage == null) {
        break missingId;
      }

      id = R.id.imgAudioPermissionTutorial;
      ImageView audioPermissionTutorialImage = ViewBindings.findChildViewById(root, id);
      if (audioPermissionTutorialImage == null) {
        break missingId;
      }

      id = R.id.imgAudioPermissionWarning;
      ImageView audioPermissionWarningImage = ViewBindings.findChildViewById(root, id);
      if (audioPermissionWarningImage == null) {
        break missingId;
      }

      id = R.id.imgScreenRecordingPermissionTutorial;
      ImageView screenRecordingTutorialImage = ViewBindings.findChildViewById(root, id);
      if (screenRecordingTutorialImage == null) {
        break missingId;
      }

      id = R.id.ivBaseGrayCircleCameraOutline;
      ImageView baseGrayCircleCameraOutlineImage = ViewBindings.findChildViewById(root, id);
      if (baseGrayCircleCameraOutlineImage == null) {
        break missingId;
      }

      id = R.id.ivBlurFrame;
      ImageView blurFrameImage = ViewBindings.findChildViewById(root, id);
      if (blurFrameImage == null) {
        break missingId;
      }

      id = R.id.ivCameraSwitch;
      ImageView cameraSwitchImage = ViewBindings.findChildViewById(root, id);
      if (cameraSwitchImage == null) {
        break missingId;
      }

      id = R.id.ivCameraSwitchOverlay;
      ImageView cameraSwitchOverlayImage = ViewBindings.findChildViewById(root, id);
      if (cameraSwitchOverlayImage == null) {
        break missingId;
      }

      id = R.id.ivDashedCircleCameraOutline;
      ImageView dashedCircleCameraOutlineImage = ViewBindings.findChildViewById(root, id);
      if (dashedCircleCameraOutlineImage == null) {
        break missingId;
      }

      id = R.id.ivFailCircleCameraOutline;
      ImageView failCircleCameraOutlineImage = ViewBindings.findChildViewById(root, id);
      if (failCircleCameraOutlineImage == null) {
        break missingId;
      }

      id = R.id.ivFailContinueCircleCameraOutline;
      ImageView failContinueCircleCameraOutlineImage = ViewBindings.findChildViewById(root, id);
      if (failContinueCircleCameraOutlineImage == null) {
        break missingId;
      }

      id = R.id.ivFeedbackIcon;
      IncodeImageView feedbackIconImage = ViewBindings.findChildViewById(root, id);
      if (feedbackIconImage == null) {
        break missingId;
      }

      id = R.id.ivGrayCircleCameraOutline;
      ImageView grayCircleCameraOutlineImage = ViewBindings.findChildViewById(root, id);
      if (grayCircleCameraOutlineImage == null) {
        break missingId;
      }

      id = R.id.ivSuccessCameraOutline;
      ImageView successCameraOutlineImage = ViewBindings.findChildViewById(root, id);
      if (successCameraOutlineImage == null) {
        break missingId;
      }

      id = R.id.iv_tap_to_answer_result;
      IncodeImageView tapToAnswerResultImage = ViewBindings.findChildViewById(root, id);
      if (tapToAnswerResultImage == null) {
        break missingId;
      }

      // The layout ID is ivVSLogoTop while the field is vsLogoTopImage; renaming either side needs
      // this R.id reference kept in step.
      id = R.id.ivVSLogoTop;
      ImageView vsLogoTopImage = ViewBindings.findChildViewById(root, id);
      if (vsLogoTopImage == null) {
        break missingId;
      }

      id = R.id.ivVoiceConsentFaceMatchError;
      IncodeImageView voiceConsentFaceMatchErrorImage = ViewBindings.findChildViewById(root, id);
      if (voiceConsentFaceMatchErrorImage == null) {
        break missingId;
      }

      id = R.id.layoutFeedbackTop;
      LinearLayout feedbackTopLayout = ViewBindings.findChildViewById(root, id);
      if (feedbackTopLayout == null) {
        break missingId;
      }

      id = R.id.layoutFeedbackTopLenses;
      FrameLayout feedbackTopLensesLayout = ViewBindings.findChildViewById(root, id);
      if (feedbackTopLensesLayout == null) {
        break missingId;
      }

      id = R.id.layoutFeedbackTopMask;
      FrameLayout feedbackTopMaskLayout = ViewBindings.findChildViewById(root, id);
      if (feedbackTopMaskLayout == null) {
        break missingId;
      }

      id = R.id.layoutTapToAnswer;
      ConstraintLayout tapToAnswerLayout = ViewBindings.findChildViewById(root, id);
      if (tapToAnswerLayout == null) {
        break missingId;
      }

      id = R.id.layoutTapToAnswerProcessing;
      LinearLayout tapToAnswerProcessingLayout = ViewBindings.findChildViewById(root, id);
      if (tapToAnswerProcessingLayout == null) {
        break missingId;
      }

      id = R.id.layoutTapToAnswerResult;
      LinearLayout tapToAnswerResultLayout = ViewBindings.findChildViewById(root, id);
      if (tapToAnswerResultLayout == null) {
        break missingId;
      }

      id = R.id.layoutVoiceConsentFaceMatchError;
      LinearLayout voiceConsentFaceMatchErrorLayout = ViewBindings.findChildViewById(root, id);
      if (voiceConsentFaceMatchErrorLayout == null) {
        break missingId;
      }

      id = R.id.layoutVoiceConsentFaceRecognition;
      LinearLayout voiceConsentFaceRecognitionLayout = ViewBindings.findChildViewById(root, id);
      if (voiceConsentFaceRecognitionLayout == null) {
        break missingId;
      }

      id = R.id.layoutWaveform;
      LinearLayout waveformLayout = ViewBindings.findChildViewById(root, id);
      if (waveformLayout == null) {
        break missingId;
      }

      // The layout ID onboard_sdk_guideline2 maps to the field onboardGuideline; nothing but this
      // line links the two names.
      id = R.id.onboard_sdk_guideline2;
      Guideline onboardGuideline = ViewBindings.findChildViewById(root, id);
      if (onboardGuideline == null) {
        break missingId;
      }

      id = R.id.passportOverlay;
      ImageView passportOverlayImage = ViewBindings.findChildViewById(root, id);
      if (passportOverlayImage == null) {
        break missingId;
      }

      id = R.id.placeholderFace;
      ImageView placeholderFaceImage = ViewBindings.findChildViewById(root, id);
      if (placeholderFaceImage == null) {
        break missingId;
      }

      id = R.id.placeholderId;
      ImageView placeholderIdImage = ViewBindings.findChildViewById(root, id);
      if (placeholderIdImage == null) {
        break missingId;
      }

      id = R.id.placeholderPassport;
      ImageView placeholderPassportImage = ViewBindings.findChildViewById(root, id);
      if (placeholderPassportImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarIdScanBackCamera;
      ProgressBar idScanBackCameraProgressBar = ViewBindings.findChildViewById(root, id);
      if (idScanBackCameraProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBarIdScanFrontCamera;
      ProgressBar idScanFrontCameraProgressBar = ViewBindings.findChildViewById(root, id);
      if (idScanFrontCameraProgressBar == null) {
        break missingId;
      }

      // No lookup for the root: it is the inflated view itself, cast to ConstraintLayout. The cast
      // sits among the lookups but does not set id, so if the root has another type, the
      // ClassCastException escapes directly rather than through the missing-ID message.
      ConstraintLayout rootLayout = (ConstraintLayout) root;

      id = R.id.selfieProgressBar;
      ProgressBar selfieProgressBar = ViewBindings.findChildViewById(root, id);
      if (selfieProgressBar == null) {
        break missingId;
      }

      // Found as a plain View because this ID marks the root of an included layout; the nested
      // binding, not this class, declares that layout's child types.
      id = R.id.speechToTextInstructions;
      View speechToTextInstructions = ViewBindings.findChildViewById(root, id);
      if (speechToTextInstructions == null) {
        break missingId;
      }
      // bind is called only after the null check above, so it always receives a non-null view. Any
      // exception it raises leaves inflate directly, without the missing-ID message below, because
      // that path is reached only through a break.
      OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding binding_speechToTextInstructions = OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding.bind(speechToTextInstructions);

      // The binding name tapToAnswerContentLayout adds a suffix to this ID; the field comment and
      // constructor parameter use the longer name.
      id = R.id.tapToAnswerContent;
      ConstraintLayout tapToAnswerContentLayout = ViewBindings.findChildViewById(root, id);
      if (tapToAnswerContentLayout == null) {
        break missingId;
      }

      id = R.id.tvAudioPermissionTitle;
      IncodeTextView audioPermissionTitleText = ViewBindings.findChildViewById(root, id);
      if (audioPermissionTitleText == null) {
        break missingId;
      }

      id = R.id.tvCameraSwitchTitle;
      IncodeTextView cameraSwitchTitleText = ViewBindings.findChildViewById(root, id);
      if (cameraSwitchTitleText == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      IncodeTextView customText = ViewBindings.findChildViewById(root, id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.tvFeedbackBottom;
      IncodeTextView feedbackBottomText = ViewBindings.findChildViewById(root, id);
      if (feedbackBottomText == null) {
        break missingId;
      }

      id = R.id.tvFeedbackCenter;
      IncodeTextView feedbackCenterText = ViewBindings.findChildViewById(root, id);
      if (feedbackCenterText == null) {
        break missingId;
      }

      id = R.id.tvFeedbackIdBackCamera;
      IncodeTextView feedbackIdBackCameraText = ViewBindings.findChildViewById(root, id);
      if (feedbackIdBackCameraText == null) {
        break missingId;
      }

      id = R.id.tvFeedbackIdFrontCamera;
      IncodeTextView feedbackIdFrontCameraText = ViewBindings.findChildViewById(root, id);
      if (feedbackIdFrontCameraText == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTopLenses;
      IncodeTextView feedbackTopLensesText = ViewBindings.findChildViewById(root, id);
      if (feedbackTopLensesText == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTopMask;
      IncodeTextView feedbackTopMaskText = ViewBindings.findChildViewById(root, id);
      if (feedbackTopMaskText == null) {
        break missingId;
      }

      id = R.id.tvRecording;
      IncodeTextView recordingText = ViewBindings.findChildViewById(root, id);
      if (recordingText == null) {
        break missingId;
      }

      id = R.id.tvScreenRecordingPermissionSubtitle;
      IncodeTextView screenRecordingPermissionSubtitleText = ViewBindings.findChildViewById(root, id);
      if (screenRecordingPermissionSubtitleText == null) {
        break missingId;
      }

      // The title is looked up after the subtitle here, although fields and constructor parameters
      // list it first; order among lookups only decides which missing ID is reported when several
      // are absent.
      id = R.id.tvScreenRecordingPermissionTitle;
      IncodeTextView screenRecordingPermissionTitleText = ViewBindings.findChildViewById(root, id);
      if (screenRecordingPermissionTitleText == null) {
        break missingId;
      }

      id = R.id.tvSpeechInstructions;
      IncodeTextView speechInstructionsText = ViewBindings.findChildViewById(root, id);
      if (speechInstructionsText == null) {
        break missingId;
      }

      id = R.id.tv_tap_to_answer_result;
      IncodeTextView tapToAnswerResultText = ViewBindings.findChildViewById(root, id);
      if (tapToAnswerResultText == null) {
        break missingId;
      }

      id = R.id.tvVoiceConsentFaceMatchErrorDescription;
      IncodeTextView voiceConsentFaceMatchErrorDescriptionText = ViewBindings.findChildViewById(root, id);
      if (voiceConsentFaceMatchErrorDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvVoiceConsentFaceScanInstructions;
      IncodeTextView voiceConsentFaceScanInstructionsText = ViewBindings.findChildViewById(root, id);
      if (voiceConsentFaceScanInstructionsText == null) {
        break missingId;
      }

      id = R.id.waveformAnimation;
      // Last required lookup; reaching the return below means every ID was found and non-null, so
      // the constructor never receives a null view.
      WaveformAnimationView waveformAnimation = ViewBindings.findChildViewById(root, id);
      if (waveformAnimation == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, which is not the lookup
      // order above. root is cast again for the rootView parameter, and rootLayout carries the
      // same object, so the two fields are identical references.
      return new OnboardSdkFragmentVideoRecordingBinding((ConstraintLayout) root,
          allowAudioPermissionButton, audioPermissionQuitProcessButton,
          baseGrayCircleCameraOutlineImage, blurFrameImage, cameraSwitchImage,
          cameraSwitchOverlayImage, cameraOverlay, audioPermissionGroup, audioPermissionTitleText,
          audioPermissionTutorialImage, audioPermissionWarningImage, closeButton,
          cameraSwitchTitleText, circleMainAnchor, cameraPreview, customText, faceCaptureImage,
          continueButton, dashedCircleCameraOutlineImage, feedbackBottomText, feedbackCenterText,
          feedbackIconImage, feedbackIdBackCameraText, containerFeedbackIdBackCamera, feedbackIdFrontCameraText, feedbackTopLayout,
          feedbackTopLensesLayout, feedbackTopLensesText, feedbackTopMaskLayout, feedbackTopMaskText,
          failCircleCameraOutlineImage, failContinueCircleCameraOutlineImage,
          grayCircleCameraOutlineImage, onboardGuideline, passportOverlayImage, placeholderFaceImage,
          placeholderIdImage, placeholderPassportImage, progressBar, idScanBackCameraProgressBar, idScanFrontCameraProgressBar,
          rootLayout, selfieProgressBar, recordingText,
          screenRecordingTutorialImage, screenRecordingPermissionTitleText,
          screenRecordingPermissionSubtitleText, screenRecordingPermissionGroup,
          secondaryContinueButton, successCameraOutlineImage, binding_speechToTextInstructions,
          speechInstructionsText, tapToAnswerResultImage, tapToAnswerContentLayout, tapToAnswerLayout,
          tapToAnswerProcessingLayout, tapToAnswerResultText, tapToAnswerResultLayout,
          vsLogoTopImage, voiceConsentFaceMatchErrorDescriptionText, voiceConsentFaceMatchErrorImage,
          voiceConsentFaceMatchErrorLayout, voiceConsentFaceRecognitionLayout,
          voiceConsentFaceScanInstructionsText, waveformAnimation, waveformLayout);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName turns
    // that number into the full resource name (package, type and entry), so the message identifies
    // the view in the layout.
    String missingId = root.getResources().getResourceName(id);
    // Thrown before the constructor runs, so no binding with null fields is ever returned; callers
    // get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
