/*
 * Runs the settings home screen for a signed-in user: it shows the saved name and email, fetches
 * fresh demographics from the server, and routes taps to help, legal, account, orders, device
 * settings and sign-out. onCreate wires the listeners, fills the header from SharedPrefutil, then
 * enqueues the demographics request. The callback writes the response back into the same
 * preference keys, so the header shows what an earlier fetch stored. One onClick handles every
 * registered view by id.
 */
package com.talrovio.view.ui.settings

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.UserDemoGraphicsResponse
import com.talrovio.util.ConfigUrls
import com.talrovio.util.Constants
import com.talrovio.util.Utility

import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActiveUserSettingsActivity: BaseActivity(),View.OnClickListener {
    /**
     * Bound in setUI; reading these before onCreate calls setUI throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tv_name:TextView
    lateinit var tv_email:TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_active_user_settings)
        setOnClickListeners()
        setUI()
        getuserDemographics()

    }

    /**
     * Fills the name and email labels from stored preferences, not from the network. The callback
     * in getuserDemographics does not update these views, so the values it saves appear only when
     * setUI runs again.
     */
    private fun setUI() {
        tv_name=findViewById(R.id.tv_name)
        tv_email=findViewById(R.id.tv_email)
        val userNameFromSharedPref = SharedPrefutil.getPreferences(applicationContext, Constants.FULL_NAME)
        tv_name.text=userNameFromSharedPref
        val userEmailFromSharedPref = SharedPrefutil.getPreferences(applicationContext, Constants.USER_EMAIL)
        tv_email.text=userEmailFromSharedPref
    }

    private fun setOnClickListeners() {
        val llDeviceSettings:LinearLayout=findViewById(R.id.lly_device_setrtings)
        val llyHelpSupport:LinearLayout=findViewById(R.id.lly_help_support)
        val llyLegal:LinearLayout=findViewById(R.id.lly_legal)
        val llyAccountInfo:LinearLayout=findViewById(R.id.lly_account_info)
        val llyOrders:LinearLayout=findViewById(R.id.lly_orders)
        val btnSignOut:Button=findViewById(R.id.btn_sign_out)
        val tvDone: TextView = findViewById(R.id.tv_done)

        llDeviceSettings.setOnClickListener(this)
        llyHelpSupport.setOnClickListener(this)
        llyLegal.setOnClickListener(this)
        llyAccountInfo.setOnClickListener(this)
        llyOrders.setOnClickListener(this)
        btnSignOut.setOnClickListener(this)
        tvDone.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_done -> {
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.lly_device_setrtings -> {
                displaySettingsDilaog()
            }
            R.id.lly_help_support -> {
                val intent=Intent(this,HelpSupportActivity::class.java)
                startActivity(intent)

            }
            R.id.lly_legal -> {
                val intent=Intent(this, LegalActivity::class.java)
                startActivity(intent)

            }
            R.id.lly_account_info -> {
                val intent = Intent(this, AccountInformationActivity::class.java)
                startActivity(intent)

            }
            // Passes the orders URL from ConfigUrls to whatever app handles ACTION_VIEW, instead
            // of showing it inside this screen.
            R.id.lly_orders -> {
                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(ConfigUrls.purchase_orders_settings)
                getContext().startActivity(openURL)

            }
            R.id.btn_sign_out -> {
                signedOutApiCall()
            }


        }
    }

    /**
     * Builds a dialog with no title on a transparent window, so only the layout's own background
     * shows. The settings link opens the system Settings screen without closing the dialog, and
     * close only dismisses it.
     */
    private fun displaySettingsDilaog() {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(
            android.R.color.transparent
        )
        dialog.setContentView(R.layout.dialog_device_settings_alert)

        val btnclose: TextView = dialog.findViewById(R.id.tv_close)
        val btn_settings: TextView = dialog.findViewById(R.id.tv_settings)
        btn_settings.setOnClickListener {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
        btnclose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Requests the user's demographics with the base headers. On a 200 it stores the whole
     * response as JSON, plus the name, email, prs id and first name, in preferences. A transport
     * failure only prints the stack trace.
     */
    private fun getuserDemographics() {



        val userDemoGraphicsResponseCallback = getNetWorkCall().getUserDemoGraphics(getHeader_hashmap())
        userDemoGraphicsResponseCallback.enqueue(object : Callback<UserDemoGraphicsResponse> {
            override fun onFailure(call: Call<UserDemoGraphicsResponse>, t: Throwable) {
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<UserDemoGraphicsResponse>,
                response: Response<UserDemoGraphicsResponse>
            ) {

                // Status dispatch: 200 saves the data, 500 shows unknown_error, 401 calls
                // signedOut, 400 shows the message parsed from the error body, and any other code
                // shows the ineternal_server_error string.
                if (response.code() == 200) {

                    try {

                        // A null body, or any null field reached by !!, throws inside the try, and
                        // the catch skips the remaining saves. Saves made before the throw stay
                        // written.
                        val response = response.body()!!
                       // Joins the trimmed names with one space. For example, firstName " Ann "
                       // and lastName "Lee" give "Ann Lee", while a blank last name gives just
                       // "Ann".
                       var userName:String= ""
                        if (!response.data.firstName!!.trim().equals("")) {
                            userName += response.data.firstName!!.trim()

                        }
                        if (!response.data.lastName!!.trim().equals("")) {
                            userName += " " + response.data.lastName!!.trim()
                        }

                        val parser = Gson()

                        // Gson serialises the whole body, not only data, into one string stored
                        // under USER_DEMOGRAPHICS.
                        val responseString = parser.toJson(response)
                        SharedPrefutil.savePreferences(applicationContext,Constants.USER_DEMOGRAPHICS,responseString)
                        SharedPrefutil.savePreferences(
                            applicationContext,
                            Constants.FULL_NAME,
                            userName,
                        )
                        //save user emailid
                        SharedPrefutil.savePreferences(
                            applicationContext,
                            Constants.USER_EMAIL,
                            response.data.email!!
                        )
                        //save prs Id
                        SharedPrefutil.savePreferences(
                            applicationContext,
                            Constants.PRS_ID,
                            response.data.prsId!!
                        )

                        //save first name
                        SharedPrefutil.savePreferences(
                            applicationContext,
                            Constants.First_name,
                            response.data.firstName
                        )




                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    // The return ends the handler, so the error dialog after the else-if chain is
                    // reached only for codes that no branch matched.
                    return


                }else if(response.code() == 500){
                    displayDailog(Utility.getStringFromResource(applicationContext, R.string.unknown_error))


                    return
                }
                else if(response.code()== 401)
                {

                    signedOut()
                    return
                }
                else if(response.code()== 400)
                {
                    // string() consumes the OkHttp body, so it is read once here and handed to
                    // ApiErrorResponseHandle to get a message to display.
                    val errorBody=response.errorBody()!!
                    val result = ApiErrorResponseHandle.handleResponse(errorBody.string())
                    displayDailog(result)
                    return
                }
                displayDailog(Utility.getStringFromResource(applicationContext, R.string.ineternal_server_error))

            }
        })

    }

}
