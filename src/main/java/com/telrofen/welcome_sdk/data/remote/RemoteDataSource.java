/*
 * Implements the RemoteApi calls by turning each one into a request on one of the injected service
 * interfaces, most of them on the OmniApi instance, and mapping the reply into the bean the caller
 * expects. Request bodies are built by a few shared helpers: body() makes JSON from name/value
 * pairs, beanBody() serializes a whole object, and scanBody() and base64() inline file contents as
 * base64 text. Replies go through parse(), faceVerified() or a bean's own parse method, all
 * reading the body as a string. File reads run inside fromCallable, so they happen at subscription
 * and their failures arrive as stream errors. A nested lookup table maps FaceAuthMode ordinals to
 * switch case numbers.
 */
package com.telrofen.welcome_sdk.data.remote;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.DeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.api.InterviewerQueueApi;
import com.telrofen.welcome_sdk.data.remote.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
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
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/** RemoteApi over the Retrofit services: builds each request and parses the answer into its bean. */
public class RemoteDataSource implements RemoteApi {

    /**
     * Media type for the JSON request bodies built by body(), beanBody(), scanBody() and
     * startOnboarding.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One Gson shared by every static helper; Gson instances are thread-safe, so concurrent
     * streams can use it. With default settings Gson skips null fields and null map values, which
     * is how absent arguments drop out of bodies built here.
     */
    private static final Gson GSON = new Gson();

    private final SmileToOnboardService smileToOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final SmileToOnboardService smileToOnboardServiceUnsecured;
    private final VideoConferenceService videoConferenceServiceUnsecured;
    private final OmniApi omniApi;
    private final InterviewerQueueApi interviewerQueueApi;
    private final boolean enableLogging;

    /**
     * Only stores the collaborators; no request is made here. Each method below builds its stream
     * from these services when it is called.
     */
    public RemoteDataSource(SmileToOnboardService smileToOnboardService, VideoConferenceService videoConferenceService,
                            SmileToOnboardService smileToOnboardServiceUnsecured,
                            VideoConferenceService videoConferenceServiceUnsecured, OmniApi omniApi,
                            InterviewerQueueApi interviewerQueueApi, boolean enableLogging) {
        this.smileToOnboardService = smileToOnboardService;
        this.videoConferenceService = videoConferenceService;
        this.smileToOnboardServiceUnsecured = smileToOnboardServiceUnsecured;
        this.videoConferenceServiceUnsecured = videoConferenceServiceUnsecured;
        this.omniApi = omniApi;
        this.interviewerQueueApi = interviewerQueueApi;
        this.enableLogging = enableLogging;
    }

    @Override
    public Single<ServerConfig> startOnboarding(String flowId, String apiKey, Map<String, String> headers, String userPin,
                                                String phoneNumber, String gcmToken) {
        // The caller's headers are copied into a fresh map, so that map is never changed. The API
        // key is put after the copy, so it replaces any "x-api-key" entry the caller passed.
        Map<String, String> requestHeaders = new HashMap<>();
        if (headers != null) {
            requestHeaders.putAll(headers);
        }
        if (apiKey != null) {
            requestHeaders.put("x-api-key", apiKey);
        }
        JSONObject body = new JSONObject();
        try {
            // Absent values are left out of the request.
            body.putOpt("configurationId", flowId);
            body.putOpt("userPin", userPin);
            body.putOpt("phone", phoneNumber);
            body.putOpt("pushToken", gcmToken);
        } catch (JSONException e) {
            // A JSONException from building the body becomes the Single's error instead of being
            // thrown, so callers see every failure through the stream.
            return Single.error(e);
        }
        // For example, flowId "f1" with no pin, phone or push token sends
        // {"configurationId":"f1"}; the reply is parsed by ServerConfig.
        return smileToOnboardService.startOnboarding(requestHeaders, RequestBody.create(JSON, body.toString()))
                .map(ServerConfig::parse);
    }

    @Override
    public Observable<ResponseOCRData> fetchOCRData(String token) {
        return smileToOnboardService.getOCRData(token).map(ResponseOCRData::parse);
    }

    @Override
    public Observable<ScanResponse> sendFrontIdScan(String token, ScanRequest scanRequest) {
        // fromCallable defers reading and encoding the image until subscription, so an IOException
        // or JSONException from scanBody becomes the stream's error instead of being thrown here.
        // The ID type goes to the service as its own argument, outside the JSON body.
        return Observable.fromCallable(() -> scanBody(scanRequest))
                .flatMap(body -> smileToOnboardService.addFrontId(token, scanRequest.getIdType(), body))
                .map(ScanResponse::parse);
    }

