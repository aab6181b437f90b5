/*
 * Builds a signed-in user's home tab from two sources: the user summary JSON in preferences, read
 * synchronously, and a timeline fetched from the server. onCreateView inflates and binds the
 * views, then reads the summary, which sets the static isKBACompleted and the action-required
 * card. It then requests the timeline, whose callback counts report and message events and fills
 * the list. Taps on the four rows either load a fragment into MainActivity or open
 * ResultsNewActivity carrying the KBA flag.
 */
package com.talrovio.view.ui.quest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.model.GetTimeLineRequest
import com.talrovio.model.GetTimeLineResponse
import com.talrovio.model.GetUserSummeriesResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.view.ui.adapters.TalroVioActiveUserAdapter

import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The TalroVio tab of a signed-in user: the action-required card while identity or privacy
 * authorisation is outstanding, the entries to results, appointments and messages, and the recent
 * activity timeline (api/getTimeline) listed by TalroVioActiveUserAdapter.
 */
class TalroVioFragmentActiveUser : Fragment(), View.OnClickListener {

    lateinit var root: View
    /**
     * Host activity, cast in onCreateView; it supplies the network client, loader and navigation,
     * so the fragment must be hosted by MainActivity.
     */
    var mContext: MainActivity? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var lly_action_required: LinearLayout
    private lateinit var tv_message_count: TextView
    private lateinit var tv_results_count: TextView

    companion object {
        var TAG = "TalroVioFragmentActiveUser"

        /** The signed-in user's KBA state; report entries open only when it is true. */
        var isKBACompleted = false

        fun newInstance(): TalroVioFragmentActiveUser {
            return TalroVioFragmentActiveUser()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.fragment_talrovio_active_user, container, false)
        // The cast throws if the host is not a MainActivity.
        mContext = activity as MainActivity
        setUI(root)
        // Runs before any row can be tapped, so the results row forwards the flag read here.
        readUserSummary()
        getTimeline()
        return root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the host's tab icon and announces the tab name every time the fragment
        // resumes.
        mContext!!.talroVioIcon()
        root.announceForAccessibility(Utility.getStringFromResource(mContext!!, R.string.talrovio))
    }

    private fun setUI(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        lly_action_required = view.findViewById(R.id.lly_action_required)
        tv_message_count = view.findViewById(R.id.tv_message_count)
        tv_results_count = view.findViewById(R.id.tv_results_count)
        lly_action_required.setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.lly_results).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.lly_messages).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.lly_my_appointments).setOnClickListener(this)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
    }

    /**
     * The summary stored at sign-in (and again after KBA or privacy authorisation) says whether
     * anything is still required of the signed-in user.
     */
    private fun readUserSummary() {
        // Hidden first, so a missing or unreadable summary shows no card.
        lly_action_required.visibility = View.GONE
        try {
            val userData = SharedPrefutil.getPreferences(mContext!!, Constants.USER_SUMMERIES)
            // With no stored summary, Gson returns null and this returns early, leaving
            // isKBACompleted at its last value.
            val userResponse = Gson().fromJson(userData, GetUserSummeriesResponse::class.java) ?: return
            // Only logged-in entries count. If several are logged in, the last one sets
            // isKBACompleted, while any of them lacking KBA or HIPAA authorisation shows the card.
            // Example: kbaCompleted true and hipaaAuth false shows the card and sets the flag to
            // true.
            for (user in userResponse.data) {
                if (user.loggedIn) {
                    isKBACompleted = user.kbaCompleted
                    if (!user.kbaCompleted || !user.hipaaAuth) {
                        lly_action_required.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getTimeline() {
        // Without a stored person id no call is made and the loader is never shown.
        val prs_id = SharedPrefutil.getPreferences(mContext!!, Constants.PRS_ID) ?: return
        mContext!!.showLoader()
        mContext!!.netWorkCall.getTimeline(mContext!!.header_hashmap, GetTimeLineRequest(true, prs_id))
            .enqueue(object : Callback<GetTimeLineResponse> {
                override fun onFailure(call: Call<GetTimeLineResponse>, t: Throwable) {
                    t.printStackTrace()
                    mContext!!.hideLoader()
                }

                override fun onResponse(call: Call<GetTimeLineResponse>, response: Response<GetTimeLineResponse>) {
                    mContext!!.hideLoader()
                    // The loader is hidden first; views are touched only while the fragment is
                    // still attached.
                    if (!isAdded) return
                    if (response.code() == 401) {
                        mContext!!.signedOut()
                        return
                    }
                    val content = response.body()?.data?.content
                    // Any other code, or a missing content list, leaves the counts and the list as
                    // they were.
                    if (response.code() != 200 || content == null) return
                    // The counts are taken from the returned events by eventType. Example: three
                    // "report" and one "message" events show 3 and 1.
                    tv_results_count.text = content.count { it.eventType == "report" }.toString()
                    tv_message_count.text = content.count { it.eventType == "message" }.toString()
                    recyclerView.adapter = TalroVioActiveUserAdapter(mContext!!, content)
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.lly_action_required -> {
                mContext!!.loadFragment(ActionRequiredFragment.newInstance(), ActionRequiredFragment.TAG, Bundle())
            }
            R.id.lly_results -> {
                MainActivity.nav = Constants.OTHER_TABS
                // Passes the flag read from the summary on as IS_KBA_DONE.
                startActivity(Intent(mContext, ResultsNewActivity::class.java).putExtra(Constants.IS_KBA_DONE, isKBACompleted))
            }
            R.id.lly_my_appointments -> {
                mContext!!.loadFragment(TalroVioGetAppointmentsFragment.newInstance(), TalroVioGetAppointmentsFragment.TAG, Bundle())
            }
            R.id.lly_messages -> {
                mContext!!.loadFragment(TalroVioGetMessagesFragment.newInstance(), TalroVioGetMessagesFragment.TAG, Bundle())
            }
        }
    }
}
