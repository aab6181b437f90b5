/*
 * Collects the address, phone and email for the third registration step, checks them in a fixed
 * order, and copies them into companion-object fields. Valid input starts two chained network
 * calls. The first is a cookie request whose Set-Cookie headers are synced into the WebView cookie
 * store. The second is an email-PIN request whose headers are built from that store and from saved
 * CSRF values, and success opens step four. Two description texts get tappable spans at fixed
 * character offsets, and the state field is filled only through a picker dialog.
 */
package com.talrovio.view.ui.register

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.Window
import android.webkit.CookieManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.google.gson.Gson
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.ContentResponse
import com.talrovio.model.SendEmailPinRequest
import com.talrovio.model.State
import com.talrovio.model.StatesResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.web.WebViewActiivty

import java.util.ArrayList
import java.util.HashMap

import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.Validator

/**
 * Acts as the single click listener for its four buttons and labels, so every tap goes through
 * onClick and is dispatched by view id.
 */
class CreateAccountStepThreeActivity : BaseActivity(), View.OnClickListener  {

    lateinit var et_address: EditText
    lateinit var et_email: EditText
    lateinit var et_re_enter_email: EditText
    lateinit var et_apt_suit: EditText
    lateinit var et_city: EditText
    lateinit var et_zip: EditText
    lateinit var et_phone: EditText
    lateinit var tv_state: TextView
    lateinit var tv_back: TextView
    lateinit var tv_done: TextView
    lateinit var btn_next: Button
    lateinit var scrollView: ScrollView
    lateinit var tvDownDesc: TextView
    lateinit var chkEmailNotifications: AppCompatCheckBox
    lateinit var tvDescOne: TextView

    /**
     * Companion vars are shared by every instance and outlive this activity, so other screens can
     * read the entered values without intent extras. They hold their last values until
     * validateFields overwrites them.
     */
    companion object {
        var address:String = ""
        var apt:String = ""
        var city:String = ""
        var state:String = ""
        var zip:String = ""
        var phone:String = ""
        var email:String = ""
        /**
         * Starts true and takes the checkbox state only after all validation passes.
         */
        var marketingEmailOption:Boolean = true
    }

