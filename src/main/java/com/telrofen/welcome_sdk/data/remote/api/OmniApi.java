/*
 * Declares the bulk of the SDK's remote calls: adding captured data, triggering server-side
 * processing, reading results and sending bodies to caller-supplied URLs. Nearly every call
 * carries the hardware-id header and returns the unparsed ResponseBody through an RxJava Single or
 * Observable, so callers parse the payload themselves. getFeatureConfig and authenticateOnboarding
 * instead rely on the converter registered with Retrofit for typed objects. Methods whose verb
 * annotation has no path take an @Url argument, while the rest resolve against the client's base
 * URL. No request is sent until the returned stream is subscribed, and each subscription sends it
 * again.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import com.telrofen.welcome_sdk.data.remote.beans.FaceAuthenticationRequest;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceAuthentication;
import com.telrofen.welcome_sdk.data.remote.beans.ConfigResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ScanMode;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation at runtime, and each method maps to exactly one HTTP
 * request built from its annotations.
 */
public interface OmniApi {
    @POST("omni/third-party-login")
    Observable<ResponseBody> thirdPartyLogin(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    /**
     * Shares the PUT omni/update endpoint with updateOmniData further down, and both have the same
     * parameters.
     */
    @PUT("omni/update")
    Observable<ResponseBody> update(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/add/curp")
    Observable<ResponseBody> addCurp(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    /**
     * Has the same signature as addCurp; only the server route differs, so choosing a method
     * chooses the route.
     */
    @POST("omni/add/curp/v2")
    Observable<ResponseBody> addCurpV2(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    /**
     * Returns a Single, so the subscriber gets exactly one success value or one error rather than
     * an Observable stream.
     */
    @POST("omni/watchlist-result")
    Single<ResponseBody> submitWatchlistResult(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/nfc/add/nfc-data")
    Observable<ResponseBody> addNfcData(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/process/imss")
    Observable<ResponseBody> processImss(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    /**
     * This path starts with api/ rather than omni/, yet it still resolves relative to the client's
     * base URL like the others.
     */
    @POST("api/validate/rfc")
    Single<ResponseBody> validateRfc(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/videoselfie/compare-ocr/v2")
    Observable<ResponseBody> compareVideoSelfieOcr(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/videoselfie/compare-back-ocr/v2")
    Observable<ResponseBody> compareVideoSelfieBackOcr(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    /**
     * The interface passes the body through unchanged, so any encryption has to be applied already
     * when the caller builds the RequestBody.
     */
    @POST("omni/videoselfie/compare-ocr/encrypted")
    Observable<ResponseBody> compareVideoSelfieOcrEncrypted(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/process/government-validation")
    Observable<ResponseBody> processGovernmentValidation(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/get/report")
    Observable<ResponseBody> getReport(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/decrypt")
    Observable<ResponseBody> decrypt(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/asset/info")
    Single<ResponseBody> getAssetInfo(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/add/user-consent")
    Observable<ResponseBody> addUserConsent(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/code/verify")
    Observable<ResponseBody> verifyCode(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @PUT
    Single<ResponseBody> putToUrl(
            @Url String uploadUrl,
            @Body RequestBody body);

    @POST("omni/verifyFace")
    Observable<ResponseBody> verifyFace(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/videoselfie/voiceconsent/add/face")
    Single<ResponseBody> addVoiceConsentFace(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/consents/submit")
    Observable<ResponseBody> submitConsents(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/form-answer/submit")
    Single<ResponseBody> submitFormAnswer(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    /**
     * Creates a stat record. updateLivenessStat later PUTs to the same resource with an id
     * appended as a path segment.
     */
    @POST("liveness-stat")
    Observable<ResponseBody> postLivenessStat(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/sign-combined-consent")
    Single<ResponseBody> signCombinedConsent(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody requestBody
    );

    /**
     * Has no body parameter, so Retrofit sends the POST with an empty body and only the
     * hardware-id header.
     */
    @POST("omni/process/watchlist")
    Observable<ResponseBody> processWatchlist(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId
    );

    /**
     * offset and limit are primitive ints, so both always appear in the query string even when
     * zero, for example offset=0&limit=20, next to the filter body.
     */
    @POST("omni/get/watchlist/blacklist-templates")
    Observable<ResponseBody> getBlacklistTemplates(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Body RequestBody requestBody
    );

    /**
     * A POST carrying only a query parameter and an empty body. A null interviewId is dropped from
     * the URL rather than sent as the text null.
     */
    @POST("omni/process/approve")
    Observable<ResponseBody> approveProcess(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("interviewId") String interviewId
    );

    /**
     * POSTs to the caller's URL while still attaching the hardware-id header. The int
     * internal_request_id header is sent as decimal text. captureType is turned into text by the
     * string converter, by default its toString(). glare is an Integer, so null omits the
     * parameter: glare=1 versus no glare at all.
     */
    @POST
    Observable<ResponseBody> uploadToUrlWithCapture(
            @Url String uploadUrl,
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") ScanMode captureType,
            @Query("glare") Integer glare,
            @Body RequestBody body
    );

    /**
     * The argument named customerInterviewId goes out under the query name type, next to origin
     * and id. Any null argument is left out of the URL.
     */
    @GET("omni/get/face-template")
    Observable<ResponseBody> getFaceTemplate(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("type") String customerInterviewId,
            @Query("origin") String origin,
            @Query("id") String templateId
    );

    /**
     * A plain upload to a caller-supplied URL, with the hardware-id header but no capture
     * metadata.
     */
    @POST
    Observable<ResponseBody> uploadToUrl(
            @Url String uploadUrl,
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    /**
     * A POST with no body parameter, so the body is empty. matchingType is appended after any
     * query the given URL already carries.
     */
    @POST
    Single<ResponseBody> matchByUrl(
            @Url String url,
            @Query("matchingType") String matchingType,
            @Header("X-Incode-Hardware-Id") String incodeHardwareId
    );

    @POST("omni/authentication/recording/record-start")
    Single<ResponseBody> startAuthenticationRecording(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    /**
     * Takes no arguments and sends no hardware-id header.
     */
    @GET("omni/getRegions")
    Observable<ResponseBody> getRegions();

    @GET("omni/get/medical-ocr-data")
    Observable<ResponseBody> getMedicalOcrData(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId
    );

    @POST("omni/workflow/search")
    Observable<ResponseBody> searchWorkflow(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Body RequestBody body
    );

    @POST("omni/process/face")
    Observable<ResponseBody> processFace(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("imageType") String imageType
    );

    /**
     * Has the same request shape as uploadToUrlWithCapture; the two differ only in name.
     */
    @POST
    Observable<ResponseBody> uploadToUrlWithCapture2(
            @Url String uploadUrl,
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") ScanMode captureType,
            @Query("glare") Integer glare,
            @Body RequestBody body
    );

    /**
     * The internal_request_id header comes after the body in the parameter list. Retrofit binds by
     * annotation rather than by position, so the request is built the same way as addDocument's.
     */
    @POST("omni/add/document/encrypted")
    Observable<ResponseBody> addEncryptedDocument(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("type") String documentType,
            @Query("format") String format,
            @Query("title") String title,
            @Body RequestBody requestBody,
            @Header("internal_request_id") int requestId
    );

    /**
     * Has the same shape as uploadToUrl: a POST to the given URL with the header and an opaque
     * body.
     */
    @POST
    Observable<ResponseBody> uploadToUrl2(
            @Url String uploadUrl,
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    /**
     * Sends imageType. addFaceToRecording posts to the same path with recordingId instead. Null
     * query values are omitted.
     */
    @POST("omni/add/face")
    Observable<ResponseBody> addFace(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body,
            @Query("captureType") ScanMode scanMode,
            @Query("imageType") String imageType
    );

    /**
     * One of the two typed methods here. The registered converter serializes
     * FaceAuthenticationRequest and reads the reply into ResponseFaceAuthentication, so a reply
     * that cannot be parsed arrives as an error on the Single.
     */
    @POST("omni/onboarding-authentications/authenticate")
    Single<ResponseFaceAuthentication> authenticateOnboarding(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body FaceAuthenticationRequest faceAuthenticationRequest
    );

    /**
     * Both consentId and language are optional in the URL: a null value is omitted rather than
     * sent empty.
     */
    @GET("omni/get/combined-consent")
    Single<ResponseBody> getCombinedConsent(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("id") String consentId,
            @Query("language") String language);

    @POST("omni/authentication/recording/create-session")
    Single<ResponseBody> createAuthenticationSession(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody requestBody
    );

    /**
     * Uses the same path as startOmniSession in the signing interface, but as an RxJava Single.
     * Neither sends the hardware-id header.
     */
    @POST("omni/start")
    Single<ResponseBody> startOmni(@Body RequestBody requestBody);

    @POST("omni/process/payment-proof")
    Observable<ResponseBody> processPaymentProof(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    /**
     * A GET on an arbitrary absolute or base-relative URL, with the hardware-id header attached.
     */
    @GET
    Observable<ResponseBody> getUrl(
            @Url String url,
            @Header("X-Incode-Hardware-Id") String incodeHardwareId
    );

    /**
     * Has the same request shape as uploadToUrlWithCapture, as do the 2 and 4 variants.
     */
    @POST
    Observable<ResponseBody> uploadToUrlWithCapture3(
            @Url String uploadUrl,
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") ScanMode captureType,
            @Query("glare") Integer glare,
            @Body RequestBody body
    );

    /**
     * The code is URL-encoded as a query value. The channel is sent as channel here, while sendOtp
     * names its channel parameter communicationchannel.
     */
    @GET("omni/compare/otp")
    Observable<ResponseBody> compareOtp(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("code") String code,
            @Query("channel") String communicationChannel
    );

    /**
     * Like addEncryptedDocument, but it sends subtype where that method sends title.
     */
    @POST("omni/add/document")
    Observable<ResponseBody> addDocument(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("type") String documentType,
            @Query("format") String format,
            @Query("subtype") String subtype,
            @Body RequestBody requestBody,
            @Header("internal_request_id") int requestId
    );

    /**
     * Sends X-Request-Timestamp, a long written as decimal text, instead of the hardware-id
     * header.
     */
    @POST("omni/1to1/v2/identify")
    Single<ResponseBody> identifyOneToOne(
            @Header("X-Request-Timestamp") long timestamp,
            @Body RequestBody body
    );

    /**
     * statId is URL-encoded into the path, so a slash in it becomes %2F and cannot add path
     * segments.
     */
    @PUT("liveness-stat/{statId}")
    Single<ResponseBody> updateLivenessStat(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Path("statId") String statId,
            @Body RequestBody body
    );

    @POST("omni/recordings/record-stop")
    Single<ResponseBody> stopRecording(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/validation-archive")
    Observable<ResponseBody> getValidationArchive(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId
    );

    /**
     * The channel travels as a query on a GET; a null channel leaves the URL with no query at all.
     */
    @GET("omni/send/otp")
    Observable<ResponseBody> sendOtp(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("communicationchannel") String communicationChannel
    );

    /**
     * A capture upload with an added idType query. If captureType, idType and glare are all null,
     * the caller's URL is sent without any of these parameters.
     */
    @POST
    Observable<ResponseBody> uploadToUrlWithIdType(
            @Url String uploadUrl,
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") ScanMode captureType,
            @Query("idType") String idType,
            @Query("glare") Integer glare,
            @Body RequestBody body
    );

    /**
     * source is added as a query next to the frame body; a null source is omitted.
     */
    @POST("omni/log/frame/v2")
    Observable<ResponseBody> logFrame(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("source") String source,
            @Body RequestBody body
    );

    @POST("omni/recordings/create-session")
    Single<ResponseBody> createRecordingSession(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/process/address")
    Observable<ResponseBody> processAddress(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    /**
     * numberOfQuestions is always sent, and the boolean goes out as the text true or false, for
     * example numberOfQuestions=3&returnVoiceConsentQuestion=false.
     */
    @GET("omni/get/questionAndAnswer")
    Observable<ResponseBody> getQuestionsAndAnswers(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("numberOfQuestions") int numberOfQuestions,
            @Query("returnVoiceConsentQuestion") boolean returnVoiceConsentQuestion
    );

    /**
     * Shares DELETE omni/customer with deleteCustomer. This one sends phone and that one sends
     * customerId, so the query key is all that tells the calls apart.
     */
    @DELETE("omni/customer")
    Observable<ResponseBody> deleteCustomerByPhone(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("phone") String phone
    );

    @POST
    Observable<ResponseBody> uploadToUrlWithCapture4(
            @Url String uploadUrl,
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") ScanMode captureType,
            @Query("glare") Integer glare,
            @Body RequestBody body
    );

    /**
     * All three filters are optional. Each null argument is omitted, so passing only language
     * yields omni/consents?language=value.
     */
    @GET("omni/consents")
    Observable<ResponseBody> getConsents(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("regulationType") String regulationType,
            @Query("language") String language,
            @Query("type") String type
    );

    /**
     * Works like putToUrl, but it also attaches the hardware-id header and returns an Observable.
     */
    @PUT
    Observable<ResponseBody> putToUrlWithHeader(
            @Url String uploadUrl,
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body);

    /**
     * Uses the same path as addFace, but sends recordingId where addFace sends imageType.
     */
    @POST("omni/add/face")
    Observable<ResponseBody> addFaceToRecording(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body,
            @Query("captureType") ScanMode scanMode,
            @Query("recordingId") String recordingId
    );

    /**
     * Takes only a body, with no hardware-id header.
     */
    @POST("mock-init")
    Observable<ResponseBody> mockInit(@Body RequestBody body);

    /**
     * Uses the same timestamp-header scheme as identifyOneToOne, with no hardware-id header.
     */
    @POST("omni/oneToN/v2/identify")
    Single<ResponseBody> identifyOneToN(
            @Header("X-Request-Timestamp") long timestamp,
            @Body RequestBody body
    );

    @POST("omni/recordings/record-start")
    Single<ResponseBody> startRecording(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @GET("omni/get/score")
    Observable<ResponseBody> getScore(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    @DELETE("omni/customer")
    Observable<ResponseBody> deleteCustomer(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("customerId") String customerId
    );

    @POST("omni/session/attachFlow")
    Observable<ResponseBody> attachFlow(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @GET("omni/code/generate")
    Observable<ResponseBody> generateCode(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    @POST("omni/add/email")
    Observable<ResponseBody> addEmail(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    /**
     * Each subscription issues a fresh GET, so checking again means subscribing again.
     */
    @GET("omni/get/postprocess/isfinished")
    Observable<ResponseBody> isPostprocessFinished(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    @POST("omni/add/name")
    Observable<ResponseBody> addName(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @GET("omni/get/payment-proof-info")
    Observable<ResponseBody> getPaymentProofInfo(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    @POST("omni/add/phone")
    Observable<ResponseBody> addPhone(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    /**
     * type is the only query value; a null type produces the bare path.
     */
    @GET("omni/generateSessionRecordingUploadUrl")
    Single<ResponseBody> generateSessionRecordingUploadUrl(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("type") String type
    );

    @GET("omni/get/events-signature")
    Observable<ResponseBody> getEventsSignature(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    @Deprecated
    @GET("omni/flow/{id}")
    Observable<ResponseBody> getFlowById(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Path("id") String flowIndex
    );

    @POST("omni/authentication/recording/record-stop")
    Single<ResponseBody> stopAuthenticationRecording(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @GET("omni/onboarding/flow")
    Observable<ResponseBody> getOnboardingFlow(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    @POST("omni/add/device-fingerprint")
    Single<ResponseBody> addDeviceFingerprint(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @GET("omni/finish-status")
    Observable<ResponseBody> getFinishStatus(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    @POST("omni/add/geolocation")
    Observable<ResponseBody> addGeolocation(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @GET("omni/workflow/info")
    Observable<ResponseBody> getWorkflowInfo(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    @POST("omni/add/qr-code-text")
    Observable<ResponseBody> addQrCodeText(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @GET("omni/onboarding/flow-indexes")
    Observable<ResponseBody> getFlowIndexes(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    @POST("omni/add/signature")
    Observable<ResponseBody> addSignature(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @Deprecated
    @GET("omni/flow/get-all")
    Observable<ResponseBody> getAllFlows(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    @POST("omni/add/document-id")
    Observable<ResponseBody> addDocumentId(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @GET("omni/generateVideoSelfieUrl")
    Observable<ResponseBody> generateVideoSelfieUrl(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    @POST("omni/interview-events/single")
    Observable<ResponseBody> addSingleInterviewEvent(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/workflow/process/node")
    Observable<ResponseBody> processWorkflowNode(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    @POST("omni/videoselfie/compare-back-id/v2")
    Observable<ResponseBody> compareBackId(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody requestBody
    );

    @GET("omni/workflow/current/node")
    Observable<ResponseBody> getCurrentNode(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    @POST("omni/videoselfie/compare-id/v2")
    Observable<ResponseBody> compareId(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody requestBody
    );

    @GET("omni/get/id-summary")
    Observable<ResponseBody> getIdSummary(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    /**
     * The only method here wrapped in Response. An HTTP error status arrives as a normal item
     * whose code and headers the caller must check, instead of as an error on the stream. The
     * argument named interviewId fills the hardware-id header.
     */
    @POST("omni/interview-events")
    Observable<Response<ResponseBody>> postInterviewEvents(
            @Header("X-Incode-Hardware-Id") String interviewId,
            @Body RequestBody body
    );

    @GET("omni/process/antifraud")
    Observable<ResponseBody> getAntifraud(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    @POST("omni/videoselfie/compare-id/encrypted")
    Observable<ResponseBody> compareIdEncrypted(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @GET("omni/get/phone")
    Observable<ResponseBody> getPhone(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    @POST("omni/externalVerification/ekyb")
    Observable<ResponseBody> submitEkyb(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    @POST("omni/externalVerification/ekyc")
    Observable<ResponseBody> submitEkyc(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    /**
     * Returns the raw key response as a Single; the caller decodes it.
     */
    @GET("e2ee/key/v2")
    Single<ResponseBody> getE2eeKey(@Header("X-Incode-Hardware-Id") String incodeHardwareId
    );

    @POST("omni/external-screen/generateUploadUrl")
    Observable<ResponseBody> generateExternalScreenUploadUrl(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );

    /**
     * The Observable counterpart of putToUrl, also without the hardware-id header.
     */
    @PUT
    Observable<ResponseBody> putToUrlWithBody(
            @Url String uploadUrl,
            @Body RequestBody body
    );

    /**
     * The registered converter reads the reply into ConfigResponse, so a body that does not match
     * fails the Single instead of reaching the caller.
     */
    @GET("omni/feature-config")
    Single<ConfigResponse> getFeatureConfig(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    /**
     * Sends the same PUT omni/update request as update; only the method name and parameter name
     * differ.
     */
    @PUT("omni/update")
    Observable<ResponseBody> updateOmniData(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody updateRequestBody
    );

    @GET("omni/get/custom-fields")
    Single<ResponseBody> getCustomFields(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId
    );

    /**
     * The fixed audioOnly=true query is part of the relative path, so every call sends it.
     * Retrofit allows a static query in the annotation when it has no placeholders.
     */
    @POST("omni/add/speech?audioOnly=true")
    Observable<ResponseBody> addSpeech(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body
    );
}
