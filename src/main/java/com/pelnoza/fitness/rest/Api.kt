/*
 * Describes the app's HTTP endpoints as a Retrofit service interface, so a Retrofit instance
 * generates the implementation and resolves each relative path against its own base URL. Almost
 * every method takes a HashMap sent as request headers, plus a body, path or query value, and
 * returns a Call that does nothing until the caller executes or enqueues it. Each Call runs once
 * unless cloned. Several paths sit behind more than one method with different body or reply types,
 * so the method chosen decides how the converter serializes the request and parses the reply.
 * Call<Void> drops the reply body, while Call<ResponseBody> returns it raw.
 */
package com.pelnoza.fitness.rest

import com.talrovio.model.AiChatUpdateMetricsRequest
import com.talrovio.model.AppUpdateVersionCheckerResponse
import com.talrovio.model.AppointmentDetailsByConfirmationCode
import com.talrovio.model.AppointmentDetailsRequest
import com.talrovio.model.AppointmentDetailsResponse
import com.talrovio.model.AppointmentPhoneRequest
import com.talrovio.model.AsCreateAppointmentRequest
import com.talrovio.model.CancelAppointmentRequest
import com.talrovio.model.CheckPasswordRequest
import com.talrovio.model.CheckPasswordResponse
import com.talrovio.model.CloseOnboardingRequest
import com.talrovio.model.ContentResponse
import com.talrovio.model.CreateAppointmentRequest
import com.talrovio.model.CreateAppointmentResponse
import com.talrovio.model.CreateNewTalroVioAccountRequest
import com.talrovio.model.DeactivateResponse
import com.talrovio.model.FaxLabRequest
import com.talrovio.model.GenerateOTPForIDVRequest
import com.talrovio.model.GetAppointmentsListResponse
import com.talrovio.model.GetAppointmentsRequest
import com.talrovio.model.GetDirectMessagesRequest
import com.talrovio.model.GetDirectMessagesResponse
import com.talrovio.model.GetImportantDatesResponse
import com.talrovio.model.GetLabResultsRequest
import com.talrovio.model.GetLabResultsResponse
import com.talrovio.model.GetPayorsListResponse
import com.talrovio.model.GetPopularTestResponse
import com.talrovio.model.GetPscDetailsResponse
import com.talrovio.model.GetPscsAvailabilityWithSlotsResponse
import com.talrovio.model.GetPscsWithAvailabilityRequest
import com.talrovio.model.GetPscsWithAvailabilityResponse
import com.talrovio.model.GetReasonsResponse
import com.talrovio.model.GetTimeLineRequest
import com.talrovio.model.GetTimeLineResponse
import com.talrovio.model.GetUIPropertiesResponse
import com.talrovio.model.GetUnReadCountRequest
import com.talrovio.model.GetUnReadCountresponse
import com.talrovio.model.GetUserSummeriesResponse
import com.talrovio.model.GoogleAddressResponse
import com.talrovio.model.HippaRequest
import com.talrovio.model.HippaResponse
import com.talrovio.model.IncodeCloseSessionRequest
import com.talrovio.model.IncodeEKYCResponse
import com.talrovio.model.IncodeFinishOnBoardingRequest
import com.talrovio.model.IncodeFinishOnbordingApiCallResponse
import com.talrovio.model.IncodeStartOnBoardingRequest
import com.talrovio.model.IncodeStartOnBoardingResponse
import com.talrovio.model.IncodeUpdateMetricsRequest
import com.talrovio.model.InprogressLabresultsResponse
import com.talrovio.model.InsuranceAsPrimaryHolderRequest
import com.talrovio.model.InsuranceWithDifferentAddressRequest
import com.talrovio.model.InsuranceWithDifferentAddressRequestNew
import com.talrovio.model.KBAQuestionsRequest
import com.talrovio.model.KBAQuestionsResponse
import com.talrovio.model.LabResultsHistoryRequest
import com.talrovio.model.LabResultsHistoryResponse
import com.talrovio.model.MFADeleteResponse
import com.talrovio.model.MFAGenerateSMSOtpRequest
import com.talrovio.model.MFAGenerateSMSOtpResponse
import com.talrovio.model.MFAVerifySMSOtpRequest
import com.talrovio.model.MFAVerifySMSOtpResponse
import com.talrovio.model.ModifyAppointmentRequest
import com.talrovio.model.OptInNotificationRequest
import com.talrovio.model.OrderDetailsResponse
import com.talrovio.model.PartialLabResultsRequest
import com.talrovio.model.PaybillsResponse
import com.talrovio.model.PendingLabresultsDataResponse
import com.talrovio.model.PendingResultsRequest
import com.talrovio.model.ProfileUpdateRequest
import com.talrovio.model.ProfileUpdateResponse
import com.talrovio.model.RegisterDeviceMFARequest
import com.talrovio.model.RegisterDeviceTokenRequest
import com.talrovio.model.RemoveLabResultsRequest
import com.talrovio.model.RequestChallengeMFARequest
import com.talrovio.model.RetrieveIDVStatusResponse
import com.talrovio.model.RetrieveMFAStatus
import com.talrovio.model.SendEmailPinRequest
import com.talrovio.model.SendKbaAnswersRequest
import com.talrovio.model.SignInRequestData
import com.talrovio.model.SignInResponseData
import com.talrovio.model.TermsServiceResponse
import com.talrovio.model.UpdateAppointmentRequest
import com.talrovio.model.UserDemoGraphicsResponse
import com.talrovio.model.UserNameAvailRequest
import com.talrovio.model.UserNameAvailResponse
import com.talrovio.model.VerifyAttemptsResponse
import com.talrovio.model.VerifyChallengeMFARequest
import com.talrovio.model.VerifyChallengeMFAResponse
import com.talrovio.model.VerifyInsuranceRequest
import com.talrovio.model.VerifyInsuranceResponse
import com.talrovio.model.VerifyOTPForIDVRequest

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Path prefixes split the endpoints: guest/ and api/ for most, user/ for optInNotification, omni/
 * for onboarding, and {userType}/ where the caller picks the prefix at call time. Methods that
 * take no header map, such as getReasonsForCSRF, the header-less getMobileProperties overload and
 * getAddress, send only headers the underlying client adds on its own. A ResponseBody reply must
 * be closed by the caller, or the underlying connection is not released. Path values are
 * URL-encoded, so a userType of "a/b" becomes a%2Fb in a single segment rather than two.
 */
