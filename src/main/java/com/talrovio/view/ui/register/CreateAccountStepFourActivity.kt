/*
 * Final registration step: the user enters the emailed verification code, and the account is
 * created from values the earlier steps left in their companion objects. Every server call builds
 * its headers the same way: it takes the last segment of the WebView cookie string for the base
 * URL and adds the two CSRF tokens kept in ReviewSharedPrefutil. It then enqueues a Retrofit call
 * whose callback hides the loader and maps the status code to a dialog. On success the marketing
 * opt-in is sent, the preference store is reset keeping only ENV and BASE_URL, and
 * AccountCreatedActivity opens. Resending the code first refreshes cookies and then requests a new
 * email pin.
 */
package com.talrovio.view.ui.register

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.CreateNewTalroVioAccountRequest
import com.talrovio.model.OptInNotificationRequest
import com.talrovio.model.Preference
import com.talrovio.model.SendEmailPinRequest
import com.talrovio.model.Terms
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.register.CreateAccountStepOneActivity.Companion.password
import com.talrovio.view.ui.register.CreateAccountStepOneActivity.Companion.user_name
import com.talrovio.view.ui.register.CreateAccountStepThreeActivity.Companion.address
import com.talrovio.view.ui.register.CreateAccountStepThreeActivity.Companion.apt
import com.talrovio.view.ui.register.CreateAccountStepThreeActivity.Companion.city
import com.talrovio.view.ui.register.CreateAccountStepThreeActivity.Companion.email
import com.talrovio.view.ui.register.CreateAccountStepThreeActivity.Companion.marketingEmailOption
import com.talrovio.view.ui.register.CreateAccountStepThreeActivity.Companion.phone
import com.talrovio.view.ui.register.CreateAccountStepThreeActivity.Companion.state
import com.talrovio.view.ui.register.CreateAccountStepThreeActivity.Companion.zip
import com.talrovio.view.ui.register.CreateAccountStepTwoActivity.Companion.dob
import com.talrovio.view.ui.register.CreateAccountStepTwoActivity.Companion.ethnnicity
import com.talrovio.view.ui.register.CreateAccountStepTwoActivity.Companion.first_name
import com.talrovio.view.ui.register.CreateAccountStepTwoActivity.Companion.gender
import com.talrovio.view.ui.register.CreateAccountStepTwoActivity.Companion.gender_preference
import com.talrovio.view.ui.register.CreateAccountStepTwoActivity.Companion.last_name
import com.talrovio.view.ui.register.CreateAccountStepTwoActivity.Companion.race
import com.talrovio.view.ui.register.CreateAccountStepTwoActivity.Companion.sexualOrientation
import com.talrovio.web.WebViewTermsConditions
import org.json.JSONObject
import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import pay.insurance.com.insurancepay.util.SharedPrefutil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own View.OnClickListener, so the five views registered in
 * setOnclickListeners all share one onClick dispatcher.
 */
class CreateAccountStepFourActivity : BaseActivity(),View.OnClickListener {
    lateinit var tv_terms_conditions: TextView
    lateinit var tv_done: TextView
    lateinit var tv_back: TextView
    lateinit var tv_resend: TextView
    lateinit var btn_create_account: Button
    lateinit var  et_verification_code: EditText
    /**
     * setUI must run first, because setData and setOnclickListeners read the lateinit views, which
     * throw UninitializedPropertyAccessException while still unassigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_account_step_four)
         setUI()
         setData()
         setOnclickListeners()
    }


    private fun setUI(){
        tv_terms_conditions = findViewById(R.id.tv_terms_conditions)
        tv_done = findViewById(R.id.tv_done)
        tv_back = findViewById(R.id.tv_back)
        tv_resend = findViewById(R.id.tv_resend)
        btn_create_account = findViewById(R.id.btn_create_account)
        et_verification_code = findViewById(R.id.et_verification_code)
    }
    private fun setData(){
         val tv_terms_conditions_string = Utility.getStringFromResource(this, R.string.by_clicking)
        // The resource text is followed by an HTML fragment that renders " Terms and Conditions"
        // green and underlined. The whole TextView is clickable and opens WebViewTermsConditions.
        tv_terms_conditions_string.let {
            tv_terms_conditions.text =  HtmlCompat.fromHtml("$it<font color='#008000'><u> Terms and Conditions</u></font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    private fun setOnclickListeners(){
        btn_create_account.setOnClickListener(this)
        tv_done.setOnClickListener(this)
        tv_back.setOnClickListener(this)
        tv_terms_conditions.setOnClickListener(this)
        tv_resend.setOnClickListener(this)
    }

    /**
     * Dispatches on the view id. Create-account validates before calling the server, tv_done opens
     * MainActivity on a cleared stack, and resend starts the cookie-then-pin sequence.
     */
    override fun onClick(v: View) {
         when(v.id){
             R.id.btn_next ->{
                 val intent= Intent(this, MainActivity::class.java)
                 startActivity(intent)
                 Utility.clearStack(intent)
             }
             R.id.btn_create_account ->{
                 validateFileds()
             }

             R.id.tv_back ->{
                 onBackPressedDispatcher.onBackPressed()}

             R.id.tv_resend ->{
                 // Resend does not call the pin endpoint directly; getCookies refreshes the
                 // session cookies first and chains makeServiceCallToSendEmailPin on a 200.
                 getCookies()
             }


             R.id.tv_done ->{
                 val intent = Intent(applicationContext,MainActivity::class.java)
                 Utility.clearStack(intent)
                 startActivity(intent)
             }
             R.id.tv_terms_conditions ->{
                 startActivity(
                     Intent(
                          applicationContext,
                         WebViewTermsConditions::class.java)
                 )
             }
         }
    }

