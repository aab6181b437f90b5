/*
 * Shows one person's lab results in an Available tab and a Pending tab, and lets them fax, email,
 * print or remove a result. onCreate reads prsId and the sub-account and identity-check flags from
 * the intent, binds views, then starts the pending, available and UI-properties requests at once.
 * Each callback stores its response and sets a flag, and the tab clicks in onClick redraw the
 * shared RecyclerView and error view from those stored responses without refetching. The actions
 * dialog leads to one of three flows: a PDF download written into filesDir and handed to a mail
 * chooser or the print service, a fax form checked on every keystroke, or a remove confirmation
 * that deletes on the server and shrinks list_labResults.
 */
package com.talrovio.view.ui.quest

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.FaxLabRequest
import com.talrovio.model.GetLabResultsRequest
import com.talrovio.model.GetLabResultsResponse
import com.talrovio.model.GetUIPropertiesResponse
import com.talrovio.model.LabResultsData
import com.talrovio.model.Order
import com.talrovio.model.PendingLabresultsDataResponse
import com.talrovio.model.PendingResultsRequest
import com.talrovio.model.RemoveLabResultsRequest
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.ResultsListOnItemClick
import com.talrovio.view.ui.adapters.TalroVioGetLabPendingResultsAdapter
import com.talrovio.view.ui.adapters.TalroVioGetLabResultsAdapter
import com.talrovio.view.ui.adapters.PDFDocumentAdapter
import com.talrovio.web.WebViewActiivty

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

import okhttp3.Headers
import okhttp3.ResponseBody

import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements ResultsListOnItemClick and passes itself twice into each results adapter it builds;
 * onItemClick takes the number of available results left and relabels the Available tab from it.
 */
class ResultsNewActivity : BaseActivity(), View.OnClickListener, ResultsListOnItemClick {
    /**
     * The error views are nullable but assigned in setUI, and every use goes through !!, so any
     * code that touches them must run after setUI; onCreate calls setUI before starting the
     * requests whose callbacks use them.
     */
    var lly_error: LinearLayout? = null
    var tv_desc: TextView? = null
    var tv_heading: TextView? = null
    var iv_error: ImageView? = null
    /**
     * The two tab labels double as tab buttons: the selected one gets the white rectangle
     * background and the other none, and their text carries a count once a response arrives, e.g.
     * "Pending (2)".
     */
    lateinit var tvAvaialable: TextView
    lateinit var tvPending: TextView
    lateinit var root: View
    /**
     * Person id sent in the body of the pending, available and remove requests; it stays empty
     * until getIntentData fills it from the intent or from shared preferences.
     */
    var prsId: String = ""

    var isAvaialbleResultsTapped = true

    /**
     * Arguments of the latest getStoragePermissions call, kept so onActivityResult can repeat the
     * download; from picks the branch in getLabData, where "email" shares the file and any other
     * value prints it.
     */
    var labResultsId = ""
    var resultName = ""
    var from = "email"
    /**
     * Rebound in displayData to the list handed to the available-results adapter; removeResults
     * removes from it by pos and reports its new size, so it must stay the list the rows were
     * built from.
     */
    private var list_labResults = ArrayList<LabResultsData>()
    private lateinit var recyclerView: RecyclerView
    /**
     * Last 200 body of the available request, set together with isAvailabeResults; the Available
     * tab click dereferences it only when that flag is true.
     */
    var availableLabresultsDataResponse: GetLabResultsResponse? = null
    /**
     * Actions dialog from displayFaxDialog (or the one passed to getStoragePermissions);
     * getLabData closes it after a successful download if it is still showing.
     */
    var dialog_more: Dialog? = null

    /**
     * isAvailabeResults and isPendingResults are set true only by a 200 of their own request and
     * never reset, so once true the stored response is reused on every later tab tap.
     */
    var isAvailabeResults = false
    /**
     * True when the intent says the identity check is done or the screen was opened for a
     * sub-account; while false, the verify-identity prompt opens on start and on each tab tap.
     */
    var isKBADone = false
    var isPendingResults = false
    var isPendingResultsTapped = false
    var pendingLabresultsDataResponse: PendingLabresultsDataResponse? = null

    /**
     * Companion members are static: llySuccess and tv_message_lab are rebound by setUI of
     * whichever instance ran it last, and isFromSubAccount is overwritten by each getIntentData,
     * so every instance reads the values of the newest one.
     */
    companion object {
        lateinit var llySuccess: LinearLayout
        lateinit var tv_message_lab: TextView
        var getUiProperties: GetUIPropertiesResponse? = null
        var isFromSubAccount = false
    }