interface Api {

    //signIn
    @POST("guest/mobile-login")
    fun signIn(@HeaderMap headers: HashMap<String, String>, @Body request: SignInRequestData): Call<SignInResponseData>

    //get user summaries
    @POST("api/getUserSummaries")
    fun getUserSummaries(@HeaderMap headers: HashMap<String, String>) : Call<GetUserSummeriesResponse>

    //get directMessages
    @POST("api/getDirectMessages")
    fun getDirectMessages(@HeaderMap headers: HashMap<String, String>, @Body request: GetDirectMessagesRequest) : Call<GetDirectMessagesResponse>

    //one direct message's page, as getLabDetail gives a result's
    @GET("api/getMessageDetail/{message_id}")
    fun getMessageDetail( @HeaderMap headers: HashMap<String, String>,  @Path("message_id") message_id: String) : Call<ResponseBody>

    //get unread counts
    @POST("api/getUnreadCounts")
    fun getUnreadCount(@HeaderMap headers: HashMap<String, String>, @Body request: GetUnReadCountRequest) : Call<GetUnReadCountresponse>

    //sync order status
    @POST("api/syncOrderStatus")
    fun getPendingLabResultsList(@HeaderMap headers: HashMap<String, String>, @Body request: PendingResultsRequest) : Call<PendingLabresultsDataResponse>

    //sync order status
    @POST("api/syncOrderStatusMobile")
    fun getPendingLabResults(@HeaderMap headers: HashMap<String, String>, @Body request: PendingResultsRequest) : Call<InprogressLabresultsResponse>

    //cancel appointment
    @POST("guest/cancelAppointment")
    fun cancelAppointment(@HeaderMap headers: HashMap<String, String>, @Body request: CancelAppointmentRequest) : Call<Void>

    //create Account
    @POST("guest/createNewMQAccount")
    fun createNewMQAccount(@HeaderMap headers: HashMap<String, String>, @Body request: CreateNewTalroVioAccountRequest) : Call<Void>

