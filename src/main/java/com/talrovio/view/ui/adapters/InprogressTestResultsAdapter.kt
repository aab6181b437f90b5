/*
 * Binds each InprogressResultsData row to a card shown in one of three states: canceled, in
 * progress (any other non-empty status), or completed/partial (null or empty status). Each
 * clickable view gets its adapter position as its view id, and every click listener reads it back
 * through it.id to index list_labResults. View Results opens the lab report in WebViewActiivty
 * only when isKBADone is true, optionally after a warning popup; otherwise an identity dialog
 * routes to verification screens chosen from MainActivity's static flags. Binding and every
 * listener catch and print their own exceptions, so a failing row or click does not crash the
 * screen.
 */
package com.talrovio.view.ui.adapters

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.easytooltip.Tooltip
import com.talrovio.incode.IDVerificationActivity
import com.talrovio.incode.IncodeUpdateMobileNumberActivity
import com.talrovio.model.InprogressResultsData
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.view.ui.quest.ResultsActivity
import com.talrovio.web.WebViewActiivty

/**
 * isKBADone decides whether View Results opens the report or the identity dialog. list_labResults
 * is read both at bind time and later inside click listeners, by the position stored in view ids,
 * so the list must keep the same order and size while cards are on screen.
 */
class InprogressTestResultsAdapter(
    private val context: ResultsActivity,
    private val list_labResults: List<InprogressResultsData>, val isFromSubAccount: Boolean,
    val isKBADone: Boolean
) :
    RecyclerView.Adapter<InprogressTestResultsAdapter.ViewHolder>() {
    var labId = "1"
    var prsId = "1"

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val linearLayout =
            LayoutInflater.from(context).inflate(R.layout.item_inprogress_results_card, parent, false)
        return ViewHolder(linearLayout)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        try {
            val list_Data = list_labResults[position]
            // The hint's view id carries the position so its click listener can find the row.
            holder.tvInprogressHint.id = position

            // The comment is applied first; later steps in either branch may overwrite this text.
            if (list_Data.comment != null && list_Data.comment!!.isNotEmpty()) {
                holder.tvInprogressHint.text = list_Data.comment
            }

            // In this branch labDate is shown exactly as received, while the else branch reformats
            // it. View Results and the unread marker are hidden whatever the status is.
            if (list_Data.status != null && list_Data.status!!.isNotEmpty()) {
                holder.tvDate.text = list_Data.labDate
                holder.tvViewresults.visibility = View.GONE
                holder.ivReadView.visibility = View.GONE
                // A case-sensitive exact match; any other non-empty status, for example "Pending",
                // falls to the in-progress layout.
                if (list_Data.status == "Canceled") {
                    holder.llyInprogressResults.visibility = View.GONE
                    holder.llyCompltedResults.visibility = View.GONE
                    holder.llyCanceled.visibility = View.VISIBLE
                    holder.tvInprogressHint.visibility = View.GONE
                    holder.tvViewresults.visibility = View.GONE

                    holder.llyCanceledInfo.visibility = View.VISIBLE
                    holder.tvCancelledHint.visibility = View.VISIBLE
                    holder.tvCancelledTestName.text = list_Data.resultNames
                    holder.tvCancelledHint.text =
                        "This test has been canceled and will remain in your results for 60 days before being removed."
                } else {
                    holder.llyInprogressResults.visibility = View.VISIBLE
                    holder.llyCompltedResults.visibility = View.GONE
                    holder.llyCanceled.visibility = View.GONE
                    holder.tvInprogressHint.visibility = View.VISIBLE

                    holder.llyCanceledInfo.visibility = View.GONE
                    holder.tvCancelledHint.visibility = View.GONE
                    holder.viewInprogress.visibility = View.GONE

                    // Hint text precedence in this branch is patientTatChatbot over comment over
                    // this string resource, because each later assignment replaces the earlier
                    // one.
                    holder.tvInprogressHint.text =
                        Utility.getStringFromResource(context, R.string.gss_in_progress_text)

                    if (list_Data.comment != null && list_Data.comment!!.isNotEmpty()) {
                        holder.tvInprogressHint.text = list_Data.comment
                    }

                    holder.tvInprogressTestName.text = list_Data.resultNames
                    holder.tvInprogressHint.id = position
                    // The HTML is rendered in legacy mode. The tag keeps the link, but the click
                    // listener reads tatChatbotLink from the list by position rather than from
                    // this tag.
                    if (list_Data.patientTatChatbot != null) {
                        holder.tvInprogressHint.text =
                            HtmlCompat.fromHtml(
                                list_Data.patientTatChatbot!!,
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )

                        Utility.showLog("TAT", list_Data.patientTatChatbot.toString())
                        holder.tvInprogressHint.tag = list_Data.tatChatbotLink
                        holder.tvInprogressHint.id = position
                    }
                }
            } else {
                // Null or empty status: every section is hidden and the hint cleared first, then
                // final and partial each re-show their own section, so a row with both shows both
                // sections.
                holder.llyCanceled.visibility = View.GONE
                holder.llyCanceledInfo.visibility = View.GONE
                holder.tvCancelledHint.visibility = View.GONE
                holder.tvViewresults.visibility = View.GONE
                holder.llyCompltedResults.visibility = View.GONE
                holder.llyInprogressResults.visibility = View.GONE
                holder.tvInprogressHint.visibility = View.GONE
                holder.tvInprogressHint.text = ""
                if (list_Data.comment != null && list_Data.comment!!.isNotEmpty()) {
                    holder.tvInprogressHint.text = list_Data.comment
                }
                // The date is cleared first so a recycled card does not keep the previous row's
                // date when labDate is null.
                holder.tvDate.text = ""
                if (list_Data.labDate != null) {
                    val labDate =
                        Utility.convertDateMonthFullYearWithSlash(list_Data.labDate)
                    holder.tvDate.text = labDate
                }

                // A non-empty final.resultNames is the only way View Results becomes visible,
                // since every other path hides it.
                if (list_Data.final?.resultNames != null && list_Data.final!!.resultNames!!.length > 0) {
                    holder.llyCompltedResults.visibility = View.VISIBLE
                    holder.tvViewresults.visibility = View.VISIBLE

                    holder.tvCompletedTestName.text = list_Data.final!!.resultNames
                    Utility.showLog("FinalResult", list_Data.final!!.resultNames)
                }
                // Partial results reuse the in-progress section and also show its hint.
                if (list_Data.partial?.resultNames != null && list_Data.partial!!.resultNames!!.length > 0) {

                    holder.llyInprogressResults.visibility = View.VISIBLE
                    holder.tvInprogressHint.visibility = View.VISIBLE
                    holder.tvInprogressTestName.text = list_Data.partial!!.resultNames
                }


                Utility.showLog("Read Status", "" + list_Data.read)

                // Only an explicit false shows the unread marker; both true and null hide it.
                if (list_Data.read == false) {
                    holder.ivReadView.visibility = View.VISIBLE
                } else {
                    holder.ivReadView.visibility = View.GONE
                    Utility.showLog("Read Status", "Enter  " + list_Data.read)

                }
                // Same precedence as the in-progress branch: chatbot HTML replaces the comment set
                // above.
                if (list_Data.patientTatChatbot != null) {
                    holder.tvInprogressHint.text =
                        HtmlCompat.fromHtml(
                            list_Data.patientTatChatbot!!,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )

                    Utility.showLog("TAT", list_Data.patientTatChatbot.toString())
                    holder.tvInprogressHint.tag = list_Data.tatChatbotLink
                    holder.tvInprogressHint.id = position
                }
            }

            holder.tvViewresults.id = position
            // With KBA done, a non-empty warningPopupText shows a modal first, and Continue then
            // opens the report exactly as the no-warning path does; without KBA, the identity
            // dialog is shown instead.
            holder.tvViewresults.setOnClickListener {
                try {
                    if (isKBADone) {
                        val mPositoin = it.id
                        // Null and "" both skip the popup and open the report directly.
                        if (list_labResults[mPositoin].warningPopupText != null && list_labResults[mPositoin].warningPopupText != "") {
                            val dialog = Dialog(context)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                            dialog.setContentView(R.layout.dialog_fetal_warning)
                            dialog.setTitle("Dialog")
                            // Not cancelable, so back or outside taps do not close it; only Cancel
                            // or Continue do.
                            dialog.setCancelable(false)
                            // set the custom dialog components - text, image and button
                            val cancel = dialog.findViewById<Button>(R.id.btnCancel)
                            val continue1 = dialog.findViewById<Button>(R.id.btnContinue)
                            val tv_middle = dialog.findViewById<TextView>(R.id.tv_middle)
                            tv_middle.text = list_labResults[mPositoin].warningPopupText
                            cancel.setOnClickListener {
                                dialog.dismiss()
                            }
                            continue1.setOnClickListener {
                                dialog.dismiss()
                                // A null labId closes the popup without opening anything.
                                if (list_labResults[mPositoin].labId != null) {
                                    val intent = Intent(context, WebViewActiivty::class.java)
                                    intent.putExtra(Constants.FROM, Constants.LAB_RESULTS)
                                    intent.putExtra(Constants.LAB_RESULTS_ID, list_labResults[mPositoin].labId)
                                    context.startActivity(intent)
                                }
                            }
                            dialog.show()
                        } else {
                            if (list_labResults[mPositoin].labId != null) {
                                val intent = Intent(context, WebViewActiivty::class.java)
                                intent.putExtra(Constants.FROM, Constants.LAB_RESULTS)
                                intent.putExtra(Constants.LAB_RESULTS_ID, list_labResults[mPositoin].labId)
                                context.startActivity(intent)
                            }
                        }
                    } else {
                        displayIdentityDialog()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Cancel info state
            holder.llyCanceledInfo.id = position
            // The tooltip is anchored to ivCanceledInfo from the holder captured at bind time, and
            // shows the row's description rendered as HTML. When description is null, the !!
            // throws, the catch prints it, and no tooltip appears.
            holder.llyCanceledInfo.setOnClickListener {
                try {

                    val mPositoin = it.id
                    val description = list_labResults[mPositoin].description
                    Tooltip.Builder(holder.ivCanceledInfo, R.style.Tooltip2)
                        .setGravity(Gravity.BOTTOM)
                        .setCancelable(true)
                        .setDismissOnClick(false)
                        .setTextSize(14f)
                        .setCornerRadius(10f)
                        .setMaxWidth(900)
                        .setMargin(10f)
                        .setText(HtmlCompat.fromHtml(description!!, HtmlCompat.FROM_HTML_MODE_LEGACY))
                        .show(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Opens tatChatbotLink with ACTION_VIEW, so the system picks the handling app. A null
            // link does nothing, and if starting the activity throws, the catch prints the error.
            holder.tvInprogressHint.setOnClickListener {
                try {
                    val mPositoin = it.id
                    if (list_labResults[mPositoin].tatChatbotLink != null) {
                        val i = Intent(Intent.ACTION_VIEW).setData(Uri.parse(list_labResults[mPositoin].tatChatbotLink))
                        context.startActivity(i)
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
     * A non-cancelable hold notice; both the Cancel text and the close icon only dismiss it.
     */
    private fun displayResultsHoldPopUp(context: ResultsActivity) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_results_hold)
        dialog.setCancelable(false)

        val btnNo = dialog.findViewById<TextView>(R.id.tvCancel)
        val btnYes = dialog.findViewById<ImageView>(R.id.ivClose)
        btnNo.setOnClickListener {
            dialog.dismiss()
        }
        btnYes.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shown when View Results is tapped before KBA is done. The window spans the full width, is
     * centered, and gets a 20dp horizontal margin. horizontalMargin is a fraction of the screen
     * width, so the dp value is converted and divided by widthPixels: at density 2.0 and width
     * 1080, 20 × 2.0 / 1080 ≈ 0.037.
     */
    private fun displayIdentityDialog() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_verify_identity_popup)
        dialog.setCancelable(false)

        val window: Window = dialog.window!!
        val wlp: ViewGroup.LayoutParams = window.attributes

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val wlp1: WindowManager.LayoutParams = wlp as WindowManager.LayoutParams
        wlp1.gravity = Gravity.CENTER
        wlp1.horizontalMargin =
            20F * context.resources.displayMetrics.density / context.resources.displayMetrics.widthPixels
        window.attributes = wlp1
        val btnCancle = dialog.findViewById<Button>(R.id.btnVerifyIdentity)
        val btnClose = dialog.findViewById<ImageView>(R.id.ivClose)
        btnCancle.setOnClickListener {
            dialog.dismiss()
            // isIncodeEnable() is compared as the string "true". If it matches and the user is
            // eligible, a known primary phone number leads to IDVerificationActivity, otherwise to
            // the phone-number update screen. Every other case goes back to MainActivity with the
            // identity-verification extras.
            if (MainActivity.isIncodeEnable() == "true") {
                if (MainActivity.eligibleForIDV) {
                    if (MainActivity.primaryPhoneNumber != null) {
                        val intent: Intent = Intent(context, IDVerificationActivity::class.java)
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(context, IncodeUpdateMobileNumberActivity::class.java)
                        context.startActivity(intent)
                    }
                } else {
                    val intent: Intent = Intent(context, MainActivity::class.java)
                    intent.putExtra(Constants.FROM, Constants.IDENTITY_VERIFICATION)
                    intent.putExtra(Constants.IS_FROM_RESULTS, true)
                    context.startActivity(intent)
                }
            } else {
                val intent: Intent = Intent(context, MainActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.IDENTITY_VERIFICATION)
                intent.putExtra(Constants.IS_FROM_RESULTS, true)
                context.startActivity(intent)
            }

        }
        btnClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * One card per list entry; an empty list shows nothing.
     */
    override fun getItemCount(): Int {
        return list_labResults.size
    }

    /**
     * Looks up each child view once per holder, so binding never searches the view tree.
     * llyHoldResults is looked up but not used in binding.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val llyCompltedResults: LinearLayout = itemView.findViewById(R.id.llyCompltedResults)
        val llyInprogressResults: LinearLayout = itemView.findViewById(R.id.llyInprogressResults)
        val llyHoldResults: LinearLayout = itemView.findViewById(R.id.llyHoldResults)
        val tvCompletedTestName: TextView = itemView.findViewById(R.id.tvCompletedTestName)
        val tvInprogressTestName: TextView = itemView.findViewById(R.id.tvInprogressTestName)
        val tvInprogressHint: TextView = itemView.findViewById(R.id.tvInprogressHint)
        val tvCancelledHint: TextView = itemView.findViewById(R.id.tvCancelledHint)
        val tvViewresults: TextView = itemView.findViewById(R.id.tvViewresults)
        val llyCanceled: LinearLayout = itemView.findViewById(R.id.llyCanceled)
        val llyCanceledInfo: LinearLayout = itemView.findViewById(R.id.llyCanceledInfo)
        val viewInprogress: View = itemView.findViewById(R.id.viewInprogress)
        val tvCancelledTestName: TextView = itemView.findViewById(R.id.tvCancelledTestName)
        val ivCanceledInfo: ImageView = itemView.findViewById(R.id.ivCanceledInfo)
        val ivReadView: View = itemView.findViewById(R.id.ivReadView)

    }
}
