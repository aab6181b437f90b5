/*
 * Shows a privacy authorization screen whose agree button sends a HIPAA consent request and, on
 * success, fetches the user's summaries before moving on. The fragment relies on the hosting
 * MainActivity for the loader, network calls, dialogs, analytics events and fragment navigation,
 * so it must be attached to a MainActivity. Control runs from onClick to makeServiceCall, whose
 * 200 response starts getUserSummeries. That call saves the summaries as JSON in shared
 * preferences and opens the active-user screen when the saved user's summary reports hipaaAuth.
 */
package com.talrovio.view.ui.quest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.GetUserSummeriesResponse
import com.talrovio.model.HippaRequest
import com.talrovio.model.HippaResponse
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.web.WebViewActiivty

import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrivacyAuthorizationFragment   : Fragment(), View.OnClickListener {


    companion object {
        var TAG = "PrivacyAuthorizationFragment"


        fun newInstance(): PrivacyAuthorizationFragment {
            return PrivacyAuthorizationFragment()
        }
    }

    /**
     * Set in onCreateView. Every later !! use assumes the view has been created and the host
     * activity is a MainActivity.
     */
    var mContext: MainActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val root = inflater.inflate(R.layout.fragment_privary_authrorisation, container, false)
        // The cast throws a ClassCastException if the fragment is hosted by any other activity.
        this.mContext = activity as MainActivity

        setUI(root!!)
        return root
    }

    private fun setUI(root: View) {

        // All three views share this fragment's onClick, which tells them apart by view id.
        root.findViewById<TextView>(R.id.tv_done).setOnClickListener(this)
        root.findViewById<Button>(R.id.btn_igree).setOnClickListener(this)
        root.findViewById<TextView>(R.id.tv_view_privacy).setOnClickListener(this)
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.btn_igree -> {

                makeServiceCall()
            }
            R.id.tv_done -> {
                // Done goes through the activity's back dispatcher, so it acts like the system
                // back button.
                mContext!!.onBackPressedDispatcher.onBackPressed()
            }
            R.id.tv_view_privacy -> {

                val intent = Intent(mContext, WebViewActiivty::class.java)
                // The FROM extra tells WebViewActiivty which content to load, here the PRIVACY
                // constant.
                intent.putExtra(Constants.FROM, Constants.PRIVACY)
                startActivity(intent)
            }
        }


    }

    private fun makeServiceCall() {
        mContext!!.showLoader()
        // The request always carries true, because this screen only records agreement.
        val requestData = HippaRequest(true)
        mContext!!
            .netWorkCall
            .updateAccountSettingHipaa(
                mContext!!.header_hashmap,
                requestData).enqueue(object : Callback<HippaResponse> {
                override fun onFailure(call: Call<HippaResponse>, t: Throwable) {
                    // On a transport failure only the loader is hidden. No dialog or analytics
                    // event follows, so the user stays on this screen and can tap agree again.
                    t.printStackTrace()

                    mContext!!.hideLoader()
                }

                override fun onResponse(
                    call: Call<HippaResponse>,
                    response: Response<HippaResponse>
                ) {
                    mContext!!.hideLoader()

                    // A 200 continues to the summaries call. A 500, a 400 and any other code each
                    // log the failure event and show a dialog. Only the 400 branch uses the
                    // server's own error text.
                    if (response.code() == 200) {
                        mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventPrivacyAuthSuccess)

                        getUserSummeries()


                    } else if (response.code() == 500) {
                        mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventPrivacyAuthFailed)
                        mContext!!.displayDailog(
                            Utility.getStringFromResource(mContext!!, R.string.ineternal_server_error_500)
                        )

                    } else if (response.code() == 400) {
                        mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventPrivacyAuthFailed)
                        // The error body is read as a string once and passed to
                        // ApiErrorResponseHandle, which builds the message for the dialog.
                        val errorBody = response.errorBody()!!
                        val s = errorBody.string()
                        val dd = ApiErrorResponseHandle.handleResponse(s)
                        mContext!!.displayDailog(dd)

                    } else {
                        mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventPrivacyAuthFailed)
                        mContext!!.displayDailog(
                            Utility.getStringFromResource(mContext!!, R.string.ineternal_server_error)
                        )

                    }

                }

            })

    }
    private fun getUserSummeries() {
        // The loader is shown again because the consent callback has just hidden it.
        mContext!!.showLoader()
        val hashMap = Utility.getHeaders(mContext!!)


        mContext!!.netWorkCall
            .getUserSummaries(hashMap).enqueue(object : Callback<GetUserSummeriesResponse> {
                // A failure here is silent. Consent is already saved on the server, but the screen
                // does not move on.
                override fun onFailure(call: Call<GetUserSummeriesResponse>, t: Throwable) {
                    mContext!!.hideLoader()


                }

                override fun onResponse(
                    call: Call<GetUserSummeriesResponse>,
                    response: Response<GetUserSummeriesResponse>
                ) {
                    mContext!!.hideLoader()


                    // Non-200 responses are ignored with no message, so the user stays on this
                    // screen.
                    if (response.code() == 200) {
                        val data = response.body()!!
                        val string = Gson().toJson(data)
                        // The whole response is stored before any matching, and it overwrites any
                        // earlier USER_SUMMERIES value.
                        SharedPrefutil.savePreferences(mContext!!, Constants.USER_SUMMERIES, string)

                        // The !! throws if no PRS_ID has been saved yet.
                        val prsId = SharedPrefutil.getPreferences(mContext!!, Constants.PRS_ID)!!


                        // Open the active-user screen for the current user once HIPAA authorization is confirmed
                        for (userSummeries in data.data!!) {

                            // A summary with a null prsId does not match. Every entry is
                            // checked, so each match with hipaaAuth
                            // set loads the active-user screen again.
                            if (userSummeries.prsId?.equals(prsId) == true) {

                                // A matching summary without hipaaAuth does nothing, so the user
                                // remains here.
                                if (userSummeries.hipaaAuth) {

                                    // An empty bundle is passed, so the active-user screen gets no
                                    // arguments from here.
                                    val bundle = Bundle()
                                    mContext!!.loadFragment(
                                        TalroVioFragmentActiveUser.newInstance(),
                                        TalroVioFragmentActiveUser.TAG,
                                        bundle
                                    )
                                }
                            }

                        }


                    }
                }

            })
    }

}