    //create appointment
    @POST("{userType}/createAppointment")
    fun createAppointment(@HeaderMap headers: HashMap<String, String>, @Body request: CreateAppointmentRequest, @Path("userType") userType: String) : Call<CreateAppointmentResponse>

    //create appointment as
    @POST("{userType}/createAppointment")
    fun createAppointmentAS(@HeaderMap headers: HashMap<String, String>, @Body request: AsCreateAppointmentRequest, @Path("userType") userType: String) : Call<CreateAppointmentResponse>

    //get lab results
    @POST("api/getFinallabsummaries")
    fun getFinallabsummaries(@HeaderMap headers: HashMap<String, String>, @Body request: GetLabResultsRequest): Call<GetLabResultsResponse>

    //get lab results
    @POST("api/getLabSummaries")
    fun getLabResultsList(@HeaderMap headers: HashMap<String, String>, @Body request: GetLabResultsRequest): Call<GetLabResultsResponse>

    //get partial lab results
    @POST("api/getPartiallabsummaries")
    fun getPartialLabResults(@HeaderMap headers: HashMap<String, String>, @Body request: PartialLabResultsRequest): Call<InprogressLabresultsResponse>

    //send LLM Metrics Api
    @POST("api/saveresultsLLMMetrics")
    fun saveresultsLLMMetrics(@HeaderMap headers: HashMap<String, String>, @Body request: AiChatUpdateMetricsRequest): Call<Void>

    //get appointments
    @POST("api/getAppointments")
    fun getAppointmentsList(@HeaderMap headers: HashMap<String, String>, @Body request: GetAppointmentsRequest) : Call<GetAppointmentsListResponse>

    //get PSCs with Availability
    @POST("guest/getPscsWithAvailability")
    fun getPscsWithAvailability(@HeaderMap headers: HashMap<String, String>, @Body request: GetPscsWithAvailabilityRequest) : Call<GetPscsWithAvailabilityResponse>

    //get PSCs with Availability and slots
    @POST("guest/getPscsWithAvailability")
    fun getPscsWithAvailabilityWithSlots(@HeaderMap headers: HashMap<String, String>, @Body request: GetPscsWithAvailabilityRequest) : Call<GetPscsAvailabilityWithSlotsResponse>

    //get requestLabResultsHistory
    @POST("api/requestLabResultsHistory")
    fun requestLabResultsHistory(@HeaderMap headers: HashMap<String, String>, @Body request: LabResultsHistoryRequest): Call<LabResultsHistoryResponse>

    //get verifyInsurance
    @POST("guest/verifyInsurance/V2")
    fun verifyInsurance(@HeaderMap headers: HashMap<String, String>, @Body request: VerifyInsuranceRequest) : Call<VerifyInsuranceResponse>

    //get usernameAvailable
    @POST("guest/usernameAvailable")
    fun usernameAvailable(@HeaderMap headers: HashMap<String, String>, @Body request: UserNameAvailRequest) : Call<UserNameAvailResponse>

    //get TermAndService
    @POST("guest/getTermsAndService")
    fun getTermsAndService(@HeaderMap headers: HashMap<String, String>) : Call<TermsServiceResponse>

    //get cms android
    @GET("cms_android.json")
    fun getCMSContent(@HeaderMap headers: HashMap<String, String>) : Call<ContentResponse>

    //update profile
    @POST("api/updateProfile")
    fun updateProfile(@HeaderMap headers: HashMap<String, String>, @Body request: ProfileUpdateRequest) : Call<ProfileUpdateResponse>

    //get ui Properties
    @POST("guest/getUiProperties")
    fun getUiProperties(@HeaderMap headers: HashMap<String, String>) : Call<GetUIPropertiesResponse>

    /**
     * Sends a GET that carries only the given headers. The reply type is Void, so the body is
     * discarded and the outcome can be read only from the status code, for example through
     * isSuccessful on the returned Response.
     */
    @GET("guest/prsLogout")
    fun prsLogout(@HeaderMap headers: HashMap<String, String>) : Call<Void>

    //verifyAppointmentPhone
    @POST("guest/verifyAppointmentPhone")
    fun verifyAppointmentPhone(@HeaderMap headers: HashMap<String, String>, @Body request: AppointmentPhoneRequest) : Call<Void>