    /**
     * The only check is that the trimmed code is non-empty, e.g. "   " trims to "" and shows the
     * dialog; no format or length check is made here.
     */
    private fun validateFileds(){
        val verification_code = et_verification_code.text.toString().trim()
        if(verification_code.length == 0){
            displayDailog("Please enter verification code")
            return
        }
        makeServiceCallForAccountCreation()
    }

    /**
     * Called only after account creation returns 200. The step-three boolean becomes "T" or "F" in
     * a single Preference sent for "TalroVio". The result is only logged and is never shown to the
     * user.
     */
    private fun  marketingEmailOptionsApiCall(){
        var subscibe = if (marketingEmailOption) "T" else "F"
        val preference = Preference(subscibe,"Insights and promotions","F")
        val optInNotificationRequest = OptInNotificationRequest(listOf(preference),"TalroVio")
        val json = Gson().toJson(optInNotificationRequest)
        Utility.showLog("create_account",json.toString())
        var header_hashmap = hashMapOf<String,String>()
        // The cookie string for the base URL is split on ";" and only the last pair is kept, e.g.
        // "a=1; b=2" gives " b=2" with its leading space. A null cookie string makes the !! throw.
        var cook = CookieManager.getInstance().getCookie(Utility.getBaseUrl(context))
        val cookieKeyValuePairs: List<String> = cook!!.split(";")
        val cookie = cookieKeyValuePairs[cookieKeyValuePairs.size - 1]
        var csrf_token = ReviewSharedPrefutil.getPreferences(context,Constants.CSRF_TOKEN)
        var x_csrf_token = ReviewSharedPrefutil.getPreferences(context,Constants.XCSRF_TOKEN)
        // X-CSRF-TOKEN must be stored, or the !! throws. The CSRF-TOKEN value is appended to the
        // Cookie header as it is, so a missing one yields "CSRF-TOKEN=null".
        header_hashmap.put("X-CSRF-TOKEN",x_csrf_token!!)
        header_hashmap.put("Cookie","$cookie;" + "CSRF-TOKEN=" +csrf_token)
        // Only the header names are logged, not their values.
        var headers = header_hashmap.keys.toString()
        Utility.showLog("header_hashmap",headers)
        netWorkCall.optInNotification(header_hashmap,optInNotificationRequest).enqueue(object : Callback<Void>{
            override fun onFailure(call: Call<Void>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                hideLoader()
                Utility.showLog("optInNotification :","" + response.code())
                if(response.code() == 200){
                    Utility.showLog("OptInNotification ","200")
                }
            }
        })
    }