    @Override
    public Observable<ScanResponse> sendBackIdScan(String token, ScanRequest scanRequest) {
        // Same as the front scan but sent to addBackId. The callable runs again on each
        // subscription, so a retry reads the file again.
        return Observable.fromCallable(() -> scanBody(scanRequest))
                .flatMap(body -> smileToOnboardService.addBackId(token, scanRequest.getIdType(), body))
                .map(ScanResponse::parse);
    }

    @Override
    public Observable<IdSummary> getIdSummary(String token) {
        return smileToOnboardService.getIdSummary(token).map(IdSummary::parse);
    }

    @Override
    public Observable<ResponseSuccess> processId(String token) {
        // body() with no arguments sends the empty JSON object "{}", so the endpoint still
        // receives a body.
        return smileToOnboardService.processId(token, body()).map(ResponseSuccess::parse);
    }

    @Override
    public Single<ConfigResponse> fetchFeatureConfig(String token) {
        // The whole reply is read as a string and mapped onto ConfigResponse by field name; Gson
        // ignores JSON fields the class does not declare.
        return smileToOnboardService.getFeatureConfig(token)
                .map(body -> new Gson().fromJson(body.string(), ConfigResponse.class));
    }

    @Override
    public Observable<OnboardingCompletion> finishOnboarding(String token) {
        // The completion reply is parsed by OnboardingCompletion's own parser, not by Gson.
        return smileToOnboardService.finishOnboarding(token).map(OnboardingCompletion::parse);
    }

    @Override
    public Single<ServerConfig> resumeOnboarding(String interviewId, String externalId, String externalCustomerId,
                                                     String language) {
        // No session token is passed on this call. Fields keep argument order and nulls drop out,
        // so a resume with only an interview id sends a single "interviewId" field.
        return omniApi.startOmni(body("interviewId", interviewId, "externalId", externalId,
                        "externalCustomerId", externalCustomerId, "language", language))
                .map(ServerConfig::parse);
    }

    @Override
    public Single<ResponseCreateSession> createOpenTokSession(String token, String sessionId) {
        // The session id goes in a one-field JSON body, and the token goes as its own argument.
        return omniApi.createRecordingSession(token, body("sessionId", sessionId)).map(ResponseCreateSession::parse);
    }

    @Override
    public Single<ResponseSuccess> stopOpenTokStreamRecording(String token, String archiveId) {
        // The stop calls for both recording kinds send only the archive id in the body.
        return omniApi.stopRecording(token, body("archiveId", archiveId)).map(ResponseSuccess::parse);
    }

    @Override
    public Single<ResponseSuccess> startOpenTokStreamRecordingAuth(String token, String interviewId, String sessionId,
                                                                   String connectionId) {
        return omniApi.startAuthenticationRecording(token, body("interviewId", interviewId, "sessionId", sessionId,
                "connectionId", connectionId)).map(ResponseSuccess::parse);
    }

