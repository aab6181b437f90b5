/*
 * Runs a sign-in security settings screen with a switch for electronic health-information
 * authorization, a biometric sign-in switch, and links to change the password, deactivate the
 * account and turn off MFA. onCreate binds the views and then asks the server for the MFA status,
 * which decides whether the disable-MFA card is shown. onResume reads the cached user summaries to
 * set the authorization switch. Turning authorization on opens another screen, while turning it
 * off asks for confirmation, posts a revoke request, then refetches and re-caches the summaries.
 * Turning biometrics on stores the preference, creates a Keystore EC key pair and registers its
 * public key for this device.
 */
package com.talrovio.view.ui.settings

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.mfa.MFADisableActivity
import com.talrovio.model.GetUserSummeriesResponse
import com.talrovio.model.HippaRequest
import com.talrovio.model.HippaResponse
import com.talrovio.model.RegisterDeviceMFARequest
import com.talrovio.model.RetrieveMFAStatus
import com.talrovio.util.Constants.Companion.FACE_ID
import com.talrovio.util.Constants.Companion.PRS_ID
import com.talrovio.util.Constants.Companion.USER_NAME
import com.talrovio.util.Constants.Companion.USER_SUMMERIES
import com.talrovio.util.EnvironmentUrls
import com.talrovio.util.FirebaseEventNames.Companion.kFIREventBiometric
import com.talrovio.util.FirebaseEventNames.Companion.kFIREventElectronicAuthSuccess
import com.talrovio.util.FirebaseEventNames.Companion.kFIREventEletronicAuthFailed
import com.talrovio.util.FirebaseEventNames.Companion.kFIREventFailedUserAuthenticated
import com.talrovio.util.Utility
import com.talrovio.util.Utility.Companion.getHeaders
import com.talrovio.util.Utility.Companion.showLog
import com.talrovio.view.ui.quest.PrivacyAuthorizationActivity

import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec

