/*
 * Runs the sign-in screen, which logs a user in either with a typed user name and password or,
 * when opened for touch id, by signing a server challenge with an EC key held in the Android
 * keystore. The password path runs validateFields, then makeServiceCall; on a 200 it either opens
 * an MFA screen or runs the chain getuserDemographics, registerDevice, configureFirebaseToken,
 * getUserSummeries and navigateToHomeScreen. The biometric path runs requestChallege, then
 * verifyChallege, and on success joins the same chain at getuserDemographics. Each step starts the
 * next from its Retrofit callback, so the calls run strictly one after another. The steps share
 * state through fields: isfaceIdActivated, keyPublic (filled by MfasetUp or verifyChallege and
 * sent by registerDevice) and FCM_TOKEN (filled asynchronously by AzureSetUp and read by
 * configureFirebaseToken).
 */
package com.talrovio.view.ui.register

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.mfa.MFATooManyAttemptsActivity
import com.talrovio.mfa.MFAVerificationRequiredActivity
import com.talrovio.model.GetUserSummeriesResponse
import com.talrovio.model.RegisterDeviceMFARequest
import com.talrovio.model.RegisterDeviceTokenRequest
import com.talrovio.model.RequestChallengeMFARequest
import com.talrovio.model.SignInRequestData
import com.talrovio.model.SignInResponseData
import com.talrovio.model.UserDemoGraphicsResponse
import com.talrovio.model.VerifyChallengeMFARequest
import com.talrovio.model.VerifyChallengeMFAResponse
import com.talrovio.util.ConfigUrls
import com.talrovio.util.Constants
import com.talrovio.util.EnvironmentUrls
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.util.Utility.Companion.showLog
import com.talrovio.web.WebViewActiivty
import com.talrovio.web.WebViewTermsConditions

import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.concurrent.Executor

import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the click listener for the footer links and the sign-in button. The face id switch has
 * its own lambda listener, set in setUI.
 */
class SignInActivity : BaseActivity(), View.OnClickListener {
    private lateinit var sw_check_face_id: Switch
    private lateinit var et_username: EditText
    private lateinit var et_password: EditText
    private lateinit var tvCopyRights: TextView
    private lateinit var lly_face_id: LinearLayout
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var executor: Executor
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
     /**
      * Set to true by the switch or by a touch-id launch. Cleared on every biometric or challenge
      * error. Written to the FACE_ID preference by getuserDemographics, getUserSummeries and
      * navigateToHomeScreen, and passed to the MFA verification screen.
      */
     var isfaceIdActivated = false
     /**
      * Replaced in getIntentData by the launching extra, or by SPLASH when there is none, and
      * forwarded unchanged to MainActivity on success.
      */
     var from: String = Constants.FROM
    /**
     * Holds the Base64 X.509 encoding of the EC public key, with no line breaks. It stays empty
     * until MfasetUp or verifyChallege runs, and registerDevice sends whatever it holds, even the
     * empty value.
     */
    var keyPublic = ""
    /**
     * Filled later, on the FCM task's callback. configureFirebaseToken skips token registration
     * for as long as this is still empty.
     */
    var FCM_TOKEN = ""




