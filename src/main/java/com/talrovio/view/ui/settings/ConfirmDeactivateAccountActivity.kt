/*
 * Confirms account deactivation by checking the user's password again before calling the
 * deactivate endpoint. Continue checks that the trimmed field is not empty, then
 * checkValidPassword posts it. Only a 200 whose data.success is true triggers deactivateaccount. A
 * 200 from that call opens DeactivateAccountSuccessActivity and finishes this screen, so back does
 * not return here. Each request shows the loader first, and both callbacks hide it as their first
 * step.
 */
package com.talrovio.view.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.CheckPasswordRequest
import com.talrovio.model.CheckPasswordResponse
import com.talrovio.model.DeactivateResponse
import com.talrovio.util.Utility

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfirmDeactivateAccountActivity : BaseActivity(), View.OnClickListener {

    /**
     * Bound in setUI, which onCreate calls before the listeners are set, so onClick can always
     * read it.
     */
    lateinit var etPassword:EditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_confirm_deactive_account)

        setUI()
        setOnClickListreners()
    }

    private fun setUI() {
        etPassword=findViewById(R.id.etPassword)
    }

    /**
     * Sends the deactivate request with headers from Utility.getHeaders. A 403 or 400 shows the
     * server's parsed error message, and any other non-200 code or transport failure shows a fixed
     * retry message.
     */
    private fun deactivateaccount() {
        showLoader()

        val mMap =Utility.getHeaders(getContext())

        val networkCall = getNetWorkCall()
        val purchaseChannelCallback = networkCall.deactivateAccount(mMap)
        purchaseChannelCallback.enqueue(object : Callback<DeactivateResponse> {
            override fun onFailure(call: Call<DeactivateResponse>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                displayDailog("An unknown error occurred. Please try again")

            }

            override fun onResponse(
                call: Call<DeactivateResponse>,
                response: Response<DeactivateResponse>
            ) {
                hideLoader()


                try {
                    if (response.code() == 200) {

                        val intent=Intent(applicationContext, DeactivateAccountSuccessActivity::class.java)
                        startActivity(intent)
                        // finish removes this screen from the back stack after the success screen
                        // has started.
                        finish()



                    } else if (response.code() == 403 || response.code() == 400) {


                        val errorBody = response.errorBody()!!
                        val result: String =
                            ApiErrorResponseHandle.handleResponse(errorBody.string())

                        displayDailog(result)

                    } else {

                        displayDailog("An unknown error occurred. Please try again")
                    }

                } catch (e: Exception) {
                    // Exceptions here, such as a 403 or 400 with no error body, are only logged,
                    // and no dialog appears.
                    e.printStackTrace()

                }
            }

        })
    }



    private fun setOnClickListreners() {

        val btncontinue=findViewById<Button>(R.id.btnContinue)
        val ivBack=findViewById<ImageView>(R.id.ivBack)

        btncontinue.setOnClickListener(this)
        ivBack.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when(v.id)
        {
            R.id.ivBack ->{
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.btnContinue ->
            {

               // Checks the trimmed length: "  " trims to empty, shows Password Required and puts
               // focus back on the field, while " abc " is sent as "abc".
               if(etPassword.text.trim().length>0)
               {
                    checkValidPassword(etPassword.text!!.toString().trim())
               }else{
                    displayDailog("Password Required")
                    etPassword.requestFocus()

               }

            }
        }

    }

    /**
     * Posts the password in a CheckPasswordRequest and branches on data.success in a 200 body. Any
     * non-200 code shows the deactive_account_desc_new string, not a message parsed from the
     * server.
     */
    private fun checkValidPassword(pwd : String) {

        val resetPasswordRequest= CheckPasswordRequest(pwd)

        showLoader()

        val mMap = Utility.getHeaders(getContext())

        val networkCall = getNetWorkCall()
        val signInCallback = networkCall.checkPassword(mMap,resetPasswordRequest)
        signInCallback.enqueue(object : Callback<CheckPasswordResponse> {
            override fun onFailure(call: Call<CheckPasswordResponse> , t: Throwable) {
                t.printStackTrace()
                hideLoader()
                displayDailog("An unknown error occurred. Please try again")

            }

            override fun onResponse(
                call: Call<CheckPasswordResponse> ,
                response: Response<CheckPasswordResponse>
            ) {
                hideLoader()
                try {
                    if (response.code() == 200) {

                        val response = response.body()!!
                        if(response.data.success)
                        {
                            // deactivateaccount shows the loader again for the second request,
                            // which starts only after this one has completed.
                            deactivateaccount()


                        }else{
                            displayDailog("Invalid Password. Please try again")
                        }


                    } else {

                        val errorMessage = Utility.getStringFromResource(getContext(), R.string.deactive_account_desc_new);
                        displayDailog(errorMessage)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
        })
    }


}
