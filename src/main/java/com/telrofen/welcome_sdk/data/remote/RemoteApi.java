/*
 * Declares server calls as RxJava sources. A Single emits one response or an error, while an
 * Observable may emit several values before it completes or fails. Most calls take the session
 * token first. A few take none and key the call on other values instead, such as resumeOnboarding,
 * fetchFlow, loginFaceOneToN and updateLivenessStat, and the two upload calls take a target URL.
 * Most answers arrive as typed beans, but four come back as a raw OkHttp ResponseBody and one as a
 * plain map, which the caller must read itself.
 */
package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.DeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.AddNOM151ArchiveResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ApprovalResponse;
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest;
import com.telrofen.welcome_sdk.data.remote.beans.BiometricConsentContent;
import com.telrofen.welcome_sdk.data.remote.beans.CombinedConsentRequest;
import com.telrofen.welcome_sdk.data.remote.beans.ConfigResponse;
import com.telrofen.welcome_sdk.data.remote.beans.EventResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FaceAuthenticationRequest;
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FaceVerifyResult;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.IdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ManualCorrectionStatus;
import com.telrofen.welcome_sdk.data.remote.beans.ModuleRequest;
import com.telrofen.welcome_sdk.data.remote.beans.OnboardingCompletion;
import com.telrofen.welcome_sdk.data.remote.beans.OtpRequest;
import com.telrofen.welcome_sdk.data.remote.beans.PhoneNumberResponse;
import com.telrofen.welcome_sdk.data.remote.beans.PrefillResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceAuthentication;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseKyc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ScanMode;
import com.telrofen.welcome_sdk.data.remote.beans.ScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.ScanResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ScreenshotUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.data.remote.beans.VideoSelfieCompareResult;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * The server calls IncodeWelcomeRepository makes, with the server's answers already parsed.
 * RemoteDataSource carries them out over Retrofit.
 */
public interface RemoteApi {

    /**
     * Takes no token. The flow id, API key and a map of header name-value pairs go in with
     * userPin, phoneNumber and gcmToken. It emits one ServerConfig, the same type that
     * resumeOnboarding emits.
     */
    Single<ServerConfig> startOnboarding(String flowId, String apiKey, Map<String, String> headers, String userPin,
                                         String phoneNumber, String gcmToken);

    Observable<ResponseOCRData> fetchOCRData(String token);

    /**
     * sendFrontIdScan and sendBackIdScan have identical signatures, so only the method a caller
     * picks tells them apart. sendDigitalIdPdf also maps a ScanRequest to a ScanResponse.
     */
    Observable<ScanResponse> sendFrontIdScan(String token, ScanRequest scanRequest);

    Observable<ScanResponse> sendBackIdScan(String token, ScanRequest scanRequest);

    Observable<IdSummary> getIdSummary(String token);

    Observable<ResponseSuccess> processId(String token);

    Single<ConfigResponse> fetchFeatureConfig(String token);

    Observable<OnboardingCompletion> finishOnboarding(String token);

    /**
     * Takes no token; interviewId, externalId, externalCustomerId and language identify the call
     * instead.
     */
    Single<ServerConfig> resumeOnboarding(String interviewId, String externalId, String externalCustomerId,
                                              String language);

    /**
     * Of the four stream calls below, only startOpenTokStreamRecordingAuth takes interviewId,
     * sessionId and connectionId. Both stop calls take just an archiveId.
     */
    Single<ResponseCreateSession> createOpenTokSession(String token, String sessionId);

    Single<ResponseSuccess> stopOpenTokStreamRecording(String token, String archiveId);

    Single<ResponseSuccess> startOpenTokStreamRecordingAuth(String token, String interviewId, String sessionId,
                                                            String connectionId);

    Single<ResponseSuccess> stopOpenTokStreamRecordingAuth(String token, String archiveId);

    /**
     * The two trailing booleans are positional, so callers must keep reapply before requestOtp.
     */
    Observable<ResponseSuccess> addPhone(String token, String phoneNumber, boolean reapply, boolean requestOtp);

    /**
     * Sends the phone number again alongside the OtpRequest.
     */
    Observable<ResponseSuccess> compareOtp(String token, String phoneNumber, OtpRequest request);

    Observable<ResponseSuccess> addEmail(String token, String email, boolean flag);

    Observable<ResponseSuccess> addName(String token, String name);

    Single<ResponseDeviceFingerprint> sendDeviceInfo(String token, DeviceFingerprint deviceFingerprint);

    Observable<ResponseSuccess> deleteCustomer(String token, String customerId);

    Observable<ResponseSuccess> bankAccountLogin(String token, String institution, String username, String password);

    Observable<ResponseSuccess> addDocumentId(String token, String documentId);

    Observable<ResponseSuccess> addQrCodeText(String token, String qrCodeText);

