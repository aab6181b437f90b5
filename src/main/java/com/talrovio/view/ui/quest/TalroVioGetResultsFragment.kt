/*
 * Shows lab results for one id in two tabs, available and pending, with an empty-state panel that
 * replaces the list when a tab has nothing to show. onCreateView reads the arguments, binds the
 * views, then starts three asynchronous Retrofit calls through the hosting MainActivity: pending
 * results, available results and UI properties. The callbacks store each response in a field and
 * set the isPendingResults or isAvailabeResults flag. The available callback also selects and
 * draws its tab, while stored pending data is drawn only when the pending tab is tapped. Some
 * views and flags sit in the companion, so every instance shares them.
 */
package com.talrovio.view.ui.quest

import android.content.Intent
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

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.GetLabResultsRequest
import com.talrovio.model.GetLabResultsResponse
import com.talrovio.model.GetUIPropertiesResponse
import com.talrovio.model.LabResultsData
import com.talrovio.model.Order
import com.talrovio.model.PendingLabresultsDataResponse
import com.talrovio.model.PendingResultsRequest
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.ResultsListOnItemClick
import com.talrovio.web.WebViewActiivty

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles its own view clicks and the list's item callback, which reports how many available
 * results remain.
 */
class TalroVioGetResultsFragment : Fragment(), View.OnClickListener, ResultsListOnItemClick {
    /**
     * Set true only by a 200 response to the available request. It decides whether the available
     * tab draws stored data or the empty state, and whether a failed UI-properties call may show
     * the error panel.
     */
    var isAvailabeResults = false
    /**
     * Set true only by a 200 pending response, and onClick then unwraps
     * pendingLabresultsDataResponse with !!.
     */
    var isPendingResults = false
    lateinit var root: View
    /**
     * Assigned by a cast in onCreateView, which throws ClassCastException under any other
     * activity; every callback dereferences it with !!.
     */
    var mContext: MainActivity? = null
    private lateinit var recyclerView: RecyclerView
    var lly_error: LinearLayout? = null
    var iv_error: ImageView? = null
    var tv_desc: TextView? = null
    var tv_heading: TextView? = null
    /**
     * Stays empty unless arguments were supplied, and is sent in both the pending and the
     * available requests.
     */
    var prsId : String = ""
    var pendingLabresultsDataResponse: PendingLabresultsDataResponse?=null
    var availableLabresultsDataResponse: GetLabResultsResponse?=null
    var isPendingResultsTapped = false
    lateinit var tvAvaialable : TextView
    lateinit var tvPending : TextView
    var isAvaialbleResultsTapped = true


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        root = inflater.inflate(R.layout.fragment_results_list, container, false)
        // A clickable root consumes touches, so they don't fall through to views behind this
        // layout.
        root.isClickable = true
        root.isFocusable = true
        mContext = requireContext() as MainActivity
        // prsId must be read before the requests are built, and setUI must bind recyclerView and
        // lly_error before any callback touches them; an unbound lateinit recyclerView would
        // throw.
        getIntentData()
        setUI(root)
        // The three calls run concurrently and may complete in any order, so each callback decides
        // on its own what to show.
        getPendingLabResults()
        getAvailableLabResults()
        getUiProperties()

