/*
 * Lists inbox direct messages for one person id in a RecyclerView hosted by MainActivity.
 * onCreateView inflates the layout, binds the views in setUI and immediately starts the request.
 * The id comes from the Constants.PRS_ID preference unless the fragment arguments carry one under
 * the same key. A 200 reply with data fills the list through TalroVioGetMessagesAdapter, and an
 * empty one shows the error panel with a no-messages text. Other codes hide the list, show the
 * panel and a dialog, while a network failure only shows a dialog. The loader, dialogs, network
 * client and headers all belong to MainActivity and are reached through mContext.
 */
package com.talrovio.view.ui.quest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.GetDirectMessagesRequest
import com.talrovio.model.GetDirectMessagesResponse
import com.talrovio.model.MessagesData
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.view.ui.adapters.TalroVioGetMessagesAdapter

import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TalroVioGetMessagesFragment : Fragment(), View.OnClickListener {
    /**
     * Set by casting the host activity in onCreateView, and every later use unwraps it with !!.
     */
    var mContext: MainActivity? = null

    private lateinit var recyclerView: RecyclerView
    lateinit var root: View
    /**
     * These nullable views are filled by setUI and later unwrapped with !! in the response
     * handling.
     */
    var lly_error: LinearLayout? = null
    var iv_error: ImageView? = null
    var tv_heading: TextView? = null
    var tv_desc: TextView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.fragment_messages, container, false)
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        mContext = activity as MainActivity
        // setUI has to run before getLabResults, because the callbacks touch recyclerView and
        // lly_error, which only setUI assigns.
        setUI(root)
        getLabResults()
        return root
    }

    /**
     * Announces the list title to accessibility services on every resume, not only on first
     * creation.
     */
    override fun onResume() {
        super.onResume()
        root.announceForAccessibility(
            Utility.getStringFromResource(
                mContext!!,
                R.string.messages_list
            )
        )
    }

    /**
     * Fetches the inbox direct messages and switches the view between the list, the empty state
     * and the error state.
     */
    private fun getLabResults() {

        mContext!!.showLoader()
        // The stored id is forced non-null with !!, so it must exist even when arguments supply
        // another one. Arguments holding PRS_ID "42" replace the stored value, while arguments
        // without that key keep the stored one as the default.
        var prs_id: String =
            SharedPrefutil.getPreferences(mContext!!, Constants.PRS_ID)!!
        if (arguments != null)
            prs_id = requireArguments().getString(Constants.PRS_ID, prs_id /* default value */)


        val request_get_direct_messages = GetDirectMessagesRequest(
            "inbox", prs_id, true
        )

        mContext!!.netWorkCall.getDirectMessages(
            mContext!!.header_hashmap,
            request_get_direct_messages

        )
            .enqueue(
                object : Callback<GetDirectMessagesResponse?> {
                    // Shows the throwable's message and falls back to the internal-server-error
                    // text only when that message is null. The list and panel visibility are left
                    // unchanged.
                    override fun onFailure(call: Call<GetDirectMessagesResponse?>, t: Throwable) {
                        t.printStackTrace()
                        mContext!!.hideLoader()
                        mContext!!.displayDailog(
                            t.message ?: Utility.getStringFromResource(
                                mContext!!,
                                R.string.ineternal_server_error
                            )
                        )
                    }

                    override fun onResponse(
                        call: Call<GetDirectMessagesResponse?>,
                        response: Response<GetDirectMessagesResponse?>
                    ) {
                        mContext!!.hideLoader()

                        if (response.code() == 200) {
                            // The body is unwrapped with !!, so a 200 reply with no body throws
                            // here.
                            val response_get_direct_messages: GetDirectMessagesResponse =
                                response.body()!!

                            if (response_get_direct_messages.data.isNotEmpty()) {

                                displayData(response_get_direct_messages.data)
                                recyclerView.visibility = View.VISIBLE
                                lly_error!!.visibility = View.GONE
                            } else {
                                recyclerView.visibility = View.GONE
                                lly_error!!.visibility = View.VISIBLE
                                // For an empty inbox the image and heading are hidden, so only the
                                // no-messages text in tv_desc is visible.
                                iv_error!!.visibility = View.GONE
                                tv_heading!!.visibility = View.GONE
                                tv_desc!!.text = Utility.getStringFromResource(
                                    mContext!!,
                                    R.string.you_have_no_messages
                                )
                            }
                        } else if (response.code() == 500) {
                            // For 500, 400 and other codes the panel becomes visible, but its
                            // texts are not set here. They keep whatever the layout or an earlier
                            // empty reply left, and the reason goes into a dialog instead.
                            recyclerView.visibility = View.GONE
                            lly_error!!.visibility = View.VISIBLE
                            mContext!!.displayDailog(
                                Utility.getStringFromResource(
                                    mContext!!,
                                    R.string.ineternal_server_error_500
                                )
                            )

                        } else if (response.code() == 400) {
                            recyclerView.visibility = View.GONE
                            lly_error!!.visibility = View.VISIBLE

                            // A 400 reply without an error body throws at the !! here.
                            val error_message: String =
                                ApiErrorResponseHandle.handleResponse(
                                    response.errorBody()!!
                                        .string()
                                )
                            mContext!!.displayDailog(error_message)

                        } else {
                            recyclerView.visibility = View.GONE
                            lly_error!!.visibility = View.VISIBLE
                            mContext!!.displayDailog(
                                Utility.getStringFromResource(
                                    mContext!!,
                                    R.string.ineternal_server_error
                                )
                            )

                        }
                    }
                }
            )
    }

    /**
     * Every call sets a new vertical layout manager and adapter, which replace any list shown
     * before.
     */
    private fun displayData(list_appointments: List<MessagesData>) {
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val talroVioLabResultsAdapter =
            TalroVioGetMessagesAdapter(mContext!!, list_appointments)
        recyclerView.adapter = talroVioLabResultsAdapter
    }

    companion object {
        var TAG: String = "TalroVioGetMessagesFragment"
        /**
         * No arguments are set, so instances built here always fall back to the stored PRS_ID.
         */
        fun newInstance(): TalroVioGetMessagesFragment {
            val fragment =
                TalroVioGetMessagesFragment()
            return fragment
        }
    }

    private fun setUI(root: View) {
        recyclerView = root.findViewById(R.id.recyclerView)
        lly_error = root.findViewById(R.id.lly_error)
        iv_error = root.findViewById(R.id.iv_error)
        tv_desc = root.findViewById(R.id.tv_desc)
        tv_heading = root.findViewById(R.id.tv_heading)
        // The cast assumes llyBack is a LinearLayout, and llyBack is the only view this fragment
        // registers for clicks.
        val llyBack = root.findViewById(R.id.llyBack) as LinearLayout
        llyBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.llyBack) {
            // Back is delegated to the host activity's dispatcher, which normally pops this
            // fragment.
            mContext!!.onBackPressedDispatcher.onBackPressed()
        }
    }
}