    //verifyChallenge
    @POST("guest/verifyChallenge")
    fun verifyChallenge(@HeaderMap headers: HashMap<String, String>, @Body request: VerifyChallengeMFARequest) : Call<Void>

    //requestChallenge
    @POST("guest/requestChallenge")
    fun requestChallenge(@HeaderMap headers: HashMap<String, String>, @Body request: RequestChallengeMFARequest) : Call<VerifyChallengeMFAResponse>

    //sendEmailPin
    @POST("guest/sendEmailPin")
    fun sendEmailPin(@HeaderMap headers: HashMap<String, String>, @Body request: SendEmailPinRequest) : Call<Void>


    //optInNotification
    @POST("user/optInNotification")
    fun optInNotification(@HeaderMap headers: HashMap<String, String>, @Body request: OptInNotificationRequest) : Call<Void>

    //checkPassword
    @POST("api/checkPassword")
    fun checkPassword(@HeaderMap headers: HashMap<String, String>, @Body request: CheckPasswordRequest) : Call<CheckPasswordResponse>

    //updateAccountSettingHipaa
    @POST("api/updateAccountSettingHipaa")
    fun updateAccountSettingHipaa(@HeaderMap headers: HashMap<String, String>, @Body request: HippaRequest) : Call<HippaResponse>

    //get mobile Properties
    @GET("guest/getMobileProperties/ANDROID/{version}")
    fun getMobileProperties(@HeaderMap headers: HashMap<String, String>, @Path("version") result_id: String) : Call<AppUpdateVersionCheckerResponse>

    //get mobile Properties
    @GET("guest/getMobileProperties/ANDROID/{version}")
    fun getMobileProperties(@Path("version") result_id: String) : Call<AppUpdateVersionCheckerResponse>

    //deactivate Account
    @POST("api/account/deactivate")
    fun deactivateAccount(@HeaderMap headers: HashMap<String, String>) : Call<DeactivateResponse>

    //get appointment details
    @POST("api/getAppointmentDetail")
    fun getAppointmentDetails(@HeaderMap headers: HashMap<String, String>, @Body request: AppointmentDetailsRequest) : Call<AppointmentDetailsResponse>

    //get appointment details
    @GET("{userType}/getAppointment/{confirmCode}")
    fun getAppointment(@HeaderMap headers: HashMap<String, String>, @Path("userType") userType: String, @Path("confirmCode") result_id: String) : Call<AppointmentDetailsByConfirmationCode>

    //get appointment details
    @GET("{userType}/getAppointment/{confirmCode}")
    fun getAppointmentNew(@HeaderMap headers: HashMap<String, String>, @Path("userType") userType: String, @Path("confirmCode") result_id: String) : Call<AppointmentDetailsByConfirmationCode>

    //get popular Tests
    @GET("guest/getPopularTests")
    fun getPopularTests(@HeaderMap headers: HashMap<String, String>) : Call<GetPopularTestResponse>

    //get CSRF
    @GET("guest/getReasons/MAIN")
    fun getReasonsForCSRF() : Call<GetReasonsResponse>

    //get reasons
    @GET("guest/getReasons/MAIN")
    fun getReasons(@HeaderMap headers: HashMap<String, String>) : Call<GetReasonsResponse>

    //get sub reasons
    @GET("guest/getReasons/{serviceRequestor}")
    fun getSubReasons(@HeaderMap headers: HashMap<String, String>, @Path("serviceRequestor") serviceRequestor: String) : Call<GetReasonsResponse>

    //get payor list
    @GET("guest/getPayorList/{site_code}")
    fun getPayorList(@HeaderMap headers: HashMap<String, String>, @Path("site_code") serviceRequestor: String)
            : Call<GetPayorsListResponse>

    //get pay bill url
    @GET("api/getBWPayBillURL")
    fun getPayBillUrl(@HeaderMap headers: HashMap<String, String>)
            : Call<PaybillsResponse>

    //get user demographics
    @POST("api/getUserDemographics")
    fun getUserDemoGraphics(@HeaderMap headers: HashMap<String, String>)
            : Call<UserDemoGraphicsResponse>

    //get timeline
    @POST("api/getTimeline")
    fun getTimeline(@HeaderMap headers: HashMap<String, String>, @Body request: GetTimeLineRequest)
            : Call<GetTimeLineResponse>

