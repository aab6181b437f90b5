/*
 * Runs an identity onboarding session through the IncodeWelcome SDK, then confirms its outcome
 * with backend calls. onCreate starts SDK initialization on a coroutine. It then builds a session
 * and a four-step flow (ID scan, ID processing, selfie, face match) and starts it with an
 * anonymous listener. The listener sends metric events as steps complete and, on overall success,
 * starts polling the onboarding status; a finished status leads to the IDV status call, which
 * closes the onboarding and opens the KBA success or failure screen. SDK errors, user
 * cancellation, a wrong document side, a failed status request and an exhausted poll all end on
 * IncodeSdkErrorActivity and finish this activity, and the poll counter and its Retrofit service
 * live in fields shared across retries.
 */
package com.talrovio.incode

import android.content.Intent
import android.os.Bundle
import com.google.gson.GsonBuilder
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SdkMode
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.listeners.FinishOnboardingListener
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.CloseOnboardingRequest
import com.talrovio.model.IncodeFinishOnbordingApiCallResponse
import com.talrovio.model.RetrieveIDVStatusResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.pelnoza.fitness.rest.Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import pay.insurance.com.insurancepay.util.SharedPrefutil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Hosts the whole flow from SDK start to the KBA result screen; the step order is fixed: SDK init,
 * onboarding listener, status poll, IDV status, close onboarding.
 */
class IncodeOnboardingActivityNew : BaseActivity() {

    /**
     * Number of onboarding status calls made so far
     */
    var onBoardingFlag: Int = 0
    /**
     * Retrofit instance built by onBoardingStatusApiCall; replaced on every poll and only stored
     * here.
     */
    var retrofitNew: Retrofit? = null

    /**
     * Service for the onboarding status endpoint; lateinit, so it is usable only after
     * onBoardingStatusApiCall's builder step has assigned it.
     */
    lateinit var NetWorkCallNew: Api
    /**
     * Cap on status calls; starts at 5 but each poll overwrites it from
     * MainActivity.incodeOnboardStatusMaxLimit. With a cap of 5, calls 1 to 4 may retry and a
     * fifth unfinished result opens the error screen.
     */
    var incodeOnboardStatusMaxLimit = 5

    /**
     * Parent of coroutineScope; cancelled in onDestroy so a pending SDK initialization stops with
     * the activity.
     */
    private val job = Job()
    /**
     * Uses the Main dispatcher; blocking SDK work is moved to IO with withContext inside each
     * launch.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utility.showLog("IncodeOnboardingActivityNew", "onCreate() called")

        setContentView(R.layout.activity_incode_onboading)

        // Requires INCODE_TOKEN in preferences: the !! throws here, before the SDK is touched, if
        // it is absent. The same value is read again as the session's external token and as a
        // status header.
        val sessionId = SharedPrefutil.getPreferences(this, Constants.INCODE_TOKEN)!!

        Utility.showLog("SessionId", sessionId)
        incodeSDKInitialize()
    }

    /**
     * Lifecycle callbacks from here through onRestoreInstanceState only log and delegate to super.
     */
    override fun onStart() {
        super.onStart()
        Utility.showLog("IncodeOnboardingActivityNew", "onStart() called")
    }

    override fun onResume() {
        super.onResume()
        Utility.showLog("IncodeOnboardingActivityNew", "onResume() called")
    }

    override fun onPause() {
        super.onPause()
        Utility.showLog("IncodeOnboardingActivityNew", "onPause() called")
    }

    override fun onStop() {
        super.onStop()
        Utility.showLog("IncodeOnboardingActivityNew", "onStop() called")
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy, so no initialization coroutine resumes into a
        // destroyed activity.
        job.cancel()
        super.onDestroy()
        Utility.showLog("IncodeOnboardingActivityNew", "onDestroy() called")
    }

