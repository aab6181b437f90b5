/*
 * Loads a person's lab results into three lists and turns a completed result into a PDF for email
 * or printing. onCreate reads the person id and two flags from the intent and binds the views. It
 * then starts three independent Retrofit calls, each of whose callbacks fills one RecyclerView or
 * shows that list's empty message, so they may finish in any order. A 401 from the in-progress or
 * completed call signs the user out. Completed cards call getStoragePermissions, which keeps their
 * options dialog and downloads the PDF, writes it to a private file and hands it to an email
 * chooser or the print service.
 */
package com.talrovio.view.ui.quest

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.ask.AskAiActivity
import com.talrovio.model.GetLabResultsRequest
import com.talrovio.model.GetLabResultsResponse
import com.talrovio.model.GetUserSummeriesResponse
import com.talrovio.model.InprogressLabresultsResponse
import com.talrovio.model.LabResultsHistoryRequest
import com.talrovio.model.LabResultsHistoryResponse
import com.talrovio.model.PartialLabResultsRequest
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.view.ui.adapters.PDFDocumentAdapter
import com.talrovio.util.Utility
import com.talrovio.view.ui.adapters.CompletedTestResultsAdapter
import com.talrovio.view.ui.adapters.InprogressTestResultsAdapter
import com.talrovio.view.ui.adapters.LabResultsHistoryAdapter
import com.talrovio.web.WebViewActiivty

import okhttp3.ResponseBody

import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.File
import java.io.FileOutputStream

/**
 * A signed-in user's lab results in three lists: in progress (api/getPartiallabsummaries),
 * completed (api/getLabSummaries) and requested results history
 * (api/requestLabResultsHistory). The completed cards' email, print, fax and remove actions run
 * through this screen; Ask AI opens when the user is eligible. ResultsNewActivity, the results
 * screen the TalroVio tab opens, leads here.
 */