    //get Important Dates
    @POST("api/getImportantDates")
    fun getImportantDates(@HeaderMap headers: HashMap<String, String>, @Body request: GetTimeLineRequest)
            : Call<GetImportantDatesResponse>

    //get kba Questions
    @POST("api/getKbaQuestions")
    fun getKbaQuestions(@HeaderMap headers: HashMap<String, String>,
                        @Body request: KBAQuestionsRequest) : Call<KBAQuestionsResponse>

    //send kba Answers
    @POST("api/sendKbaAnswers")
    fun sendKbaAnswers(@HeaderMap headers: HashMap<String, String>,
                       @Body request: SendKbaAnswersRequest) : Call<KBAQuestionsResponse>

    ///getLabDetail/{result_id}
    @GET("api/getLabDetail/{result_id}")
    @Headers("Content-Type: application/pdf")
    fun getLabData( @HeaderMap headers: HashMap<String, String>,  @Path("result_id") result_id: String) : Call<ResponseBody>

    ///getLabDetail/{result_id}
    @GET("api/getLabDetail/{result_id}")
    fun getLabDetails( @HeaderMap headers: HashMap<String, String>,  @Path("result_id") result_id: String) : Call<ResponseBody>

    //download lab
    @GET("api/downloadLab/{labId}")
    @Headers("Content-Type: application/pdf")
    fun downloadLab( @HeaderMap headers: HashMap<String, String>,  @Path("labId") result_id: String) : Call<ResponseBody>

    //modify appointment details
    @POST("{userType}/modifyAppointment")
    fun updateAppointment( @HeaderMap headers: HashMap<String, String>, @Path("userType") result_id: String, @Body request: UpdateAppointmentRequest) : Call<CreateAppointmentResponse>

    //modify appointment details
    @POST("{userType}/modifyAppointment")
    fun modifyAppointment( @HeaderMap headers: HashMap<String, String>, @Body request: ModifyAppointmentRequest, @Path("userType") userType: String) : Call<CreateAppointmentResponse>

    //modify appointment details
    @POST("guest/modifyAppointment")
    fun modifyAppointment( @HeaderMap headers: HashMap<String, String>, @Body request: InsuranceWithDifferentAddressRequestNew) : Call<CreateAppointmentResponse>

    //get PSC details
    @GET("guest/getPscDetails/{site_code}")
    @Headers("Content-Type:application/json")
    fun getPscDetails( @HeaderMap headers: HashMap<String, String>, @Path("site_code") site_code: String) : Call<GetPscDetailsResponse>

    //get order details
    @GET("api/getOrder/{orderId}")
    fun getOrderDetails( @HeaderMap headers: HashMap<String, String>, @Path("orderId") orderId: String) : Call<OrderDetailsResponse>

    //Fax Lab
    @POST("api/faxLab")
    fun faxLab(@HeaderMap headers: HashMap<String, String>, @Body request: FaxLabRequest) : Call<Void>

    //register Device token
    @POST("api/registerDeviceToken")
    fun registerDeviceToken(@HeaderMap headers: HashMap<String, String>, @Body request: RegisterDeviceTokenRequest): Call<Void>

    //get address
    @GET("json")
    fun getAddress( @Query("address") address: String, @Query("key") key: String,
                    @Query("sensor") sensor : String) : Call<GoogleAddressResponse>



    /**
     * Reads status with a GET under the omni/ prefix, unlike the api/ and guest/ endpoints around
     * it, and parses the reply into IncodeFinishOnbordingApiCallResponse. It sends no body or
     * query, so any context the server needs can come only from the headers.
     */
    @GET("omni/get/onboarding/status")
    fun onboarding(@HeaderMap headers: HashMap<String, String>) : Call<IncodeFinishOnbordingApiCallResponse>


    //delete lab
    @POST("api/deleteLab")
    fun deleteLab( @HeaderMap headers: HashMap<String, String>, @Body request: RemoveLabResultsRequest)
            : Call<Void>

    /**
     * Posts an IncodeUpdateMetricsRequest and ignores the reply body. saveresultsLLMMetrics
     * follows the same post-and-discard pattern with its own request type and path.
     */
    @POST("api/updateIncodeMetrics")
    fun updateIncodeMetrics( @HeaderMap headers: HashMap<String, String>, @Body request: IncodeUpdateMetricsRequest)
            : Call<Void>