        return root
    }

    /**
     * Stores the response in the companion field getUiProperties. The call sends only the header
     * map; the request object built here is only logged.
     */
    private fun getUiProperties() {
        mContext!!.showLoader()
        var request = PendingResultsRequest(prsId)
        val jsonData = Gson().toJson(request)
        Utility.showLog("UI Results Request :", "$jsonData")
        val call = mContext!!.getNetWorkCall()
        call.getUiProperties(mContext!!.getHeader_hashmap()).enqueue(object : Callback<GetUIPropertiesResponse> {
            override fun onFailure(call: Call<GetUIPropertiesResponse>, t: Throwable) {
                t.printStackTrace()
                mContext!!.hideLoader()
                // A late failure here must not hide an available list that has already been drawn,
                // so the error panel appears only while no available results have loaded.
                if (!isAvailabeResults) {
                    recyclerView.visibility = View.GONE
                    lly_error!!.visibility = View.VISIBLE
                }
            }

            override fun onResponse(call: Call<GetUIPropertiesResponse>, response_log: Response<GetUIPropertiesResponse>) {
                mContext!!.hideLoader()
                if (response_log.code() == 200) {
                    try {
                        // Written only on a 200 response, so any other outcome leaves the earlier
                        // shared value in place.
                        getUiProperties = response_log.body()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun getIntentData() {
        if (arguments != null) {
            // If arguments exist but lack PRS_ID, the !! throws NullPointerException.
            prsId = requireArguments().getString(Constants.PRS_ID)!!
        }
        // Missing arguments or a missing key read as false. The
        // flag is shared by every instance.
        isFromSubAccount = arguments?.getBoolean(Constants.IS_FROM_SUB_ACCOUNT) ?: false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list title is announced again each time the user returns.
        root.announceForAccessibility(Utility.getStringFromResource(requireContext(), R.string.results_list))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The companion outlives this view, so it lets go of the views setUI gave it.
        llySuccess = null
        tv_message_lab = null
    }

    private fun setUI(root: View) {
        recyclerView = root.findViewById(R.id.recyclerView)
        val tv_request_result = root.findViewById<TextView>(R.id.tv_request_results)
        lly_error = root.findViewById(R.id.lly_error)
        iv_error = root.findViewById(R.id.iv_error)
        tv_desc = root.findViewById(R.id.tv_desc)
        tv_heading = root.findViewById(R.id.tv_heading)
        // These two views go into the companion and are cleared again in onDestroyView.
        llySuccess = root.findViewById(R.id.lly_success)
        tv_message_lab = root.findViewById(R.id.tv_message_lab)
        tvPending = root.findViewById(R.id.tvPending)
        tvAvaialable = root.findViewById(R.id.tvAvaialable)
        tv_message_lab = root.findViewById(R.id.tv_message_lab)
        root.findViewById<LinearLayout>(R.id.llyBack).setOnClickListener(this)
        tv_request_result.setOnClickListener(this)
        tvPending.setOnClickListener(this)
        tvAvaialable.setOnClickListener(this)
    }

    private fun getPendingLabResults() {
        mContext!!.showLoader()
        var request = PendingResultsRequest(prsId)
        val jsonData = Gson().toJson(request)
        Utility.showLog("Pending Results Request :", "$jsonData")
        val call = mContext!!.getNetWorkCall()
        // The result is only stored and logged here; nothing is drawn until the pending tab is
        // tapped.
        call.getPendingLabResultsList(mContext!!.getHeader_hashmap(),request).enqueue(object : Callback<PendingLabresultsDataResponse> {
            override fun onFailure(call: Call<PendingLabresultsDataResponse>, t: Throwable) {
                t.printStackTrace()
                mContext!!.hideLoader()
                recyclerView.visibility = View.GONE
                lly_error!!.visibility = View.VISIBLE
            }

            override fun onResponse(call: Call<PendingLabresultsDataResponse>, response_log: Response<PendingLabresultsDataResponse>) {
                mContext!!.hideLoader()
                if (response_log.code() == 200) {
                    try {
                        // The flag is set before the body is read.
                        isPendingResults = true
                        pendingLabresultsDataResponse = response_log.body()!!
                        val jsonData = Gson().toJson(pendingLabresultsDataResponse)
                        Utility.showLog("Pending Results Response :", "$jsonData")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        })
    }

    /**
     * Shows the list and labels the tab with the order count, so three orders give "Pending (3)".
     * Null data, null orders or an empty list fall back to the pending empty state, as does any
     * exception thrown while drawing.
     */
    private fun displayPendingResultsData(getLabResultsData: PendingLabresultsDataResponse) {
        try{
        if (getLabResultsData.data!=null && getLabResultsData.data!!.orders!=null && getLabResultsData.data!!.orders!!.isNotEmpty()) {

            if (getLabResultsData.data != null && getLabResultsData.data!!.orders!!.isNotEmpty()) {
                displayDataPendingResults(getLabResultsData.data!!.orders!!)
                recyclerView.visibility = View.VISIBLE
                lly_error!!.visibility = View.GONE
                tvPending.text = "Pending (" + getLabResultsData.data!!.orders!!.size+")"

            }
        } else {
            noResultsScreendisplay("pending")
        }
        }catch (e : Exception ){
            noResultsScreendisplay("pending")
        }
    }

    // Hides the list and shows the empty-state message for the given tab
    private fun noResultsScreendisplay(results : String) {
        recyclerView.visibility = View.GONE
        lly_error!!.visibility = View.VISIBLE
        // Hiding the icon and the heading leaves only the description text in the panel.
        iv_error!!.visibility = View.GONE
        tv_heading!!.visibility = View.GONE
        // Only the exact string "pending" picks the pending message; any other value shows the
        // available one.
        when {
            results.equals("pending") -> {
                tv_desc!!.text = Utility.getStringFromResource(mContext!!,R.string.you_have_no_pending_results)
            }
            else ->{
                tv_desc!!.text = Utility.getStringFromResource(mContext!!,R.string.you_have_no_available_results)
            }
        }
    }

    /**
     * Gives the shared RecyclerView a vertical LinearLayoutManager. Both tabs draw into this one
     * list.
     */
    fun displayDataPendingResults(orders: List<Order>) {
        recyclerView.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
    }

    private fun getAvailableLabResults() {
        mContext!!.showLoader()
        // Besides prsId, the request carries a literal false as its first argument.
        val request = GetLabResultsRequest(false, prsId)
        val call = mContext!!.getNetWorkCall()
        call.getLabResultsList(mContext!!.getHeader_hashmap(),request).enqueue(object : Callback<GetLabResultsResponse> {
            override fun onFailure(call: Call<GetLabResultsResponse>, t: Throwable) {
                t.printStackTrace()
                mContext!!.hideLoader()
                recyclerView.visibility = View.GONE
                lly_error!!.visibility = View.VISIBLE
            }

            override fun onResponse(call: Call<GetLabResultsResponse>, response_log: Response<GetLabResultsResponse>) {
                mContext!!.hideLoader()
                // A 200 stores the response and draws it. A 401 also calls signedOut. A 400 turns
                // the error body into a message through ApiErrorResponseHandle and shows it in a
                // dialog. A 500 or any other code shows only the error panel.
                when (response_log.code()) {
                    200 -> {
                        try {
                            isAvailabeResults = true
                            availableLabresultsDataResponse = response_log.body()!!
                            // On load, the available tab is shown selected and the pending tab is
                            // cleared.
                            tvAvaialable.background = Utility.getDrawableFromResource(mContext!!,R.drawable.shape_rect_white)
                            tvPending.background = null
                            displayAvailableLabResults(availableLabresultsDataResponse!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    500 -> {
                        recyclerView.visibility = View.GONE
                        lly_error!!.visibility = View.VISIBLE
                    }
                    401 -> {
                        recyclerView.visibility = View.GONE
                        lly_error!!.visibility = View.VISIBLE
                        mContext!!.signedOut()
                    }
                    400 -> {
                        recyclerView.visibility = View.GONE
                        lly_error!!.visibility = View.VISIBLE
                        // An OkHttp error body can be read only once, so its string is read here
                        // and then passed on.
                        val errorBody = response_log.errorBody()!!
                        val errorMessage=errorBody.string()
                        val d_msg= ApiErrorResponseHandle.handleResponse(errorMessage)
                        mContext!!.displayDailog(d_msg)
                    }
                    else -> {
                        recyclerView.visibility = View.GONE
                        lly_error!!.visibility = View.VISIBLE
                    }
                }
            }

        })
    }

    /**
     * Draws only when isAvailabeResults is set and the response is non-null. Five items label the
     * tab "Available (5)", while null or empty data resets the label and shows the empty state. If
     * the flag is set but the response is null, nothing changes. Exceptions here are only printed,
     * unlike the pending path, which falls back to the empty state.
     */
    private fun displayAvailableLabResults(availableLabresultsDataResponse: GetLabResultsResponse?) {
        try{
        if (isAvailabeResults) {
            if (availableLabresultsDataResponse != null) {
                if (availableLabresultsDataResponse!!.data != null && availableLabresultsDataResponse!!.data!!.size > 0) {
                    displayData(availableLabresultsDataResponse!!.data!!)
                    recyclerView.visibility = View.VISIBLE
                    lly_error!!.visibility = View.GONE
                    tvAvaialable.text = "Available (" + availableLabresultsDataResponse!!.data!!.size+")"

                } else {
                    tvAvaialable.text = "Available"
                    noResultsScreendisplay("available")
                }
                }
        } else {
            tvAvaialable.text = "Available"
            noResultsScreendisplay("available")
        }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Shares the same RecyclerView with the pending tab and resets its layout manager each time it
     * draws.
     */
    private fun displayData(list_appointments: ArrayList<LabResultsData>) {
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvAvaialable -> {
                mContext!!.triggerFirebaseEvent(FirebaseEventNames.KFIREventAvaialableResultsTabTapped)
                this.isAvaialbleResultsTapped = true
                tvAvaialable.background = Utility.getDrawableFromResource(mContext!!,R.drawable.shape_rect_white)
                tvPending.background = null
                // The flag guards the !! below, because the stored response is non-null only after
                // a 200 reply.
                if(isAvailabeResults){
                    displayAvailableLabResults(this.availableLabresultsDataResponse!!)
                }else{
                    noResultsScreendisplay("available")
                }
            }
            R.id.tv_request_results -> {
                mContext!!.triggerFirebaseEvent(FirebaseEventNames.KFIREventRequestResultsTapped)
                // Opens the web view screen, telling it through the FROM extra to show the
                // lab-request page.
                var intent = Intent(mContext!!, WebViewActiivty::class.java)
                intent.putExtra(Constants.FROM, Constants.LAB_REQUEST_RESULTS)
                startActivity(intent)
            }
            // Tapping this tab draws the stored pending response for the first time.
            R.id.tvPending -> {
                mContext!!.triggerFirebaseEvent(FirebaseEventNames.KFIREventPendingResultsTabTapped)
                this.isPendingResultsTapped = true
                tvPending.background = Utility.getDrawableFromResource(mContext!!,R.drawable.shape_rect_white)
                tvAvaialable.background = null
                if(isPendingResults){
                    displayPendingResultsData(this.pendingLabresultsDataResponse!!)
                }else{
                    noResultsScreendisplay("pending")
                }
            }
            R.id.llyBack -> {
                requireActivity().onBackPressed()
            }
        }
    }

    companion object {
        val TAG = "TalroVioGetResultsFragment"
        fun newInstance(): TalroVioGetResultsFragment {
            return TalroVioGetResultsFragment()
        }

        /**
         * A single flag for all instances, overwritten by each getIntentData, so the fragment
         * created last decides its value.
         */
        var isFromSubAccount = false
        /**
         * Null before setUI has run and after the view is destroyed.
         */
        var llySuccess : LinearLayout? = null
        /**
         * Like llySuccess, it is bound in setUI and set back to null in onDestroyView.
         */
        var tv_message_lab : TextView? = null
        /**
         * Null until the first 200 reply to the UI-properties call. The view does not clear it, so
         * it keeps its value after the view is destroyed.
         */
        var getUiProperties : GetUIPropertiesResponse?=null
    }

    /**
     * Updates only the available tab. A count of two reads "Available (2)", and zero switches to
     * the empty state with the general no-lab-results message and a plain "Available" label.
     */
    override fun onItemClick(remaining: Int) {
        if(remaining == 0){
            recyclerView.visibility = View.GONE
            lly_error!!.visibility = View.VISIBLE
            iv_error!!.visibility = View.GONE
            tv_heading!!.visibility = View.GONE
            tvAvaialable.text = "Available"
            tv_desc!!.text = Utility.getStringFromResource(requireContext(),R.string.you_have_no_lab_results)
        }else{
            tvAvaialable.text = "Available ("+remaining+")"
        }
    }


}
