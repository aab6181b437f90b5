/*
 * Shows the action-required screen and decides whether the identity-verification step is offered.
 * setUI reads the stored PRS id and the user summaries JSON from shared preferences and parses the
 * summaries with Gson. For each logged-in user it either reveals the verification row or sends the
 * user to the active-user screen. onClick routes the privacy row, the verification row and the
 * back icon. Each route fires an analytics event or replaces the fragment through the host with an
 * empty Bundle, and the verification route branches on static flags held by MainActivity.
 */
package com.talrovio.view.ui.quest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.incode.IDVerificationActivity
import com.talrovio.incode.IncodeUpdateMobileNumberActivity
import com.talrovio.model.GetUserSummeriesResponse
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility

import pay.insurance.com.insurancepay.util.SharedPrefutil

class ActionRequiredFragment : Fragment(), View.OnClickListener {

    var mContext: MainActivity?=null
    companion object {
        // Creates a new instance of this fragment
         var TAG = "ActionRequiredFragment"
        fun newInstance(): ActionRequiredFragment {
            return ActionRequiredFragment()
        }

    }
    lateinit var root:View;
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        root = inflater.inflate(R.layout.fragment_actions_required, container, false)
        // The root is left out of accessibility traversal. Marking it clickable and focusable
        // makes it consume touches, so they do not pass through to views behind it.
        root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        root.isClickable=true
        root.isFocusable=true
        // The cast throws if the host is not MainActivity, and all later mContext!! calls rely on
        // it.
        mContext= activity as MainActivity
        setUI(root)
        return root
    }

    override fun onResume() {
        super.onResume()
        root.announceForAccessibility(Utility.getStringFromResource(mContext!!,R.string.acttion_required))
    }
    private fun setUI(view:View) {
        val lly_privacy_auth: LinearLayout = view.findViewById(R.id.lly_privacy_auth)
        val lly_identity_verification: LinearLayout = view.findViewById(R.id.lly_identity_verification)
        val iv_back: ImageView = view.findViewById(R.id.iv_back)

        lly_privacy_auth.setOnClickListener(this)
        lly_identity_verification.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        // A stored PRS id is required here
        SharedPrefutil.getPreferences(mContext!!, Constants.PRS_ID)!!

        // The summaries are kept as a JSON string and turned into GetUserSummeriesResponse here.
        val userData =  SharedPrefutil.getPreferences(mContext!!, Constants.USER_SUMMERIES)
        val gson = Gson()
        val userResponse = gson.fromJson(userData, GetUserSummeriesResponse::class.java)
        // Only entries with loggedIn set are acted on. For example, a logged-in user with
        // kbaCompleted false gets the verification row, while kbaCompleted true navigates away and
        // shows a success toast.
        for (user in userResponse.data) {
            if(user.loggedIn){
                if (!user.kbaCompleted) {
                    // This is the only place in this code that makes the verification row visible.
                    lly_identity_verification.visibility=View.VISIBLE
                }
                else
                {
                    mContext!!.replaceFragment(TalroVioFragmentActiveUser.newInstance(),TalroVioFragmentActiveUser.TAG, Bundle())
                    Utility.displayToast(mContext!!,Utility.getStringFromResource(mContext!!,R.string.success_update))
                }
            }


        }


    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.lly_privacy_auth -> {
                mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventPrivacyAuth);
               mContext!!.replaceFragment(PrivacyAuthorizationFragment.newInstance(),PrivacyAuthorizationFragment.TAG, Bundle())

            }
            R.id.lly_identity_verification -> {
                mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventIdentityVerify);
                // The flag is compared as the text "true". Any other value, including null, skips
                // Incode and opens IdentityVerificationFragment.
                if (MainActivity.isIncodeEnable == "true") {

                    // When Incode is enabled and the user is eligible, a known primary phone
                    // number opens IDVerificationActivity directly. A null number opens
                    // IncodeUpdateMobileNumberActivity first.
                    if (MainActivity.eligibleForIDV) {
                        if (MainActivity.primaryPhoneNumber != null) {
                            startActivity(Intent(mContext!!, IDVerificationActivity::class.java))
                        } else {
                            startActivity(
                                Intent(
                                    mContext!!,
                                    IncodeUpdateMobileNumberActivity::class.java
                                )
                            )
                        }
                    } else {
                        mContext!!.replaceFragment(
                            IdentityVerificationFragment.newInstance(),
                            IdentityVerificationFragment.TAG,
                            Bundle()
                        )
                    }
                } else {
                    mContext!!.replaceFragment(
                        IdentityVerificationFragment.newInstance(),
                        IdentityVerificationFragment.TAG,
                        Bundle()
                    )
                }

            }
            // Back replaces the screen with the active-user fragment instead of calling the host's
            // onBackPressed.
            R.id.iv_back -> {
                mContext!!.replaceFragment(TalroVioFragmentActiveUser.newInstance(),TalroVioFragmentActiveUser.TAG, Bundle())

            }

        }
    }
}