    /**
     * Issues a GET to guest/authorize with application_id appended as a query, so a value x gives
     * guest/authorize?application_id=x. The reply is Void, so whatever this call yields shows only
     * in the Response status and headers, never in a parsed body.
     */
    @GET("guest/authorize")
    fun getCookie(@HeaderMap headers: HashMap<String, String>, @Query("application_id") application_id: String)
            : Call<Void>

    /**
     * Appends the string as the _clearCache query value, so passing "true" requests
     * api/loadCache?_clearCache=true. Retrofit URL-encodes the value, and the reply body is
     * discarded.
     */
    @GET("api/loadCache")
    fun loadCache(@HeaderMap headers: HashMap<String, String>, @Query("_clearCache") clearCache: String)
            : Call<Void>

    /**
     * Takes the same IncodeStartOnBoardingRequest as inCodeStartOnboarding but posts it to a
     * different path and parses an IncodeEKYCResponse. One request object built by the caller can
     * therefore be sent to either endpoint.
     */
    @POST("api/inCodeEkyc")
    fun inCodeEkyc(@HeaderMap headers: HashMap<String, String>, @Body request: IncodeStartOnBoardingRequest)
            : Call<IncodeEKYCResponse>

    /**
     * Posts the start request and returns an IncodeStartOnBoardingResponse. Within this interface,
     * that is the only parsed reply in the start, close and finish sequence, because
     * closeOnboarding, closeIncodeSession and finishIDVOnboarding all return Void.
     */
    @POST("api/inCodeStartOnboarding")
    fun inCodeStartOnboarding( @HeaderMap headers: HashMap<String, String>, @Body request: IncodeStartOnBoardingRequest)
            : Call<IncodeStartOnBoardingResponse>

    /**
     * Shares api/closeIncodeSession with closeIncodeSession below. The two differ only in body
     * type, so the server receives whichever shape the converter produces from
     * CloseOnboardingRequest or IncodeCloseSessionRequest.
     */
    @POST("api/closeIncodeSession")
    fun closeOnboarding( @HeaderMap headers: HashMap<String, String>, @Body request: CloseOnboardingRequest)
            : Call<Void>

    /**
     * Has the same path and Void reply as closeOnboarding, so choosing between the two changes
     * only which request class is serialized. Any change to the body the server expects must be
     * checked against both classes.
     */
    @POST("api/closeIncodeSession")
    fun closeIncodeSession( @HeaderMap headers: HashMap<String, String>, @Body request: IncodeCloseSessionRequest)
            : Call<Void>

    /**
     * Unlike the other onboarding and IDV posts, which sit under api/, this one is under guest/,
     * so it resolves to a different prefix on the same base URL. The reply body is dropped.
     */
    @POST("guest/finishIDVOnboarding")
    fun finishIDVOnboarding( @HeaderMap headers: HashMap<String, String>, @Body request: IncodeFinishOnBoardingRequest)
            : Call<Void>

    /**
     * Posts a GenerateOTPForIDVRequest and returns Void, so the caller learns how the request went
     * only from the status code. verifyOTP below takes a separate VerifyOTPForIDVRequest.
     */
    @POST("api/generateOTPForIDV")
    fun generateOTPForIDV( @HeaderMap headers: HashMap<String, String>, @Body request: GenerateOTPForIDVRequest): Call<Void>

    /**
     * Posts to api/verifyOTP, which is separate from the api/mobile/ verify endpoints used by the
     * MFA methods further down. As with generation, success or failure shows only in the status
     * code.
     */
    @POST("api/verifyOTP")
    fun verifyOTP( @HeaderMap headers: HashMap<String, String>, @Body request: VerifyOTPForIDVRequest): Call<Void>

    /**
     * The source=ANDROID query is fixed in the relative URL, which Retrofit allows, so callers
     * cannot change it. retrieveIDVStatus instead takes source as a parameter. This header-only
     * GET parses a VerifyAttemptsResponse.
     */
    @GET("api/verifyIDVAttempts?source=ANDROID")
    fun verifyIDVAttempts(@HeaderMap headers: HashMap<String, String>)
            : Call<VerifyAttemptsResponse>