    Observable<ScanResponse> sendDigitalIdPdf(String token, ScanRequest scanRequest);

    Observable<ResponseKyc> processEKYCChecks(String token, EKYCForm eKYCForm);

    Observable<ResponseSuccess> setManualIdCheckNeeded(String token, boolean isNeeded);

    /**
     * Takes the image as a File rather than an encoded String, plus a
     * SignatureRequest.SignatureFile and an int scanSide.
     */
    Observable<ResponseSuccess> sendDocumentScan(String token, DocumentType documentType, File image, String countryCode,
                                                 SignatureRequest.SignatureFile signatureFile, int scanSide);

    /**
     * Eleven location values follow the token. Latitude and longitude are doubles and the other
     * nine, including altitude and altitudeMsl, are Strings, so the compiler cannot catch two of
     * them swapped and the declared order must be kept.
     */
    Observable<ResponseGeolocation> sendGeolocation(String token, double latitude, double longitude, String address,
                                                    String city, String country, String zipCode, String state,
                                                    String altitude, String isowbcountry, String credentialSerieNum,
                                                    String altitudeMsl);

    Observable<ResponseSuccess> setManualSelfieCheckNeeded(String token, boolean isNeeded);

    /**
     * Takes the image already as a String together with encoded asset info, face coordinates keyed
     * by name, a ScanMode and a file type. It emits FaceVerifyResult, the type
     * SelfieScanModuleRepository.saveFaceVerifyResult stores.
     */
    Observable<FaceVerifyResult> addFace(String token, String encryptedImage, String encodedAssetInfo,
                                         Map<String, Float> faceCoordinates, ScanMode scanMode, String fileType);

    /**
     * Also emits FaceVerifyResult, but takes no asset info, scan mode or file type, and adds an
     * isLastFrame flag.
     */
    Observable<FaceVerifyResult> addFaceVideoSelfie(String token, String encryptedImage,
                                                    Map<String, Float> faceCoordinates, boolean isLastFrame);

    /**
     * Both compare calls emit VideoSelfieCompareResult. videoSelfieCompareBackIdOcr takes an image
     * String instead and emits only ResponseSuccess.
     */
    Observable<VideoSelfieCompareResult> videoSelfieCompareFrontId(String token, String isoWbBirthDate);