class ResultsActivity : BaseActivity(), View.OnClickListener {
    lateinit var llySuccess: LinearLayout
    lateinit var tv_message_lab: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var recyclerViewCompleted: RecyclerView
    private lateinit var recyclerViewResultsHistory: RecyclerView
    private lateinit var tvInprogressError: TextView
    private lateinit var tvCompletedError: TextView
    private lateinit var llyAskAi: LinearLayout
    /**
     * Person whose results are requested; every request on this screen sends it, so getIntentData
     * must set it before any call starts.
     */
    private var prsId = ""
    /**
     * True when opened for a sub-account; it keeps Ask AI hidden and forces isKBADone to true.
     */
    private var isFromSubAccount = false
    private var isKBADone = false
    /**
     * Options dialog of the completed card that asked for a download; it is dismissed only after a
     * 200 with a body, so it stays up when the download fails.
     */
    private var dialog_more: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_results)
        // Must run first: the three loaders read prsId and the adapters read the two flags set
        // here.
        getIntentData()
        setUI()
        // The three calls start together without waiting on each other; each callback touches only
        // its own list and message.
        getInprogressResults()
        getCompletedResults()
        getResultsHistory()
    }

    private fun getIntentData() {
        // Falls back to the id stored in preferences, then to an empty string, so prsId is never
        // null, though an empty id is still sent.
        prsId = intent.getStringExtra(Constants.PRS_ID)
            ?: SharedPrefutil.getPreferences(this, Constants.PRS_ID) ?: ""
        isFromSubAccount = intent.getBooleanExtra(Constants.IS_FROM_SUB_ACCOUNT, false)
        // A sub-account counts as KBA-done whatever the extras say. Otherwise the extra wins, and
        // the static flag the tab set from the user summary is only the default when the extra is
        // absent. Example: not a sub-account, no extra, isKBACompleted true gives true.
        isKBADone = isFromSubAccount ||
                intent.getBooleanExtra(Constants.IS_KBA_DONE, TalroVioFragmentActiveUser.isKBACompleted)
    }

    private fun setUI() {
        llySuccess = findViewById(R.id.lly_success)
        tv_message_lab = findViewById(R.id.tv_message_lab)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerViewCompleted = findViewById(R.id.recyclerViewCompleted)
        recyclerViewResultsHistory = findViewById(R.id.recyclerViewResultsHistory)
        tvInprogressError = findViewById(R.id.tvInprogressError)
        tvCompletedError = findViewById(R.id.tvCompletedError)
        llyAskAi = findViewById(R.id.llyAskAi)
        llySuccess.visibility = View.GONE
        tvInprogressError.visibility = View.GONE
        tvCompletedError.visibility = View.GONE
        // All three lists scroll vertically, not reversed.
        for (list in listOf(recyclerView, recyclerViewCompleted, recyclerViewResultsHistory)) {
            list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }
        // Ask AI is offered only to a signed-in user the summary marks as eligible.
        llyAskAi.visibility = View.GONE
        try {
            // A missing preference makes Gson return null and bad JSON throws; both leave Ask AI
            // hidden.
            val userResponse = Gson().fromJson(
                SharedPrefutil.getPreferences(this, Constants.USER_SUMMERIES),
                GetUserSummeriesResponse::class.java
            )
            // Eligible when any summary entry is the logged-in one and has resultsLLMEligible
            // exactly true; a null flag counts as not eligible.
            if (!isFromSubAccount && userResponse != null &&
                userResponse.data.any { it.loggedIn && it.resultsLLMEligible == true }) {
                llyAskAi.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The listener is set even while the row is hidden, since a gone view cannot be tapped.
        llyAskAi.setOnClickListener(this)
        findViewById<View>(R.id.llyBack).setOnClickListener(this)
        findViewById<View>(R.id.tv_back).setOnClickListener(this)
        findViewById<View>(R.id.tvRequestResults).setOnClickListener(this)
    }

    private fun getInprogressResults() {
        // Both list loaders show the loader and hide it in both callbacks; the history call does
        // neither.
        showLoader()
        netWorkCall.getPartialLabResults(header_hashmap, PartialLabResultsRequest(false, prsId))
            .enqueue(object : Callback<InprogressLabresultsResponse> {
                override fun onFailure(call: Call<InprogressLabresultsResponse>, t: Throwable) {
                    t.printStackTrace()
                    hideLoader()
                    tvInprogressError.visibility = View.VISIBLE
                }

                override fun onResponse(call: Call<InprogressLabresultsResponse>, response: Response<InprogressLabresultsResponse>) {
                    hideLoader()
                    // Checked before the body is read: a 401 signs out and leaves the list
                    // untouched.
                    if (response.code() == 401) {
                        signedOut()
                        return
                    }
                    val list = response.body()?.data
                    // Only a 200 with at least one item fills the list; any other code, a null
                    // body or an empty list shows the no-pending-results text.
                    if (response.code() == 200 && !list.isNullOrEmpty()) {
                        // The adapter receives the sub-account and KBA flags read in
                        // getIntentData.
                        recyclerView.adapter = InprogressTestResultsAdapter(this@ResultsActivity, list, isFromSubAccount, isKBADone)
                        tvInprogressError.visibility = View.GONE
                    } else {
                        tvInprogressError.text = Utility.getStringFromResource(this@ResultsActivity, R.string.you_have_no_pending_results)
                        tvInprogressError.visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun getCompletedResults() {
        showLoader()
        netWorkCall.getLabResultsList(header_hashmap, GetLabResultsRequest(false, prsId))
            .enqueue(object : Callback<GetLabResultsResponse> {
                override fun onFailure(call: Call<GetLabResultsResponse>, t: Throwable) {
                    t.printStackTrace()
                    hideLoader()
                    tvCompletedError.visibility = View.VISIBLE
                }

                override fun onResponse(call: Call<GetLabResultsResponse>, response: Response<GetLabResultsResponse>) {
                    hideLoader()
                    if (response.code() == 401) {
                        signedOut()
                        return
                    }
                    val list = response.body()?.data
                    // Same rule as the in-progress list: a non-200, null body or empty list shows
                    // the no-available-results text instead.
                    if (response.code() == 200 && !list.isNullOrEmpty()) {
                        // Cards built here call back into getStoragePermissions for email and
                        // print.
                        recyclerViewCompleted.adapter = CompletedTestResultsAdapter(this@ResultsActivity, list, isFromSubAccount, isKBADone)
                        tvCompletedError.visibility = View.GONE
                    } else {
                        tvCompletedError.text = Utility.getStringFromResource(this@ResultsActivity, R.string.you_have_no_available_results)
                        tvCompletedError.visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun getResultsHistory() {
        // Silent on every path: no loader, no 401 handling and no message; a failure or a non-200
        // leaves the list empty.
        netWorkCall.requestLabResultsHistory(header_hashmap, LabResultsHistoryRequest(false, prsId))
            .enqueue(object : Callback<LabResultsHistoryResponse> {
                override fun onFailure(call: Call<LabResultsHistoryResponse>, t: Throwable) {
                    t.printStackTrace()
                }

                override fun onResponse(call: Call<LabResultsHistoryResponse>, response: Response<LabResultsHistoryResponse>) {
                    val list = response.body()?.data
                    // Unlike the other two lists, an empty list is still set as the adapter.
                    if (response.code() == 200 && list != null) {
                        recyclerViewResultsHistory.adapter = LabResultsHistoryAdapter(this@ResultsActivity, list)
                    }
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llyBack, R.id.tv_back -> onBackPressedDispatcher.onBackPressed()
            R.id.llyAskAi -> startActivity(Intent(this, AskAiActivity::class.java))
            R.id.tvRequestResults -> {
                val intent = Intent(this, WebViewActiivty::class.java)
                intent.putExtra(Constants.FROM, Constants.LAB_REQUEST_RESULTS)
                startActivity(intent)
            }
        }
    }

    /**
     * Called by the completed card's options sheet for email and print. The sheet stays open
     * until the download succeeds.
     */
    fun getStoragePermissions(labResultsId: String, resultName: String, from: String, dialog: Dialog) {
        // Kept so the download callback can close it once the file has been written.
        this.dialog_more = dialog
        // The name goes on as resultNames for the subject and text; from selects email or print.
        getLabData(labResultsId, resultName, from)
    }

    private fun getLabData(labId: String, resultNames: String, from: String) {
        showLoader()
        // Sends Utility.getHeaders rather than the header_hashmap the list calls use.
        netWorkCall.downloadLab(Utility.getHeaders(this), labId).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoader()
                displayDailog(Utility.getStringFromResource(applicationContext, R.string.system_error))
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                hideLoader()
                // A non-200 or empty body logs a failure event chosen by from and keeps the
                // options dialog open; any from other than "email" counts as print.
                if (response.code() != 200 || response.body() == null) {
                    triggerFirebaseEvent(if (from == "email") FirebaseEventNames.kFIREventEmailResultsFailure else FirebaseEventNames.kFIREventPrintResultsFailure)
                    displayDailog(Utility.getStringFromResource(applicationContext, R.string.system_error))
                    return
                }
                try {
                    // Dismissed before the file is written, so the sheet closes even if writing or
                    // sharing then throws.
                    if (dialog_more != null && dialog_more!!.isShowing) dialog_more!!.dismiss()
                    val file = File(filesDir, "TalroVioLabResult.pdf")
                    // Overwrites the one fixed file each time, so a later download replaces an
                    // earlier one; bytes() reads the whole body into memory.
                    FileOutputStream(file, false).use { it.write(response.body()!!.bytes()) }
                    if (from == "email") {
                        triggerFirebaseEvent(FirebaseEventNames.kFIREventEmailResultsSucess)
                        // Content URI for the private file; the authority must match a declared
                        // FileProvider, or getUriForFile throws into the catch below.
                        val dataUri = FileProvider.getUriForFile(this@ResultsActivity, "com.talrovio.fileprovider", file)
                        val sendIntent = Intent(Intent.ACTION_SENDTO)
                        // A mailto URI with subject and body both set to the encoded result name,
                        // used only as the selector.
                        sendIntent.data = Uri.parse("mailto:?subject=" + Uri.encode(resultNames) + "&body=" + Uri.encode(resultNames))
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, resultNames)
                        shareIntent.putExtra(Intent.EXTRA_TEXT, resultNames)
                        shareIntent.putExtra(Intent.EXTRA_STREAM, dataUri)
                        // The selector limits the chooser to apps that handle mailto, while the
                        // SEND intent carries the PDF as EXTRA_STREAM.
                        shareIntent.selector = sendIntent
                        // Lets the chosen mail app read the content URI.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(Intent.createChooser(shareIntent, " "))
                    } else {
                        triggerFirebaseEvent(FirebaseEventNames.kFIREventPrintResultsSucess)
                        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
                        // PDFDocumentAdapter feeds the saved file to the print framework under the
                        // job name Document with default attributes.
                        printManager.print("Document", PDFDocumentAdapter(file), PrintAttributes.Builder().build())
                    }
                    // Deletion is only scheduled for when the VM exits; until then the file stays
                    // and the next download overwrites it.
                    file.deleteOnExit()
                } catch (e: Exception) {
                    // Any failure while writing, building the URI or starting an activity is only
                    // logged; the loader is already hidden.
                    e.printStackTrace()
                }
            }
        })
    }
}