    /**
     * Both values become query parameters in declaration order, each URL-encoded. For example,
     * uuid u1 and source ANDROID give api/retrieveIDVStatus?uuid=u1&source=ANDROID.
     */
    @GET("api/retrieveIDVStatus")
    fun retrieveIDVStatus(@HeaderMap headers: HashMap<String, String>, @Query("uuid") uuid: String, @Query("source") source: String)
            : Call<RetrieveIDVStatusResponse>

    /**
     * Takes the same CancelAppointmentRequest as cancelAppointment but posts it to
     * guest/examoneCancelAppointment. The method the caller picks, not the request, selects the
     * cancel endpoint, and the reply body is discarded.
     */
    @POST("guest/examoneCancelAppointment")
    fun examoneCancelAppointment(@HeaderMap headers: HashMap<String, String>, @Body request: CancelAppointmentRequest) : Call<Void>

    //create appointment
    @POST("{userType}/createAppointment")
    fun createAppointment( @HeaderMap headers: HashMap<String, String>, @Body request: InsuranceAsPrimaryHolderRequest, @Path("userType") userType: String) : Call<CreateAppointmentResponse>

    //create appointment
    @POST("{userType}/createAppointment")
    fun createAppointment( @HeaderMap headers: HashMap<String, String>, @Body request: InsuranceWithDifferentAddressRequest, @Path("userType") userType: String) : Call<CreateAppointmentResponse>

    /**
     * Email and SMS generation share MFAGenerateSMSOtpRequest and MFAGenerateSMSOtpResponse,
     * despite the SMS in the type names. Only the path under api/mobile/ differs between the two.
     */
    @POST("api/mobile/generateEmailOTP")
    fun generateEmailOTP(@HeaderMap headers: HashMap<String, String>, @Body request: MFAGenerateSMSOtpRequest): Call<MFAGenerateSMSOtpResponse>

    /**
     * Uses the same request and reply types as generateEmailOTP but posts to generateSMSOTP. Any
     * field added to the shared request class is sent to both endpoints.
     */
    @POST("api/mobile/generateSMSOTP")
    fun generateSMSOTP(@HeaderMap headers: HashMap<String, String>, @Body request: MFAGenerateSMSOtpRequest): Call<MFAGenerateSMSOtpResponse>

    /**
     * Verification mirrors generation. verifyEmailOTP and verifySMSOTP share
     * MFAVerifySMSOtpRequest and MFAVerifySMSOtpResponse and differ only in the path.
     */
    @POST("api/mobile/verifyEmailOTP")
    fun verifyEmailOTP(@HeaderMap headers: HashMap<String, String>, @Body request: MFAVerifySMSOtpRequest): Call<MFAVerifySMSOtpResponse>

    /**
     * Posts the shared verify request to the SMS path. A change to MFAVerifySMSOtpResponse affects
     * parsing for both email and SMS verification.
     */
    @POST("api/mobile/verifySMSOTP")
    fun verifySMSOTP(@HeaderMap headers: HashMap<String, String>, @Body request: MFAVerifySMSOtpRequest): Call<MFAVerifySMSOtpResponse>

    /**
     * Posts a RegisterDeviceMFARequest to api/registerDevice, which differs in both path and body
     * type from registerDeviceToken, and discards the reply body.
     */
    @POST("api/registerDevice")
    fun registerDevice(@HeaderMap headers: HashMap<String, String>, @Body request: RegisterDeviceMFARequest): Call<Void>

    /**
     * A header-only GET whose RetrieveMFAStatus reply is parsed by the converter. It has no body
     * or query, so the headers carry all of the request context.
     */
    @GET("api/retrieveMFAStatusFromCAS")
    fun retrieveMFAStatusFromCAS(@HeaderMap headers: HashMap<String, String>): Call<RetrieveMFAStatus>

    /**
     * A header-only GET that parses an MFADeleteResponse. Like the status read above, it sends no
     * body or query, so any context comes only from the headers.
     */
    @GET("api/deleteMFAStatusFromCAS")
    fun deleteMFAStatusFromCAS(@HeaderMap headers: HashMap<String, String>): Call<MFADeleteResponse>

}