    /**
     * setUI must run before the other two calls, because both of them touch the lateinit views it
     * assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView( R.layout.activity_create_account_step_three)
        this.setUI()
        this.setOnclickListeners()
        this.setData()
    }

    private fun setUI() {
        this.scrollView = findViewById(R.id.scrollView) as ScrollView
        this.tvDescOne = findViewById(R.id.tvDescOne) as TextView
        this.tvDownDesc = findViewById(R.id.tvDownDesc) as TextView

        this.btn_next = findViewById(R.id.btn_next) as Button
        this.tv_done = findViewById(R.id.tv_done) as TextView
        this.tv_back = findViewById(R.id.tv_back) as TextView
        this.tv_state = findViewById(R.id.tv_state) as TextView

        this.et_address = findViewById(R.id.et_address) as EditText
        this.et_apt_suit = findViewById(R.id.et_apt_suit) as EditText
        this.et_city = findViewById(R.id.et_city) as EditText
        this.et_zip = findViewById(R.id.et_zip) as EditText
        this.et_phone = findViewById(R.id.et_phone) as EditText
        this.et_email = findViewById(R.id.et_email) as EditText
        this.et_re_enter_email = findViewById(R.id.et_re_enter_email) as EditText
        this.chkEmailNotifications = findViewById(R.id.chkEmailNotifications) as AppCompatCheckBox
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the scroll until after the pending layout pass, so each return to the
        // foreground shows the form from the top.
        scrollView.post(Runnable {
            scrollView.scrollTo(0, 0)
        })
    }


    private fun setData() {

        try {
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            this.tvDescOne.movementMethod = LinkMovementMethod.getInstance();
            this.tvDownDesc.movementMethod = LinkMovementMethod.getInstance();

            var tvDescOne = findViewById<TextView>(R.id.tvDescOne)
            val htmlMessage = Utility.getStringFromResource(this,R.string.create_account_step_three_bottom_desc)

            val str = SpannableString(htmlMessage)
            val lengthOfString = htmlMessage.length
            Utility.showLog("length ",lengthOfString.toString())

            val greenColor: Int = Utility.getColorFromResource(this,R.color.green)

            // Fixed character ranges of the link text inside the string resources
            str.setSpan(UnderlineSpan(), 199, 209+1, 0)
            str.setSpan(ForegroundColorSpan(greenColor), 199, 209+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The tap shows the non-cancelable dialog and does not leave the screen.
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    displayConfidencialDialog()
                }
            }
            str.setSpan(clickableSpan, 199, 209+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvDescOne.text = str

            var tvDownDesc = findViewById<TextView>(R.id.tvDownDesc)
            val htmlTwoMessage = Utility.getStringFromResource(this,R.string.create_account_step_three_bottom_desc_two)
            val strtwo = SpannableString(htmlTwoMessage)
            val lengthOfString2 = htmlTwoMessage.length
            Utility.showLog("length ",lengthOfString2.toString())
            // Covers characters 295 through 323, which is 29 characters, so this resource string
            // must be at least 324 characters long.
            strtwo.setSpan(UnderlineSpan(), 295, 323+1, 0)
            strtwo.setSpan(ForegroundColorSpan(greenColor), 295, 323+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val clickableSpanTwo: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // The FROM extra tells WebViewActiivty which content to load, here
                    // CREATE_ACCOUNT_PRIVACY.
                    val intent = Intent(applicationContext, WebViewActiivty::class.java)
                    intent.putExtra(Constants.FROM, Constants.CREATE_ACCOUNT_PRIVACY)
                    startActivity(intent)
                }
            }
            strtwo.setSpan(clickableSpanTwo, 295, 323+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvDownDesc.text = strtwo
        } catch (e:Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The dialog is not cancelable, so back presses and outside taps do nothing and tvCancel is
     * its only way out. The transparent window background lets the layout's own shape show.
     */
    private fun displayConfidencialDialog() {

        var dialog: Dialog? = null
        dialog = Dialog(this)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setContentView(R.layout.dialog_confidencial_mail)
        dialog?.setCancelable(false)

        var tvCancel = dialog?.findViewById(R.id.tvCancel) as TextView
        tvCancel.setOnClickListener {
            dialog?.dismiss()
        }
        dialog?.show()
    }

    private fun setOnclickListeners() {
        this.btn_next.setOnClickListener(this)
        this.tv_done.setOnClickListener(this)
        this.tv_back.setOnClickListener(this)
        this.tv_state.setOnClickListener(this)
        this.btn_next.requestFocus()
        btn_next.accessibilityFocus()

    }

    /**
     * The Next button runs validation. Back and Done both go through the back dispatcher, so they
     * behave the same as a system back press.
     */
    override fun onClick(v: View) {

        when (v.id) {
            R.id.btn_next -> {
                validateFields()
            }

            R.id.tv_back -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.tv_done -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.tv_state -> {
                try {
                    // Any exception here sends control to the bundled list in the catch block.
                    // That includes missing preferences, JSON that Gson cannot map, or a null
                    // context.
                    var data = ReviewSharedPrefutil.getPreferences(getContext(),Constants.CMSDATA)
                    var gson = Gson()
                    var cmsresponse:ContentResponse = gson.fromJson(data,ContentResponse::class.java)
                    var list = ArrayList<State>()
                    var  listString:ArrayList<String> = Utility.getStateContentBody("States","States",cmsresponse,getContext()!!)
                    for (item in listString) {
                        var state = State(item)
                        list.add(state)
                    }
                    displaySatesDialog(list)
                } catch (e:Exception) {
                    e.printStackTrace()
                    // Fall back to the bundled state list
                    val data = readFileText("us_state.txt")
                    var statesResponse = Gson().fromJson<StatesResponse>(data, StatesResponse::class.java)
                    displaySatesDialog(statesResponse.states)
                }

            }
        }
    }


    /**
     * Reads the whole asset as text, and use closes the reader even when reading throws.
     */
    fun readFileText(us_state: String): String {
        return assets.open(us_state).bufferedReader().use{
            it.readText()
        }
    }

