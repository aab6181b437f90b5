/*
 * Shows a full-screen splash, prepares encrypted preferences and a Retrofit client, then starts
 * two independent flows: an asynchronous mobile-properties request that fills the CSRF tokens, and
 * the launch routing (root check, user type, optional biometric prompt, delayed navigation).
 * Routing never waits for the token request, so the next screen may open before or after the
 * tokens are stored. The companion CSRF and XCSRF fields and the CSRF_TOKEN and XCSRF_TOKEN
 * preference keys are the shared state written by both response callbacks. Tokens come from the
 * Set-Cookie CSRF-TOKEN segment and the x-csrf-token header, with the device id used wherever a
 * value is missing or parsing fails. A 403 reply leads to getReasonsForCSRF, which repeats the
 * same header parsing.
 */
package com.talrovio.view.ui.register

import android.app.Dialog
import android.app.KeyguardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.google.gson.GsonBuilder
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.model.AppUpdateVersionCheckerResponse
import com.talrovio.model.GetReasonsResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.pelnoza.fitness.rest.Api
import okhttp3.OkHttpClient
import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import pay.insurance.com.insurancepay.util.SharedPrefutil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Calendar
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Activity to show app splash
 */
class SplashActivity : AppCompatActivity() {

    /**
     * Holds this activity once onCreate sets it; the network callbacks dereference it with !!, so
     * it is assigned before the first request is enqueued.
     */
    var mContext: SplashActivity? = null
    /**
     * Retry counter shared by the properties request's onFailure retry and the 403 retry in
     * getReasonsForCSRF; it is never reset, so all retries together stop once it reaches 5. If
     * every attempt fails, the properties endpoint is called 5 times: failures raise it to 1, 2,
     * 3, 4, each followed by a retry, and the fifth failure makes it 5 with no further call.
     */
    var flag = 0
    /**
     * The executor, prompt and prompt info are only created inside authenticateBiometric and stay
     * null on every other path.
     */
    private var executor: Executor? = null
    private var biometricPrompt: BiometricPrompt? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null
    /**
     * Built once in onCreate; NetWorkCall is the Api proxy created from it and must be assigned
     * before any request method runs.
     */
    var retrofit: Retrofit? = null
    lateinit var NetWorkCall: Api

    /**
     * Process-wide token values, readable without an instance of this activity; they start empty
     * and are overwritten by whichever response callback runs last.
     */
    companion object {
        var CSRF = ""
        var XCSRF = ""
        var TESTING = "testing"
    }