    Observable<VideoSelfieCompareResult> videoSelfieCompareBackId(String token, String isoWbForignCredentialSerialNum);

    Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String token, String image);

    Observable<ResponseSuccess> sendZoomedFrame(String token, String barcode, String jceBestFrame);

    Observable<ResponseGovernmentValidation> processGovernmentValidation(String token);

    /**
     * Emits one FaceMatchResponse. processFaceVideoSelfie returns the same type as an Observable
     * and takes no FaceMatch.MatchType.
     */
    Single<FaceMatchResponse> processFace(String token, FaceMatch.MatchType matchType, boolean isFrontCamera);

    Observable<FaceMatchResponse> processFaceVideoSelfie(String token, boolean isFrontCamera);

    /**
     * Sends one InterviewEvent and emits an EventResponse. sendEvents sends a list and emits only
     * ResponseSuccess.
     */
    Observable<EventResponse> sendEvent(String token, InterviewEvent event);

    Observable<ResponseSuccess> sendEvents(String token, List<InterviewEvent> events);

    Observable<ScreenshotUploadUrl> getExternalScreenshotUploadUrl(String token, String filename);

    /**
     * Takes a URL in place of a token and emits OkHttp's raw ResponseBody, which must be closed
     * once read.
     */
    Observable<ResponseBody> uploadExternalScreenshot(String uploadUrl, File screenshotFile);

    Observable<ResponseSuccess> verifyInterviewCode(String token, String interviewCode);

    Observable<ResponseVerifyFace> verifyFace(String token, String image, String interviewId);

    Observable<PrefillResponse> fetchFlowConfiguration(String token);

    Single<PhoneNumberResponse> fetchPhoneNumber(String token);

    /**
     * Takes no token, only requestType and flowPath.
     */
    Observable<Flow> fetchFlow(String requestType, String flowPath);

    /**
     * The first parameter is named ignored. maxPlaybookSlots and limit are ints, while offset is a
     * String.
     */
    Observable<List<Workflow>> fetchWorkflows(String ignored, int maxPlaybookSlots, int limit, String offset);

    Observable<ResponseWorkflowInfo> getWorkflowInfo(String token);

    Observable<ModuleRequest> processWorkflowNode(String token);

    /**
     * The only call that takes no parameters at all.
     */
    Observable<ResponseRegions> fetchRegions();

    /**
     * Emits a raw ResponseBody instead of a parsed bean, as getPublicKeyE2EE and both upload calls
     * do.
     */
    Observable<ResponseBody> getEventsSignature(String token);

    Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String token, String id);

    Observable<ResponseGetInterviewerInfo> getInterviewerInfo(String token);

    Observable<ManualCorrectionStatus> isManualCorrectionFinished(String token);

    Observable<ResultsResponse> getResults(String token);

    Observable<ApprovalResponse> requestApproval(String token, String customerToken);

    /**
     * Takes a URL and a File with no token, and emits the raw body once as a Single.
     */
    Single<ResponseBody> uploadVideo(String url, File videoFile);

    Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl(String token);

    Single<ResponseSuccess> assetInfo(String token, AssetInfoRequest assetInfoRequest);

    /**
     * Takes no token. faceTimestamp, a long, sits between antiSpoofingType and antiSpoofingFile,
     * so the String arguments on either side of it must keep their order.
     */
    Single<ResponseFaceLogin> loginFaceOneToN(String localLivenessFaceB64, String faceB64, Map<String, Float> coordinates,
                                              boolean needAntiSpoofing, String antiSpoofingType, long faceTimestamp,
                                              String antiSpoofingFile, String antiSpoofingData);

    Single<ResponseFaceAuthentication> authenticateFace(String token, FaceAuthenticationRequest request);

    Observable<ResponseSuccess> addUserConsent(String token, String consentUrl, String userUrl, boolean accepted);

    Observable<BiometricConsentContent> fetchConsent(String token, String acceptances, String version,
                                                     String consentType);

    Observable<ResponseSuccess> addConsent(String token, boolean consent, String age);

    Single<ResponseCombinedConsent> getCombinedConsent(String token, String acceptances, String privacyPolicy);

    Single<ResponseSuccess> signCombinedConsent(String token, CombinedConsentRequest body);

    /**
     * Keyed on statId rather than a token. The measurement arguments mix String and float types,
     * and passed, score and faceAuthMode come last.
     */
    Single<ResponseSuccess> updateLivenessStat(String statId, String leftRotationPitch, float rightBlink, float leftBlink,
                                               float leftRotationRoll, float rightRotationRoll,
                                               FaceProcessingUtils.DetectionData faceData, String leftRotationYaw,
                                               boolean passed, float score, SelfieScan.FaceAuthMode faceAuthMode);

    /**
     * This overload takes the measurements one by one and emits an Observable. The overload below
     * takes them bundled in a LivenessStatPayload and emits a Single.
     */
    Observable<ResponseSuccess> insertLivenessStat(String token, float rightRotationYaw, float leftRotationYaw,
                                                   float leftBlink, float rightBlinkScore, float rightRotationPitch,
                                                   float rightRotationRoll, FaceProcessingUtils.DetectionData faceData,
                                                   String leftRotationPitch, String rightBlink,
                                                   SelfieScan.FaceAuthMode faceAuthMode);

    Single<ResponseSuccess> insertLivenessStat(String token, LivenessStatPayload livenessStatPayload);

    /**
     * Takes only a mode String and no token.
     */
    Observable<ResponseInitFaceAuth> initFaceAuth(String mode);

    Observable<ResponseAntifraud> processAntifraud(String token);

    /**
     * Emits the configuration as an untyped map from String to Object, so callers must check each
     * value's type before using it.
     */
    Single<Map<String, Object>> getCustomConfig(String token);

    /**
     * Emits the key as a raw ResponseBody for the caller to read and close.
     */
    Single<ResponseBody> getPublicKeyE2EE(String token);

    Single<ResponseSuccess> addVoiceConsentFace(String token, String type, float fontScale, float x);

    Observable<ResponseAttachFlow> attachFlow(String token, List<String> mediaTypes, boolean lastPart);

    Observable<ResponseSuccess> deleteUser(String token, String userId);

    Observable<ResponseSuccess> processAddressStatement(String token);

    Observable<ResponseGenerateInterviewCode> generateInterviewCode(String token);

    /**
     * Emits ModuleRequest, the same type processWorkflowNode emits.
     */
    Observable<ModuleRequest> getWorkflowRootNode(String token);

    Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(String token, int numberOfQuestions,
                                                     boolean returnVoiceConsentQuestion);

    /**
     * Takes a File, like sendDocumentScan and the two upload calls.
     */
    Observable<ResponseSuccess> addSpeech(String token, File file);

    Single<ResponseSuccess> submitDynamicForm(String token, String fieldKey, String dfKey, String interviewId);

    Observable<AddNOM151ArchiveResponse> addNOM151Archive(String token);

    // Hidden routes of the obfuscated build: not mapped here (see README); each returns null.
    static Object dispatch(Object[] args, int first, int second, int third, int fourth, int fifth, int sixth) {
        // None of the seven parameters is read.
        return null;
    }

    static Object invokeMethod(Object[] args, int first, int second, int third, int fourth, int fifth, int sixth) {
        // Like dispatch, reads none of its parameters and gives the same result for any input.
        return null;
    }
}