    /**
     * The order matters. setUI binds the lateinit views before getIntentData writes the user name
     * and the switch state into them. The token fetch starts early so it can finish before the
     * sign-in chain reaches configureFirebaseToken.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        setUI()
        AzureSetUp()
        getIntentData()
        setOnClickLiteners()

        setTermsLatestyear()

    }

    /**
     * Generates a P-256 key pair inside AndroidKeyStore under a fixed alias, so the private key
     * stays in the keystore and only the public part is exported. verifyChallege later loads this
     * same alias to sign challenges. Calling this again with the same alias replaces the entry.
     */
    fun MfasetUp() {
        try {
            val alias = "my_key_alias"
            val keyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore"
            )
            // Signing purpose and the SHA-256 digest must match the SHA256withECDSA signature used
            // in verifyChallege, or the keystore refuses initSign for this key.
            val parameterSpec = KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
            ).setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256).build()

            keyPairGenerator.initialize(parameterSpec)
            val key = keyPairGenerator.generateKeyPair()
            // NO_WRAP keeps the encoded key on one line with no inserted newlines, so it can go
            // straight into the JSON request body.
            keyPublic = Base64.encodeToString(key.public.encoded, Base64.NO_WRAP)

        } catch (e: Exception) {
            // On any keystore or generator failure, keyPublic keeps its previous value, which may
            // be empty.
            e.printStackTrace()
        }
    }

    private fun setTermsLatestyear() {
        try {
            val yearFromcalendar = Utility.getTheYearFromcalendar()
            tvCopyRights.text = Utility.getStringFromResource(
                context, R.string.copy_right_symbol
            ) + " " + yearFromcalendar + " Example Labs. All rights reserved."
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Requests the FCM registration token asynchronously. The listener runs later on the main
     * thread and only stores the result; nothing else waits for it.
     */
    private fun AzureSetUp() {
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        showLog("TAG", "Fetching FCM registration token failed")
                        // On failure FCM_TOKEN stays empty, so configureFirebaseToken goes
                        // straight on to getUserSummeries.
                        return@OnCompleteListener
                    }
                    FCM_TOKEN = task.result
                    showLog("FCM_TOKEN", FCM_TOKEN)

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the extra is missing, getStringExtra gives null and the !! throws. The catch turns that
     * into from = SPLASH. Only the TOUCH_ID value starts biometric sign-in here, and that path
     * needs a stored USER_NAME, because its !! is outside any catch.
     */
    private fun getIntentData() {
        from = try {
            intent.getStringExtra(Constants.FROM)!!
        } catch (e: Exception) {
            e.printStackTrace()
            Constants.SPLASH
        }
        if (from == Constants.TOUCH_ID) {
            // The user stays a guest until verifyChallege gets a 200 and switches the type to
            // ACTIVE_USER.
            SharedPrefutil.savePreferences(this, Constants.USER_TYPE, Constants.GUEST)
            val userName = ReviewSharedPrefutil.getPreferences(this, Constants.USER_NAME)!!
            et_username.setText(userName)
            isfaceIdActivated = true
            sw_check_face_id.isChecked = true
            // Starts the challenge at once. The user never taps sign in on this path, and the
            // password field stays empty.
            requestChallege()
        }
    }

    /**
     * Runs on every return to the screen, so a screen lock added or removed in settings meanwhile
     * is reflected in the face id row.
     */
    override fun onResume() {
        super.onResume()
        checkBiometricSensorAvailability()
    }


    private fun setUI() {
        sw_check_face_id = findViewById(R.id.sw_check_face_id)
        et_username = findViewById(R.id.et_username)
        et_password = findViewById(R.id.et_password)
        tvCopyRights = findViewById(R.id.tv_copy_rights)
        lly_face_id = findViewById(R.id.lly_face_id)

        // Turning the switch on flags face id, shows the biometric prompt and generates the key
        // pair. Turning it off only clears the flag; the stored key is left as it is.
        sw_check_face_id.setOnClickListener(View.OnClickListener {
            when (sw_check_face_id.isChecked) {
                true -> {
                    isfaceIdActivated = true
                    configureFaceid()
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventBiometric)
                    sw_check_face_id.contentDescription = "Use touch id for login "
                    // Runs without waiting for the prompt's result, so the key pair and keyPublic
                    // are set even if the prompt is later cancelled.
                    MfasetUp()
                }
                else -> {
                    isfaceIdActivated = false
                    sw_check_face_id.contentDescription = "Use touch id for login "
                }
            }
        })

    }

    /**
     * bioMetricConfig must build both lateinit prompt objects before authenticate is called.
     * Without an enrolled biometric, the switch is turned back off so it matches the flag.
     */
    private fun configureFaceid() {
        if (isBioMetricAvailable()) {
            bioMetricConfig()
            biometricPrompt.authenticate(promptInfo)
        } else {
            isfaceIdActivated = false
            sw_check_face_id.isChecked = false
        }
    }


    /**
     * Registers this activity as the listener for nine views; onClick tells them apart by id.
     */
    private fun setOnClickLiteners() {
        val tv_create_account = findViewById<TextView>(R.id.tv_create_account)
        val tv_continue_as_guest = findViewById<TextView>(R.id.tv_continue_as_guest)
        val tv_done = findViewById<TextView>(R.id.tv_done)
        val btn_sign_in = findViewById<TextView>(R.id.btn_sign_in)
        val tv_forgot_password = findViewById<TextView>(R.id.tv_forgot_password)
        val tv_reset_password = findViewById<TextView>(R.id.tv_reset_password)
        val tv_terms = findViewById<TextView>(R.id.tv_terms)
        val tv_contact = findViewById<TextView>(R.id.tv_contact)
        val tv_privacy = findViewById<TextView>(R.id.tv_privacy)

        tv_create_account.setOnClickListener(this)
        tv_continue_as_guest.setOnClickListener(this)
        tv_done.setOnClickListener(this)
        btn_sign_in.setOnClickListener(this)
        tv_forgot_password.setOnClickListener(this)
        tv_reset_password.setOnClickListener(this)
        tv_terms.setOnClickListener(this)
        tv_contact.setOnClickListener(this)
        tv_privacy.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_create_account -> {
                triggerFirebaseEvent(FirebaseEventNames.kFIREventCreateAccount)
                // Reads ENV and BASE_URL before wiping all preferences, re-initialises the
                // encrypted store, then writes those two back. Both must already exist, or the !!
                // throws.
                val env = SharedPrefutil.getPreferences(applicationContext, Constants.ENV)
                val baseUrl = SharedPrefutil.getPreferences(applicationContext, Constants.BASE_URL)
                SharedPrefutil.removeAllSharedPreferences(applicationContext)
                SharedPrefutil.initEncryptedSharedPreferences(applicationContext)
                SharedPrefutil.savePreferences(applicationContext, Constants.ENV, env!!)
                SharedPrefutil.savePreferences(applicationContext, Constants.BASE_URL, baseUrl!!)
                startActivity(Intent(this, CreateAccountStepOneActivity::class.java))
            }
            R.id.tv_contact -> {
                triggerFirebaseEvent(FirebaseEventNames.kFIREventContact)
                navigateToWebview(Constants.CHAT)
            }
            R.id.tv_continue_as_guest -> {
                // Guest entry resets the mobile-version flag, marks the user as a guest and
                // finishes this screen, so Back does not return to sign-in.
                ConfigUrls.IsMobileVersionTriggered = false
                triggerFirebaseEvent(FirebaseEventNames.kFIREventContinueAsGuest)
                SharedPrefutil.savePreferences(this, Constants.USER_TYPE, Constants.GUEST)
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
            R.id.tv_done -> {
                // Does the same as the guest link, but with no analytics event and no reset of the
                // mobile-version flag.
                val intent = Intent(this, MainActivity::class.java)
                SharedPrefutil.savePreferences(applicationContext, Constants.USER_TYPE, Constants.GUEST)
                startActivity(intent)
                finish()
            }
            R.id.tv_forgot_password -> {
                // The forgot-password and reset-password links both open the same environment URL
                // in an external viewer through ACTION_VIEW.
                val URL = EnvironmentUrls.getForgotUserNameURL(applicationContext)
                val uris = Intent(Intent.ACTION_VIEW).setData(Uri.parse(URL))
                context.startActivity(uris)
            }
            R.id.tv_privacy -> {
                triggerFirebaseEvent(FirebaseEventNames.kFIREventPrivacy)
                navigateToWebview(Constants.PRIVACY)
            }
            R.id.tv_reset_password -> {
                val URL = EnvironmentUrls.getForgotUserNameURL(applicationContext)
                val uris = Intent(Intent.ACTION_VIEW).setData(Uri.parse(URL))
                context.startActivity(uris)
            }
            R.id.tv_terms -> {
                triggerFirebaseEvent(FirebaseEventNames.kFIREventTerms)
                startActivity(Intent(applicationContext, WebViewTermsConditions::class.java))
            }

            R.id.btn_sign_in -> {
                // Hides the keyboard first, so validation dialogs are not covered by it.
                Utility.hideKeyBoard(this)
                validateFields()
            }
        }
    }

    /**
     * The parameter shadows the activity's from field. It is passed as the FROM extra that tells
     * the web view which page to load.
     */
    private fun navigateToWebview(from: String) {
        val intent = Intent(applicationContext, WebViewActiivty::class.java)
        intent.putExtra(Constants.FROM, from)
        startActivity(intent)
    }

    private fun validateFields() {
        // Checks the raw length, so a value of only spaces passes. For example, "  " has length 2
        // and passes here, but makeServiceCall trims it and sends "".
        if (et_username.text.length == 0) {
            displayDailog("UserName Required")
            return
        }
        if (et_password.text.length == 0) {
            displayDailog("Password Required")
            return
        }
        makeServiceCall()
    }

    /**
     * Sends the trimmed credentials with the base activity's header_hashmap. The response status
     * alone decides what happens next: MFA, the demographics chain, a disabled-login screen or an
     * error dialog.
     */
    private fun makeServiceCall() {
        showLoader()
        val signInData = SignInRequestData(
            et_username.text.toString().trim(),
            et_password.text.toString().trim()
        )
        showLog("header_hashmap", "" + header_hashmap)

        getNetWorkCall().signIn(header_hashmap, signInData).enqueue(object : Callback<SignInResponseData> {
            override fun onFailure(call: Call<SignInResponseData>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                displayDailog(Utility.getStringFromResource(applicationContext, R.string.trouble_sign_in))
            }

            override fun onResponse(
                call: Call<SignInResponseData>,
                response: Response<SignInResponseData>
            ) {
                hideLoader()
                showLog("signIn_code", response.code().toString())
                if (response.code() == 200) {
                    // The session cookies from the sign-in reply go into the cookie store, so
                    // later calls built with Utility.getHeaders carry the session. The user is
                    // marked active even before the MFA decision.
                    val values = response.headers().values("Set-Cookie")
                    Utility.syncCookies(applicationContext, values)
                    SharedPrefutil.savePreferences(applicationContext, Constants.USER_TYPE, Constants.ACTIVE_USER)
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventUserAuthenticated)
                    val signInData = response.body()!!.data
                    showLog("signIn_data", "" + signInData)
                    try {
                        // The cases are chosen as follows. A null or false mfaEnabled runs
                        // getuserDemographics. A true value with mfaLimitExceeded true opens the
                        // too-many-attempts screen. Any other true value opens the verification
                        // screen with the email, phone, channel, face id flag and trimmed user
                        // name.
                        val mfaEnabled = signInData.mfaEnabled
                        if (mfaEnabled != null) {
                            // Stored only when the server sent a value. With null, IS_MFA_ENABLED
                            // keeps whatever was saved before.
                            SharedPrefutil.setBooleanPreference(context, Constants.IS_MFA_ENABLED, mfaEnabled)
                            if (mfaEnabled == false) {
                                getuserDemographics()
                            } else {
                                if (signInData.mfaLimitExceeded == true) {
                                    val intent = Intent(
                                        this@SignInActivity,
                                        MFATooManyAttemptsActivity::class.java
                                    )
                                    startActivity(intent)
                                } else {
                                    val intent = Intent(
                                        this@SignInActivity,
                                        MFAVerificationRequiredActivity::class.java
                                    )
                                    intent.putExtra(
                                        Constants.EMAIL,
                                        signInData.emailAddressFromCAS
                                    )
                                    intent.putExtra(
                                        Constants.PHONE_NUMBER,
                                        signInData.phoneNumberFromCAS
                                    )
                                    intent.putExtra(Constants.MFA_CHANNEL, signInData.mfaChannel)
                                    intent.putExtra(Constants.FACE_ID, isfaceIdActivated)
                                    intent.putExtra(
                                        Constants.USER_NAME,
                                        et_username.text.toString().trim()
                                    )
                                    startActivity(intent)
                                }
                                // Clearing happens only in the MFA branch. This activity is not
                                // finished there, so coming back from the MFA screens shows an
                                // empty form.
                                et_username.text!!.clear()
                                et_password.text!!.clear()
                                et_username.requestFocus()
                            }
                        } else {
                            getuserDemographics()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        displayDailog(Utility.getStringFromResource(applicationContext, R.string.trouble_sign_in))
                    }
                } else if (response.code() == 412) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventFailedUserAuthenticated)
                    val intent =
                        Intent(this@SignInActivity, DisableLoginActivity::class.java)
                    startActivity(intent)

                } else if (response.code() == 403) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventFailedUserAuthenticated)
                    displayDailog(Utility.getStringFromResource(applicationContext, R.string.trouble_sign_in))
                } else if (response.code() == 401) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventFailedUserAuthenticated)
                    displayDailog(Utility.getStringFromResource(applicationContext, R.string.user_name_password_eoor))
                } else if (response.code() == 500) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventFailedUserAuthenticated)
                    displayDailog(Utility.getStringFromResource(applicationContext, R.string.trouble_sign_in))
                } else if (response.code() == 400) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventFailedUserAuthenticated)
                    displayDailog(Utility.getStringFromResource(applicationContext, R.string.user_name_password_eoor))
                } else {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventFailedUserAuthenticated)
                    displayDailog(Utility.getStringFromResource(applicationContext, R.string.trouble_sign_in))
                }
            }
        })
    }


    /**
     * Uses the cookie-based headers from Utility.getHeaders. Every outcome (network failure, 200
     * or another code) continues to registerDevice, so demographics never stop the sign-in chain.
     */
    private fun getuserDemographics() {
        showLoader()
        val headers = Utility.getHeaders(applicationContext)
        getNetWorkCall().getUserDemoGraphics(headers).enqueue(object : Callback<UserDemoGraphicsResponse> {
            override fun onFailure(call: Call<UserDemoGraphicsResponse>, t: Throwable) {
                hideLoader()
                showLog("onFailure", "onFailure called")
                registerDevice()
            }

            override fun onResponse(
                call: Call<UserDemoGraphicsResponse>,
                response: Response<UserDemoGraphicsResponse>
            ) {
                hideLoader()
                showLog("UserDemoGraphicsResponse", "" + response.code())
                if (response.code() == 200) {
                    val userDemoGraphicsResponse = response.body()!!
                    // The full name is the trimmed first name, then a space and the trimmed last
                    // name. For example, " Ann " and "Lee" give "Ann Lee"; a blank first name with
                    // "Lee" gives " Lee" with a leading space; two blanks give "".
                    var fullname = ""
                    val firstName = userDemoGraphicsResponse.data.firstName
                    val lastName = userDemoGraphicsResponse.data.lastName
                    if (firstName != null && firstName.trim() != "") {
                        fullname = fullname + firstName.trim()
                    }
                    if (lastName != null && lastName.trim() != "") {
                        fullname = fullname + " " + lastName.trim()
                    }
                    // Saves the typed name to the review store, which is where getIntentData,
                    // requestChallege and verifyChallege read it for later biometric sign-in.
                    ReviewSharedPrefutil.savePreferences(
                        applicationContext,
                        Constants.USER_NAME,
                        et_username.text.toString().trim()
                    )

                    val gson = Gson()
                    // The whole body is kept as JSON under USER_DEMOGRAPHICS. Separate keys also
                    // hold name, email, prs id and first name, with null values stored as "".
                    val json = gson.toJson(response.body()!!)
                    SharedPrefutil.savePreferences(
                        applicationContext,
                        Constants.USER_DEMOGRAPHICS,
                        json
                    )
                    SharedPrefutil.savePreferences(applicationContext, Constants.FULL_NAME, fullname)
                    SharedPrefutil.savePreferences(
                        applicationContext,
                        Constants.USER_EMAIL,
                        userDemoGraphicsResponse.data.email?.trim() ?: ""
                    )
                    SharedPrefutil.savePreferences(
                        applicationContext,
                        Constants.PRS_ID,
                        userDemoGraphicsResponse.data.prsId?.trim() ?: ""
                    )
                    SharedPrefutil.savePreferences(
                        applicationContext, Constants.First_name, firstName?.trim() ?: ""
                    )
                    registerDevice()
                } else {
                    // On a non-200 the chain still continues. It also resets the mobile-version
                    // flag and stores the current face id flag, true or false.
                    registerDevice()
                    ConfigUrls.IsMobileVersionTriggered = false
                    ReviewSharedPrefutil.setBooleanPreference(applicationContext, Constants.FACE_ID, isfaceIdActivated)
                }
                // Runs after either branch, but can only write true, so a false flag is stored
                // only by the else branch or by navigateToHomeScreen.
                if (isfaceIdActivated) {
                    ReviewSharedPrefutil.setBooleanPreference(applicationContext, Constants.FACE_ID, true)
                }
            }
        })


    }

    /**
     * Last network step of the chain. A 200 stores the summaries JSON and the user name, then goes
     * home; any other code also goes home. A network failure starts MainActivity directly, without
     * the FROM extra and without finishing this screen.
     */
    private fun getUserSummeries() {
        val headers = Utility.getHeaders(applicationContext)

        getNetWorkCall().getUserSummaries(headers).enqueue(object : Callback<GetUserSummeriesResponse> {
            override fun onFailure(call: Call<GetUserSummeriesResponse>, t: Throwable) {
                hideLoader()
                val intent = Intent(applicationContext, MainActivity::class.java)
                startActivity(intent)
            }

            override fun onResponse(
                call: Call<GetUserSummeriesResponse>,
                response: Response<GetUserSummeriesResponse>
            ) {
                if (response.code() == 200) {
                    val getUserSummeriesResponse = response.body()!!
                    val json = Gson().toJson(getUserSummeriesResponse)
                    SharedPrefutil.savePreferences(applicationContext, Constants.USER_SUMMERIES, json)
                    ReviewSharedPrefutil.savePreferences(
                        applicationContext,
                        Constants.USER_NAME,
                        et_username.text.toString().trim()
                    )
                    if (isfaceIdActivated) {
                        ReviewSharedPrefutil.setBooleanPreference(applicationContext, Constants.FACE_ID, true)
                    }
                    // On a 200 with face id on, FACE_ID is written here and then written again by
                    // navigateToHomeScreen with the same value.
                    navigateToHomeScreen()

                } else {
                    navigateToHomeScreen()
                }
            }
        })
    }

    /**
     * Stores the face id flag, true or false, overwriting any earlier value. It forwards from to
     * MainActivity and finishes this screen so Back cannot return to sign-in.
     */
    private fun navigateToHomeScreen() {
        ConfigUrls.IsMobileVersionTriggered = false
        ReviewSharedPrefutil.setBooleanPreference(applicationContext, Constants.FACE_ID, isfaceIdActivated)
        val intent = Intent(this@SignInActivity, MainActivity::class.java)
        intent.putExtra(Constants.FROM, from)
        startActivity(intent)
        finish()
    }

    /**
     * Acts only when a biometric is enrolled. The face id row is shown only when the device also
     * has a secure lock screen; otherwise the row keeps the visibility the layout gives it. A null
     * service makes the !! throw, and the catch only logs it.
     */
    private fun checkBiometricSensorAvailability() {
        try {
            if (isBioMetricAvailable()) {
                val keyguardManager =
                    applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
                if (!keyguardManager!!.isKeyguardSecure) {
                    lly_face_id.visibility = View.GONE
                } else {
                    lly_face_id.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds a fresh prompt on each switch-on. A negative button text is required here because
     * device-credential fallback is not enabled. The main executor runs the callbacks on the UI
     * thread, so they can change views directly.
     */
    private fun bioMetricConfig() {
        try {
            promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle(
                    Utility.getStringFromResource(
                        applicationContext,
                        R.string.touch_id_talrovio
                    )
                ).setSubtitle(
                    Utility.getStringFromResource(
                        applicationContext,
                        R.string.login_talrovio_account
                    )
                ).setNegativeButtonText("Cancel")
                .build()
            executor = ContextCompat.getMainExecutor(this)
            biometricPrompt = BiometricPrompt(
                this,
                executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    // Called for hard errors and also when the user presses Cancel. Both turn the
                    // switch back off and show the enroll message.
                    override fun onAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence
                    ) {
                        super.onAuthenticationError(errorCode, errString)
                        isfaceIdActivated = false
                        sw_check_face_id.isChecked = false
                        displayDailog(
                            Utility.getStringFromResource(
                                applicationContext,
                                R.string.enroll_at_least_one
                            )
                        )
                    }

                    // Only shows a toast. The flag was already set to true when the switch was
                    // turned on.
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        Toast.makeText(
                            applicationContext,
                            "Authentication succeeded!", Toast.LENGTH_SHORT
                        )
                            .show()
                    }

                    // Called when a biometric does not match. The prompt stays open for another
                    // try, so the flag and switch are left as they are.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        Toast.makeText(
                            applicationContext, "Authentication failed",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Biometrics are available only when the hardware is present and at least one biometric is enrolled
    private fun isBioMetricAvailable(): Boolean {
        val canAuthenticate = BiometricManager.from(this).canAuthenticate()
        return canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * First step of biometric sign-in: sends the stored user name, the device id and the method
     * label to get a challenge. The headers are built by hand from the CSRF values in the review
     * store, not from Utility.getHeaders.
     */
    private fun requestChallege() {
        showLoader()
        SharedPrefutil.savePreferences(context, Constants.USER_TYPE, Constants.GUEST)
        val userNameStil = ReviewSharedPrefutil.getPreferences(this, Constants.USER_NAME)!!
        val deviceID = Utility.getDeviceId(context)
        val requestChallengeMFARequest = RequestChallengeMFARequest(
            userNameStil,
            deviceID, "android_biometrics"
        )
        val gson = Gson()
        val request = gson.toJson(requestChallengeMFARequest)
        showLog("requestChallengeMFARequest: ", "" + request)
        // The CSRF token uses toString, so a missing value becomes the text "null". The X-CSRF
        // token uses !!, so a missing value throws instead.
        val csrf_token = ReviewSharedPrefutil.getPreferences(context, Constants.CSRF_TOKEN).toString()
        val xcsrf_token = ReviewSharedPrefutil.getPreferences(context, Constants.XCSRF_TOKEN)!!

        val map = HashMap<String, String>()
        // The same CSRF value goes in as a cookie named CSRF-TOKEN and the X-CSRF-TOKEN header
        // carries the second stored value.
        map["Cookie"] = "CSRF-TOKEN=$csrf_token"
        map["X-CSRF-TOKEN"] = xcsrf_token
        showLog("TESTING", SplashActivity.TESTING)

        showLog("requestChallege_Headres", "" + map.keys.toString())
        getNetWorkCall().requestChallenge(map, requestChallengeMFARequest).enqueue(object : Callback<VerifyChallengeMFAResponse> {
            override fun onFailure(call: Call<VerifyChallengeMFAResponse>, t: Throwable) {
                showLog("onFailure: ", "requestChallenge called")
                t.printStackTrace()
                hideLoader()
                isfaceIdActivated = false
                displayDailog(
                    Utility.getStringFromResource(
                        context,
                        R.string.touch_id_error
                    )
                )
                sw_check_face_id.isChecked = false
            }

            override fun onResponse(
                call: Call<VerifyChallengeMFAResponse>,
                response: Response<VerifyChallengeMFAResponse>
            ) {
                hideLoader()
                showLog("requestChallengeCode", response.code().toString())
                if (response.code() == 200) {
                    val verifyChallengeMFAResponse = response.body()!!
                    val challenge = verifyChallengeMFAResponse.data.challenge
                    showLog("sign", "" + challenge)
                    // Only a non-empty challenge moves on to signing. A 200 with an empty
                    // challenge ends here: the loader is already hidden and the switch stays on.
                    if (challenge.length > 0) {
                        verifyChallege(challenge)
                    }
                } else {
                    displayDailog(
                        Utility.getStringFromResource(
                            context,
                            R.string.touch_id_error
                        )
                    )
                    isfaceIdActivated = false
                    sw_check_face_id.isChecked = false
                }


            }
        })
    }

    /**
     * Decodes the Base64 challenge and signs the raw bytes with the keystore private key using
     * SHA256withECDSA, which yields a DER signature that is then Base64-encoded. keyPublic is
     * re-read from the keystore certificate, so it matches the signing key even when MfasetUp did
     * not run in this session.
     */
    private fun verifyChallege(sign: String) {
        try {
            val challengeBytes: ByteArray =
                Base64.decode(sign, Base64.NO_WRAP)
            showLog("challengeBytes", "" + challengeBytes)
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // An AndroidKeyStore instance must be loaded with a null parameter before any entry
            // can be read from it.
            keyStore.load(null)
            // With no key under the alias, getKey returns null and the cast throws. The catch
            // below then shows the touch id error.
            val privateKey =
                keyStore.getKey("my_key_alias", null) as PrivateKey
            val publicKey = keyStore.getCertificate("my_key_alias").publicKey
            val signature = Signature.getInstance("SHA256withECDSA")
            signature.initSign(privateKey)
            signature.update(challengeBytes)
            val signedChallenge: ByteArray = signature.sign()
            val signedChallengeB64: String =
                Base64.encodeToString(signedChallenge, Base64.NO_WRAP)
            keyPublic = Base64.encodeToString(publicKey.encoded, Base64.NO_WRAP)

            showLoader()
            val userName = ReviewSharedPrefutil.getPreferences(this, Constants.USER_NAME)!!
            val deviceID = Utility.getDeviceId(context) ?: ""
            // The request carries the signature and also the original challenge string, so the
            // server receives both together with the public key.
            val verifyChallengeMFARequest = VerifyChallengeMFARequest(userName,
                deviceID, signedChallengeB64, sign, keyPublic, "android_biometrics")
            val gson = Gson()
            val request = gson.toJson(verifyChallengeMFARequest)
            showLog("verifyChallengeMFARequest: ", "" + request)
            val headers = HashMap<String, String>()
            // These headers come from the static SplashActivity values, not from the review store
            // that requestChallege reads.
            headers["Cookie"] = "CSRF-TOKEN=${SplashActivity.CSRF}"
            headers["X-CSRF-TOKEN"] = SplashActivity.XCSRF
            showLog("verifyChallengeMFARequest: ", "" + verifyChallengeMFARequest)
            showLog("headers", "" + headers.keys)
            getNetWorkCall().verifyChallenge(
                headers,
                verifyChallengeMFARequest
            ).enqueue(object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    displayDailog(
                        Utility.getStringFromResource(
                            context,
                            R.string.touch_id_error
                        )
                    )
                    t.printStackTrace()
                    hideLoader()
                    showLog("VerifyChallengeMFAResponse", "onFailure")

                    isfaceIdActivated = false
                    sw_check_face_id.isChecked = false
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {

                    hideLoader()
                    showLog(
                        "verifyChallenge",
                        response.code().toString()
                    )
                    // A 200 syncs the session cookies, marks the user active and joins the
                    // password path at getuserDemographics. Any other code turns biometric sign-in
                    // off: it clears the switch and both fields, and stores FACE_ID false.
                    if (response.code() == 200) {
                        showLog("VerifyChallengeMFAResponse", "Success")
                        val values = response.headers().values("Set-Cookie")
                        Utility.syncCookies(applicationContext, values)
                        SharedPrefutil.savePreferences(
                            applicationContext,
                            Constants.USER_TYPE,
                            Constants.ACTIVE_USER
                        )
                        triggerFirebaseEvent(FirebaseEventNames.kFIREventUserAuthenticated)
                        getuserDemographics()
                    } else {
                        displayDailog(
                            Utility.getStringFromResource(
                                context,
                                R.string.touch_id_error
                            )
                        )
                        isfaceIdActivated = false
                        sw_check_face_id.isChecked = false
                        et_password.text!!.clear()
                        et_username.text!!.clear()
                        ReviewSharedPrefutil.setBooleanPreference(
                            applicationContext,
                            Constants.FACE_ID,
                            false
                        )

                    }
                }
            })
        } catch (e: Exception) {
            // Covers Base64, keystore and signing errors, along with the missing-user-name !!. The
            // switch is turned off, but isfaceIdActivated is left unchanged here.
            e.printStackTrace()
            displayDailog(Utility.getStringFromResource(context, R.string.touch_id_error))
            sw_check_face_id.isChecked = false
        }

    }

    /**
     * Registers this device for biometric sign-in with the typed user name, the device id,
     * keyPublic and the method label, using the session headers. Success and failure both continue
     * to configureFirebaseToken; the status code is only logged.
     */
    private fun registerDevice() {
        showLoader()

        val userName = et_username.text.toString().trim()
        val deviceID = Utility.getDeviceId(context)
        val request =
            RegisterDeviceMFARequest(userName, deviceID, keyPublic, "android_biometrics")
        val request_Data = Gson().toJson(request)
        showLog("registerDevice_request: ", "" + request_Data)
        val header = Utility.getHeaders(applicationContext)
        showLog("registerDevice_headers", "" + header)
        getNetWorkCall().registerDevice(header, request).enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                t.printStackTrace()
                showLog("onFailure", "" + Unit)
                t.printStackTrace()
                hideLoader()
                configureFirebaseToken()
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                hideLoader()
                configureFirebaseToken()
                showLog("registerDevice", response.code().toString())
                showLog(
                    "registerDeviceURL",
                    response.raw().request.url.toString()
                )
            }
        })
    }

    /**
     * The request is built with fixed app, platform and category strings plus FCM_TOKEN, but it is
     * sent only when the token is non-empty. Every path, whether sent, failed or skipped, ends in
     * getUserSummeries.
     */
    private fun configureFirebaseToken() {
        val headers = Utility.getHeaders(applicationContext)
        val requestData = RegisterDeviceTokenRequest(
            "TalroVio",
            FCM_TOKEN, "android", "appointment"
        )
        if (FCM_TOKEN.length > 0) {
            getNetWorkCall().registerDeviceToken(headers, requestData).enqueue(object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    hideLoader()
                    showLog("registerDeviceToken", "failed")
                    getUserSummeries()
                }

                override fun onResponse(
                    call: Call<Void>,
                    response: Response<Void>
                ) {
                    hideLoader()
                    // getUserSummeries runs before the status is checked, so the chain continues
                    // even when token registration returns an error code.
                    getUserSummeries()
                    if (response.code() == 200) {
                        showLog("registerDeviceToken", "Successfully")
                    }
                }
            })
        } else {
            getUserSummeries()
        }
    }
}
