/*
 * Renders completed lab results as RecyclerView rows and runs each row action through a chain of
 * dialogs. Binding styles a row by its read flag and wires two taps. The row body opens the
 * result: an external link for GSS entries, otherwise a web view that also marks the row read. The
 * overflow icon opens a menu for fax, remove, email and print. Both taps first check the identity
 * flag and otherwise show a verification prompt. The overflow tap stores the row's labId and prsId
 * in adapter fields, which the later fax and remove requests read, so it must run before either
 * request.
 */
package com.talrovio.view.ui.adapters

import android.annotation.SuppressLint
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
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.incode.IDVerificationActivity
import com.talrovio.incode.IncodeUpdateMobileNumberActivity
import com.talrovio.model.FaxLabRequest
import com.talrovio.model.LabResultsData
import com.talrovio.model.RemoveLabResultsRequest
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.ResultsListOnItemClick
import com.talrovio.view.ui.quest.ResultsActivity
import com.talrovio.web.WebViewActiivty

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the activity as context because the handlers call its members: loader, Firebase events,
 * network client, success banner and storage permissions. The list is changed in place: read flags
 * are set on tap, and entries are removed after a successful delete. isFromSubAccount decides
 * whether a delete carries prsId, and isKBADone gates every row action.
 */
class CompletedTestResultsAdapter(
    private val context: ResultsActivity,
    private val list_labResults: ArrayList<LabResultsData> = ArrayList(),
    val isFromSubAccount: Boolean, val isKBADone: Boolean
) : RecyclerView.Adapter<CompletedTestResultsAdapter.ViewHolder>() {
    /**
     * Lab id of the row whose overflow menu was opened last. The overflow handler sets it, and
     * sendFaxResults and removeResults send it, so it keeps its initial value until an overflow
     * tap on a non-GSS row.
     */
    var labId = "1"
    /**
     * prsId of that same row, sent with a delete only when the adapter was created for a
     * sub-account.
     */
    var prsId = "1"
    /**
     * Inflates one item_completed row per holder; the ViewHolder looks up its child views once
     * here, so binding does not search for them again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_completed, parent, false)
        return ViewHolder(view)
    }

    /**
     * Sets every view state on each call, in both the read and unread branches, because recycled
     * holders would otherwise keep the previous row's visibility, font and color. Any exception
     * while binding or inside a click handler is caught and printed, which leaves the row partly
     * bound or the tap without effect.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        try {
            val data = list_labResults[position]
            holder.tvResultName.text = data.resultNames
            val sDate = Utility.convertDateMonthFullYearWithSlash(data.labDate)
            holder.itemView.findViewById<TextView>(R.id.tvDate).text = sDate
            // Read rows show the overflow icon and use the semibold font. Unread rows hide the
            // icon and show the read marker, the view-results label and the review text in the
            // heavy font, so the overflow menu appears only once a result is read.
            if (data.read) {
                holder.ivOverFlow.visibility = View.VISIBLE
                holder.ivReadView.visibility = View.GONE
                holder.tvViewResults.visibility = View.GONE
                holder.tvResultsNeedReview.visibility = View.GONE
                holder.tvResultName.typeface = ResourcesCompat.getFont(context, R.font.lato_semibold)
                holder.tvResultName.setTextColor(Utility.getColorFromResource(context, R.color.color_gss_in_progress))
            } else {
                holder.ivOverFlow.visibility = View.GONE
                holder.ivReadView.visibility = View.VISIBLE
                holder.tvViewResults.visibility = View.VISIBLE
                holder.tvResultsNeedReview.visibility = View.VISIBLE
                holder.tvResultName.typeface = ResourcesCompat.getFont(context, R.font.lato_heavy)
                holder.tvResultName.setTextColor(Utility.getColorFromResource(context, R.color.color_gss_completed))
            }
            // INVISIBLE keeps the icon's layout space while making the overflow menu unreachable
            // for GSS rows.
            if (data.client == "GSS") {
                holder.ivOverFlow.visibility = View.INVISIBLE
            }
            // A null or empty abnormalResultText hides the review line even on an unread row. A
            // non-empty text replaces the label's text, but on a read row the label stays hidden
            // from the branch above.
            if (data.abnormalResultText != null && data.abnormalResultText?.length != 0) {
                holder.tvResultsNeedReview.text = data.abnormalResultText
            } else {
                holder.tvResultsNeedReview.visibility = View.GONE
            }
            // The view id is overwritten with the bound position; the overflow handler below reads
            // its own id set the same way.
            holder.llyCompleted.id = position
            holder.llyCompleted.setOnClickListener(View.OnClickListener { view ->
                try {
                    // Without identity verification the tap only shows the verification dialog: no
                    // Firebase event fires and nothing opens.
                    if (!isKBADone) {
                        displayIdentityDialog()
                        return@OnClickListener
                    } else {
                        context.triggerFirebaseEvent(FirebaseEventNames.KFIREventAvailableResultsDetailsTapped)
                    }
                    // The position is read from the holder at tap time rather than captured at
                    // bind time, so it follows the row after inserts or removals.
                    val pos = holder.absoluteAdapterPosition
                    Utility.showLog("Pos", "" + pos)
                    if (list_labResults[pos].client == "GSS") {
                        // GSS results open their redirectLink in whatever app handles ACTION_VIEW;
                        // a null link leaves the intent without data.
                        val intent = Intent(Intent.ACTION_VIEW).setData(list_labResults[pos].redirectLink?.let { Uri.parse(it) })
                        context.startActivity(intent)
                    } else {
                        // A non-empty warningPopupText puts a non-cancelable confirmation in front
                        // of the result. Cancel closes it with no other effect, and Continue runs
                        // the same open-and-mark-read steps as the branch without a warning.
                        if (list_labResults[pos].warningPopupText != null && list_labResults[pos]
                                .warningPopupText != ""
                        ) {
                            val dialog = Dialog(context)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                            dialog.setContentView(R.layout.dialog_fetal_warning)
                            dialog.setTitle("Dialog")
                            dialog.setCancelable(false)
                            val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
                            val btnContinue = dialog.findViewById<Button>(R.id.btnContinue)
                            val tvWarningText = dialog.findViewById<TextView>(R.id.tv_middle)
                            tvWarningText.text = list_labResults[pos].warningPopupText
                            btnCancel.setOnClickListener { dialog.dismiss() }
                            btnContinue.setOnClickListener {
                                dialog.dismiss()
                                val intent = Intent(context, WebViewActiivty::class.java)
                                intent.putExtra(Constants.FROM, Constants.LAB_RESULTS)
                                intent.putExtra(Constants.LAB_RESULTS_ID, list_labResults[pos].labId)
                                context.startActivity(intent)
                                // The read flag changes only in memory, and rebinding the row
                                // switches it to read styling and reveals the overflow icon.
                                list_labResults[pos].read = true
                                notifyItemChanged(pos)
                            }
                            dialog.show()
                        } else {
                            val intent = Intent(context, WebViewActiivty::class.java)
                            intent.putExtra(Constants.FROM, Constants.LAB_RESULTS)
                            intent.putExtra(Constants.LAB_RESULTS_ID, list_labResults[pos].labId)
                            context.startActivity(intent)
                            list_labResults[pos].read = true
                            notifyItemChanged(pos)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            })
            holder.ivOverFlow.id = position
            holder.ivOverFlow.setOnClickListener(View.OnClickListener { view ->
                try {
                    if (!isKBADone) {
                        displayIdentityDialog()
                        return@OnClickListener
                    } else {
                        context.triggerFirebaseEvent(FirebaseEventNames.kFIREventResultsMoreTapped)
                    }
                    // The row index comes from the icon's id, which onBindViewHolder set to the
                    // bind-time position.
                    val buttonPosition = view.id
                    if (list_labResults[buttonPosition].client == "GSS") {
                        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(list_labResults[buttonPosition].redirectLink))
                        context.startActivity(intent)
                    } else {
                        Utility.showLog("Button position ", "" + buttonPosition)
                        // These two fields are what the fax and remove requests later send. They
                        // are assigned before any dialog opens, so they stay set even when the
                        // warning is then canceled.
                        labId = list_labResults[buttonPosition].labId
                        prsId = list_labResults[buttonPosition].prsId
                        // Same warning gate as the row tap, but Continue leads to the action menu
                        // instead of the web view.
                        if (list_labResults[buttonPosition].warningPopupText != null && list_labResults[buttonPosition].warningPopupText != "") {
                            val dialog = Dialog(context)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                            dialog.setContentView(R.layout.dialog_fetal_warning)
                            dialog.setTitle("Dialog")
                            dialog.setCancelable(false)
                            val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
                            val btnContinue = dialog.findViewById<Button>(R.id.btnContinue)
                            val tvWarningText = dialog.findViewById<TextView>(R.id.tv_middle)
                            tvWarningText.text = list_labResults[buttonPosition].warningPopupText
                            btnCancel.setOnClickListener { dialog.dismiss() }
                            btnContinue.setOnClickListener {
                                dialog.dismiss()
                                displayFaxDialog(buttonPosition,isFromSubAccount)
                            }
                            dialog.show()
                        } else {
                            displayFaxDialog(buttonPosition,isFromSubAccount)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Shows a centered, full-width, non-cancelable prompt that only Verify Identity or the close
     * icon dismiss.
     */
    private fun displayIdentityDialog() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_verify_identity_popup)
        dialog.setCancelable(false)
        val window = dialog.window
        val wlp = window!!.attributes
        window.setLayout(
            android.view.WindowManager.LayoutParams.MATCH_PARENT,
            android.view.WindowManager.LayoutParams.WRAP_CONTENT
        )
        wlp.gravity = Gravity.CENTER
        // horizontalMargin is a fraction of the window width, so 20 dp is converted to pixels and
        // divided by the screen width. For example, density 3.0 and a width of 1080 px give 60 /
        // 1080 ≈ 0.056.
        wlp.horizontalMargin =
            20f * context.resources.displayMetrics.density / context.resources.displayMetrics.widthPixels
        window.attributes = wlp
        val btnVerifyIdentity = dialog.findViewById<Button>(R.id.btnVerifyIdentity)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
        btnVerifyIdentity.setOnClickListener {
            dialog.dismiss()
            // Reaching the IDVerification flow requires isIncodeEnable() to return the string
            // "true", eligibleForIDV to be set and a primary phone number to be present. With no
            // phone number the number-update screen opens instead. Every other case returns to
            // MainActivity with the identity-verification origin and the results flag.
            if (MainActivity.isIncodeEnable() == "true") {
                if (MainActivity.eligibleForIDV) {
                    if (MainActivity.primaryPhoneNumber != null) {
                        val intent = Intent(context, IDVerificationActivity::class.java)
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(context, IncodeUpdateMobileNumberActivity::class.java)
                        context.startActivity(intent)
                    }
                } else {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra(Constants.FROM, Constants.IDENTITY_VERIFICATION)
                    intent.putExtra(Constants.IS_FROM_RESULTS, true)
                    context.startActivity(intent)
                }
            } else {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.IDENTITY_VERIFICATION)
                intent.putExtra(Constants.IS_FROM_RESULTS, true)
                context.startActivity(intent)
            }
        }
        ivClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Bottom-anchored action menu for the row at pos. Fax and remove close it before opening their
     * next dialog. Email and print keep it open and pass it to getStoragePermissions with the lab
     * id, result names and a mode string; without a network they show the system error text
     * instead.
     */
    private fun displayFaxDialog(pos: Int, fromSubAccount: Boolean) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_fax_results)
        dialog.setCancelable(false)
        val window = dialog.window
        val wlp = window!!.attributes
        window.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT)
        wlp.gravity = Gravity.BOTTOM
        window.attributes = wlp
        val rlyFax = dialog.findViewById<RelativeLayout>(R.id.rly_fax)
        val rlyRemoveResults = dialog.findViewById<RelativeLayout>(R.id.rlyRemoveResults)
        val rlyEmail = dialog.findViewById<RelativeLayout>(R.id.rlyEmail)
        val rlyPrint = dialog.findViewById<RelativeLayout>(R.id.rlyPrint)
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)
        rlyFax.setOnClickListener {
            context.triggerFirebaseEvent(FirebaseEventNames.kFIREventFAXTapped)
            dialog.dismiss()
            displaySendFaxDetailsDialog()
        }
        rlyRemoveResults.setOnClickListener {
            context.triggerFirebaseEvent(FirebaseEventNames.kFIREventRemoveResultsTapped)
            dialog.dismiss()
            // pos and the sub-account flag are passed on so that a successful delete can drop this
            // list entry.
            removeFaxResultsDialog(pos,fromSubAccount)
        }
        rlyEmail.setOnClickListener {
            if (Utility.isNetworkAvailable(context)) {
                context.getStoragePermissions(list_labResults[pos].labId, list_labResults[pos].resultNames, "email", dialog)
            } else {
                context.displayDailog(Utility.getStringFromResource(context, R.string.system_error))
            }
        }
        rlyPrint.setOnClickListener {
            if (Utility.isNetworkAvailable(context)) {
                context.getStoragePermissions(list_labResults[pos].labId, list_labResults[pos].resultNames, "print", dialog)
            } else {
                context.displayDailog(Utility.getStringFromResource(context, R.string.system_error))
            }
        }
        ivClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Top-anchored delete confirmation with the same 20 dp side margin as the identity prompt.
     * Never Mind only closes it. Remove sends the delete and leaves the dialog open until a 200
     * reply, so errors appear in its lly_error strip.
     */
    private fun removeFaxResultsDialog(pos: Int,fromSubAccount: Boolean) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_remove_results)
        dialog.setCancelable(false)
        val window = dialog.window
        val wlp = window!!.attributes
        window.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT)
        wlp.gravity = Gravity.TOP
        wlp.horizontalMargin =
            20f * context.resources.displayMetrics.density / context.resources.displayMetrics.widthPixels
        window.attributes = wlp
        val tvNeverMind = dialog.findViewById<TextView>(R.id.tvNeverMind)
        val tvRemove = dialog.findViewById<TextView>(R.id.tvRemove)
        val llyError = dialog.findViewById<LinearLayout>(R.id.lly_error)
        tvNeverMind.setOnClickListener { dialog.dismiss() }
        // Sends the labId field from the last overflow tap, not a value looked up from pos.
        tvRemove.setOnClickListener { removeResults(fromSubAccount,labId, dialog, llyError, pos) }
        dialog.show()
    }

    /**
     * Collects a recipient name, a fax number and a confirmation number. The send button starts
     * disabled, and each field's watcher reruns enableButton on every edit, so the button always
     * reflects all three fields. Each watcher sets its own error texts separately.
     */
    private fun displaySendFaxDetailsDialog() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_fax_send_details)
        dialog.setCancelable(false)
        val tvNeverMind = dialog.findViewById<TextView>(R.id.tvNeverMind)
        val btnSendFax = dialog.findViewById<Button>(R.id.btn_send_fax)
        val etFaxRecipientName = dialog.findViewById<EditText>(R.id.et_fax_recipient_name)
        val etFaxNo = dialog.findViewById<EditText>(R.id.et_fax_no)
        val etConfirmFaxNo = dialog.findViewById<EditText>(R.id.et_confirm_fax_no)
        val llyError = dialog.findViewById<LinearLayout>(R.id.lly_error)
        btnSendFax.isEnabled = false
        btnSendFax.isClickable = false
        btnSendFax.background = Utility.getDrawableFromResource(context, R.drawable.shape_rect_green_disabled)
        etFaxRecipientName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Names longer than 32 characters get an error but are not cut. A leading space makes
            // the text be replaced by its trimmed form, and that setText fires this watcher again
            // until no leading space remains. For example, " Ann " becomes "Ann", and "   "
            // becomes empty and then shows the required error.
            override fun afterTextChanged(editable: Editable) {
                enableButton(etFaxRecipientName, etFaxNo, etConfirmFaxNo, btnSendFax)
                if (editable.isNotEmpty()) {
                    if (editable.length > 32) {
                        etFaxRecipientName.error = "The maximum length for this field is 32"
                    }
                    val recipentName = etFaxRecipientName.text.toString()
                    if (recipentName.startsWith(" ")) {
                        etFaxRecipientName.setText(recipentName.trim())
                    }
                } else {
                    etFaxRecipientName.error = "This field is required"
                }
            }
        })
        etFaxNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Errors are checked in order, so an empty name is reported before any fax number
            // problem. A number passes only at exactly 10 characters: 9 and 11 characters both
            // show the length error.
            override fun afterTextChanged(editable: Editable) {
                enableButton(etFaxRecipientName, etFaxNo, etConfirmFaxNo, btnSendFax)
                if (etFaxRecipientName.text.toString().trim().isEmpty()) {
                    etFaxRecipientName.error = "This field is required"
                } else if (editable.isNotEmpty() && editable.toString().length != 10) {
                    etFaxNo.error = "The minimum length for this field is 10"
                } else if (editable.isEmpty()) {
                    etFaxNo.error = "This field is required"
                }
            }
        })
        etConfirmFaxNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Checks run in a fixed order and report only the first problem: name, fax number
            // presence and length, confirmation presence and length, then equality. For example,
            // fax "1234567890" with confirmation "1234567891" passes every length check and shows
            // the mismatch error.
            override fun afterTextChanged(editable: Editable) {
                enableButton(etFaxRecipientName, etFaxNo, etConfirmFaxNo, btnSendFax)
                if (etFaxRecipientName.text.toString().trim().isEmpty()) {
                    etFaxRecipientName.error = "This field is required"
                } else if (etFaxNo.text.isEmpty()) {
                    etFaxNo.error = "This field is required"
                } else if (etFaxNo.text.isNotEmpty() && etFaxNo.text.toString().length != 10) {
                    etFaxNo.error = "The minimum length for this field is 10"
                } else if (editable.isEmpty()) {
                    etConfirmFaxNo.error = "This field is required"
                } else if (editable.isNotEmpty() && editable.toString().length != 10) {
                    etConfirmFaxNo.error = "The minimum length for this field is 10"
                } else if (etFaxNo.text.toString() != etConfirmFaxNo.text.toString()) {
                    etConfirmFaxNo.error = "Fax numbers do not match. Please re-enter"
                }
            }
        })
        // The fax number is sent as typed while the recipient name is trimmed; the button is
        // clickable only once enableButton has accepted all fields.
        btnSendFax.setOnClickListener { sendFaxResults(etFaxNo.text.toString(), etFaxRecipientName.text.toString().trim(), dialog, llyError) }
        tvNeverMind.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Enables the send button only when the name has 1 to 32 characters, both numbers have exactly
     * 10 characters and the two numbers are equal. Every failing branch applies the same disabled
     * state and drawable. For example, name "Jo" with both numbers "1234567890" enables it, while
     * a 33-character name disables it.
     */
    private fun enableButton(etFaxRecipientName: EditText, etFaxNo: EditText, etConfirmFaxNo: EditText, btnSendFax: Button) {
        if (etFaxRecipientName.text.toString().isEmpty()) {
            btnSendFax.isEnabled = false
            btnSendFax.isClickable = false
            btnSendFax.background = Utility.getDrawableFromResource(context, R.drawable.shape_rect_green_disabled)
        } else if (etFaxRecipientName.text.toString().length > 32) {
            btnSendFax.isEnabled = false
            btnSendFax.isClickable = false
            btnSendFax.background = Utility.getDrawableFromResource(context, R.drawable.shape_rect_green_disabled)
        } else if (etFaxNo.text.toString().isEmpty() || etFaxNo.text.length != 10) {
            btnSendFax.isEnabled = false
            btnSendFax.isClickable = false
            btnSendFax.background = Utility.getDrawableFromResource(context, R.drawable.shape_rect_green_disabled)
        } else if (etConfirmFaxNo.text.toString().isEmpty() || etConfirmFaxNo.text.length != 10) {
            btnSendFax.isEnabled = false
            btnSendFax.isClickable = false
            btnSendFax.background = Utility.getDrawableFromResource(context, R.drawable.shape_rect_green_disabled)
        } else if (etFaxNo.text.toString() != etConfirmFaxNo.text.toString()) {
            btnSendFax.isEnabled = false
            btnSendFax.isClickable = false
            btnSendFax.background = Utility.getDrawableFromResource(context, R.drawable.shape_rect_green_disabled)
        } else {
            btnSendFax.isEnabled = true
            btnSendFax.isClickable = true
            btnSendFax.background = Utility.getDrawableFromResource(context, R.drawable.shape_rect_green)
        }
    }

    /**
     * Counts the backing list directly, so removals made in removeResults change the count at
     * once.
     */
    override fun getItemCount(): Int {
        return list_labResults.size
    }

    /**
     * The activity's loader shows for the whole call and both callbacks hide it. A 200 reply
     * closes the fax dialog and shows the activity's success banner for 3000 ms. Codes 500 and 400
     * log the failure event, hide that banner and show the dialog's error strip. Any other code
     * shows the error strip without touching the banner.
     */
    private fun sendFaxResults(faxNo: String, recipentName: String, dialog: Dialog, llyError: LinearLayout) {
        context.showLoader()
        // labId is the adapter field set by the last overflow tap.
        val lab_Request = FaxLabRequest(faxNo, labId, recipentName)
        context.netWorkCall.faxLab(context.header_hashmap, lab_Request).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                context.hideLoader()
                if (response.code() == 200) {
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventFAXSent)
                    dialog.dismiss()
                    context.llySuccess.visibility = View.VISIBLE
                    context.tv_message_lab.text = Utility.getStringFromResource(context, R.string.your_fax_was_sent)
                    Handler(Looper.getMainLooper()).postDelayed({ context.llySuccess.visibility = View.GONE }, 3000)
                } else if (response.code() == 500) {
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventFAXSentFailed)
                    context.llySuccess.visibility = View.GONE
                    llyError.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({ llyError.visibility = View.GONE }, 3000)
                } else if (response.code() == 400) {
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventFAXSentFailed)
                    context.llySuccess.visibility = View.GONE
                    llyError.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({ llyError.visibility = View.GONE }, 3000)
                } else {
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventFAXSentFailed)
                    llyError.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({ llyError.visibility = View.GONE }, 3000)
                }
            }

            // A transport failure shows the error strip for 3000 ms without sending a Firebase
            // event, and the fax dialog stays open.
            override fun onFailure(call: Call<Void?>, throwable: Throwable) {
                throwable.printStackTrace()
                context.hideLoader()
                llyError.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({ llyError.visibility = View.GONE }, 3000)
            }
        })
    }

    /**
     * prsId goes into the request only when the adapter serves a sub-account; otherwise it is sent
     * as null. The Gson string is built only for the log line, and the network call receives the
     * request object itself.
     */
    private fun removeResults(fromSubAccount:Boolean,labid: String, dialog: Dialog, llyError: LinearLayout, pos: Int) {
        context.showLoader()
        var labRequest = RemoveLabResultsRequest(labid, null)
        if (fromSubAccount){
            labRequest = RemoveLabResultsRequest(labid,prsId)
        }
        var gson = Gson()
        var  stringBody = gson.toJson(labRequest)
        Utility.showLog("Request",""+stringBody)
        context.netWorkCall.deleteLab(context.header_hashmap, labRequest).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                context.hideLoader()
                // On 200 the entry at pos is removed from the shared list and the whole list is
                // rebound, which shifts the positions of later rows. The activity then receives
                // the new size through ResultsListOnItemClick if it implements that interface.
                if (response.code() == 200) {
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventResultsRemoved)
                    dialog.dismiss()
                    val data = list_labResults[pos]
                    list_labResults.remove(data)
                    notifyDataSetChanged()
                    context.llySuccess.visibility = View.VISIBLE
                    context.tv_message_lab.text = Utility.getStringFromResource(context, R.string.remove_results_message)
                    Handler(Looper.getMainLooper()).postDelayed({ context.llySuccess.visibility = View.GONE }, 3000)
                    if (context is ResultsListOnItemClick){
                        (context as ResultsListOnItemClick).onItemClick(list_labResults.size)
                    }
                } else if (response.code() == 500) {
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventRemoveResultsFailed)
                    context.llySuccess.visibility = View.GONE
                    llyError.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({ llyError.visibility = View.GONE }, 3000)
                } else if (response.code() == 400) {
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventRemoveResultsFailed)
                    context.llySuccess.visibility = View.GONE
                    llyError.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({ llyError.visibility = View.GONE }, 3000)
                } else {
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventRemoveResultsFailed)
                    llyError.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({ llyError.visibility = View.GONE }, 3000)
                }
            }

            // A transport failure shows the error strip in the still-open dialog without sending
            // an event.
            override fun onFailure(call: Call<Void?>, throwable: Throwable) {
                throwable.printStackTrace()
                context.hideLoader()
                llyError.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({ llyError.visibility = View.GONE }, 3000)
            }
        })
    }

    /**
     * Caches each row's child views once per inflated layout; ivReadView is typed as a plain View
     * because only its visibility changes.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvResultName: TextView = itemView.findViewById(R.id.tvResultName)
        val ivOverFlow: AppCompatImageView = itemView.findViewById(R.id.ivOverFlow)
        val ivReadView: View = itemView.findViewById(R.id.ivReadView)
        val tvViewResults: TextView = itemView.findViewById(R.id.tvViewResults)
        val tvResultsNeedReview: TextView = itemView.findViewById(R.id.tvResultsNeedReview)
        val llyCompleted: LinearLayout = itemView.findViewById(R.id.llyCompleted)

    }

}