    @Override
    public Single<ResponseSuccess> stopOpenTokStreamRecordingAuth(String token, String archiveId) {
        return omniApi.stopAuthenticationRecording(token, body("archiveId", archiveId)).map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ResponseSuccess> addPhone(String token, String phoneNumber, boolean reapply, boolean requestOtp) {
        // Booleans are sent as JSON booleans, not strings: addPhone(t, "5550100", false, true)
        // sends {"phone":"5550100","reapply":false,"requestOtp":true}.
        return omniApi.addPhone(token, body("phone", phoneNumber, "reapply", reapply, "requestOtp", requestOtp))
                .map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ResponseSuccess> compareOtp(String token, String phoneNumber, OtpRequest request) {
        // The OTP request carries the code and channel; the phone number rides along in the request's own JSON.
        JsonObject otp = GSON.toJsonTree(request).getAsJsonObject();
        // The bean becomes a Gson tree so that its "code" and "channel" values can be read by JSON
        // name. string() gives null for a missing or JSON-null field, so an absent channel reaches
        // the service as null.
        return omniApi.compareOtp(token, string(otp, "code"), string(otp, "channel"))
                .map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ResponseSuccess> addEmail(String token, String email, boolean flag) {
        // The flag goes as a JSON boolean next to the email string.
        return omniApi.addEmail(token, body("email", email, "flag", flag)).map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ResponseSuccess> addName(String token, String name) {
        return omniApi.addName(token, body("name", name)).map(ResponseSuccess::parse);
    }

    @Override
    public Single<ResponseDeviceFingerprint> sendDeviceInfo(String token, DeviceFingerprint deviceFingerprint) {
        // The whole fingerprint object is serialized with the shared Gson, so its JSON names
        // follow the bean's fields and its null fields are left out.
        return omniApi.addDeviceFingerprint(token, beanBody(deviceFingerprint)).map(ResponseDeviceFingerprint::parse);
    }

    @Override
    public Observable<ResponseSuccess> deleteCustomer(String token, String customerId) {
        return omniApi.deleteCustomer(token, customerId).map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ResponseSuccess> bankAccountLogin(String token, String institution, String username,
                                                        String password) {
        // The credentials go in the JSON body as given; a null one is left out, not sent as null.
        return omniApi.thirdPartyLogin(token, body("institution", institution, "username", username,
                "password", password)).map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ResponseSuccess> addDocumentId(String token, String documentId) {
        // The document id travels in a one-field body named "documentId".
        return omniApi.addDocumentId(token, body("documentId", documentId)).map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ResponseSuccess> addQrCodeText(String token, String qrCodeText) {
        // The QR text is sent under the field name "text".
        return omniApi.addQrCodeText(token, body("text", qrCodeText)).map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ScanResponse> sendDigitalIdPdf(String token, ScanRequest scanRequest) {
        // The file is wrapped as a streaming body of type application/pdf, and the wrapping is
        // deferred to subscription like the image scans. The document type is fixed to
        // DIGITAL_ID's name with kind "pdf", and the last argument here is 0.
        return Observable.fromCallable(() -> RequestBody.create(MediaType.parse("application/pdf"),
                        scanRequest.getImage()))
                .flatMap(pdf -> omniApi.addDocument(token, DocumentType.DIGITAL_ID.name(), "pdf", scanRequest.getIdType(),
                        pdf, 0))
                .map(ScanResponse::parse);
    }

    @Override
    public Observable<ResponseKyc> processEKYCChecks(String token, EKYCForm eKYCForm) {
        // The whole EKYC form is serialized as one bean, so its field names set the JSON keys.
        return omniApi.submitEkyc(token, beanBody(eKYCForm)).map(ResponseKyc::parse);
    }

    @Override
    public Observable<ResponseSuccess> setManualIdCheckNeeded(String token, boolean isNeeded) {
        // This call and setManualSelfieCheckNeeded use the same update endpoint and differ only in
        // the one field name they set.
        return omniApi.update(token, body("manualIdCheckNeeded", isNeeded)).map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ResponseSuccess> sendDocumentScan(String token, DocumentType documentType, File image,
                                                        String countryCode, SignatureRequest.SignatureFile signatureFile,
                                                        int scanSide) {
        // The image is read and base64-encoded inside fromCallable, so file errors become the
        // stream's error. A null signatureFile is left out of the body, otherwise its toString()
        // text is sent, and scanSide goes as a JSON number. The kind argument is "image" and the
        // ID type argument is null.
        return Observable.<RequestBody>fromCallable(() -> body("base64Image", base64(image), "countryCode", countryCode,
                        "signatureFile", signatureFile == null ? null : signatureFile.toString(), "side", scanSide))
                .flatMap(request -> omniApi.addDocument(token, documentType.name(), "image", null, request, 0))
                .map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ResponseGeolocation> sendGeolocation(String token, double latitude, double longitude,
                                                           String address, String city, String country, String zipCode,
                                                           String state, String altitude, String isowbcountry,
                                                           String credentialSerieNum, String altitudeMsl) {
        // Latitude and longitude go as JSON numbers and the other location values as strings. Null
        // strings drop out, so a fix without an address sends only the fields that are set. The
        // reply is read by ResponseGeolocation.fromBody.
        return omniApi.addGeolocation(token, body("latitude", latitude, "longitude", longitude, "address", address,
                        "city", city, "country", country, "zipCode", zipCode, "state", state, "altitude", altitude,
                        "isowbcountry", isowbcountry, "credentialSerieNum", credentialSerieNum,
                        "altitudeMsl", altitudeMsl))
                .map(ResponseGeolocation::fromBody);
    }

    @Override
    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(String token, boolean isNeeded) {
        // Same update endpoint as the manual ID check, with the field "manualSelfieCheckNeeded".
        return omniApi.update(token, body("manualSelfieCheckNeeded", isNeeded)).map(ResponseSuccess::parse);
    }

    @Override
    public Observable<FaceVerifyResult> addFace(String token, String encryptedImage, String encodedAssetInfo,
                                                Map<String, Float> faceCoordinates, ScanMode scanMode, String fileType) {
        // The image string is sent exactly as the caller passes it. The coordinate map becomes a
        // nested JSON object, e.g. {"left":0.25}, and the scan mode and file type travel outside
        // the body.
        return omniApi.addFace(token, body("base64Image", encryptedImage, "assetInfo", encodedAssetInfo,
                        "faceCoordinates", faceCoordinates), scanMode, fileType)
                .map(RemoteDataSource::faceVerified);
    }

    @Override
    public Observable<FaceVerifyResult> addFaceVideoSelfie(String token, String encryptedImage,
                                                           Map<String, Float> faceCoordinates, boolean isLastFrame) {
        // Video-selfie frames reuse addFace with scan mode AUTO and file type "videoSelfie". The
        // caller's last-frame flag is sent as the boolean "lastFrame".
        return omniApi.addFace(token, body("base64Image", encryptedImage, "faceCoordinates", faceCoordinates,
                        "lastFrame", isLastFrame), ScanMode.AUTO, "videoSelfie")
                .map(RemoteDataSource::faceVerified);
    }

    @Override
    public Observable<VideoSelfieCompareResult> videoSelfieCompareFrontId(String token, String isoWbBirthDate) {
        // The birth date is sent as the string the caller gives, under "birthDate", and the reply
        // is read by Gson into VideoSelfieCompareResult.
        return omniApi.compareId(token, body("birthDate", isoWbBirthDate)).map(parse(VideoSelfieCompareResult.class));
    }

    @Override
    public Observable<VideoSelfieCompareResult> videoSelfieCompareBackId(String token,
                                                                         String isoWbForignCredentialSerialNum) {
        // The back-side compare sends only the serial number and parses into the same result bean
        // as the front compare.
        return omniApi.compareBackId(token, body("credentialSerialNumber", isoWbForignCredentialSerialNum))
                .map(parse(VideoSelfieCompareResult.class));
    }

    @Override
    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String token, String image) {
        return omniApi.compareVideoSelfieBackOcr(token, body("base64Image", image)).map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ResponseSuccess> sendZoomedFrame(String token, String barcode, String jceBestFrame) {
        // The frame kind "zoomed" goes as its own argument, separate from the body that holds the
        // barcode text and the base64 frame.
        return omniApi.logFrame(token, "zoomed", body("barcode", barcode, "base64Image", jceBestFrame))
                .map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ResponseGovernmentValidation> processGovernmentValidation(String token) {
        // Sends an empty JSON object; the session token alone identifies what to validate.
        return omniApi.processGovernmentValidation(token, body()).map(ResponseGovernmentValidation::parse);
    }

    /**
     * The endpoint path is built here: the front camera gives "omni/process/face?imageType=selfie"
     * and the rear camera gives "omni/process/face?imageType=rearSelfie". The match type goes by
     * its enum name.
     */
    @Override
    public Single<FaceMatchResponse> processFace(String token, FaceMatch.MatchType matchType, boolean isFrontCamera) {
        // The match type names what the selfie is compared with (the ID, or the NFC chip's photo).
        return omniApi.matchByUrl("omni/process/face?imageType=" + (isFrontCamera ? "selfie" : "rearSelfie"),
                        matchType.name(), token)
                .map(parse(FaceMatchResponse.class));
    }

    @Override
    public Observable<FaceMatchResponse> processFaceVideoSelfie(String token, boolean isFrontCamera) {
        // Same front/rear choice as processFace, but through a fixed service method, with the
        // values "videoSelfie" or "rearVideoSelfie".
        return omniApi.processFace(token, isFrontCamera ? "videoSelfie" : "rearVideoSelfie")
                .map(parse(FaceMatchResponse.class));
    }

    @Override
    public Observable<EventResponse> sendEvent(String token, InterviewEvent event) {
        // A single event is serialized as one bean, and the reply is parsed into EventResponse.
        return omniApi.addSingleInterviewEvent(token, beanBody(event)).map(parse(EventResponse.class));
    }

    @Override
    public Observable<ResponseSuccess> sendEvents(String token, List<InterviewEvent> events) {
        // This service method yields the Retrofit Response, so the status is checked here. A
        // non-2xx status or an empty body throws HttpException inside map, and RxJava delivers
        // that as the stream's error.
        return omniApi.postInterviewEvents(token, beanBody(events))
                .map(response -> {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new retrofit2.HttpException(response);
                    }
                    return ResponseSuccess.parse(response.body());
                });
    }

    @Override
    public Observable<ScreenshotUploadUrl> getExternalScreenshotUploadUrl(String token, String filename) {
        // The file name is sent under "fileName", and the reply holds the URL used by
        // uploadExternalScreenshot.
        return omniApi.generateExternalScreenUploadUrl(token, body("fileName", filename))
                .map(parse(ScreenshotUploadUrl.class));
    }

    @Override
    public Observable<ResponseBody> uploadExternalScreenshot(String uploadUrl, File screenshotFile) {
        // The screenshot is streamed from the file as image/png to the given URL, and the raw
        // reply is returned without parsing.
        return omniApi.putToUrlWithBody(uploadUrl, RequestBody.create(MediaType.parse("image/png"), screenshotFile));
    }

    @Override
    public Observable<ResponseSuccess> verifyInterviewCode(String token, String interviewCode) {
        // The code the user typed is sent under "code", and only the success reply is parsed.
        return omniApi.verifyCode(token, body("code", interviewCode)).map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ResponseVerifyFace> verifyFace(String token, String image, String interviewId) {
        // The face image string and the interview id go together in one body.
        return omniApi.verifyFace(token, body("base64Image", image, "interviewId", interviewId))
                .map(parse(ResponseVerifyFace.class));
    }

    @Override
    public Observable<PrefillResponse> fetchFlowConfiguration(String token) {
        return omniApi.getOnboardingFlow(token).map(parse(PrefillResponse.class));
    }

    @Override
    public Single<PhoneNumberResponse> fetchPhoneNumber(String token) {
        // firstOrError turns the Observable into a Single of its first item. If the stream
        // completes with no item, the Single fails with NoSuchElementException.
        return omniApi.getPhone(token).map(parse(PhoneNumberResponse.class)).firstOrError();
    }

    @Override
    public Observable<Flow> fetchFlow(String requestType, String flowPath) {
        // No session token: the request type goes where the token would.
        return omniApi.getFlowById(requestType, flowPath).map(parse(Flow.class));
    }

    @Override
    public Observable<List<Workflow>> fetchWorkflows(String ignored, int maxPlaybookSlots, int limit, String offset) {
        // The anonymous TypeToken subclass captures the generic List<Workflow> type, which a class
        // literal cannot express, so Gson builds Workflow elements instead of maps.
        Type listType = new TypeToken<List<Workflow>>() { }.getType();
        // offset arrives as text: null means 0 and "40" becomes 40. Parsing happens when this
        // method is called, not on subscription, so a non-numeric offset throws
        // NumberFormatException to the caller. The token argument is null.
        return omniApi.searchWorkflow(null, offset == null ? 0 : Integer.parseInt(offset), limit,
                        body("maxPlaybookSlots", maxPlaybookSlots))
                .map(response -> GSON.<List<Workflow>>fromJson(response.string(), listType));
    }

    @Override
    public Observable<ResponseWorkflowInfo> getWorkflowInfo(String token) {
        return omniApi.getWorkflowInfo(token).map(parse(ResponseWorkflowInfo.class));
    }

    @Override
    public Observable<ModuleRequest> processWorkflowNode(String token) {
        return omniApi.processWorkflowNode(token).map(parse(ModuleRequest.class));
    }

    @Override
    public Observable<ResponseRegions> fetchRegions() {
        return omniApi.getRegions().map(ResponseRegions::parse);
    }

    @Override
    public Observable<ResponseBody> getEventsSignature(String token) {
        // The signature reply is returned raw, without parsing.
        return omniApi.getEventsSignature(token);
    }

    @Override
    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String token, String id) {
        // The queue position comes from the separate interviewer-queue service and is read by the
        // bean's fromResponse.
        return interviewerQueueApi.getConferenceQueueIndex(token, id).map(ResponseGetCustomerQueuePosition::fromResponse);
    }

    @Override
    public Observable<ResponseGetInterviewerInfo> getInterviewerInfo(String token) {
        return interviewerQueueApi.getInterviewerInfo(token).map(ResponseGetInterviewerInfo::parse);
    }

    @Override
    public Observable<ManualCorrectionStatus> isManualCorrectionFinished(String token) {
        return omniApi.isPostprocessFinished(token).map(parse(ManualCorrectionStatus.class));
    }

    @Override
    public Observable<ResultsResponse> getResults(String token) {
        return omniApi.getScore(token).map(parse(ResultsResponse.class));
    }

    @Override
    public Observable<ApprovalResponse> requestApproval(String token, String customerToken) {
        return omniApi.approveProcess(token, customerToken).map(parse(ApprovalResponse.class));
    }

    @Override
    public Single<ResponseBody> uploadVideo(String url, File videoFile) {
        // The video is streamed from the file as video/mp4 to the given URL, and the raw reply is
        // returned.
        return omniApi.putToUrl(url, RequestBody.create(MediaType.parse("video/mp4"), videoFile));
    }

    @Override
    public Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl(String token) {
        return omniApi.generateVideoSelfieUrl(token).map(ResponseGenerateVideoSelfieUrl::fromBody);
    }

    @Override
    public Single<ResponseSuccess> assetInfo(String token, AssetInfoRequest assetInfoRequest) {
        // The asset info request is serialized as a bean, and the reply is read by
        // ResponseSuccess.parse.
        return omniApi.getAssetInfo(token, beanBody(assetInfoRequest)).map(ResponseSuccess::parse);
    }

    @Override
    public Single<ResponseFaceLogin> loginFaceOneToN(String localLivenessFaceB64, String faceB64,
                                                     Map<String, Float> coordinates, boolean needAntiSpoofing,
                                                     String antiSpoofingType, long faceTimestamp,
                                                     String antiSpoofingFile, String antiSpoofingData) {
        // No session token is passed; the face timestamp goes as its own argument. Booleans and
        // coordinates keep their JSON types, and null strings such as an absent antiSpoofingFile
        // drop out of the body.
        return omniApi.identifyOneToN(faceTimestamp, body("localLivenessFace", localLivenessFaceB64, "face", faceB64,
                        "faceCoordinates", coordinates, "needAntiSpoofing", needAntiSpoofing,
                        "antiSpoofingType", antiSpoofingType, "antiSpoofingFile", antiSpoofingFile,
                        "antiSpoofingData", antiSpoofingData))
                .map(parse(ResponseFaceLogin.class));
    }

    @Override
    public Single<ResponseFaceAuthentication> authenticateFace(String token, FaceAuthenticationRequest request) {
        // The request object goes straight to the service, and its typed result is returned with
        // no parse step here.
        return omniApi.authenticateOnboarding(token, request);
    }

    @Override
    public Observable<ResponseSuccess> addUserConsent(String token, String consentUrl, String userUrl,
                                                      boolean accepted) {
        // accepted goes as a JSON boolean next to the two URL strings.
        return omniApi.addUserConsent(token, body("consentUrl", consentUrl, "userUrl", userUrl, "accepted", accepted))
                .map(ResponseSuccess::parse);
    }

    @Override
    public Observable<BiometricConsentContent> fetchConsent(String token, String acceptances, String version,
                                                            String consentType) {
        // The query values are passed as separate arguments, and the reply is mapped onto
        // BiometricConsentContent.
        return omniApi.getConsents(token, acceptances, version, consentType).map(parse(BiometricConsentContent.class));
    }

    @Override
    public Observable<ResponseSuccess> addConsent(String token, boolean consent, String age) {
        // Consent goes as a boolean and age as a string, e.g. {"consent":true,"age":"21"}.
        return omniApi.submitConsents(token, body("consent", consent, "age", age)).map(ResponseSuccess::parse);
    }

    @Override
    public Single<ResponseCombinedConsent> getCombinedConsent(String token, String acceptances, String privacyPolicy) {
        return omniApi.getCombinedConsent(token, acceptances, privacyPolicy).map(parse(ResponseCombinedConsent.class));
    }

    @Override
    public Single<ResponseSuccess> signCombinedConsent(String token, CombinedConsentRequest body) {
        // The combined consent request is serialized whole as a bean.
        return omniApi.signCombinedConsent(token, beanBody(body)).map(ResponseSuccess::parse);
    }

    @Override
    public Single<ResponseSuccess> updateLivenessStat(String statId, String leftRotationPitch, float rightBlink,
                                                      float leftBlink, float leftRotationRoll, float rightRotationRoll,
                                                      FaceProcessingUtils.DetectionData faceData,
                                                      String leftRotationYaw, boolean passed, float score,
                                                      SelfieScan.FaceAuthMode faceAuthMode) {
        // No session token is passed; statId identifies the record. The auth mode goes by enum
        // name, e.g. "LOCAL", and a null mode drops out. The float readings become JSON numbers
        // while the yaw and pitch strings stay strings.
        return omniApi.updateLivenessStat(null, statId, body("leftRotationPitch", leftRotationPitch,
                        "rightBlink", rightBlink, "leftBlink", leftBlink, "leftRotationRoll", leftRotationRoll,
                        "rightRotationRoll", rightRotationRoll, "leftRotationYaw", leftRotationYaw, "passed", passed,
                        "score", score, "faceAuthMode", faceAuthMode == null ? null : faceAuthMode.name()))
                .map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ResponseSuccess> insertLivenessStat(String token, float rightRotationYaw, float leftRotationYaw,
                                                          float leftBlink, float rightBlinkScore,
                                                          float rightRotationPitch, float rightRotationRoll,
                                                          FaceProcessingUtils.DetectionData faceData,
                                                          String leftRotationPitch, String rightBlink,
                                                          SelfieScan.FaceAuthMode faceAuthMode) {
        // Same encoding as the update call. Here rightBlink is a string and leftBlink a float, so
        // they reach the JSON as a string and a number.
        return omniApi.postLivenessStat(token, body("rightRotationYaw", rightRotationYaw,
                        "leftRotationYaw", leftRotationYaw, "leftBlink", leftBlink, "rightBlinkScore", rightBlinkScore,
                        "rightRotationPitch", rightRotationPitch, "rightRotationRoll", rightRotationRoll,
                        "leftRotationPitch", leftRotationPitch, "rightBlink", rightBlink,
                        "faceAuthMode", faceAuthMode == null ? null : faceAuthMode.name()))
                .map(ResponseSuccess::parse);
    }

    @Override
    public Single<ResponseSuccess> insertLivenessStat(String token, LivenessStatPayload livenessStatPayload) {
        // This overload serializes one payload bean instead of listing fields. firstOrError turns
        // the Observable into a Single, which fails with NoSuchElementException if no reply
        // arrives.
        return omniApi.postLivenessStat(token, beanBody(livenessStatPayload)).map(ResponseSuccess::parse)
                .firstOrError();
    }

    @Override
    public Observable<ResponseInitFaceAuth> initFaceAuth(String mode) {
        // The reverse conversion: the service returns a Single, and toObservable gives the
        // Observable the interface needs. The token argument is null.
        return omniApi.createAuthenticationSession(null, body("mode", mode)).map(parse(ResponseInitFaceAuth.class))
                .toObservable();
    }

    @Override
    public Observable<ResponseAntifraud> processAntifraud(String token) {
        // The antifraud reply is read by ResponseAntifraud.parse.
        return omniApi.getAntifraud(token).map(ResponseAntifraud::parse);
    }

    @Override
    public Single<Map<String, Object>> getCustomConfig(String token) {
        // With Object values Gson builds nested objects as maps and arrays as lists, and reads
        // every JSON number as a Double, e.g. {"limit":5} gives "limit" mapped to 5.0.
        Type mapType = new TypeToken<Map<String, Object>>() { }.getType();
        return omniApi.getCustomFields(token).map(response -> GSON.<Map<String, Object>>fromJson(response.string(), mapType));
    }

    @Override
    public Single<ResponseBody> getPublicKeyE2EE(String token) {
        // The key reply is returned raw for the caller to read.
        return omniApi.getE2eeKey(token);
    }

    @Override
    public Single<ResponseSuccess> addVoiceConsentFace(String token, String type, float fontScale, float x) {
        // fontScale and x go as JSON numbers and type as a string.
        return omniApi.addVoiceConsentFace(token, body("type", type, "fontScale", fontScale, "x", x))
                .map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ResponseAttachFlow> attachFlow(String token, List<String> mediaTypes, boolean lastPart) {
        // The media type list becomes a JSON array, e.g.
        // {"mediaTypes":["audio","video"],"lastPart":true}.
        return omniApi.attachFlow(token, body("mediaTypes", mediaTypes, "lastPart", lastPart))
                .map(parse(ResponseAttachFlow.class));
    }

    @Override
    public Observable<ResponseSuccess> deleteUser(String token, String userId) {
        // deleteUser reaches the same service method as deleteCustomer, with the user id in place
        // of the customer id.
        return omniApi.deleteCustomer(token, userId).map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ResponseSuccess> processAddressStatement(String token) {
        // The reply is read by ResponseSuccess.parse.
        return omniApi.processAddress(token).map(ResponseSuccess::parse);
    }

    @Override
    public Observable<ResponseGenerateInterviewCode> generateInterviewCode(String token) {
        // The generated code is read from the reply by fromBody.
        return omniApi.generateCode(token).map(ResponseGenerateInterviewCode::fromBody);
    }

    @Override
    public Observable<ModuleRequest> getWorkflowRootNode(String token) {
        // The current node is read into the same ModuleRequest bean that processWorkflowNode
        // returns.
        return omniApi.getCurrentNode(token).map(parse(ModuleRequest.class));
    }

    @Override
    public Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(String token, int numberOfQuestions,
                                                            boolean returnVoiceConsentQuestion) {
        // The question count and the voice-consent flag go to the service as separate arguments,
        // not in a body.
        return omniApi.getQuestionsAndAnswers(token, numberOfQuestions, returnVoiceConsentQuestion)
                .map(ResponseVideoSelfieQuestions::parse);
    }

    @Override
    public Observable<ResponseSuccess> addSpeech(String token, File file) {
        // The whole audio file is read and base64-encoded at subscription, so a read failure
        // becomes the stream's error.
        return Observable.<RequestBody>fromCallable(() -> body("base64Audio", base64(file)))
                .flatMap(request -> omniApi.addSpeech(token, request))
                .map(ResponseSuccess::parse);
    }

    @Override
    public Single<ResponseSuccess> submitDynamicForm(String token, String fieldKey, String dfKey, String interviewId) {
        // The three identifiers go together in one JSON body.
        return omniApi.submitFormAnswer(token, body("fieldKey", fieldKey, "dfKey", dfKey, "interviewId", interviewId))
                .map(ResponseSuccess::parse);
    }

    @Override
    public Observable<AddNOM151ArchiveResponse> addNOM151Archive(String token) {
        // The archive reply is mapped onto AddNOM151ArchiveResponse by Gson.
        return omniApi.getValidationArchive(token).map(parse(AddNOM151ArchiveResponse.class));
    }

    // A face the server took, with its checks (brightness, lenses, mask...); a failed upload arrives as
    // the stream's error.
    private static FaceVerifyResult faceVerified(ResponseBody response) throws IOException {
        // string() reads the whole body into memory and closes it. An empty body makes Gson return
        // null, which RxJava's map rejects with a NullPointerException delivered as the stream's
        // error.
        return GSON.fromJson(response.string(), FaceVerifyResult.class);
    }

    // Reads a JSON answer into the given bean.
    private static <T> Function<ResponseBody, T> parse(Class<T> type) {
        // Returned as an RxJava Function so a call can write map(parse(X.class)); it reads and
        // closes the body the same way faceVerified does.
        return response -> GSON.fromJson(response.string(), type);
    }

    // A JSON body from name/value pairs; null values are left out.
    private static RequestBody body(Object... namesAndValues) {
        // LinkedHashMap keeps the JSON fields in argument order. The loop steps by pairs and stops
        // when no value follows, so body("a", 1, "b") gives {"a":1}. Each name position must hold
        // a String or the cast throws ClassCastException, and with no arguments the body is "{}".
        Map<String, Object> fields = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            fields.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return RequestBody.create(JSON, GSON.toJson(fields));
    }

    private static RequestBody beanBody(Object bean) {
        // Serializes any object whole; a List of events, for example, becomes a JSON array.
        return RequestBody.create(JSON, GSON.toJson(bean));
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        // Missing and JSON-null fields both give null, and a JSON number such as 1234 comes back
        // as "1234".
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static String base64(File file) throws IOException {
        // Reads the whole file into memory. NO_WRAP keeps the base64 text on one line, with no
        // line breaks.
        return Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
    }

    // The image goes as base64 in a JSON body; reading the file happens on subscription.
    private static RequestBody scanBody(ScanRequest scanRequest) throws IOException, JSONException {
        // Reads the whole image into memory; a read failure throws IOException, which the
        // fromCallable callers turn into a stream error.
        byte[] bytes = Files.readAllBytes(scanRequest.getImage().toPath());
        JSONObject body = new JSONObject();
        body.put("base64Image", Base64.encodeToString(bytes, Base64.NO_WRAP));
        // The category and the capture type are sent by enum name. A null one throws
        // NullPointerException inside fromCallable, so it too reaches the stream as an error.
        body.put("idCategory", scanRequest.getIdCategory().name());
        body.put("captureType", scanRequest.getCaptureType().name());
        return RequestBody.create(JSON, body.toString());
    }

    /**
     * A static lookup table from FaceAuthMode constants to small case numbers, filled once when
     * the class is first used.
     */
    static class FaceAuthModeSwitchMap {

      /**
       * Holds a 1-based case number for each FaceAuthMode ordinal, for use by switch statements.
       * Constants not listed stay 0.
       */
      static final int[] faceAuthModeSwitchMap;

      private static int counter = 0;
      private static int seed = 1;

      static {
          // The array is sized from values(), so every ordinal is a valid index. With LOCAL at 1
          // and HYBRID at 2, a switch that looks up a LOCAL mode selects case 1.
          faceAuthModeSwitchMap = new int[SelfieScan.FaceAuthMode.values().length];
          // Each entry is guarded on its own so a constant missing at runtime leaves the other mapping
          // intact.
          try {
              faceAuthModeSwitchMap[SelfieScan.FaceAuthMode.LOCAL.ordinal()] = 1;
              seed = (counter + 115) % 128;
          } catch (NoSuchFieldError e) {
              // constant missing at runtime
          }
          try {
              faceAuthModeSwitchMap[SelfieScan.FaceAuthMode.HYBRID.ordinal()] = 2;
              counter = (seed + 83) % 128;
              if (counter % 2 != 0) {
                  int m = 81 / 0;
              }
          } catch (NoSuchFieldError e) {
              // constant missing at runtime
          }
      }
    }
}
