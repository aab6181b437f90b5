/*
 * Takes an optional four-character SSN entry, sends it in a KBA questions request and routes the
 * user by the server's result. onCreateView inflates the layout, wires the Done and Next buttons
 * in setUI, then reads the fragment arguments to show a locked or failed message. Next checks the
 * trimmed entry's length and calls makeServiceCall. Its asynchronous callback hides the loader and
 * then opens KBAQuestionsFragment, shows a coloured failure dialog, shows the lock duration, or
 * shows an error message chosen by HTTP status. The ssn field carries the entry from the click
 * through to that callback.
 */
package com.talrovio.view.ui.quest

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.KBAQuestionsRequest
import com.talrovio.model.KBAQuestionsResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.web.WebViewActiivty

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IdentityVerificationFragment :Fragment(),View.OnClickListener{

    /**
     * Assigned in onCreateView and read again in onResume for the accessibility announcement.
     */
    lateinit var root:View

    /**
     * The host activity, cast to MainActivity in onCreateView; every loader, dialog, network and
     * navigation call in this class goes through it.
     */
    var mContext: MainActivity?= null

    companion object {
        var TAG = "IdentityVerificationFragment"
        fun newInstance(): IdentityVerificationFragment {
            return IdentityVerificationFragment()
        }
    }
     lateinit var et_ssn:EditText
    /**
     * Written by the Next click, then read twice: once when the request is built, and again when a
     * QUESTIONS response puts it into the bundle.
     */
    var ssn="";
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        root = inflater.inflate(R.layout.fragment_identity_verification, container, false);
        // mContext must be set before getIntentData, which shows its dialogs through it.
        mContext = activity as MainActivity
        setUI(root)
        getIntentData()
        return root
    }

    override fun onResume() {
        super.onResume()
        root.announceForAccessibility(Utility.getStringFromResource(mContext!!, R.string.identity_verification))
    }

    /**
     * Arguments are optional; with none, nothing is shown. FROM selects the message: LOCKED shows
     * the LOCKDURATION value in hours, so "24" gives "Account locked for 24 hours", and FAILED
     * shows the ssn_validation string. Any other FROM value shows nothing.
     */
    private fun getIntentData(){
        if(arguments!=null){
            var datalock= requireArguments().getString(Constants.LOCKDURATION)
            var datafrom= requireArguments().getString(Constants.FROM)
            if(datafrom == Constants.LOCKED){
                mContext!!.displayDailog("Account locked for ${datalock} hours")
            }else if (datafrom == Constants.FAILED){
                mContext!!.displayDailog("${Utility.getStringFromResource(mContext!!, R.string.ssn_validation)}")
            }
        }
    }

    private fun setUI(root: View) {
        var tv_done    = root.findViewById<TextView>(R.id.tv_done)
        var btn_next    = root.findViewById<Button>(R.id.btn_next)
        // Only the EditText is kept as a field, because onClick reads its text later; the two
        // buttons need nothing beyond their listeners.
        et_ssn=root.findViewById<EditText>(R.id.et_ssn)
        tv_done.setOnClickListener(this)
        btn_next.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.tv_done -> {
                // Done leaves the screen through the activity's back dispatcher, not by removing
                // the fragment directly.
                mContext!!.onBackPressedDispatcher.onBackPressed()
            }
            R.id.btn_next -> {
                // ssn always takes the field's current text. An empty field gives an empty ssn,
                // which is accepted and sent.
                if (et_ssn.text.toString().trim().length>0){
                    ssn=et_ssn.text.toString().trim()
                } else {
                    ssn=""
                }
                // Only the length is checked, not the characters. "1234" and "ab12" both make the
                // call, while "123" or "12345" show the valid_ssn message instead.
                if(ssn.length==0 || ssn.length==4){
                    makeServiceCall()
                }else{
                    mContext!!.displayDailog("${Utility.getStringFromResource(mContext!!, R.string.valid_ssn)}")
                }
            }
        }
    }

    /**
     * The loader is shown before the request is queued, and each callback hides it. The request
     * carries the activity's header_hashmap and a KBAQuestionsRequest built from the current ssn.
     */
    private fun makeServiceCall(){
        mContext!!.showLoader()
        var request=KBAQuestionsRequest(ssn)
        var netWorkCall=mContext!!.getNetWorkCall()
        var mService=netWorkCall.getKbaQuestions(mContext!!.header_hashmap,request)
        mService.enqueue(object : Callback<KBAQuestionsResponse>{
            // A transport failure hides the loader and shows the unknown_error message.
            override fun onFailure(call: Call<KBAQuestionsResponse>, t: Throwable) {
                t.printStackTrace()
                mContext!!.hideLoader()
                mContext!!.displayDailog("${Utility.getStringFromResource(mContext!!, R.string.unknown_error)}")
            }

            override fun onResponse(
                call: Call<KBAQuestionsResponse>,
                response: Response<KBAQuestionsResponse>
            ) {
                mContext!!.hideLoader()
                // Inside a 200 reply, resultType picks the outcome. A value other than QUESTIONS,
                // FAILED or LOCKED shows nothing once the loader is gone.
                if (response.code() == 200) {
                    try {
                        // A 200 response with no body throws here. The catch below shows the
                        // unknown_error message after the loader hides.
                        val response1 = response.body()!!
                        if (response1.data.resultType==Constants.QUESTIONS){
                            val bundle=Bundle()
                            // The entered value goes to KBAQuestionsFragment under Constants.SSN,
                            // as an empty string if the field was left blank.
                            bundle.putString(Constants.SSN,ssn)
                            mContext!!.replaceFragment(KBAQuestionsFragment.newInstance(),
                                KBAQuestionsFragment.TAG,bundle)
                        }else if (response1.data.resultType == Constants.FAILED){
                            val content: CharSequence =
                                "${Utility.getStringFromResource(mContext!!, R.string.ssn_validation_error)}"
                            // The span below covers characters 195 to 219, so the
                            // ssn_validation_error text must be at least 219 characters long in
                            // every locale. A shorter string makes setSpan throw, and the catch
                            // below shows the unknown_error message instead.
                            val spanString = SpannableString(content)
                            Utility.showLog("Length","${spanString.length}")
                            val mColor: Int = Utility.getColorFromResource(mContext!!, android.R.color.holo_blue_light)
                            // Colours a fixed character range of the message
                            spanString.setSpan(ForegroundColorSpan(mColor), 195, 219, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            displayKBADailog(spanString)
                        }else if (response1.data.resultType == Constants.LOCKED){
                            // The lock duration comes from the response, unlike the
                            // argument-driven message in getIntentData; a duration of 24 gives
                            // "Account locked for 24 hours".
                            mContext!!.displayDailog("Account locked for ${response1.data.lockDuration} hours")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mContext!!.displayDailog("${Utility.getStringFromResource(mContext!!, R.string.unknown_error)}")
                    }

                } else if (response.code() == 500) {
                    // A 500 status shows the same unknown_error message as a transport failure.
                    mContext!!.displayDailog("${Utility.getStringFromResource(mContext!!, R.string.unknown_error)}")
                } else if (response.code() == 400) {
                    // A 400 body is read as a string and passed to ApiErrorResponseHandle, whose
                    // returned message is shown unchanged.
                    val errorBody = response.errorBody()!!
                    val errorMessage = ApiErrorResponseHandle.handleResponse(errorBody.string())
                    mContext!!.displayDailog(errorMessage)
                } else {
                    // Any other status, such as 401 or 404, shows the ineternal_server_error
                    // string.
                    mContext!!.displayDailog("${Utility.getStringFromResource(mContext!!, R.string.ineternal_server_error)}")
                }
            }

        })
    }

    /**
     * Builds an untitled dialog with a transparent window so that only the dialog_identity_alert
     * layout is drawn. Cancel dismisses it. OK starts WebViewActiivty with FROM set to CHAT; only
     * Cancel calls dismiss.
     */
    private fun displayKBADailog(content: SpannableString){
        val dialog = Dialog(mContext!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_identity_alert)

        val tv_message = dialog.findViewById(R.id.tv_message) as TextView
        val tv_cancel = dialog.findViewById(R.id.tv_cancel) as TextView

        tv_message.setText(content)
        val tv_ok = dialog.findViewById(R.id.tv_ok) as TextView

        tv_cancel.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        tv_ok.setOnClickListener(View.OnClickListener {
            var intent= Intent(activity as MainActivity,WebViewActiivty::class.java)
            intent.putExtra(Constants.FROM,Constants.CHAT)
           startActivity(intent)
        })

        dialog.show()
    }
}