    /**
     * The order matters: preferences are initialised before anything reads them, and NetWorkCall
     * is created before the token request uses it. Routing starts last and runs whatever the
     * network outcome.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)
        // Applied right after setContentView so the splash layout is drawn edge to edge without
        // the status bar.
        hideStatusBar()
        supportActionBar?.hide()

        //initialize shared preferences
        SharedPrefutil.initEncryptedSharedPreferences(this.applicationContext)
        // Both preference stores are initialised before InitialiseDate, the routing checks and the
        // token callbacks read or write them.
        ReviewSharedPrefutil.initEncryptedSharedPreferences(this.applicationContext)

        mContext = this
        //- Initializing retrofit for network calls

        var gson = GsonBuilder()
            .setLenient()
            .create()

        // Uses the lenient Gson instance for response bodies, a base URL from Utility, a
        // one-minute connect timeout and 60-second read and write timeouts.
        retrofit = Retrofit.Builder()
            .baseUrl(Utility.getBaseUrl(applicationContext))
            .client(

                OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build()


            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        // Must run before the token request below, which calls through NetWorkCall.
        NetWorkCall = retrofit!!.create(Api::class.java)
        // Only enqueues the request and returns at once; its callbacks arrive later on the main
        // thread while routing continues.
        makeServiceCallForMobilePropertiesGetCSRFToken()
        changeStatusbarColorToGreen()
        InitialiseDate()
        // Starts the navigation chain; a rooted device stops it here and it never reaches the
        // user-type check.
        validateIsRootedDevice()
    }

    private fun hideStatusBar() {
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Immersive layout flags let the content extend under the system bars and keep the layout
        // stable when bars appear.
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }


    //Get CSRF Token
    fun makeServiceCallForMobilePropertiesGetCSRFToken() {

        Utility.showLog("Popular_tets_from_cache", "false")
        // Sends the app build number; the response body decides whether CSRF is enabled and
        // carries the MFA settings.
        mContext!!.NetWorkCall.getMobileProperties(Utility.getBuildNumber(this))
            .enqueue(object : Callback<AppUpdateVersionCheckerResponse> {
                // A transport failure saves no tokens on this path, so CSRF and XCSRF keep their
                // earlier values while the request is retried until the shared counter reaches 5.
                override fun onFailure(
                    call: Call<AppUpdateVersionCheckerResponse>,
                    t: Throwable
                ) {
                    t.printStackTrace()
                    Utility.showLog("CSRF onFailure", "onFailure")
                    flag++
                    if (flag < 5) {
                        makeServiceCallForMobilePropertiesGetCSRFToken()
                    }
                }

                // Declared nullable but dereferenced with !!, so a null response throws before any
                // branch runs.
                override fun onResponse(
                    call: Call<AppUpdateVersionCheckerResponse>?,
                    response: Response<AppUpdateVersionCheckerResponse>?
                ) {
                    Utility.showLog(
                        "getMobileProperties_status_code",
                        "" + response!!.code().toString() + ""
                    )

                    Utility.showLog(
                        "getMobileProperties_status_code",
                        "" + response!!.raw().request.url + ""
                    )
                    Utility.showLog("GetMobileProperties code", "" + response!!.code())

                    // Three outcomes: 200 parses tokens and MFA settings, 403 shows the code and
                    // asks the reasons endpoint, and any other code, for example 500, stores the
                    // device id as both tokens.
                    if (response!!.code() == 200) {

                        try {
                            // A null body throws here and lands in the outer catch, so neither
                            // tokens nor MFA values are saved for this response.
                            val mData = response!!.body()!!
                            // A string comparison: any value other than "true", including null,
                            // takes the device-id branch below.
                            if (mData.data.isCSRFEnable == "true") {
                                // Collects every Set-Cookie header value; with no such header the
                                // loops below do nothing and CSRF keeps its previous value.
                                val koki: List<String> = response.headers().values("Set-Cookie")
                                try {
                                    for (kokis in koki) {
                                        // Each cookie string is split on ';' so its attributes
                                        // become separate segments; for "CSRF-TOKEN=abc; Path=/"
                                        // the first segment "CSRF-TOKEN=abc" yields "abc". Only
                                        // the text between the first and second '=' is kept, and a
                                        // matching segment with no '=' throws into the inner
                                        // catch.
                                        for (COKIES in kokis.split(";")) {
                                            val coki = COKIES
                                            if (coki.contains("CSRF-TOKEN")) {

                                                val xcvfg = coki.split("=")[1]

                                                // An empty token value, as in "CSRF-TOKEN=", is
                                                // replaced by the device id in both the preference
                                                // and the field.
                                                if (xcvfg.length > 0) {
                                                    CSRF = xcvfg
                                                    ReviewSharedPrefutil.savePreferences(
                                                        mContext!!,
                                                        Constants.CSRF_TOKEN,
                                                        xcvfg
                                                    )
                                                } else {
                                                    ReviewSharedPrefutil.savePreferences(
                                                        mContext!!,
                                                        Constants.CSRF_TOKEN,
                                                        Utility.getDeviceId(mContext!!)
                                                    )
                                                    // If several cookies match, each one overwrites the
                                                    // previous, so the last match wins.
                                                    CSRF = Utility.getDeviceId(mContext!!)!!

                                                }

                                            }
                                        }
                                    }


                                    // Only the first x-csrf-token header value is used.
                                    val xcv: List<String> =
                                        response.headers().values("x-csrf-token")
                                    if (xcv != null && xcv.isNotEmpty()) {
                                        XCSRF = xcv[0]
                                        ReviewSharedPrefutil.savePreferences(
                                            mContext!!,
                                            Constants.XCSRF_TOKEN,
                                            xcv[0]
                                        )
                                        Utility.showLog("TAG", "XCSRF token saved")
                                        // Cookies are synced from the full Set-Cookie list only
                                        // when the x-csrf-token header is present.
                                        Utility.syncCookies(this@SplashActivity.applicationContext, koki)

                                    } else {
                                        // Without the header, both stored keys get the device id,
                                        // replacing a CSRF_TOKEN stored from the cookie above, and
                                        // XCSRF follows.
                                        ReviewSharedPrefutil.savePreferences(
                                            mContext!!,
                                            Constants.XCSRF_TOKEN,
                                            Utility.getDeviceId(mContext!!)
                                        )
                                        ReviewSharedPrefutil.savePreferences(
                                            mContext!!,
                                            Constants.CSRF_TOKEN,
                                            Utility.getDeviceId(mContext!!)
                                        )
                                        XCSRF = Utility.getDeviceId(mContext!!)!!
                                    }


                                } catch (e: Exception) {
                                    // Any exception while parsing cookies or headers stores the
                                    // device id under both preference keys.
                                    e.printStackTrace()


                                    ReviewSharedPrefutil.savePreferences(
                                        mContext!!,
                                        Constants.XCSRF_TOKEN,
                                        Utility.getDeviceId(mContext!!)
                                    )
                                    ReviewSharedPrefutil.savePreferences(
                                        mContext!!,
                                        Constants.CSRF_TOKEN,
                                        Utility.getDeviceId(mContext!!)
                                    )
                                }

                            } else {

                                // CSRF disabled: the device id serves as both tokens, in memory
                                // and in preferences.
                                XCSRF = Utility.getDeviceId(mContext!!)!!
                                CSRF = Utility.getDeviceId(mContext!!)!!

                                ReviewSharedPrefutil.savePreferences(
                                    mContext!!,
                                    Constants.XCSRF_TOKEN,
                                    Utility.getDeviceId(mContext!!)
                                )
                                ReviewSharedPrefutil.savePreferences(
                                    mContext!!,
                                    Constants.CSRF_TOKEN,
                                    Utility.getDeviceId(mContext!!)
                                )

                            }
                            // The MFA values are saved after token handling in both branches, so a
                            // null field here throws into the outer catch only after the tokens
                            // are already stored. A null hold time also skips saving the support
                            // value.
                            SharedPrefutil.savePreferences(
                                mContext!!,
                                Constants.MFA_HOLD_TIME,
                                mData.data.mfaResendHoldTime!!
                            )
                            SharedPrefutil.savePreferences(
                                mContext!!,
                                Constants.MFA_CUSTOMER_SUPPORT,
                                mData.data.mfaCustomerSupport!!
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else if (response.code() == 403) {
                        // Shows the numeric status code in a dialog, then asks the reasons
                        // endpoint, whose own 403 replies use the shared retry counter.
                        Utility.displayDailog("" + response.code(), this@SplashActivity)
                        getReasonsForCSRF()
                    } else {
                        Utility.showLog("CSRF", "" + response.code())

                        // Fallback for status codes other than 200 and 403: the device id replaces
                        // both tokens.
                        XCSRF = Utility.getDeviceId(mContext!!)!!
                        CSRF = Utility.getDeviceId(mContext!!)!!

                        ReviewSharedPrefutil.savePreferences(
                            mContext!!,
                            Constants.XCSRF_TOKEN,
                            Utility.getDeviceId(mContext!!)
                        )
                        ReviewSharedPrefutil.savePreferences(
                            mContext!!,
                            Constants.CSRF_TOKEN,
                            Utility.getDeviceId(mContext!!)
                        )

                    }


                }
            })
    }

    /**
     * Reads the whole asset file as text and closes the reader through use; a missing asset throws
     * IOException to the caller.
     */
    fun readFileText(fileName: String) = assets.open(fileName).bufferedReader().use { it.readText() }

