/*
 * Binds lab result entries to cards in a results list and handles the actions taken on a card. A
 * tap on a card or its abnormal-result strip opens the result, either as an outside link or in
 * WebViewActiivty. The more icon opens an options sheet that leads to fax, remove, email or print
 * flows. When isKBADone is false, every tap shows an identity-verification dialog instead. The
 * more tap stores the chosen item's labId and prsId in adapter fields, and the later fax and
 * remove network calls read those fields, so the more tap must come before them.
 */
package com.talrovio.view.ui.adapters

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.model.FaxLabRequest
import com.talrovio.model.LabResultsData
import com.talrovio.model.RemoveLabResultsRequest
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.ResultsListOnItemClick
import com.talrovio.view.ui.quest.ResultsNewActivity
import com.talrovio.view.ui.quest.ResultsNewActivity.Companion.llySuccess
import com.talrovio.view.ui.quest.ResultsNewActivity.Companion.tv_message_lab
import com.talrovio.web.WebViewActiivty

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * context and fragment are both the host activity. context inflates views, builds dialogs, starts
 * activities and provides the network call, loader and event methods. fragment is only checked for
 * ResultsListOnItemClick after a removal. list_labResults is the same list this adapter shrinks on
 * a successful removal.
 */
class TalroVioGetLabResultsAdapter(private val context: ResultsNewActivity,
                                  private val list_labResults: ArrayList<LabResultsData> = arrayListOf(),
                                  val isFromSubAccount: Boolean, val fragment:ResultsNewActivity,val isKBADone:Boolean) :
    RecyclerView.Adapter<TalroVioGetLabResultsAdapter.ViewHolder>() {
    /**
     * Holds "1" until a more-icon tap copies the selected item's labId here; sendFaxResults and
     * removeFaxResultsDialog read this field rather than the item at a position.
     */
    var labId = "1"
    /**
     * Set alongside labId on a more-icon tap and sent with a removal only when isFromSubAccount is
     * true.
     */
    var prsId = "1"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_results_card, parent, false)
        return ViewHolder(view)
    }

    /**
     * The whole bind is wrapped in a try/catch, so a bad item prints a stack trace and leaves the
     * card partly bound instead of crashing the list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val results = list_labResults[position]
            holder.tv_heading.text = results.resultNames
            var dateText: String = "Test completed on " + Utility.convertMonthDate(results.labDate)
            holder.tv_name.text = dateText
            // The abnormal strip and divider show only when the item has abnormal text and is
            // unread. A read item with abnormal text shows neither, and neither does an unread
            // item with null text.
            if (results.abnormalResultText != null && !results.read) {
                holder.rlyBottom.visibility = View.VISIBLE
                holder.viewLine.visibility = View.VISIBLE
                holder.tv_error.text = results.abnormalResultText


            } else {
                holder.rlyBottom.visibility = View.GONE
                holder.viewLine.visibility = View.GONE
            }


            // Unread items get the heavy font and read items the regular one; both branches are
            // needed because recycled holders keep the previous typeface.
            if (!results.read) {

                holder.tv_heading.typeface = ResourcesCompat.getFont(context, R.font.lato_heavy)
            }
            else{
                holder.tv_heading.typeface = ResourcesCompat.getFont(context, R.font.latoregular)

            }


            // The view id carries the adapter position for the click handlers
            holder.lly_parent.id = position
            // Without verification, the tap shows the identity dialog and opens nothing. Only this
            // card-level tap logs the details-tapped event; the strip handler below does the same
            // routing without logging.
            holder.lly_parent.setOnClickListener {
                try {
                    if(!isKBADone){
                        displayIdentityDialog()
                    }
                    else {
                        context.triggerFirebaseEvent(FirebaseEventNames.KFIREventAvailableResultsDetailsTapped)

                    // Reads the position stored in the view id at bind time, not the holder's
                    // current adapter position.
                    var pos = it.id
                    // Items whose client equals "GSS" open redirectLink through ACTION_VIEW, and
                    // the return skips the WebViewActiivty path.
                    if (list_labResults[pos].client.equals("GSS")) {
                        val intent = Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(list_labResults[pos].redirectLink))
                        context.startActivity(intent)
                        return@setOnClickListener
                    }
                    val intent = Intent(context, WebViewActiivty::class.java)
                    intent.putExtra(Constants.FROM, Constants.LAB_RESULTS)
                    intent.putExtra(Constants.LAB_RESULTS_ID, list_labResults[pos].labId)
                    // II_RESULTS is false only when there is no abnormal text and resultNames
                    // contains "GLUCOSE" or "SURESWAB". For example, "GLUCOSE, FASTING" with null
                    // abnormal text gives false, "LIPID PANEL" with null abnormal text gives true,
                    // and any item with abnormal text gives true.
                    if (list_labResults[pos].abnormalResultText == null) {
                        if (list_labResults[pos].resultNames.contains("GLUCOSE") || list_labResults[pos].resultNames.contains(
                                "SURESWAB"
                            )
                        ) {
                            intent.putExtra(Constants.II_RESULTS, false)
                        } else {
                            intent.putExtra(Constants.II_RESULTS, true)
                        }

                    } else {
                        intent.putExtra(Constants.II_RESULTS, true)
                    }
                    context.startActivity(intent)
                }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            holder.rlyBottom.id = position
            // Same routing as the card tap, so tapping the abnormal strip opens the same result,
            // but it logs no event.
            holder.rlyBottom.setOnClickListener {
                try {
                    if(!isKBADone){
                        displayIdentityDialog()
                    }
                    else{
                    var pos = it.id
                    if (list_labResults[pos].client.equals("GSS")) {
                        val intent = Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(list_labResults[pos].redirectLink))
                        context.startActivity(intent)
                        return@setOnClickListener
                    }
                    val intent = Intent(context, WebViewActiivty::class.java)
                    intent.putExtra(Constants.FROM, Constants.LAB_RESULTS)
                    intent.putExtra(Constants.LAB_RESULTS_ID, list_labResults[pos].labId)
                    if (list_labResults[pos].abnormalResultText == null) {
                        if (list_labResults[pos].resultNames.contains("GLUCOSE") || list_labResults[pos].resultNames.contains(
                                "SURESWAB"
                            )
                        ) {
                            intent.putExtra(Constants.II_RESULTS, false)
                        } else {
                            intent.putExtra(Constants.II_RESULTS, true)
                        }

                    } else {
                        intent.putExtra(Constants.II_RESULTS, true)
                    }
                    context.startActivity(intent)
                }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // INVISIBLE rather than GONE keeps the icon's space so card layouts line up. The
            // handler still checks for "GSS" on its own.
            if (results.client.equals("GSS")) {
                holder.iv_more.visibility = View.INVISIBLE
            } else {
                holder.iv_more.visibility = View.VISIBLE
            }
            holder.iv_more.id = position
            holder.iv_more.setOnClickListener {
                try {
                    if (!isKBADone) {

                        displayIdentityDialog()
                    } else {
                        context.triggerFirebaseEvent(FirebaseEventNames.kFIREventResultsMoreTapped)

                        // labId and prsId must be assigned before displayFaxDialog because every
                        // action reached from that sheet reads the fields, not pos.
                        val pos = it.id

                        if (list_labResults[pos].client.equals("GSS")) {
                            val intent = Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse(list_labResults[pos].redirectLink))
                            context.startActivity(intent)
                            return@setOnClickListener
                        }
                        Utility.showLog("Button position ", pos.toString())
                        labId = list_labResults[pos].labId
                        prsId = list_labResults[pos].prsId
                        displayFaxDialog(pos, isFromSubAccount)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Shows a centred dialog that cannot be cancelled with back or an outside touch; only the
     * close icon or the verify button dismiss it. Verify opens MainActivity with FROM set to
     * IDENTITY_VERIFICATION and IS_FROM_RESULTS set to true.
     */
    private fun displayIdentityDialog() {
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_verify_identity_popup)
        dialog.setCancelable(false)
        val window: Window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window!!.attributes
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        wlp.gravity = Gravity.CENTER
        // WindowManager horizontalMargin is a fraction of the screen width, so 20dp is converted
        // to pixels and divided by the width. For example, density 2.0 and a width of 1080 give 40
        // / 1080, about 0.037.
        wlp.horizontalMargin =
            20.0f * context.resources.displayMetrics.density / context.resources.displayMetrics.widthPixels
        window.attributes = wlp
        val btnVerifyIdentity = dialog.findViewById<Button>(R.id.btnVerifyIdentity)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
        btnVerifyIdentity.setOnClickListener() {
            dialog.dismiss()
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(Constants.FROM, Constants.IDENTITY_VERIFICATION)
            intent.putExtra(Constants.IS_FROM_RESULTS, true)
            context.startActivity(intent)
        }

        ivClose.setOnClickListener() {
            dialog.dismiss()
        }



        dialog.show()
    }

    /**
     * Shows a bottom-anchored options sheet for the item at pos. Fax and remove dismiss this sheet
     * and open their own dialogs. Email and print leave it open and pass it to the host's
     * getStoragePermissions along with the item's labId, resultNames and the "email" or "print"
     * mode.
     */
    private fun displayFaxDialog(pos: Int, isFromSubAccount: Boolean) {
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_fax_results)
        dialog.setCancelable(false)
        val window: Window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window!!.attributes
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        wlp.gravity = Gravity.BOTTOM
        window.attributes = wlp
        val rly_fax = dialog.findViewById<RelativeLayout>(R.id.rly_fax)
        val rlyRemoveResults = dialog.findViewById<RelativeLayout>(R.id.rlyRemoveResults)
        val rlyEmail = dialog.findViewById<RelativeLayout>(R.id.rlyEmail)
        val rlyPrint = dialog.findViewById<RelativeLayout>(R.id.rlyPrint)
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)



        rly_fax.setOnClickListener {
            context.triggerFirebaseEvent(FirebaseEventNames.kFIREventFAXTapped)
            dialog.dismiss()
            displaySendFaxDetailsDialog()
        }
        rlyRemoveResults.setOnClickListener {
            context.triggerFirebaseEvent(FirebaseEventNames.kFIREventRemoveResultsTapped)

            dialog.dismiss()
            removeFaxResultsDialog(pos, isFromSubAccount)
        }

        rlyEmail.setOnClickListener {
            // With no network, the host shows the system_error string and no permission request is
            // made.
            if (Utility.isNetworkAvailable(context)) {
                context.getStoragePermissions(
                    list_labResults[pos].labId, list_labResults[pos].resultNames,
                    "email", dialog
                )
            } else {
                context.displayDailog(Utility.getStringFromResource(
                    context, R.string.system_error))

            }

        }

        rlyPrint.setOnClickListener {
            if (Utility.isNetworkAvailable(context)) {
                context.getStoragePermissions(
                    list_labResults[pos].labId, list_labResults[pos].resultNames,
                    "print", dialog
                )
            } else {
                context.displayDailog(Utility.getStringFromResource(context, R.string.system_error))

            }

        }



        ivClose.setOnClickListener() {


            dialog.dismiss()
        }



        dialog.show()
    }

    /**
     * Asks the user to confirm a removal. tvRemove passes the labId field, set by the last more
     * tap, together with pos. The dialog stays open until the call succeeds or the user taps never
     * mind, so lly_error inside it can show failures.
     */
    private fun removeFaxResultsDialog(pos: Int, isFromSubAccount: Boolean) {
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_remove_results)
        dialog.setCancelable(false)
        val window: Window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        wlp.gravity = Gravity.TOP
        wlp.horizontalMargin =
            20.0f * context.resources.displayMetrics.density / context.resources.displayMetrics.widthPixels
        window.attributes = wlp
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
     * Builds the fax form with the send button disabled at first. Each of the three text watchers
     * calls enableButton before setting its own error, so the button state always reflects all
     * three fields after any edit.
     */
    private fun displaySendFaxDetailsDialog() {
        val dialog = Dialog(context!!)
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
            Utility.getDrawableFromResource(context, R.drawable.shape_rect_green_disabled)

        et_fax_recipient_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // A name starting with a space is trimmed, which also drops trailing spaces, and
            // written back. setText runs this watcher again, and the trimmed text no longer starts
            // with a space, so that second pass does not loop.
            override fun afterTextChanged(s: Editable) {

                enableButton(et_fax_recipient_name, et_fax_no, et_confirm_fax_no, btn_send_fax)
                if (s.length > 0) {
                    // Over 32 characters only sets an error here; enableButton separately keeps
                    // the button disabled.
                    if (s.length > 32) {

                        et_fax_recipient_name.error = "The maximum length for this field is 32"
                    }
                    var now_name = et_fax_recipient_name.text.toString()
                    if (now_name.startsWith(" ")) {
                        now_name = now_name.trim()
                        et_fax_recipient_name.setText(now_name)
                    }
                } else {
                    et_fax_recipient_name.error = "This field is required"
                }
            }
        })



        et_fax_no.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Checks run in order and only the first failing field gets an error, so an empty name
            // hides any fax number error.
            override fun afterTextChanged(s: Editable) {
                enableButton(et_fax_recipient_name, et_fax_no, et_confirm_fax_no, btn_send_fax)
                val name = et_fax_recipient_name.text.toString().trim()

                if (name.length == 0) {
                    et_fax_recipient_name.error = "This field is required"
                } else if (s.length == 0) {
                    et_fax_no.error = "This field is required"
                } else if (s.length > 0 && s.toString().length != 10) {
                    et_fax_no.error = "The minimum length for this field is 10"
                }
            }
        })


        et_confirm_fax_no.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Same ordered checks extended to the confirm field. The confirm field is flagged only
            // after the name and the first number pass. A match sets no error, and a mismatch
            // between two 10-character numbers sets the re-enter message.
            override fun afterTextChanged(s: Editable) {
                enableButton(et_fax_recipient_name, et_fax_no, et_confirm_fax_no, btn_send_fax)
                val name = et_fax_recipient_name.text.toString().trim()
                if (name.length == 0) {
                    et_fax_recipient_name.error = "This field is required"
                } else if (et_fax_no.text.length == 0) {
                    et_fax_no.error = "This field is required"
                } else if (et_fax_no.text.length > 0 && et_fax_no.text.toString().length != 10) {
                    et_fax_no.error = "The minimum length for this field is 10"
                } else if (s.length == 0) {
                    et_confirm_fax_no.error = "This field is required"
                } else if (s.length > 0 && s.toString().length != 10) {
                    et_confirm_fax_no.error = "The minimum length for this field is 10"
                } else if (et_fax_no.text.toString().equals(et_confirm_fax_no.text.toString())) {


                } else {
                    et_confirm_fax_no.error = "Fax numbers do not match. Please re-enter"
                }
            }
        })
        // Sends the untrimmed fax number and the trimmed name. The lab id comes from the labId
        // field inside sendFaxResults.
        btn_send_fax.setOnClickListener {

            sendFaxResults(
                et_fax_no.text.toString(),
                et_fax_recipient_name.text.toString().trim(), dialog, lly_error
            )
        }

        tvNeverMind.setOnClickListener {
            dialog.dismiss()
        }



        dialog.show()
    }

    /**
     * Enables the send button only when the name is 1 to 32 characters, both fax fields are
     * exactly 10 characters, and the two are equal. For example, "Clinic" with "1234567890" in
     * both fields enables it, and a confirm of "1234567891" disables it. The background drawable
     * is swapped to match.
     */
    fun enableButton(
        etFaxRecipientName: EditText, etFaxNo: EditText, et_confirm_fax_no: EditText,
        btn_send_fax: Button
    ) {
        if (etFaxRecipientName.text.toString().length == 0) {
            btn_send_fax.isEnabled = false
            btn_send_fax.isClickable = false
            btn_send_fax.background =
                Utility.getDrawableFromResource(context, R.drawable.shape_rect_green_disabled)
        } else if (etFaxRecipientName.text.toString().length > 32) {
            btn_send_fax.isEnabled = false
            btn_send_fax.isClickable = false
            btn_send_fax.background =
                Utility.getDrawableFromResource(context, R.drawable.shape_rect_green_disabled)
        } else if (etFaxNo.text.toString().length == 0 || etFaxNo.text.length != 10) {
            btn_send_fax.isEnabled = false
            btn_send_fax.isClickable = false
            btn_send_fax.background =
                Utility.getDrawableFromResource(context, R.drawable.shape_rect_green_disabled)
        } else if (et_confirm_fax_no.text.toString().length == 0 || et_confirm_fax_no.text.length != 10
        ) {
            btn_send_fax.isEnabled = false
            btn_send_fax.isClickable = false
            btn_send_fax.background =
                Utility.getDrawableFromResource(context, R.drawable.shape_rect_green_disabled)
        } else if (etFaxNo.text.toString() != et_confirm_fax_no.text.toString()) {
            btn_send_fax.isEnabled = false
            btn_send_fax.isClickable = false
            btn_send_fax.background =
                Utility.getDrawableFromResource(context, R.drawable.shape_rect_green_disabled)
        } else {
            btn_send_fax.isEnabled = true
            btn_send_fax.isClickable = true
            btn_send_fax.background =
                Utility.getDrawableFromResource(context, R.drawable.shape_rect_green)
        }
    }


    /**
     * Reflects removals immediately because removeResults edits this same list.
     */
    override fun getItemCount(): Int {
        return list_labResults.size
    }




    /**
     * Shows the host loader and enqueues a fax request with labId from the field. The loader is
     * hidden on every callback path.
     */
    private fun sendFaxResults(
        faxNo: String, recipient_name: String, dialog: Dialog, lly_error: LinearLayout
    ) {
        context.showLoader()
        var request = FaxLabRequest(faxNo, labId, recipient_name)
        val call = context.getNetWorkCall().faxLab(context.getHeader_hashmap(), request)

        call.enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                t.printStackTrace()
                context.hideLoader()
                lly_error.visibility = View.VISIBLE
                // Failures keep the dialog open and show its error row for 3000 ms so the user can
                // retry.
                Handler(Looper.getMainLooper()).postDelayed({ lly_error.visibility = View.GONE }, 3000)
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                context.hideLoader()
                // Only 200 counts as success: the dialog closes and the host's shared success
                // banner shows the fax-sent text for 3000 ms. The 500, 400 and other codes all log
                // the failed event and show the dialog's error row; the last branch leaves the
                // success banner untouched.
                if (response.code() == 200) {
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventFAXSent)

                    dialog.dismiss()
                    llySuccess.visibility = View.VISIBLE
                    tv_message_lab.text = Utility.getStringFromResource(
                        context, R.string.your_fax_was_sent
                    )
                    Handler(Looper.getMainLooper()).postDelayed({ llySuccess.visibility = View.GONE }, 3000)
                } else if (response.code() == 500) {
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventFAXSentFailed)
                    llySuccess.visibility = View.GONE
                    lly_error.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({ lly_error.visibility = View.GONE }, 3000)

                } else if (response.code() == 400) {
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventFAXSentFailed)
                    llySuccess.visibility = View.GONE
                    lly_error.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({ lly_error.visibility = View.GONE }, 3000)
                } else {
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventFAXSentFailed)

                    lly_error.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({ lly_error.visibility = View.GONE }, 3000)

                }

            }
        })
    }

    /**
     * The second request field is null for a primary account and prsId for a sub-account. The Gson
     * conversion only feeds the log line; the call receives the request object itself.
     */
    private fun removeResults(
        isFromSubAccount: Boolean,
        labid: String,
        dialog: Dialog,
        lly_error: LinearLayout,
        pos: Int
    ) {
        context.showLoader()

        var request = RemoveLabResultsRequest(labid, null)
        if (isFromSubAccount) {
            request = RemoveLabResultsRequest(labid, prsId)
        }
        val gson: Gson = Gson()
        val toJson = gson.toJson(request)
        Utility.showLog("Request", "" + toJson)


        val call = context.getNetWorkCall().deleteLab(context.getHeader_hashmap(), request)

        call.enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                t.printStackTrace()
                context.hideLoader()
                lly_error.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({ lly_error.visibility = View.GONE }, 3000)
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                context.hideLoader()

                // On 200, the item at pos is removed from the shared list and the whole list is
                // rebound, which reassigns the position ids on views. The host banner shows the
                // removal message for 3000 ms, and the host is told the new item count when it
                // implements ResultsListOnItemClick.
                if (response.code() == 200) {
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventResultsRemoved)

                    dialog.dismiss()
                    val labResultsData = list_labResults[pos]
                    list_labResults.remove(labResultsData)
                    notifyDataSetChanged()
                    llySuccess.visibility = View.VISIBLE
                    tv_message_lab.text = Utility.getStringFromResource(
                        context, R.string.remove_results_message
                    )
                    Handler(Looper.getMainLooper()).postDelayed({ llySuccess.visibility = View.GONE }, 3000)
                    if(fragment is ResultsListOnItemClick){
                        fragment.onItemClick(list_labResults.size)
                    }
                } else if (response.code() == 500) {
                    // Non-200 codes leave the list unchanged and keep the confirm dialog open with
                    // its error row shown for 3000 ms.
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventRemoveResultsFailed)
                    llySuccess.visibility = View.GONE
                    lly_error.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({ lly_error.visibility = View.GONE }, 3000)

                } else if (response.code() == 400) {
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventRemoveResultsFailed)
                    llySuccess.visibility = View.GONE
                    lly_error.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({ lly_error.visibility = View.GONE }, 3000)
                } else {
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventRemoveResultsFailed)

                    lly_error.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({ lly_error.visibility = View.GONE }, 3000)

                }

            }
        })
    }

    /**
     * Looks up the card's child views once per holder so binds reuse them; rlyBottom is the
     * abnormal-result strip toggled together with viewLine.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_heading: TextView = itemView.findViewById(R.id.tv_heading)
        val tv_name: TextView = itemView.findViewById(R.id.tv_name)
        val tv_error: TextView = itemView.findViewById(R.id.tv_error)
        val lly_parent: LinearLayout = itemView.findViewById(R.id.lly_parent)
        val iv_more: ImageView = itemView.findViewById(R.id.iv_more)
        val rlyBottom = itemView.findViewById<RelativeLayout>(R.id.rly_bottom)
        val viewLine:View = itemView.findViewById(R.id.viewLine)
    }
}