    /**
     * Order matters: getIntentData fills prsId before the three requests read it, setUI binds
     * recyclerView and the error views before callbacks can touch them, and setOnclicklistenrs
     * needs the lateinit tab views that setUI assigns. The three requests run side by side and
     * their callbacks arrive on the main thread in any order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_results_list)
        getIntentData()
        setUI()
        getPendingLabResults()
        getAvailableLabResults()
        getUiProperties()
        setOnclicklistenrs()
        talroVioTab()
    }

    /**
     * Sends only the auth headers; a 200 body is stored on TalroVioGetResultsFragment, and any
     * other code leaves the stored value unchanged.
     */
    private fun getUiProperties() {

        showLoader()
        val request = PendingResultsRequest(prsId)
        var gson = Gson()
        var jsonRequest = gson.toJson(request)
        Utility.showLog("UI Results Request :", "" + jsonRequest)
        getNetWorkCall().getUiProperties(getHeader_hashmap())
            .enqueue(object : Callback<GetUIPropertiesResponse> {
                override fun onFailure(call: Call<GetUIPropertiesResponse>, t: Throwable) {
                    t.printStackTrace()
                    hideLoader()
                    // A failure of this call hides the list and shows the error view only when no
                    // available results have loaded.
                    if (!isAvailabeResults) {
                        recyclerView.visibility = View.GONE
                        lly_error!!.visibility = View.VISIBLE
                    }
                }

                override fun onResponse(
                    call: Call<GetUIPropertiesResponse>,
                    response: Response<GetUIPropertiesResponse>
                ) {
                    hideLoader()
                    if (response.code() == 200) {
                        try {
                            // The body goes to TalroVioGetResultsFragment's static field, so it
                            // outlives this activity. Non-200 responses are ignored here.
                            TalroVioGetResultsFragment.getUiProperties = response.body()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Marks this screen's own bottom-bar tab as selected by swapping its icon to the green person
     * drawable and tinting its label with the accent colour.
     */
    private fun talroVioTab() {
        findViewById<ImageView>(R.id.iv_mqquest).setBackgroundResource(R.drawable.ic_person_green)
        findViewById<TextView>(R.id.tv_mqquest).setTextColor(Utility.getColorFromResource(applicationContext, R.color.colorAccent))
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * The bottom-bar tabs and the two result tabs all route to onClick; the back, request-results
     * and more-results views are wired in setUI instead.
     */
    private fun setOnclicklistenrs() {
        findViewById<LinearLayout>(R.id.lly_home).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lly_locations).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lly_purchase).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lly_mqquest).setOnClickListener(this)
        tvPending.setOnClickListener(this)
        tvAvaialable.setOnClickListener(this)
    }

    /**
     * A prsId extra wins and is saved to shared preferences, so a later launch without the extra
     * reuses it. If the stored value is null as well, the !! throws and the catch skips the rest:
     * prsId stays empty, isFromSubAccount keeps its previous static value, isKBADone stays false
     * and no prompt is shown.
     */
    private fun getIntentData() {
        try {

            val prsIdExtra = intent!!.getStringExtra(Constants.PRS_ID)
            if (prsIdExtra != null) {
                prsId = prsIdExtra
                SharedPrefutil.savePreferences(this, Constants.PRS_ID, prsId)
            } else {
                prsId = SharedPrefutil.getPreferences(this, Constants.PRS_ID)!!
            }
            isFromSubAccount = intent!!.getBooleanExtra(Constants.IS_FROM_SUB_ACCOUNT, false)
            isKBADone = intent!!.getBooleanExtra(Constants.IS_KBA_DONE, false)
            // A sub-account skips the identity check: with IS_FROM_SUB_ACCOUNT true and
            // IS_KBA_DONE false, isKBADone ends up true and no prompt appears.
            if (isFromSubAccount) {
                isKBADone = true
            }
            if (!isKBADone) {
                displayKBAPopUp()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * setCancelable(false) blocks back press and outside taps, so only the two views close the
     * prompt. Verify opens MainActivity on the identity verification flow and leaves this activity
     * in the back stack; closing leaves isKBADone false, so the next tab tap shows the prompt
     * again.
     */
    private fun displayKBAPopUp() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_verify_identity_popup)
        dialog.setCancelable(false)

        // Set up the window properties
        val window = dialog.window!!
        val wlp = window.attributes
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        wlp.gravity = Gravity.CENTER
        // horizontalMargin is a fraction of the screen width, so 20 dp is turned into pixels and
        // divided by the width: at density 3 on a 1080 px wide screen that is 60 / 1080, about
        // 0.056.
        wlp.horizontalMargin = 20F * resources.displayMetrics.density / resources.displayMetrics.widthPixels
        // The attributes are written back so the gravity and margin changes take effect on the
        // window.
        window!!.attributes = wlp

        val btnVerifyIdentity = dialog.findViewById<Button>(R.id.btnVerifyIdentity)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)

        btnVerifyIdentity.setOnClickListener {
            dialog.dismiss()
            var intent = Intent(this@ResultsNewActivity, MainActivity::class.java)
            intent.putExtra(Constants.FROM, Constants.IDENTITY_VERIFICATION)
            intent.putExtra(Constants.IS_FROM_RESULTS, true)
            startActivity(intent)
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }


    /**
     * Besides binding views, this stores the success banner and its text in the companion and
     * wires the back, request-results and more-results clicks; it must run before
     * setOnclicklistenrs.
     */
    private fun setUI() {
        recyclerView = findViewById(R.id.recyclerView)
        val tv_request_results = findViewById<TextView>(R.id.tv_request_results)
        lly_error = findViewById(R.id.lly_error)
        iv_error = findViewById(R.id.iv_error)
        tv_desc = findViewById(R.id.tv_desc)
        tv_heading = findViewById(R.id.tv_heading)
        llySuccess = findViewById(R.id.lly_success)
        tv_message_lab = findViewById(R.id.tv_message_lab)
        tvPending = findViewById(R.id.tvPending)
        tvAvaialable = findViewById(R.id.tvAvaialable)
        findViewById<LinearLayout>(R.id.llyBack).setOnClickListener(this)
        tv_request_results.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_more_results).setOnClickListener(this)
    }

    /**
     * A 200 response only stores the body and puts the order count into the Pending label; the
     * list itself is drawn later, when the Pending tab is tapped. A failure or any non-200 code
     * hides the list and shows the error view.
     */
    private fun getPendingLabResults() {
        showLoader()
        val request = PendingResultsRequest(prsId)
        var gson = Gson()
        var jsonRequest = gson.toJson(request)
        Utility.showLog("Pending Results Request :", "" + jsonRequest)
        getNetWorkCall().getPendingLabResultsList(getHeader_hashmap(), request)
            .enqueue(object : Callback<PendingLabresultsDataResponse> {
                override fun onFailure(call: Call<PendingLabresultsDataResponse>, t: Throwable) {
                    t.printStackTrace()
                    hideLoader()
                    recyclerView.visibility = View.GONE
                    lly_error!!.visibility = View.VISIBLE
                }

                override fun onResponse(
                    call: Call<PendingLabresultsDataResponse>,
                    response: Response<PendingLabresultsDataResponse>
                ) {
                    hideLoader()
                    if (response.code() == 200) {
                        try {
                            // The flag lets a later Pending tab tap render this stored response
                            // instead of the empty message.
                            isPendingResults = true
                            pendingLabresultsDataResponse = response.body()!!
                            var gson = Gson()
                            var jsonRequest = gson.toJson(pendingLabresultsDataResponse)
                            Utility.showLog("Pending Results Response :", "" + jsonRequest)
                            // The label changes only for a non-empty orders list; with null data
                            // it keeps its layout text, and null orders throws on !! and lands in
                            // the catch.
                            if (pendingLabresultsDataResponse!!.data != null) {
                                if (pendingLabresultsDataResponse!!.data!!.orders!!.isNotEmpty())
                                {
                                    if (pendingLabresultsDataResponse!!.data!!.orders!!.isNotEmpty()) {
                                        tvPending.text =
                                            "Pending (" + pendingLabresultsDataResponse!!.data!!.orders!!.size + ")"
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        recyclerView.visibility = View.GONE
                        lly_error!!.visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * Null orders, an empty list or any exception (for example null data) show the no-pending
     * message; otherwise the orders are drawn and the label shows their count, e.g. three orders
     * give "Pending (3)".
     */
    private fun displayPendingResultsData(getLabResultsData: PendingLabresultsDataResponse) {
        try {
            if (getLabResultsData.data!!.orders != null) {
                if (getLabResultsData.data!!.orders!!.isEmpty()
                ) {
                    noResultsScreendisplay("pending")
                } else if (getLabResultsData.data!!.orders!!.isNotEmpty()) {
                    displayDataPendingResults(getLabResultsData.data!!.orders!!)
                    recyclerView.visibility = View.VISIBLE
                    lly_error!!.visibility = View.GONE
                    tvPending.text = "Pending (" + getLabResultsData.data!!.orders!!.size + ")"
                }
            } else {
                noResultsScreendisplay("pending")

            }
        } catch (e: Exception) {
            noResultsScreendisplay("pending")
        }
    }

    /**
     * Reuses the error container as the empty state by hiding its icon and heading and setting its
     * description; any argument other than "pending" gives the no-available-results text. No code
     * in this class makes the icon or heading visible again.
     */
    private fun noResultsScreendisplay(results: String) {
        recyclerView.visibility = View.GONE
        lly_error!!.visibility = View.VISIBLE
        iv_error!!.visibility = View.GONE
        tv_heading!!.visibility = View.GONE
        if (results.equals("pending")) {
            tv_desc!!.setText(Utility.getStringFromResource(this, R.string.you_have_no_pending_results))
        } else {
            tv_desc!!.setText(Utility.getStringFromResource(this, R.string.you_have_no_available_results))
        }
    }

    /**
     * Builds a fresh layout manager and pending adapter on each call, replacing whatever list the
     * RecyclerView showed.
     */
    fun displayDataPendingResults(orders: List<Order>) {
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter =
            TalroVioGetLabPendingResultsAdapter(this, orders, isFromSubAccount, this)

    }


    /**
     * A 200 response selects the Available tab and draws its list, even if the Pending tab was
     * tapped while the request was in flight. 401 also calls signedOut, and 400 turns the error
     * body into a message through ApiErrorResponseHandle and shows it in a dialog; every non-200
     * code hides the list and shows the error view.
     */
    private fun getAvailableLabResults() {
        showLoader()
        val request = GetLabResultsRequest(false, prsId)
        getNetWorkCall().getLabResultsList(getHeader_hashmap(), request)
            .enqueue(object : Callback<GetLabResultsResponse> {
                override fun onFailure(call: Call<GetLabResultsResponse>, t: Throwable) {
                    t.printStackTrace()
                    hideLoader()
                    recyclerView.visibility = View.GONE
                    lly_error!!.visibility = View.VISIBLE
                }

                override fun onResponse(
                    call: Call<GetLabResultsResponse>,
                    response: Response<GetLabResultsResponse>
                ) {
                    hideLoader()
                    if (response.code() == 200) {
                        try {
                            isAvailabeResults = true
                            availableLabresultsDataResponse = response.body()!!
                            tvAvaialable.background =
                                Utility.getDrawableFromResource(this@ResultsNewActivity, R.drawable.shape_rect_white)
                            tvPending.background = null
                            displayAvailableLabResults(availableLabresultsDataResponse!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (response.code() == 500) {
                        recyclerView.visibility = View.GONE
                        lly_error!!.visibility = View.VISIBLE

                    } else if (response.code() == 401) {
                        recyclerView.visibility = View.GONE
                        lly_error!!.visibility = View.VISIBLE
                        signedOut()
                    } else if (response.code() == 400) {
                        recyclerView.visibility = View.GONE
                        lly_error!!.visibility = View.VISIBLE
                        val responseModel = ApiErrorResponseHandle.handleResponse(
                            response.errorBody()!!
                                .string()
                        )
                        displayDailog(responseModel)

                    } else {
                        recyclerView.visibility = View.GONE
                        lly_error!!.visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * With a list of, say, five results the label reads "Available (5)" and the rows are drawn; a
     * null or empty list, a false flag or an exception resets the label to "Available" and shows
     * the no-available message.
     */
    private fun displayAvailableLabResults(availableLabresultsDataResponse: GetLabResultsResponse) {
        try {
            if (isAvailabeResults) {
                if (availableLabresultsDataResponse.data != null && availableLabresultsDataResponse!!.data!!.size > 0) {
                    displayData(availableLabresultsDataResponse!!.data!!)
                    recyclerView.visibility = View.VISIBLE
                    lly_error!!.visibility = View.GONE
                    tvAvaialable.text = "Available (" + availableLabresultsDataResponse!!.data!!.size + ")"
                } else {
                    tvAvaialable.text = "Available"
                    noResultsScreendisplay("available")
                }
            } else {
                tvAvaialable.text = "Available"
                noResultsScreendisplay("available")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            tvAvaialable.text = "Available"
            noResultsScreendisplay("available")
        }

    }

    /**
     * Keeps the same list in list_labResults so removeResults can remove by the pos handed to
     * displayFaxDialog; isKBADone is passed in as it stands at the time of the call.
     */
    private fun displayData(list_appointments: ArrayList<LabResultsData>) {
        list_labResults = list_appointments
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter =
            TalroVioGetLabResultsAdapter(this, list_appointments, isFromSubAccount, this, isKBADone)

    }


    /**
     * The four bottom-bar tabs each log an event, open MainActivity and finish this activity; home
     * adds FLAG_ACTIVITY_PREVIOUS_IS_TOP and no FROM extra, the other three each pass a different
     * FROM value. Request results opens the web view and keeps this activity open.
     */
    override fun onClick(v: View) {
        when (v!!.id) {
            R.id.lly_home -> {
                triggerFirebaseEvent(FirebaseEventNames.kFIREventHomeTapped)
                val intent = Intent(this@ResultsNewActivity, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP)
                startActivity(intent)
                finish()
            }
            R.id.lly_mqquest -> {
                triggerFirebaseEvent(FirebaseEventNames.kFIREventTalroVioTab)
                val intent = Intent(this@ResultsNewActivity, MainActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.TALROVIO)
                startActivity(intent)
                finish()
            }
            R.id.lly_locations -> {
                triggerFirebaseEvent(FirebaseEventNames.kFIREventLocationsTab)
                val intent = Intent(this@ResultsNewActivity, MainActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.IS_FROM_LOCATION_DETAILS)
                startActivity(intent)
                finish()
            }
            R.id.lly_purchase -> {
                triggerFirebaseEvent(FirebaseEventNames.kFIREventPurchase)
                val intent = Intent(this@ResultsNewActivity, MainActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.PURCHASE)
                startActivity(intent)
                finish()
            }

            R.id.llyBack -> {
                onBackPressed()
            }
            R.id.tv_request_results -> {
                triggerFirebaseEvent(FirebaseEventNames.KFIREventRequestResultsTapped)
                val intent = Intent(this, WebViewActiivty::class.java)
                intent.putExtra(Constants.FROM, Constants.LAB_REQUEST_RESULTS)
                startActivity(intent)
            }
            // Results in progress, the history of requested results and Ask AI are on ResultsActivity.
            R.id.tv_more_results -> {
                startActivity(Intent(this, ResultsActivity::class.java).putExtra(Constants.PRS_ID, prsId)
                    .putExtra(Constants.IS_FROM_SUB_ACCOUNT, isFromSubAccount).putExtra(Constants.IS_KBA_DONE, isKBADone))
            }
            // The identity prompt opens without stopping the switch, so the tab's content is drawn
            // behind it. Before the available response arrives the flag is false and the empty
            // message shows; a later 200 replaces it with the list.
            R.id.tvAvaialable -> {
                if (!isKBADone) {
                    displayKBAPopUp()
                }
                triggerFirebaseEvent(FirebaseEventNames.KFIREventAvaialableResultsTabTapped)
                isAvaialbleResultsTapped = true
                tvAvaialable.background =
                    Utility.getDrawableFromResource(this@ResultsNewActivity, R.drawable.shape_rect_white)
                tvPending.background = null
                if (isAvailabeResults) {
                    displayAvailableLabResults(availableLabresultsDataResponse!!)
                } else {
                    noResultsScreendisplay("available")
                }
            }
            // Unlike the Available tab, a pending response that lands after this tap only updates
            // the label, so the empty message stays until the tab is tapped again.
            R.id.tvPending -> {
                if (!isKBADone) {
                    displayKBAPopUp()
                }
                triggerFirebaseEvent(FirebaseEventNames.KFIREventPendingResultsTabTapped)
                isPendingResultsTapped = true
                tvPending.background =
                    Utility.getDrawableFromResource(this@ResultsNewActivity, R.drawable.shape_rect_white)
                tvAvaialable.background = null
                if (isPendingResults) {
                    displayPendingResultsData(pendingLabresultsDataResponse!!)
                } else {
                    noResultsScreendisplay("pending")
                }
            }
        }
    }


    /**
     * remaining is the number of available results left. Zero empties the screen: list hidden,
     * error container shown without icon and heading, label "Available" and the no-lab-results
     * text; four gives "Available (4)". The Pending label is left as it is.
     */
    override fun onItemClick(remaining: Int) {
        if (remaining == 0) {
            recyclerView.visibility = View.GONE
            lly_error!!.visibility = View.VISIBLE
            iv_error!!.visibility = View.GONE
            tv_heading!!.visibility = View.GONE
            tvAvaialable.text = "Available"
            tv_desc!!.text = Utility.getStringFromResource(this, R.string.you_have_no_lab_results)
        } else {
            tvAvaialable.text = "Available (" + remaining + ")"
        }
    }


    /**
     * No permission is requested here: the arguments and the actions dialog are stored in fields,
     * for onActivityResult and for getLabData's dismiss, and the download starts at once.
     */
    fun getStoragePermissions(labResultsId: String, resultName: String, from: String, dialog: Dialog) {
        this.labResultsId = labResultsId
        this.resultName = resultName
        this.from = from
        this.dialog_more = dialog
        getLabData(labResultsId, resultName, from)
    }

    /**
     * Downloads with Utility.getHeaders rather than getHeader_hashmap. On 200 it closes the
     * actions dialog, writes the body to a PDF in filesDir, exposes it through the FileProvider
     * and then shares or prints it according to from; other codes log a failure event and show the
     * system error dialog. Exceptions inside onResponse are only printed, so the user sees nothing
     * for them.
     */
    private fun getLabData(labId: String, resultNames: String, from: String) {
        showLoader()
        val headers = Utility.getHeaders(this)
        getNetWorkCall().downloadLab(headers, labId).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoader()
                displayDailog(Utility.getStringFromResource(applicationContext, R.string.system_error))
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                hideLoader()
                try {
                    if (response.code() == 200) {
                        if (dialog_more != null && dialog_more!!.isShowing) {
                            dialog_more!!.dismiss()
                        }
                        triggerFirebaseEvent(FirebaseEventNames.kFIREventEmailResultsTriggered)
                        val emailResults: ResponseBody? = response.body()
                        // Logged by toString(): Gson can't serialise a response body (it would
                        // reflect into OkHttp's buffer and the JDK's stream classes).
                        Utility.showLog("Respose:", "" + emailResults)
                        val responseHead: Headers = response.headers()
                        // Index 0 throws if the response has no content-type header; the outer
                        // catch then swallows it before the file is written.
                        Utility.showLog("Content-type", "" + responseHead.values("content-type")[0])
                        val path: File = this@ResultsNewActivity.filesDir
                        val letDirectory = File("" + path.toString())
                        // A fixed name, so each download overwrites the previous file (the stream
                        // opens with append set to false).
                        val file = File(letDirectory, "TalroVioLabResult.pdf")
                        try {
                            // use closes the stream even when the write fails, and bytes() loads
                            // the whole body into memory first. On an IOException the method shows
                            // the system error and returns before any intent is built.
                            FileOutputStream(file, false).use { outputStream ->
                                outputStream.write(emailResults!!.bytes())
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            displayDailog(Utility.getStringFromResource(applicationContext, R.string.system_error))
                            return
                        }
                        Utility.showLog("Filepath: ", "" + file)
                        // The authority string must match a FileProvider declared for the app, or
                        // getUriForFile throws IllegalArgumentException, which the outer catch
                        // swallows.
                        val dataUri = FileProvider.getUriForFile(
                            this@ResultsNewActivity,
                            "com.talrovio.fileprovider",
                            file
                        )
                        this@ResultsNewActivity.context!!.grantUriPermission(
                            "com.talrovio",
                            dataUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )

                        if (from.equals("email")) {
                            triggerFirebaseEvent(FirebaseEventNames.kFIREventEmailResultsSucess)
                            val email = ""
                            val subject = resultNames
                            val message = resultNames
                            val sendIntent = Intent(Intent.ACTION_SENDTO)
                            // Uri.encode percent-escapes the text, so a result name "Lipid Panel"
                            // becomes "Lipid%20Panel" in the mailto query.
                            val uriText = (
                                    "mailto:" + Uri.encode(email) +
                                            "?subject=" + Uri.encode(subject) +
                                            "&body=" + Uri.encode(message)
                                    )
                            val uri = Uri.parse(uriText)
                            sendIntent.data = uri
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                            shareIntent.putExtra(Intent.EXTRA_TEXT, message)
                            shareIntent.putExtra(Intent.EXTRA_STREAM, dataUri)
                            // With the mailto ACTION_SENDTO selector, the chooser resolves against
                            // apps that handle mailto links, while the chosen app receives the
                            // ACTION_SEND intent with the PDF attached.
                            shareIntent.selector = sendIntent
                            // The receiving mail app reads the attachment through this read grant
                            // on the share intent. The grantUriPermission call above names only
                            // the "com.talrovio" package.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            startActivity(Intent.createChooser(shareIntent, " "))
                            // deleteOnExit removes the file only when the VM terminates; deleting
                            // it here would pull it away before the mail app, which reads it after
                            // startActivity returns, gets to it.
                            file.deleteOnExit()
                        } else {
                            triggerFirebaseEvent(FirebaseEventNames.kFIREventPrintResultsSucess)
                            // The print service renders the PDF through PDFDocumentAdapter with
                            // default attributes under the job name "Document"; the file again
                            // stays until VM exit because printing reads it later.
                            val printManager = this@ResultsNewActivity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                            val printAdapter = PDFDocumentAdapter(file)
                            val attributes = PrintAttributes.Builder().build()
                            printManager.print(
                                "Document",
                                printAdapter,
                                attributes
                            )
                            file.deleteOnExit()
                        }
                    } else {
                        if (from.equals("email")) {
                            triggerFirebaseEvent(FirebaseEventNames.kFIREventEmailResultsFailure)
                        } else {
                            triggerFirebaseEvent(FirebaseEventNames.kFIREventPrintResultsFailure)
                        }
                        displayDailog(Utility.getStringFromResource(applicationContext, R.string.system_error))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })

    }

    /**
     * For request code 10 with no id in memory, the values last saved by the email action are read
     * back from shared preferences; getLabData then runs for every request code with whatever the
     * fields hold. Print saves no preferences, so a restore brings back the last email request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            if (labResultsId.equals("")) {
                labResultsId = SharedPrefutil.getPreferences(this, "labId")!!
                resultName = SharedPrefutil.getPreferences(this, "resultNames")!!
                from = SharedPrefutil.getPreferences(this, "from")!!
            }

        }
        Utility.showLog("Values:::::", labResultsId + resultName + from)
        getLabData(labResultsId, resultName, from)
    }

    /**
     * The isFromSubAccount parameter shadows the companion field and is what removeResults
     * receives. Fax and remove close this menu and open their own dialogs; email and print leave
     * it open until the download succeeds, and offline they show the system error over it. Only
     * email saves its arguments, and pos, to shared preferences for onActivityResult.
     */
    fun displayFaxDialog(pos: Int, isFromSubAccount: Boolean, labId: String, resultNames: String) {
        dialog_more = Dialog(this)
        dialog_more!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog_more!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_more!!.setContentView(R.layout.dialog_fax_results)
        dialog_more!!.setCancelable(false)

        // Set up the window properties
        val window = dialog_more!!.window!!
        val wlp = window.attributes
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Anchored at the bottom of the screen and stretched to full width.
        wlp.gravity = Gravity.BOTTOM
        window!!.attributes = wlp

        val rly_fax = dialog_more!!.findViewById<RelativeLayout>(R.id.rly_fax)
        val rlyRemoveResults = dialog_more!!.findViewById<RelativeLayout>(R.id.rlyRemoveResults)
        val rlyEmail = dialog_more!!.findViewById<RelativeLayout>(R.id.rlyEmail)
        val rlyPrint = dialog_more!!.findViewById<RelativeLayout>(R.id.rlyPrint)
        val iv_cancel = dialog_more!!.findViewById<ImageView>(R.id.iv_cancel)

        rly_fax.setOnClickListener {
            triggerFirebaseEvent(FirebaseEventNames.kFIREventFAXTapped)
            dialog_more!!.dismiss()
            displaySendFaxDetailsDialog(labId)
        }

        rlyRemoveResults.setOnClickListener {
            triggerFirebaseEvent(FirebaseEventNames.kFIREventRemoveResultsTapped)
            dialog_more!!.dismiss()
            removeFaxResultsDialog(pos, isFromSubAccount, labId)
        }
        rlyEmail.setOnClickListener {
            if (Utility.isNetworkAvailable(this)) {
                SharedPrefutil.savePreferences(this, "labId", labId)
                SharedPrefutil.savePreferences(this, "resultNames", resultNames)
                SharedPrefutil.savePreferences(this, "from", "email")
                SharedPrefutil.savePreferences(this, "pos", "" + pos)
                getStoragePermissions(labId, resultNames, "email", dialog_more!!)
            } else {
                displayDailog(Utility.getStringFromResource(this, R.string.system_error))
            }
        }
        rlyPrint.setOnClickListener {
            if (Utility.isNetworkAvailable(this)) {
                getStoragePermissions(labId, resultNames, "print", dialog_more!!)
            } else {
                displayDailog(Utility.getStringFromResource(this, R.string.system_error))
            }
        }
        iv_cancel.setOnClickListener {
            dialog_more!!.dismiss()
        }
        dialog_more!!.show()
    }

    /**
     * The local lly_error is the confirmation dialog's own error banner, not the activity's.
     * Tapping Remove keeps the dialog open; removeResults closes it only on 200, so failures show
     * inside it and the user can retry or back out.
     */
    private fun removeFaxResultsDialog(pos: Int, isFromSubAccount: Boolean, labId: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_remove_results)
        dialog.setCancelable(false)

        // Set up the window properties
        val window = dialog.window!!
        val wlp = window.attributes
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        wlp.gravity = Gravity.TOP
        wlp.horizontalMargin = 20F * resources.displayMetrics.density / resources.displayMetrics.widthPixels
        window!!.attributes = wlp

        val tvNeverMind = dialog.findViewById<TextView>(R.id.tvNeverMind)
        val tvRemove = dialog.findViewById<TextView>(R.id.tvRemove)
        val lly_error = dialog.findViewById<LinearLayout>(R.id.lly_error)

        tvNeverMind.setOnClickListener {
            dialog.dismiss()
        }
        tvRemove.setOnClickListener {
            removeResults(isFromSubAccount, labId, dialog, lly_error, pos)
        }

        dialog.show()
    }

    /**
     * Send starts disabled. After each edit of any field, enableButton re-evaluates all three
     * fields, then the watcher sets at most one error, checking the name, the fax number, the
     * confirmation and their match in that order, so the earliest failing field gets the message.
     * A nine-character fax number, for example, shows the length error and keeps Send disabled.
     */
    private fun displaySendFaxDetailsDialog(labId: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_fax_send_details)
        dialog.setCancelable(false)

        val tvNeverMind = dialog.findViewById<TextView>(R.id.tvNeverMind)
        val btn_send_fax = dialog.findViewById<Button>(R.id.btn_send_fax)
        val et_fax_recipient_name = dialog.findViewById<EditText>(R.id.et_fax_recipient_name)
        val et_fax_no = dialog.findViewById<EditText>(R.id.et_fax_no)
        val et_confirm_fax_no = dialog.findViewById<EditText>(R.id.et_confirm_fax_no)
        val lly_error = dialog.findViewById<LinearLayout>(R.id.lly_error)
        btn_send_fax.isEnabled = false
        btn_send_fax.isClickable = false
        btn_send_fax.background =
            Utility.getDrawableFromResource(this@ResultsNewActivity, R.drawable.shape_rect_green_disabled)
        et_fax_recipient_name.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                enableButton(et_fax_recipient_name, et_fax_no, et_confirm_fax_no, btn_send_fax)
                if (s.toString().trim().length == 0) {
                    et_fax_recipient_name.error =
                        "This field is required"
                }
            }
        })
        et_fax_no.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                enableButton(et_fax_recipient_name, et_fax_no, et_confirm_fax_no, btn_send_fax)
                if (et_fax_recipient_name.text.toString().trim().length == 0) {
                    et_fax_recipient_name.error =
                        "This field is required"
                } else if (s.isEmpty()) {
                    et_fax_no.error = "This field is required"
                } else if (s.isNotEmpty() && s.toString().length != 10) {
                    et_fax_no.error =
                        "The minimum length for this field is 10"
                }
            }
        })
        et_confirm_fax_no.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                enableButton(et_fax_recipient_name, et_fax_no, et_confirm_fax_no, btn_send_fax)
                if (et_fax_recipient_name.text.toString().trim().length == 0) {
                    et_fax_recipient_name.error =
                        "This field is required"
                } else if (et_fax_no.text.isEmpty()) {
                    et_fax_no.error =
                        "This field is required"
                } else if (et_fax_no.text.isNotEmpty() && et_fax_no.text.toString().length != 10) {
                    et_fax_no.error =
                        "The minimum length for this field is 10"
                } else if (s.isEmpty()) {
                    et_confirm_fax_no.error =
                        "This field is required"
                } else if (s.isNotEmpty() && s.toString().length != 10) {
                    et_confirm_fax_no.error =
                        "The minimum length for this field is 10"
                } else if (et_fax_no.text.toString() != et_confirm_fax_no.text.toString()) {
                    et_confirm_fax_no.error =
                        "Fax numbers do not match. Please re-enter"
                }
            }
        })
        // Sends the untrimmed fax number and the trimmed name; the click can only happen while
        // enableButton has left the button enabled.
        btn_send_fax.setOnClickListener {
            sendFaxResults(
                et_fax_no.text.toString(),
                et_fax_recipient_name.text.toString().trim(),
                dialog,
                lly_error,
                labId
            )
        }
        tvNeverMind.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()


    }

    /**
     * Send is enabled only when the name has 1 to 32 characters, both numbers have exactly 10
     * characters and the two numbers are equal; lengths are counted on the untrimmed text. For
     * instance the name "Clinic" with "0123456789" in both number fields enables it, and changing
     * the confirmation to "0123456780" disables it again.
     */
    fun enableButton(
        etFaxRecipientName: EditText,
        etFaxNo: EditText,
        et_confirm_fax_no: EditText,
        btn_send_fax: Button
    ) {
        if (etFaxRecipientName.text.toString().length == 0) {
            btn_send_fax.isEnabled = false
            btn_send_fax.isClickable = false
            btn_send_fax.background =
                Utility.getDrawableFromResource(this@ResultsNewActivity, R.drawable.shape_rect_green_disabled)
        } else if (etFaxRecipientName.text.toString().length > 32) {
            btn_send_fax.isEnabled = false
            btn_send_fax.isClickable = false
            btn_send_fax.background =
                Utility.getDrawableFromResource(this@ResultsNewActivity, R.drawable.shape_rect_green_disabled)
        } else if (etFaxNo.text.toString().length == 0 || etFaxNo.text.length != 10) {
            btn_send_fax.isEnabled = false
            btn_send_fax.isClickable = false
            btn_send_fax.background =
                Utility.getDrawableFromResource(this@ResultsNewActivity, R.drawable.shape_rect_green_disabled)
        } else if (et_confirm_fax_no.text.toString().length == 0 || et_confirm_fax_no.text.length != 10) {
            btn_send_fax.isEnabled = false
            btn_send_fax.isClickable = false
            btn_send_fax.background =
                Utility.getDrawableFromResource(this@ResultsNewActivity, R.drawable.shape_rect_green_disabled)

        } else if (etFaxNo.text.toString() != et_confirm_fax_no.text.toString()) {
            btn_send_fax.isEnabled = false
            btn_send_fax.isClickable = false
            btn_send_fax.background =
                Utility.getDrawableFromResource(this@ResultsNewActivity, R.drawable.shape_rect_green_disabled)
        } else {
            btn_send_fax.isEnabled = true
            btn_send_fax.isClickable = true
            btn_send_fax.background =
                Utility.getDrawableFromResource(this@ResultsNewActivity, R.drawable.shape_rect_green)
        }

    }

    /**
     * toString carries the trimmed recipient name into FaxLabRequest. On 200 the fax dialog closes
     * and the activity's success banner shows for three seconds; on failure or any other code the
     * dialog stays open with its own error banner for three seconds, so the user can correct and
     * resend. Codes 500 and 400 also hide the activity banner, other codes leave it as it is.
     */
    private fun sendFaxResults(
        fax_no: String,
        toString: String,
        dialog: Dialog,
        lly_error: LinearLayout,
        labId: String
    ) {
        showLoader()
        val request = FaxLabRequest(fax_no, labId, toString)
        getNetWorkCall().faxLab(getHeader_hashmap(), request).enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                lly_error.visibility = View.VISIBLE
                // The delayed hide runs on the main looper after 3000 ms, whether or not the
                // dialog is still open.
                Handler(Looper.getMainLooper()).postDelayed({
                    lly_error.visibility = View.GONE
                }, 3000)
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                hideLoader()
                if (response.code() == 200) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventFAXSent)
                    dialog.dismiss()
                    llySuccess.visibility = View.VISIBLE
                    tv_message_lab.text =
                        Utility.getStringFromResource(this@ResultsNewActivity, R.string.your_fax_was_sent)
                    Handler(Looper.getMainLooper()).postDelayed({
                        llySuccess.visibility = View.GONE
                    }, 3000)

                } else if (response.code() == 500) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventFAXSentFailed)
                    llySuccess.visibility = View.GONE
                    lly_error.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({
                        lly_error.visibility = View.GONE
                    }, 3000)
                } else if (response.code() == 400) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventFAXSentFailed)
                    llySuccess.visibility = View.GONE
                    lly_error.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({
                        lly_error.visibility = View.GONE
                    }, 3000)
                } else {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventFAXSentFailed)
                    lly_error.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({
                        lly_error.visibility = View.GONE
                    }, 3000)
                }
            }
        })

    }

    /**
     * A sub-account request carries prsId alongside the lab id, otherwise that field is null. On
     * 200 the entry at pos leaves list_labResults, the adapter is told to redraw and the success
     * banner shows for three seconds; failures keep the confirmation dialog open with its error
     * banner.
     */
    private fun removeResults(isFromSubAccount: Boolean, labid: String, dialog: Dialog, lly_error: LinearLayout, pos: Int) {
        showLoader()
        var request = RemoveLabResultsRequest(labid, null)
        if (isFromSubAccount) {
            request = RemoveLabResultsRequest(labid, prsId)
        }
        var gson = Gson()
        var jsonRequest = gson.toJson(request)
        Utility.showLog("Request", "" + jsonRequest)
        getNetWorkCall().deleteLab(getHeader_hashmap(), request).enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                lly_error.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    lly_error.visibility = View.GONE
                }, 3000)
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                hideLoader()
                if (response.code() == 200) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventResultsRemoved)
                    dialog.dismiss()
                    val data = list_labResults[pos]
                    list_labResults.remove(data)
                    recyclerView.adapter!!.notifyDataSetChanged()
                    llySuccess.visibility = View.VISIBLE
                    tv_message_lab.text =
                        Utility.getStringFromResource(this@ResultsNewActivity, R.string.remove_results_message)
                    Handler(Looper.getMainLooper()).postDelayed({
                        llySuccess.visibility = View.GONE
                    }, 3000)

                    // The remaining count reaches onItemClick only when context implements
                    // ResultsListOnItemClick; removing one of three results then reports 2 and the
                    // label becomes "Available (2)".
                    if (context is ResultsListOnItemClick) {
                        val oListener = context as ResultsListOnItemClick
                        oListener.onItemClick(list_labResults.size)
                    }

                } else if (response.code() == 500) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventRemoveResultsFailed)
                    llySuccess.visibility = View.GONE
                    lly_error.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({
                        lly_error.visibility = View.GONE
                    }, 3000)
                } else if (response.code() == 400) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventRemoveResultsFailed)
                    llySuccess.visibility = View.GONE
                    lly_error.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({
                        lly_error.visibility = View.GONE
                    }, 3000)
                } else {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventRemoveResultsFailed)
                    lly_error.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({
                        lly_error.visibility = View.GONE
                    }, 3000)
                }
            }
        })
    }
}