    override fun onRestart() {
        super.onRestart()
        Utility.showLog("IncodeOnboardingActivityNew", "onRestart() called")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Utility.showLog("IncodeOnboardingActivityNew", "onSaveInstanceState() called")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Utility.showLog("IncodeOnboardingActivityNew", "onRestoreInstanceState() called")
    }

    /**
     * This method initializes the Incode SDK if needed and starts the straightforward onboarding
     */
    private fun incodeSDKInitialize() {
        // The coroutine runs on Main; isInitialized and build are shifted to IO, and
        // getStraightforwardFlowConfig runs back on Main after them.
        coroutineScope.launch {
            try {
                // Initialize the SDK only if it isn't initialized yet
                val isInitialized = withContext(Dispatchers.IO) {
                    IncodeWelcome.isInitialized()
                }

                // Skips build when an earlier launch already initialized the SDK, so only the flow
                // setup repeats.
                if (!isInitialized) {
                    withContext(Dispatchers.IO) {
                        // Base URL is MainActivity.incodeApiUrl plus "/0/"; the status poll later
                        // uses the same URL without that suffix.
                        IncodeWelcome.Builder(
                            application,
                            MainActivity.incodeApiUrl +"/0/"
                        ).build();
                    }

                    Utility.showLog("IncodeOnboardingActivityNew", "SDK initialized successfully")
                }

                getStraightforwardFlowConfig()

            } catch (e: Exception) {
                e.printStackTrace()
                Utility.showLog("IncodeOnboardingActivityNew", "SDK initialization failed: ${e.message}")
                withContext(Dispatchers.Main) {
                    val intent = Intent(applicationContext, IncodeSdkErrorActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    /**
     * This Method is used for creating the flow for onboarding
     */
    private fun getStraightforwardFlowConfig() {
        // Sets the mode on the shared instance, then starts a session with region code "ALL" and
        // the stored token. Steps run in the order added: ID scan with both wrong-side checks, ID
        // processing for IdCategory.FIRST, selfie with tutorials that must be waited for plus mask
        // and lens checks, then face match without the user-exists screen.
        try {
            IncodeWelcome.getInstance()
                .sdkMode = SdkMode.STANDARD
            //Onboarding token saved in the preferences

            val token = SharedPrefutil.getPreferences(this, Constants.INCODE_TOKEN)!!
            // Session configuration
            val sessionConfig = SessionConfig.Builder()
                .setRegionIsoCode("ALL")
                .setExternalToken(token)
                .build()

            //Flow configuration
            val flowConfig = FlowConfig.Builder()
                .addID(
                    IdScan.Builder()
                        .setEnableFrontShownAsBackCheck(true)
                        .setEnableBackShownAsFrontCheck(true)
                        .build()
                )
                .addProcessId(
                    ProcessId.Builder()
                        .setIdCategory(IdCategory.FIRST)
                        .build()
                )
                .addSelfieScan(
                    SelfieScan.Builder()
                        .setShowTutorials(true)
                        .setWaitForTutorials(true)
                        .setMaskCheckEnabled(true)
                        .setLensesCheckEnabled(true)
                        .build()
                )
                .addFaceMatch(
                    FaceMatch.Builder()
                        .setShowUserExists(false)
                        .build()
                )
                .build()

            /**
             * Starting onboarding
             */
            IncodeWelcome.getInstance().startOnboarding(
                this,
                sessionConfig,
                flowConfig,
                getStraightforwardOnboardingListener()
            )
        } catch (exception: Exception) {
            // An exception while building or starting the flow is only printed; no screen change
            // follows it.
            exception.printStackTrace()
        }
    }

    /**
     * Listener for the straightforward onboarding with Incode
     */
    private fun getStraightforwardOnboardingListener(): IncodeWelcome.OnboardingListener {
        // Step callbacks only log and send metrics; onSuccess, onError and onUserCancelled decide
        // where the user goes next.
        return object : IncodeWelcome.OnboardingListener() {

            override fun onIdFrontCompleted(result: IdScanResult) {
                super.onIdFrontCompleted(result)

                Utility.showLog("IncodeOnboardingActivityNew", "onIdFrontCompleted called")
                // The success metric is sent only when the capture is not reported as the wrong
                // document side.
                if (result.failReason != "WRONG_DOCUMENT_SIDE") {
                    makeUpdatemetricsApiCall("Incode", "documentScan","Document Scan successFrontID", "Success" )
                }

                //Handle when WRONG_DOCUMENT_SIDE error is sent back from Welcome SDK
                if (result.failReason == "WRONG_DOCUMENT_SIDE") {
                    // Ends the SDK session. Both the finished and the error callback open the
                    // error screen and finish this activity; the cancel callback does nothing.
                    IncodeWelcome.getInstance().finishOnboarding(
                        context,
                        object : FinishOnboardingListener {
                            override fun onOnboardingFinished() {
                                //Received when incorrect document side was provided
                                val intent = Intent(applicationContext, IncodeSdkErrorActivity::class.java)
                                context
                                    .startActivity(intent)
                                finish()
                            }

                            override fun onError(error: Throwable) {
                                error.printStackTrace()
                                Utility.showLog("IncodeOnboardingActivityNew", "Front ID finish onboarding error: ${error.message}")
                                val intent = Intent(applicationContext, IncodeSdkErrorActivity::class.java)
                                context
                                    .startActivity(intent)
                                finish()
                            }

                            override fun onUserCancelled() {
                            }
                        }
                    )

                    // Runs right after finishOnboarding is requested, without waiting for its
                    // listener.
                    IncodeWelcome.deleteUserLocalData(context)
                }
            }

            /**
             * Back side mirrors the front side, differing only in the metric comment and the log
             * text.
             */
            override fun onIdBackCompleted(result: IdScanResult) {
                super.onIdBackCompleted(result)

                Utility.showLog("IncodeOnboardingActivityNew", "onIdBackCompleted called")

                // As with the front side, the success metric is not sent for a wrong document side.
                if (result.failReason != "WRONG_DOCUMENT_SIDE") {
                    makeUpdatemetricsApiCall("Incode", "documentScan","Document Scan successBackID", "Success" )
                }

                //Handle when WRONG_DOCUMENT_SIDE error is sent back from Welcome SDK
                if (result.failReason == "WRONG_DOCUMENT_SIDE") {
                    // Same ending as for the front side: error screen on finish or error, nothing
                    // on cancel.
                    IncodeWelcome.getInstance().finishOnboarding(
                        context,
                        object : FinishOnboardingListener {
                            override fun onOnboardingFinished() {
                                //Received when incorrect document side was provided
                                val intent = Intent(applicationContext, IncodeSdkErrorActivity::class.java)
                                context
                                    .startActivity(intent)
                                finish()
                            }

                            override fun onError(error: Throwable) {
                                error.printStackTrace()
                                Utility.showLog("IncodeOnboardingActivityNew", "Back ID finish onboarding error: ${error.message}")
                                val intent = Intent(applicationContext, IncodeSdkErrorActivity::class.java)
                                context
                                    .startActivity(intent)
                                finish()
                            }

                            override fun onUserCancelled() {
                            }
                        }
                    )

                    // Like the front side, deletes local data without waiting for the finish
                    // listener.
                    IncodeWelcome.deleteUserLocalData(context)
                }
            }

            /**
             * Processing and face match results are only logged; their contents do not affect
             * navigation.
             */
            override fun onIdProcessed(result: IdProcessResult) {
                super.onIdProcessed(result)
                Utility.showLog("IncodeOnboardingActivityNew", "onIdProcessed called")
            }


            override fun onSelfieScanCompleted(result: SelfieScanResult) {
                super.onSelfieScanCompleted(result)
                Utility.showLog("IncodeOnboardingActivityNew", "onSelfieScanCompleted called")
                // Sent on every selfie completion, whatever the result holds.
                makeUpdatemetricsApiCall("Incode", "Selfie","Selfie success", "Success" )
            }

            override fun onFaceMatchCompleted(result: FaceMatchResult) {
                super.onFaceMatchCompleted(result)
                Utility.showLog("IncodeOnboardingActivityNew", "onFaceMatchCompleted called")
            }

            override fun onSuccess() {
                super.onSuccess()
                Utility.showLog("IncodeOnboardingActivityNew", "onSuccess called")
                // Runs on the UI thread; local SDK data is deleted before the first status call,
                // and the counter starts from its current value.
                this@IncodeOnboardingActivityNew.runOnUiThread {
                    IncodeWelcome.deleteUserLocalData(context)
                    onBoardingStatusApiCall()
                }
            }
            /**
             * Deletes local data, records a "Failed" metric, then opens the error screen and
             * finishes.
             */
            override fun onError(error: Throwable) {
                super.onError(error)

                IncodeWelcome.deleteUserLocalData(context)
                Utility.showLog("IncodeOnboardingActivityNew", "onError called")
                makeUpdatemetricsApiCall("Incode", "FinishOnboarding","Finish Onboarding onError", "Failed" )

                val intent = Intent(applicationContext, IncodeSdkErrorActivity::class.java)
                context
                    .startActivity(intent)
                finish()
            }

            override fun onUserCancelled() {
                super.onUserCancelled()

                Utility.showLog("IncodeOnboardingActivityNew", "onUserCancelled called")
                IncodeWelcome.deleteUserLocalData(context)
                // Cancellation is recorded with status "Error", while onError uses "Failed".
                makeUpdatemetricsApiCall("Incode", "FinishOnboarding","UserCancelled session", "Error" )

                val intent = Intent(applicationContext, IncodeSdkErrorActivity::class.java)
                context
                    .startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Fetches the IDV status for the stored INCODE_UUID; reached only after a finished onboarding
     * status. On a 200 with a body it closes the onboarding and routes on kbaStatus: only the
     * exact text "KBA Passed" opens KBASuccessActivity. Any other value, a non-200 code or an
     * exception opens KBAFailureActivity.
     */
    private fun retrieveIDVStatusApiCall() {
        showLoader()

        val uniqueId = SharedPrefutil.getPreferences(this, Constants.INCODE_UUID)!!

        val callBack = getNetWorkCall()
            .retrieveIDVStatus(
                Utility.getHeaders(context), uniqueId, Constants.ANDROID_CAPS
            )
        // Execute the Retrofit call asynchronously
        callBack
            .enqueue(object : Callback<RetrieveIDVStatusResponse> {
                //This response method is for success or error response
                override fun onResponse(
                    call: Call<RetrieveIDVStatusResponse>,
                    response: Response<RetrieveIDVStatusResponse>
                ) {
                    hideLoader()
                    Utility.showLog("getKbaStatus", "" + response.code())
                    Utility.showLog("getKbaStatus", "" + response.raw().request.url)
                    try {

                        if (response.code() == 200) {
                            val obj1 = response.body()
                            // A 200 with a null body throws at this !!, before closeOnboarding is
                            // reached, and the catch below opens the failure screen.
                            Utility.showLog("makeApiCallTogetStatus", "" + response.body()!!.data.idvStatus)

                            // Only enqueued here; navigation below happens without waiting for the
                            // close response.
                            closeOnboarding()

                            // Compared as exact text, so a differently worded or null kbaStatus
                            // goes to the failure screen.
                            if (obj1!!.data.kbaStatus == "KBA Passed") {
                                val intent = Intent(applicationContext, KBASuccessActivity::class.java)
                                context
                                    .startActivity(intent)
                                finish()
                            }  else {
                                val intent = Intent(applicationContext, KBAFailureActivity::class.java)
                                context
                                    .startActivity(intent)
                                finish()
                            }

                        } else {
                            val intent = Intent(applicationContext, KBAFailureActivity::class.java)
                            context
                                .startActivity(intent)
                            finish()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        val intent = Intent(applicationContext, KBAFailureActivity::class.java)
                        context
                            .startActivity(intent)
                        finish()
                    }
                }

                //This response error method is for error response
                override fun onFailure(
                    call: Call<RetrieveIDVStatusResponse>,
                    t: Throwable
                ) {
                    // A transport failure only hides the loader; no screen is opened from here.
                    t.printStackTrace()
                    hideLoader()
                }
            })
    }


    /**
     * Sends CloseOnboardingRequest with the platform constant and the standard headers; on a 200
     * the response is only logged. The !! throws if INCODE_UUID is not stored.
     */
    private fun closeOnboarding() {
        showLoader()

        val uniqueId = SharedPrefutil.getPreferences(this, Constants.INCODE_UUID)!!

        val callBack = getNetWorkCall()
            .closeOnboarding(
                Utility.getHeaders(context), CloseOnboardingRequest(Constants.ANDROID_CAPS)
            )
        // Execute the Retrofit call asynchronously
        callBack
            .enqueue(object : Callback<Void> {
                //This response method is for success or error response
                override fun onResponse(
                    call: Call<Void>,
                    response: Response<Void>
                ) {
                    hideLoader()
                    Utility.showLog("closeOnboarding", "" + response.code())
                    try {

                        // A 200 only logs. Any other code opens the KBA failure screen unless this
                        // activity is already finishing. An exception opens it too.
                        if (response.code() == 200) {
                            Utility.showLog("closeOnboarding", "" + response.code())

                        } else if (!isFinishing) {
                            val intent = Intent(applicationContext, KBAFailureActivity::class.java)
                            context
                                .startActivity(intent)
                            finish()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        val intent = Intent(applicationContext, KBAFailureActivity::class.java)
                        context
                            .startActivity(intent)
                        finish()
                    }
                }

                //This response error method is for error response
                override fun onFailure(
                    call: Call<Void>,
                    t: Throwable
                ) {
                    t.printStackTrace()
                    Utility.showLog("closeOnboarding", "onFailure()")
                    // A network failure here only logs and hides the loader.
                    hideLoader()
                }
            })
    }


    /**
     * Passes prsId, null, eventType, eventCategory, the platform constant, status, comments and
     * null to updateincodeMetric in that order, so category and type swap places relative to this
     * method's parameters. The !! throws if PRS_ID is not stored.
     */
    private fun makeUpdatemetricsApiCall(eventCategory: String, eventType : String, processingComments: String, status : String) {
        val prsId = SharedPrefutil.getPreferences(context, Constants.PRS_ID)!!

        updateincodeMetric(prsId, null, eventType, eventCategory, Constants.ANDROID_CAPS, status, processingComments, null)

    }

    /**
     * Polls the onboarding status. Each call rebuilds a Retrofit client for
     * MainActivity.incodeApiUrl with a lenient Gson converter, a one-minute connect timeout and
     * 60-second read and write timeouts. A finished status leads to retrieveIDVStatusApiCall; any
     * other status or a non-200 code retries at once while the counter is below the cap. An
     * exception or transport failure ends on the error screen without retrying.
     */
    private fun onBoardingStatusApiCall() {
        try {
            val gson = GsonBuilder()
                .setLenient()
                .create()

            val baseUrl = MainActivity.incodeApiUrl

            val client = OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            retrofitNew = retrofit

            NetWorkCallNew = retrofit.create(Api::class.java)

            // Refreshed on every call, so a changed MainActivity value applies from the next
            // comparison on.
            incodeOnboardStatusMaxLimit = MainActivity.incodeOnboardStatusMaxLimit.toInt()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        showLoader()
        // Incremented before the request, so the comparisons below count the current call: the
        // first call sees 1, and with cap 5 the fifth unfinished result stops polling.
        onBoardingFlag++

        val sessionId = SharedPrefutil.getPreferences(this, Constants.INCODE_TOKEN)!!

        // Headers go in as a map; the stored INCODE_TOKEN doubles as the X-Incode-Hardware-Id
        // value.
        val headers = HashMap<String, String>()
        headers["accept"] = "application/json"
        headers["api-version"] = "1.0"
        headers["x-api-key"] = MainActivity.incodeApiKEY
        headers["X-Incode-Hardware-Id"] = sessionId

        Utility.showLog("X-Incode-Hardware-Id", "${sessionId}")

        NetWorkCallNew.onboarding(headers)
            .enqueue(object : Callback<IncodeFinishOnbordingApiCallResponse> {
                override fun onResponse(
                    call: Call<IncodeFinishOnbordingApiCallResponse>,
                    response: Response<IncodeFinishOnbordingApiCallResponse>
                ) {
                    Utility.showLog("onBoardingApiCallApi", "" + response.raw().request.url)
                    Utility.showLog("onBoardingApiCallStatusCode", "" + response.code())
                    // Hidden before the body checks; each retry shows the loader again when it
                    // starts.
                    hideLoader()
                    try {
                        if (response.code() == 200) {
                            val obj1 = response.body()!!
                            val onBoardingStatus = obj1.onboardingStatus

                            // Only the exact text "ONBOARDING_FINISHED" counts as done; null and
                            // every other value fall to the retry branch.
                            if (onBoardingStatus != null && onBoardingStatus == "ONBOARDING_FINISHED") {
                                makeUpdatemetricsApiCall("Incode", "ONBOARDING STATUS","Finish Onboarding Status", "${onBoardingStatus}" )
                                retrieveIDVStatusApiCall()

                            } else {
                                // A null status is retried without a metric; a non-null unfinished
                                // status is reported with its own text as the metric status.
                                if (onBoardingStatus != null) {
                                    makeUpdatemetricsApiCall("Incode", "ONBOARDING STATUS","Finish Onboarding Status", "${onBoardingStatus}" )
                                }

                                // Example with cap 5: after call 3 the counter is 3, 3 < 5, so
                                // call 4 starts; after call 5, 5 < 5 is false and the error screen
                                // opens.
                                if (onBoardingFlag < incodeOnboardStatusMaxLimit) {
                                    onBoardingStatusApiCall()
                                } else {
                                    val intent = Intent(applicationContext, IncodeSdkErrorActivity::class.java)
                                    context
                                        .startActivity(intent)
                                    finish()
                                }
                            }
                        } else {
                            // A non-200 code is reported as "Failure" and retried under the same
                            // cap as an unfinished status.
                            makeUpdatemetricsApiCall("Incode", "ONBOARDING STATUS","Finish Onboarding Status", "Failure" )

                            if (onBoardingFlag < incodeOnboardStatusMaxLimit) {
                                onBoardingStatusApiCall()
                            } else {
                                val intent = Intent(applicationContext, IncodeSdkErrorActivity::class.java)
                                context
                                    .startActivity(intent)
                                finish()
                            }
                        }
                    } catch (e: Exception) {
                        // A null 200 body throws at the !! above and lands here: it is reported as
                        // a failure and goes to the error screen with no retry.
                        e.printStackTrace()

                        makeUpdatemetricsApiCall("Incode", "ONBOARDING STATUS","Finish Onboarding Status", "Failure" )

                        val intent = Intent(applicationContext, IncodeSdkErrorActivity::class.java)
                        context
                            .startActivity(intent)
                        finish()
                    }
                }

                override fun onFailure(
                    call: Call<IncodeFinishOnbordingApiCallResponse>,
                    t: Throwable
                ) {
                    // A network failure gets no retry, unlike an unfinished status or a non-200
                    // code.
                    t.printStackTrace()
                    Utility.showLog("CSRF", "onFailure")

                    hideLoader()
                    makeUpdatemetricsApiCall("Incode", "ONBOARDING STATUS","Finish Onboarding Status", "Failure" )

                    val intent = Intent(applicationContext, IncodeSdkErrorActivity::class.java)
                    context
                        .startActivity(intent)
                    finish()
                }
            })
    }
}