    /**
     * Adds one inflated row per state, so an empty list shows an empty dialog. Each row stores the
     * state code both as its tag and as its accessibility description.
     */
    private fun displaySatesDialog(list_states: List<State>) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_countries)

        val container: LinearLayout = dialog.findViewById<View>(R.id.lly_countries) as LinearLayout
        for (code in list_states) {
            val itemView: View = getLayoutInflater().inflate(R.layout.item_single_textview, container, false)
            val tv_name = itemView.findViewById<TextView>(R.id.tv_name)
            val rly_parent = itemView.findViewById<RelativeLayout>(R.id.rly_parent)
            tv_name.setText(code.state_code)
            rly_parent.tag = code.state_code
            rly_parent.contentDescription = code.state_code
            // The click reads the code back from the tag, writes it into tv_state and closes the
            // dialog. This is the only place tv_state gets a value.
            rly_parent.setOnClickListener(View.OnClickListener { v: View ->
                val state = v.tag.toString()
                tv_state.setText(state)
                dialog.dismiss()
            })
            container.addView(itemView)
        }
        dialog.show()
    }

    /**
     * Checks run top to bottom and stop at the first failure. Only after every check passes are
     * the fields saved and getCookies started.
     */
    private fun validateFields() {

        if (et_address.text.toString().trim().isEmpty()) {
            displayDailog(Utility.getStringFromResource(getContext(), R.string.address_required))
            et_address.requestFocus()
            return
        }

        // When the format check fails, this method shows no message of its own and only moves
        // focus. The same holds for the city and zip checks.
        if (!Validator.isValidAddressFormat(getContext(), et_address.text.toString())) {
            et_address.requestFocus()
            return
        }

        // The raw text is tested untrimmed. A field of only spaces counts as non-empty here, so
        // its trimmed empty string still goes to isValidAptSuit.
        if (et_apt_suit.text.isNotEmpty()) {
            if (!Validator.isValidAptSuit(et_apt_suit.text.toString().trim())) {
                et_apt_suit.requestFocus()
                Utility.displayDailog(Utility.getStringFromResource(getContext(), R.string.apt_address_validations), getContext())
                return
            }

        }

        if (et_city.text.toString().trim().isEmpty()) {
            et_city.requestFocus()
            displayDailog(Utility.getStringFromResource(getContext(), R.string.city_required))
            return
        }

        if (!Validator.isValidCityFormat(getContext(), et_city.text.toString())) {
            et_city.requestFocus()
            return
        }

        // tv_state cannot be typed into, so an empty value means the picker was never used. No
        // focus is moved.
        if (tv_state.text.toString().trim().isEmpty()) {
            displayDailog(Utility.getStringFromResource(getContext(), R.string.state_required))
            return
        }

        if (et_zip.text.toString().trim().isEmpty()) {
            displayDailog(Utility.getStringFromResource(getContext(), R.string.zip_required))
            et_zip.requestFocus()
            return
        }

        if (!Validator.isValidZipCodeFormat(getContext(), et_zip.text.toString())) {
            et_zip.requestFocus()
            return
        }

        if (et_phone.text.toString().trim().isEmpty()) {
            displayDailog("Phone number Required")
            et_phone.requestFocus()
            return
        }

        if (!Validator.isValidMobileNumberFormatWithRegix(et_phone.text.toString())) {
            et_phone.requestFocus()
            displayDailog(Utility.getStringFromResource(this,R.string.mobile_number_validation))
            return
        }

        if (et_email.text.toString().trim().isEmpty()) {
            displayDailog("Email Required")
            return
        }

        if (!et_email.text.toString().trim().isValidEmail()) {
            displayDailog("Valid Email Required")
            return
        }

        if (et_re_enter_email.text.toString().trim().isEmpty()) {
            displayDailog("Email Required")
            return
        }

        if (!et_re_enter_email.text.toString().trim().isValidEmail()) {
            displayDailog("Valid Re enter email Required")
            return
        }

        if (et_re_enter_email.text.toString().trim() != et_email.text.toString().trim()) {
            displayDailog("Emails both should be same")
            return
        }

        // These writes must come before getCookies, because makeServiceCallToSendEmailPin builds
        // its request from the companion email.
        CreateAccountStepThreeActivity.address = et_address.text.toString().trim()

        // apt takes the field text, and is cleared when the field is left empty.
        if (et_apt_suit.text.toString().trim().isNotEmpty()) {
            CreateAccountStepThreeActivity.apt = et_apt_suit.text.toString().trim()
        } else {
            CreateAccountStepThreeActivity.apt = ""
        }

        CreateAccountStepThreeActivity.city = et_city.text.toString().trim()
        CreateAccountStepThreeActivity.state = tv_state.text.toString().trim()
        CreateAccountStepThreeActivity.zip = et_zip.text.toString().trim()
        CreateAccountStepThreeActivity.phone = et_phone.text.toString().trim()
        CreateAccountStepThreeActivity.email = et_email.text.toString().trim()

        CreateAccountStepThreeActivity.marketingEmailOption = chkEmailNotifications.isChecked
        getCookies()

    }

    /**
     * The cookie call must succeed before the PIN request, which builds its Cookie header from the
     * cookie store this response fills. A network failure hides the loader and shows a message.
     */
    private fun getCookies() {

        showLoader()
        getNetWorkCall().getCookie(getHeader_hashmap(),Constants.ANDROID).enqueue(object :
            Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                displayDailog("Network error, please try again")
            }

            // The loader is hidden before the status is checked. The 200 branch shows it again
            // through makeServiceCallToSendEmailPin.
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                hideLoader()
                when(response.code()) {
                    200 -> {

                        // Collects every Set-Cookie header value, so several cookies from one
                        // response are all passed to syncCookies.
                        var cookies = response.headers().values("Set-Cookie")
                        Utility.syncCookies(applicationContext,cookies)
                        makeServiceCallToSendEmailPin()

                    }
                    400 -> {
                        // A 400 body is parsed into a user-facing message. Any status other than
                        // 200 or 400 gets the generic text.
                        var error = ApiErrorResponseHandle.handleResponse(response.errorBody()!!.string())
                        displayDailog(error)
                    }
                    else -> {
                        displayDailog("Internal server error")
                    }
                }
            }
        })
    }

    /**
     * Expects getCookies to have filled the WebView cookie store for the base URL and the CSRF
     * preferences to be saved. Both headers are built from those values.
     */
    private fun makeServiceCallToSendEmailPin() {
        showLoader()
        var sendEmailPinRequest = SendEmailPinRequest(email)
        var requestHashmap = HashMap<String,String>()
        var abc = CookieManager.getInstance().getCookie(Utility.getBaseUrl(getContext()))
        // The last cookie entry is sent along with the stored CSRF token
        var atoken:List<String>  = abc!!.split(";")
        // Takes the segment after the last semicolon. For "a=1; b=2" that is " b=2", including its
        // leading space, and it is then joined with the stored CSRF token in the Cookie header.
        var main_token = atoken.get(atoken.size-1)
        var CSRF_TOKEN =  ReviewSharedPrefutil.getPreferences(getContext(), Constants.CSRF_TOKEN)
        var X_CSRF_TOKEN = ReviewSharedPrefutil.getPreferences(getContext(), Constants.XCSRF_TOKEN)
        requestHashmap.put("X-CSRF-TOKEN",X_CSRF_TOKEN!!)
        requestHashmap.put("Cookie","$main_token;CSRF-TOKEN=$CSRF_TOKEN")

        getNetWorkCall().sendEmailPin(requestHashmap,sendEmailPinRequest).enqueue(object :
            Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                displayDailog("Network error, please try again")
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                hideLoader()
                when(response.code()) {
                    // The step-four screen is started without finishing this one, so going back
                    // returns here with the fields still filled.
                    200 -> {
                        val intent = Intent(applicationContext, CreateAccountStepFourActivity::class.java)
                        startActivity(intent)
                    }
                    400 -> {
                        var error = ApiErrorResponseHandle.handleResponse(response.errorBody()!!.string())
                        displayDailog(error)
                    }
                    else -> {
                        displayDailog("Internal server error")
                    }
                }
            }
        })

    }

}