    /**
     * Sends the full registration payload using the same cookie and CSRF header scheme as the
     * other calls. The loader shown here is hidden on both the failure and the response path.
     */
    private fun makeServiceCallForAccountCreation(){
        showLoader()
        // The terms record marks acceptance as true with a fixed second value; it does not depend
        // on the user opening the terms link.
        val terms = Terms(true, "375")
        // Arguments are positional, so their order must match the CreateNewTalroVioAccountRequest
        // constructor. All values except the code come from the earlier steps' companion objects.
        val createNewTalroVioAccountRequest = CreateNewTalroVioAccountRequest(address,apt, city, dob, email, et_verification_code.text.toString().trim(), first_name, last_name, password, phone, gender,state ,
            terms, user_name, zip,gender_preference, sexualOrientation,
            race, ethnnicity,marketingEmailOption)
        var header_hashmap = hashMapOf<String,String>()
        var cook = CookieManager.getInstance().getCookie(Utility.getBaseUrl(context))
        val cookieKeyValuePairs: List<String> = cook!!.split(";")
        val cookie = cookieKeyValuePairs[cookieKeyValuePairs.size - 1]
        var csrf_token = ReviewSharedPrefutil.getPreferences(context,Constants.CSRF_TOKEN)
        var x_csrf_token = ReviewSharedPrefutil.getPreferences(context,Constants.XCSRF_TOKEN)
        header_hashmap.put("X-CSRF-TOKEN",x_csrf_token!!)
        header_hashmap.put("Cookie","$cookie;" + "CSRF-TOKEN=" +csrf_token)
        netWorkCall.createNewMQAccount(header_hashmap,createNewTalroVioAccountRequest).enqueue(object :
            Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                displayUnknownError()
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                hideLoader()
                // marketingEmailOptionsApiCall builds its headers synchronously, so they use the
                // cookie and tokens present before the preference wipe below runs.
                if(response.code() == 200){
                    marketingEmailOptionsApiCall()
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventAccountreatedSucess)
                    // ENV and BASE_URL are read before all preferences are wiped, the encrypted store is
                    // re-initialised, and then both are restored. Changing this order loses the
                    // environment. A stored ENV value is required.
                    var savedEnvValue = SharedPrefutil.getPreferences(applicationContext,Constants.ENV)
                    val savedBaseUrl = SharedPrefutil.getPreferences(applicationContext,Constants.BASE_URL)
                    SharedPrefutil.removeAllSharedPreferences(applicationContext)
                    SharedPrefutil.initEncryptedSharedPreferences(applicationContext)
                    SharedPrefutil.savePreferences(applicationContext,Constants.ENV,savedEnvValue!!)
                    // BASE_URL must also have been stored; a null here throws inside the callback
                    // after the wipe has already happened.
                    SharedPrefutil.savePreferences(applicationContext,Constants.BASE_URL,savedBaseUrl!!)
                    var intent = Intent(applicationContext,AccountCreatedActivity::class.java)
                    Utility.clearStack(intent)
                    // email is read from step three's companion object rather than from a view, so
                    // it is still available after the preference reset.
                    intent.putExtra(Constants.EMAIL, email)
                    startActivity(intent)
                }else if (response.code() == 403){
                    try {
                        triggerFirebaseEvent(FirebaseEventNames.kFIREventAccountreatedFailure)
                        val json = response.errorBody()
                        val jsonObject = JSONObject(json!!.string())
                        val message = jsonObject.getString("message")
                        if(message.length > 0){
                            displayDailog(message)
                        }else{
                            displayUnknownError()
                        }

                    }catch (e: Exception){
                        e.printStackTrace()
                        displayUnknownError()
                    }

                }else if (response.code() == 400){
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventAccountreatedFailure)
                    val json = response.errorBody()
                    val error_message = ApiErrorResponseHandle.handleResponse(json!!.string())
                    displayDailog(error_message)
                }else{
                    // Any other status, such as 201 or 500, shows this fixed text.
                    displayDailog("Internal server error")
                }
            }
        })
    }

    /**
     * Shared fallback dialog using R.string.unknown_error, used for network failures and error
     * bodies that cannot be read.
     */
    private fun displayUnknownError(){
        val unknown_error = Utility.getStringFromResource(context,R.string.unknown_error)
        displayDailog(unknown_error)
    }
    /**
     * First half of resend: it requests fresh cookies, passing the ANDROID constant. On 200 every
     * Set-Cookie header value is synced into the WebView cookie store, which
     * makeServiceCallToSendEmailPin later reads back through CookieManager.
     */
    private fun getCookies(){
        showLoader()
        netWorkCall.getCookie(header_hashmap, Constants.ANDROID)
            .enqueue(object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    t.printStackTrace()
                    hideLoader()
                    displayUnknownError()
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    hideLoader()
                    if(response.code() == 200)
                    {
                        val header = response.headers()
                        val cookies = header.values("Set-Cookie")
                        Utility.syncCookies(applicationContext,cookies)
                        makeServiceCallToSendEmailPin()
                    }
                    else if(response.code() == 400){
                        val json = response.errorBody()
                        val error_message = ApiErrorResponseHandle.handleResponse(json!!.string())
                        displayDailog(error_message)
                    }
                    else{
                        // Other statuses are only logged, so the user sees no dialog and no pin is
                        // sent.
                        Utility.showLog("getCookie","Internal server error")
                    }
                }

            })
    }

    /**
     * The loader is shown again because the getCookies callback has already hidden it. On 200 the
     * confirmation-sent text from resources is shown in a dialog.
     */
    private fun makeServiceCallToSendEmailPin(){
        showLoader()
        val sendEmailPinRequest = SendEmailPinRequest(email)
        var header_hashmap = hashMapOf<String,String>()
        var cook = CookieManager.getInstance().getCookie(Utility.getBaseUrl(context))
        val cookieKeyValuePairs: List<String> = cook!!.split(";")
        val cookie = cookieKeyValuePairs[cookieKeyValuePairs.size - 1]
        var csrf_token = ReviewSharedPrefutil.getPreferences(context,Constants.CSRF_TOKEN)
        var x_csrf_token = ReviewSharedPrefutil.getPreferences(context,Constants.XCSRF_TOKEN)
        header_hashmap.put("X-CSRF-TOKEN",x_csrf_token!!)
        header_hashmap.put("Cookie","$cookie;" + "CSRF-TOKEN=" +csrf_token)
        netWorkCall.sendEmailPin(header_hashmap,sendEmailPinRequest)
            .enqueue(object : Callback<Void>{
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    t.printStackTrace()
                    hideLoader()
                    displayUnknownError()
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    hideLoader()
                    if(response.code() == 200){
                        displayDailog(
                             Utility.getStringFromResource(
                                 applicationContext,
                                 R.string.confirmation_code_has_been_sent_mail))
                    }else if (response.code() == 400){
                        val json = response.errorBody()
                        val error_message = ApiErrorResponseHandle.handleResponse(json!!.string())
                        displayDailog(error_message)
                    }else{
                        displayDailog("Internal server error")
                    }
                }

            })
    }
}