import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SecuritySignInActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in setUI, so it must be bound before onResume, the MFA callback or any click
     * touches it.
     */
    lateinit var switch_auth: SwitchCompat
    lateinit var switch_face_id: SwitchCompat
    /**
     * Holds the hipaaAuth flag of the cached summary whose prsId matches the stored one, not the
     * biometric setting.
     */
    var isFaceIdChecked = false
    /**
     * Stays false until the MFA status response arrives, so enabling biometrics before then does
     * not reveal the disable-MFA card.
     */
    var isMFAEnabled = false
    lateinit var cardDisableMFA: CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security_signin)
        // Views must be bound before the request starts, because its callback writes to
        // cardDisableMFA.
        setUI()
        getMFAStatus()
    }

    /**
     * Shows the loader and fetches MFA status asynchronously. A network failure only hides the
     * loader, and the card keeps the visibility set by the layout.
     */
    private fun getMFAStatus() {
        showLoader()
        getNetWorkCall().retrieveMFAStatusFromCAS(getHeader_hashmap()).enqueue(object : Callback<RetrieveMFAStatus> {
            override fun onFailure(call: Call<RetrieveMFAStatus>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
            }

            override fun onResponse(call: Call<RetrieveMFAStatus>, response: Response<RetrieveMFAStatus>) {
                hideLoader()
                // Only 200 counts as success. Any other code, for example 401, hides the card,
                // logs an event and shows the generic error dialog.
                if (response.code() == 200) {
                    try {
                        // A null body throws here and the catch below swallows it, leaving the
                        // card and isMFAEnabled unchanged.
                        val mFAStatus = response.body()!!
                        // This is an exact string match: "true" shows the card, while "TRUE",
                        // "false" or null hide it.
                        if (mFAStatus.data.optInMfa == "true") {
                            cardDisableMFA.visibility = View.VISIBLE
                            isMFAEnabled = true
                        } else {
                            cardDisableMFA.visibility = View.GONE
                            isMFAEnabled = false
                        }
                        showLog("retrieveMFAStatusFromCAS", mFAStatus.data.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    cardDisableMFA.visibility = View.GONE
                    triggerFirebaseEvent(kFIREventFailedUserAuthenticated)
                    showLog("closeIncodeSession", "Session Cleared failed")
                    displayDailog(
                        Utility.getStringFromResource(
                            getContext(),
                            R.string.unknown_error
                        )
                    )
                }
            }
        })
    }

    /** Syncs the authorization switch with the stored summary of the current user */
    override fun onResume() {
        super.onResume()
        // The summaries are JSON in shared preferences. If nothing is stored or the JSON lacks
        // data, an exception is caught and the switch keeps its current state.
        try {
            val prsId = SharedPrefutil.getPreferences(this.applicationContext, PRS_ID)
            val userSumResponse = SharedPrefutil.getPreferences(getContext(), USER_SUMMERIES)
            val userSummeries =
                Gson().fromJson(userSumResponse, GetUserSummeriesResponse::class.java)
            // Every entry is scanned. With duplicate prsIds the last match wins, and with no match
            // the switch is left untouched.
            for (i in userSummeries.data.indices) {
                if (userSummeries.data[i].prsId == prsId) {
                    isFaceIdChecked = userSummeries.data[i].hipaaAuth
                    // Clears any checked-change listener so the assignment below reports no
                    // change. Taps still reach onClick through the click listener.
                    switch_auth.setOnCheckedChangeListener(null)
                    switch_auth.isChecked = isFaceIdChecked
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** This method is used to initiate and set UI*/
    private fun setUI() {
        switch_auth = findViewById(R.id.switch_auth)
        switch_face_id = findViewById(R.id.switch_face_id)
        val lyChangePassword: LinearLayout = findViewById(R.id.lly_change_password)
        val llyDeactivateAccount: LinearLayout = findViewById(R.id.llyDeactivateAccount)
        cardDisableMFA = findViewById(R.id.cardDisableMFA)
        val ivBack: ImageView = findViewById(R.id.iv_back)
        lyChangePassword.setOnClickListener(this)
        llyDeactivateAccount.setOnClickListener(this)
        cardDisableMFA.setOnClickListener(this)
        ivBack.setOnClickListener(this)

        // A click listener is used rather than a checked-change listener, so only user taps reach
        // onClick, and the programmatic isChecked writes elsewhere do not.
        switch_auth.setOnClickListener(this)
        // Read with a default of false and applied before the listener is attached, so restoring
        // the saved state does not run registerDevice.
        val isFceidEnabled =
            ReviewSharedPrefutil.getBooleanPreference(applicationContext, FACE_ID, false)
        switch_face_id.isChecked = isFceidEnabled
        // Fires on any change, including the reset to false after a failed registration, which
        // then takes the else branch and stores false.
        switch_face_id.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                triggerFirebaseEvent(kFIREventBiometric)
                switch_face_id.contentDescription = "Use touch id for login "
                ReviewSharedPrefutil.setBooleanPreference(applicationContext, FACE_ID, isChecked)
                // Runs after true is stored. A non-2xx registration response clears the switch,
                // which stores false again through this listener.
                registerDevice()
                // Only shows the card and never hides it, so a card already hidden by the MFA
                // check stays hidden.
                if (isMFAEnabled == true) {
                    cardDisableMFA.visibility = View.VISIBLE
                }
            } else {
                switch_face_id.contentDescription = "Use touch id for login "
                ReviewSharedPrefutil.setBooleanPreference(applicationContext, FACE_ID, isChecked)
            }
        }
    }

    /**This method is used to show confirmation dailog*/
    fun displayRevokeDailog(isChecked: Boolean) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_revoke_electronic_authorization)
        dialog.setCancelable(false)

        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val llyContinue = dialog.findViewById<LinearLayout>(R.id.lly_continue)
        llyContinue.setOnClickListener {
            // The switch stays off while the revoke request runs, and makeServiceCall turns it
            // back on if the request does not return 200.
            makeServiceCall()
            dialog.dismiss()
        }
        tvCancel.setOnClickListener {
            // Restores the state from before the tap: false passed in sets the switch back to
            // true.
            switch_auth.isChecked = !isChecked
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Leaves the switch checked. When this screen resumes, onResume resets it from whatever
     * summaries are cached by then.
     */
    private fun navigateToauthorizationScreen() {
        startActivity(
            Intent(
                applicationContext,
                PrivacyAuthorizationActivity::class.java
            )
        )
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.lly_change_password -> {
                // Hands the environment-specific URL to any app that handles ACTION_VIEW, usually
                // a browser.
                val url = EnvironmentUrls.getForgotUserNameURL(applicationContext)
                showLog("ChangePasswordURL: ", url)
                val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                getContext().startActivity(intent)
            }

            R.id.iv_back -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.switch_auth -> {
                // Android toggles the switch before the click is delivered, so isChecked is the
                // new state. True means the user is granting authorization, false means revoking
                // it.
                if (switch_auth.isChecked) {
                    navigateToauthorizationScreen()
                } else {
                    displayRevokeDailog(switch_auth.isChecked)
                }
            }

            R.id.llyDeactivateAccount -> {
                startActivity(Intent(applicationContext, DeactivateAccountActivity::class.java))
            }

            R.id.cardDisableMFA -> {
                startActivity(Intent(applicationContext, MFADisableActivity::class.java))
            }
        }
    }

    /** This method is used to call hippa API to revoke authorization*/
    private fun makeServiceCall() {
        // Sends a request with the flag false, meaning this call only revokes authorization.
        showLoader()
        var hippaReq = HippaRequest(false)
        getNetWorkCall().updateAccountSettingHipaa(getHeader_hashmap(), hippaReq)
            .enqueue(object : Callback<HippaResponse> {
                // On a transport failure, only a dialog is shown and the switch stays off.
                override fun onFailure(call: Call<HippaResponse>, t: Throwable) {
                    t.printStackTrace()
                    hideLoader()
                    displayDailog(
                        Utility.getStringFromResource(
                            getContext(),
                            R.string.unknown_error
                        )
                    )
                }

                override fun onResponse(
                    call: Call<HippaResponse>,
                    response: Response<HippaResponse>
                ) {
                    hideLoader()
                    // Any code other than 200, for example 400, puts the switch back on before the
                    // matching error is shown.
                    if (response.code() != 200) switch_auth.isChecked = true
                    if (response.code() == 200) {
                        triggerFirebaseEvent(kFIREventElectronicAuthSuccess)
                        switch_auth.isChecked = false
                        // Refetches the summaries so the cache read by onResume reflects the
                        // revoked state.
                        getUserSummeries()
                    } else if (response.code() == 500) {
                        triggerFirebaseEvent(kFIREventEletronicAuthFailed)
                        displayDailog(
                            Utility.getStringFromResource(
                                getContext(),
                                R.string.system_error
                            )
                        )
                    } else if (response.code() == 400) {
                        triggerFirebaseEvent(kFIREventEletronicAuthFailed)
                        // The 400 error body is turned into a message by the shared handler and
                        // shown as-is.
                        val failure = ApiErrorResponseHandle.handleResponse(
                            response.errorBody()!!.string()
                        )
                        displayDailog(failure)
                    } else {
                        triggerFirebaseEvent(kFIREventEletronicAuthFailed)
                        displayDailog(
                            Utility.getStringFromResource(
                                getContext(),
                                R.string.unknown_error
                            )
                        )
                    }
                }
            })
    }

    /**
     * Uses the shared getHeaders map rather than getHeader_hashmap.
     */
    private fun getUserSummeries() {
        showLoader()
        val hashMap = getHeaders(applicationContext)
        getNetWorkCall().getUserSummaries(hashMap).enqueue(object :
            Callback<GetUserSummeriesResponse> {
            override fun onFailure(call: Call<GetUserSummeriesResponse>, t: Throwable) {
                // On a transport failure, this screen is left for MainActivity instead of showing
                // an error.
                hideLoader()
                val i =
                    Intent(applicationContext, MainActivity::class.java)
                startActivity(i)
            }

            override fun onResponse(
                call: Call<GetUserSummeriesResponse>,
                response: Response<GetUserSummeriesResponse>
            ) {
                hideLoader()
                // Only 200 shows the success message and caches the body. Other codes just hide
                // the loader and keep the old cache.
                if (response.code() == 200) {
                    displayDailog(
                        Utility.getStringFromResource(
                            applicationContext,
                            R.string.success_update
                        )
                    )
                    val userSummeriesReponse = response.body()!!
                    // Stored as JSON under the same key that onResume parses, so the next resume
                    // sees the new hipaaAuth value.
                    val userSummeriesValue = Gson().toJson(userSummeriesReponse)
                    SharedPrefutil.savePreferences(
                        applicationContext,
                        USER_SUMMERIES, userSummeriesValue
                    )
                }
            }
        })
    }

    /**
     * Generates an EC key pair on the secp256r1 curve in AndroidKeyStore under a fixed alias, so
     * each call makes a new pair under that one alias. The private key stays in the Keystore and
     * is limited to signing and verifying with SHA-256. Only the public key is sent, with the
     * username, the device id and a fixed type label.
     */
    private fun registerDevice() {
        try {
            val keyAlias = "my_key_alias"
            val keyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_EC,
                "AndroidKeyStore"
            )
            val keySpec = KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
            )
                .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256)
                .build()
            keyPairGenerator.initialize(keySpec)
            val keyPair = keyPairGenerator.generateKeyPair()
            val publicKey = keyPair.public
            // The public key's standard encoding is Base64-encoded with NO_WRAP, so the request
            // gets one line with no line breaks.
            val publicKeyBase64 = Base64.encodeToString(publicKey.encoded, Base64.NO_WRAP)
            // Called only after key generation succeeds, so a Keystore exception reaches the catch
            // without the loader having been shown.
            showLoader()
            val userName = ReviewSharedPrefutil.getPreferences(this, USER_NAME)
            val deviceId = Utility.getDeviceId(getContext())
            val request = RegisterDeviceMFARequest(
                userName!!,
                deviceId,
                publicKeyBase64,
                "android_biometrics"
            )
            val gson = Gson().toJson(request)
            showLog("registerDevice_request: ", "" + gson)
            val hashMap = Utility.getHeaders(applicationContext)
            showLog("registerDevice_headers", "" + hashMap)
            getNetWorkCall().registerDevice(hashMap, request)
                .enqueue(object : retrofit2.Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        hideLoader()
                        showLog("registerDevice", "" + response.code())
                        showLog("registerDeviceURL", "" + response.raw().request.url)
                        response.code()
                        // Any non-2xx code turns the switch off, and its listener then stores
                        // false for the biometric preference.
                        if (!response.isSuccessful) {
                            switch_face_id.isChecked = false
                            displayDailog(
                                Utility.getStringFromResource(
                                    applicationContext,
                                    R.string.unknown_error
                                )
                            )
                        }
                    }

                    // Shows a sign-in trouble message, while the switch and the stored preference
                    // stay on.
                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        showLog("onFailure", "" + t.printStackTrace())
                        t.printStackTrace()
                        hideLoader()
                        displayDailog(
                            Utility.getStringFromResource(
                                applicationContext,
                                R.string.trouble_sign_in
                            )
                        )
                    }
                })
        } catch (exception: Exception) {
            // Exceptions from key generation, a missing username or request setup end here with
            // only a stack trace, and the switch stays on.
            exception.printStackTrace()
        }
    }

}