    /**Function to change navigation bar color to the primary color */
    private fun changeStatusbarColorToGreen() {
        val window = this.getWindow()
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
    }

    /**
     * Function : InitialiseDate
     * Stores the app installation date on first launch.
     */
    private fun InitialiseDate() {
        // The timestamp is saved only when the stored value equals the empty string; later
        // launches only log the saved value.
        if (ReviewSharedPrefutil.getPreferences(applicationContext, Constants.APP_INSTALLATION_DATE) == "") {
            Utility.showLog("Appinstalled", "True")
            Utility.showLog("AppinstalledDate", "" + Calendar.getInstance().timeInMillis)
            // Calendar is read again here, so the logged and stored milliseconds can differ
            // slightly; the value is stored as a decimal string.
            ReviewSharedPrefutil.savePreferences(
                applicationContext,
                Constants.APP_INSTALLATION_DATE,
                "" + Calendar.getInstance().timeInMillis
            )
        } else {
            Utility.showLog("AppinstalledDate", "" + ReviewSharedPrefutil.getPreferences(applicationContext, Constants.APP_INSTALLATION_DATE))
        }
    }

    /**
     * Function :: To show error message if device is rooted device
     * */
    private fun validateIsRootedDevice() {
        // A rooted device gets a modal dialog and never reaches validateUserType; only the OK
        // button dismisses it and closes the activity.
        if (isDeviceRooted()) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Not cancelable, so back presses and outside touches cannot dismiss it and skip
            // finish().
            dialog.setCancelable(false)
            // A transparent window background lets the dialog_alert layout supply its own
            // background.
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setContentView(R.layout.dialog_alert)
            dialog.findViewById<TextView>(R.id.tv_message).text =

                Utility.getStringFromResource(applicationContext, R.string.txt_device_rooted_error)
            dialog.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                dialog.dismiss()
                finish()
            }
            dialog.show()
        } else {
            //if device is not rooted device the navigate for further validation.
            validateUserType()
        }

    }

    /**
     * Function :: To check if device is rooted.
     * */
    fun isDeviceRooted(): Boolean {
        // Short-circuit OR: the later root checks run only while the earlier ones return false.
        return Utility.checkRootMethod1() || Utility.checkRootMethod2() || Utility.checkRootMethod3()
    }

    /**
     * Function :: To validate user type
     * */
    private fun validateUserType() {
        val userType = SharedPrefutil.getPreferences(this, Constants.USER_TYPE)
        // Only GUEST or ACTIVE_USER go to the home path; any other value, including no stored
        // type, goes to the introduction screen.
        if (userType == Constants.GUEST || userType == Constants.ACTIVE_USER) {
            navigateToHomeScreen()
        } else {
            navigateToIntroScreen()
        }
    }

    /**
     * Function :: To navigate to home screen after 2 seconds
     * */
    private fun navigateToHomeScreen() {
        // Defaults to false, so users who never enabled the FACE_ID preference take the delayed
        // MainActivity branch.
        if (ReviewSharedPrefutil.getBooleanPreference(applicationContext, Constants.FACE_ID, false)) {
            authenticateBiometric()
        } else {
            // After 2000 ms on the main looper, USER_TYPE is set to GUEST whatever it held before,
            // then MainActivity opens with FROM set to SPLASH and this activity finishes.
            Handler(Looper.getMainLooper()).postDelayed({
                SharedPrefutil.savePreferences(applicationContext, Constants.USER_TYPE, Constants.GUEST)
                startActivity(Intent(this@SplashActivity, MainActivity::class.java).putExtra(Constants.FROM, Constants.SPLASH))
                finish()
            }, 2000)
        }
    }

    private fun authenticateBiometric() {


        // The main executor makes the authentication callbacks run on the UI thread.
        executor = ContextCompat.getMainExecutor(this)


        // Check if the device has a secure lock screen
        val keyguardManager = applicationContext.getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // Without a secure lock screen the FACE_ID preference is removed and navigateToHomeScreen
        // is called again; the re-entry relies on the removed key reading as false, so the
        // non-biometric branch runs instead of returning here.
        if (!keyguardManager.isKeyguardSecure) {
            ReviewSharedPrefutil.removeData(applicationContext, Constants.FACE_ID)
            navigateToHomeScreen()
        } else {

            // The prompt is bound to this activity, and its callbacks decide the next screen.
            biometricPrompt = BiometricPrompt(
                this, executor!!,
                object : BiometricPrompt.AuthenticationCallback() {
                    // Runs for any error, including the user pressing the Cancel button, and opens
                    // SignInActivity with FROM set to SPLASH after 2000 ms.
                    override fun onAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence
                    ) {
                        super.onAuthenticationError(errorCode, errString)
                        Handler(Looper.getMainLooper()).postDelayed({
                            startActivity(
                                Intent(
                                    this@SplashActivity.applicationContext,
                                    SignInActivity::class.java
                                ).putExtra(Constants.FROM, Constants.SPLASH)
                            )
                            finish()
                        }, 2000)
                    }

                    // Success also opens SignInActivity after 2000 ms; only the FROM extra,
                    // TOUCH_ID here, differs from the error path.
                    override fun onAuthenticationSucceeded(
                        result: BiometricPrompt.AuthenticationResult
                    ) {

                        super.onAuthenticationSucceeded(result)

                        Handler(Looper.getMainLooper()).postDelayed({
                            startActivity(
                                Intent(this@SplashActivity.applicationContext, SignInActivity::class.java).putExtra(
                                    Constants.FROM,
                                    Constants.TOUCH_ID
                                )
                            )
                            finish()
                        }, 2000)

                    }

                    // One unrecognised attempt does not end the prompt, so only a toast is shown
                    // and no navigation happens.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        Toast.makeText(
                            this@SplashActivity.applicationContext, "Authentication failed",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                })


            // The later setTitle and setSubtitle calls replace the earlier ones, so the prompt
            // shows "Touch ID for TalroVio". A negative button text is required because
            // device-credential fallback is not enabled.
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric login for my app")
                .setSubtitle("Log in using your biometric credential")
                .setTitle("Touch ID for TalroVio")
                .setSubtitle("Log in to your TalroVio account")
                .setNegativeButtonText("Cancel")
                .build()

            // Shows the prompt; navigation now depends only on the callbacks above.
            biometricPrompt!!.authenticate(promptInfo!!)
        }
    }

    /**
     * Function :: To navigate to Introduction screen after 2 seconds
     * */
    private fun navigateToIntroScreen() {
        // Users without a recognised user type see the introduction screen after the same 2000 ms
        // delay.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this@SplashActivity, IntroductionScreenActivity::class.java))
            finish()
        }, 2000)
    }


    /**Get reasons code for CSRF Token */
    private fun getReasonsForCSRF() {

        // Repeats the cookie and header parsing of the properties response, but is gated on data
        // being non-null instead of the CSRF-enabled flag, and saves no MFA values.
        NetWorkCall.getReasonsForCSRF().enqueue(object : Callback<GetReasonsResponse> {
            // A transport failure here is only printed; no retry and no fallback tokens.
            override fun onFailure(call: Call<GetReasonsResponse>, t: Throwable) {
                t.printStackTrace()
            }

            override fun onResponse(call: Call<GetReasonsResponse>?, response: Response<GetReasonsResponse>?) {
                // Status codes other than 200 and 403 are ignored, so tokens keep their earlier
                // values.
                if (response!!.code() == 200) {
                    try {
                        // A null body throws into the outer catch, which sets both in-memory
                        // tokens to the device id.
                        val mData = response.body()!!
                        Utility.showLog("CSRF", "" + response.code())
                        if (mData.data != null) {
                            Utility.showLog("CSRF", "true")
                            // Same parsing rule as the properties response: each Set-Cookie value
                            // is split on ';' and a CSRF-TOKEN segment contributes the text after
                            // its first '='.
                            val koki: List<String> = response.headers().values("Set-Cookie")
                            Utility.showLog("CSRF  vvvv", "" + koki.size)
                            try {
                                for (kokis in koki) {
                                    for (COKIES in kokis.split(";")) {
                                        val coki = COKIES
                                        if (coki.contains("CSRF-TOKEN")) {
                                            val xcvfg = coki.split("=")[1]
                                            if (xcvfg.length > 0) {
                                                ReviewSharedPrefutil.savePreferences(
                                                    mContext!!,
                                                    Constants.CSRF_TOKEN,
                                                    xcvfg
                                                )
                                                CSRF = xcvfg
                                            } else {
                                                ReviewSharedPrefutil.savePreferences(
                                                    mContext!!,
                                                    Constants.CSRF_TOKEN,
                                                    Utility.getDeviceId(mContext!!)
                                                )

                                                CSRF = Utility.getDeviceId(mContext!!)!!

                                            }

                                        }
                                    }
                                }
                                // Only the first x-csrf-token value is stored, and cookies are
                                // synced only when that header exists.
                                val xcv: List<String> = response.headers().values("x-csrf-token")
                                if (xcv != null && xcv.isNotEmpty()) {
                                    Utility.showLog("XCSRF_TOKEN    vvvv", "received")

                                    ReviewSharedPrefutil.savePreferences(
                                        mContext!!,
                                        Constants.XCSRF_TOKEN,
                                        xcv[0]
                                    )
                                    XCSRF = xcv[0]
                                    Utility.syncCookies(this@SplashActivity.applicationContext, koki)

                                } else {

                                    // Without the header, both stored keys and XCSRF fall back to
                                    // the device id.
                                    ReviewSharedPrefutil.savePreferences(
                                        mContext!!,
                                        Constants.XCSRF_TOKEN,
                                        Utility.getDeviceId(mContext!!)
                                    )
                                    ReviewSharedPrefutil.savePreferences(
                                        mContext!!,
                                        Constants.CSRF_TOKEN,
                                        Utility.getDeviceId(mContext!!)
                                    )
                                    XCSRF = Utility.getDeviceId(mContext!!)!!


                                }

                            } catch (e: Exception) {
                                e.printStackTrace()


                                // A parsing exception stores the device id under both preference
                                // keys.
                                ReviewSharedPrefutil.savePreferences(
                                    mContext!!,
                                    Constants.XCSRF_TOKEN,
                                    Utility.getDeviceId(mContext!!)
                                )
                                ReviewSharedPrefutil.savePreferences(
                                    mContext!!,
                                    Constants.CSRF_TOKEN,
                                    Utility.getDeviceId(mContext!!)
                                )
                            }
                        } else {
                            // A body without data uses the device id for both tokens, in memory
                            // and in preferences.
                            XCSRF = Utility.getDeviceId(mContext!!)!!
                            CSRF = Utility.getDeviceId(mContext!!)!!

                            ReviewSharedPrefutil.savePreferences(
                                mContext!!,
                                Constants.XCSRF_TOKEN,
                                Utility.getDeviceId(mContext!!)
                            )
                            ReviewSharedPrefutil.savePreferences(
                                mContext!!,
                                Constants.CSRF_TOKEN,
                                Utility.getDeviceId(mContext!!)
                            )

                        }
                    } catch (e: Exception) {
                        // Only the in-memory fields fall back to the device id; the stored
                        // preference keys are left as they were.
                        e.printStackTrace()
                        XCSRF = Utility.getDeviceId(mContext!!)!!
                        CSRF = Utility.getDeviceId(mContext!!)!!
                    }
                } else if (response.code() == 403) {
                    // Shares the counter with the properties retries: if the properties call
                    // failed twice and then got a 403, the counter starts at 2, so 403 replies
                    // raise it to 3 and 4 with retries and the third reasons call stops it at 5.
                    flag++
                    if (flag < 5) {
                        getReasonsForCSRF()
                    }
                }
            }
        })
    }
}
