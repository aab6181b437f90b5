/*
 * Shows a list of Content events as cards in a RecyclerView and sends taps on those cards to the
 * screens they lead to. onBindViewHolder fills text, icons and visibility by branching on
 * eventType: appointment, report, order, message, or anything else. For partial reports it swaps
 * the llyResults section for the llyGSS section. It stores the adapter position as the id of each
 * clickable view, and the click listeners pass that id to handleClickEvents, which indexes
 * list_content with it. Report taps depend on the static TalroVioFragmentActiveUser.isKBACompleted
 * flag; when it is false, displayKBAPopUp offers identity verification instead.
 */
package com.talrovio.view.ui.adapters

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.incode.IDVerificationActivity
import com.talrovio.incode.IncodeUpdateMobileNumberActivity
import com.talrovio.model.Content
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.view.ui.quest.AppointmentDetailsFragment
import com.talrovio.view.ui.quest.TalroVioFragmentActiveUser
import com.talrovio.web.WebViewActiivty

/**
 * The MainActivity serves two roles: it is the Context for inflation and resources, and it is the
 * host whose loadFragment and startActivity do the navigation. list_content is read by index at
 * bind time and again on every tap, so its positions must still match the ones the rows were bound
 * with.
 */
class TalroVioActiveUserAdapter(private val context: MainActivity, private val list_content: List<Content>) : RecyclerView.Adapter<TalroVioActiveUserAdapter.ViewHolder>() {
    /**
     * Every row inflates the same layout and viewType is ignored, so cards differ only through the
     * text and visibility set in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_appointment_scheduled, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This whole try shares one catch that logs and returns. A thrown !! or a too-short
        // substring in the report or fallback branches therefore ends the bind before any click
        // listener below is attached.
        try {
            val content = list_content[position]
            // Both sections are reset on every bind because holders are recycled. Only a partial
            // report flips them, and without this reset a recycled partial-report card would keep
            // showing llyGSS.
            holder.llyGSS.setVisibility(View.GONE)
            holder.llyResults.setVisibility(View.VISIBLE)
            // View ids carry the adapter position, read back by the click handlers
            holder.itemView.id = position
            holder.tv_View_gss.id = position
            holder.tv_View.id = position
            holder.tv_info_gss.id = position
            holder.llyResults.id = position
            // equals on a nullable String is null-safe in Kotlin, so a null eventType matches none
            // of these checks and reaches the final else.
            if (content.eventType.equals("appointment")) {
                holder.tv_status.text = Utility.getStringFromResource(context, R.string.visiting_on)
                if (content.eventDate != null && content.eventDate != "") {
                    // The View link appears only for appointments still ahead, the same test
                    // handleClickEvents applies before opening the appointment details.
                    if (Utility.isFutureDateWithCompleteFormat(content.eventDate)) holder.tv_View.visibility = View.VISIBLE else holder.tv_View.visibility = View.GONE
                    val date = Utility.convertDateMonthNameWithTime(content.eventDate)
                    holder.tv_date.text = date
                    holder.iv_email.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_calendar))
                }
            } else if (content.eventType.equals("report")) {
                holder.tv_status.text = Utility.getStringFromResource(context, R.string.status)
                // A partial report shows the llyGSS section instead of the results section; any
                // other status, including null, takes the else branch.
                if (content.status != null && content.status == "partial") {
                    holder.llyGSS.setVisibility(View.VISIBLE)
                    holder.llyResults.setVisibility(View.GONE)
                    if (content.eventDate != null && content.eventDate != "") {
                        holder.tv_date.text = Utility.getStringFromResource(context, R.string.completed)
                        holder.tv_heading_gss.text = Utility.getStringFromResource(context, R.string.some_text_results)
                        // Only eventDate is null-checked above, yet resultDate is the value read.
                        // A null or shorter-than-ten-character resultDate leaves the service date blank.
                        val resultDate = content.resultDate
                        if (resultDate != null && resultDate.length >= 10) {
                            val date1 = resultDate.substring(0, 10)
                            holder.tv_heading_content_date.text = "Date of service " + Utility.convertDateMonthWithSlash(date1)
                        } else {
                            holder.tv_heading_content_date.text = ""
                        }
                        // The chatbot text is parsed as HTML with flags 0, the legacy mode. The
                        // link is also stored in the view's tag, but the click listener below
                        // reads it from list_content again, not from this tag.
                        if (content.patientTatChatbot != null) {
                            holder.tv_info_gss.text = HtmlCompat.fromHtml(content.patientTatChatbot, 0)
                            holder.ivWarning.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.iv_info_blue))
                            holder.tv_info_gss.tag = content.tatChatbotLink
                            // Repeats the id assignment made at the top of the bind and changes
                            // nothing.
                            holder.tv_info_gss.id = position
                        }
                    }
                } else {
                    if (content.eventDate != null && content.eventDate != "") {
                        holder.tv_date.text = Utility.getStringFromResource(context, R.string.completed)
                        holder.tv_heading.text = Utility.getStringFromResource(context, R.string.test_results_available_gss)
                        // The first ten characters of eventDate are used as the completion date. A
                        // value shorter than ten throws StringIndexOutOfBoundsException, and the
                        // outer catch ends the bind with no listeners set.
                        val date = content.eventDate.substring(0, 10)
                        holder.tv_heading_content.text = "Completed on " + Utility.convertDateMonthWithSlash(date)
                        holder.iv_email.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ds_icon__check_circle))
                    }
                }
            } else if (content.eventType.equals("order")) {
                holder.tv_status.text = Utility.getStringFromResource(context, R.string.date)
                if (content.eventDate != null && content.eventDate != "") {
                    val date = Utility.convertDateMonthNameWithTime(content.eventDate)
                    holder.tv_date.text = date
                    holder.iv_email.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_calendar))
                }
                if (content.orderingDoctorName != null) {
                    // A doctor name value N produces the heading "DR. N Ordered"; a null name
                    // leaves the heading as it was.
                    holder.tv_heading.text = "DR. " + content.orderingDoctorName + " Ordered"
                }
                if (content.resultOrderNames != null) {
                    holder.tv_heading_content.text = content.resultOrderNames
                }
                // handleClickEvents has no branch for order rows, so tapping the card body of an
                // order only sets MainActivity.nav.
                holder.tv_View.visibility = View.GONE
            } else if (content.eventType.equals("message")) {
                // This branch has its own catch, so a null eventDate hitting !! or a short date
                // only stops filling this card. The bind then goes on to attach the listeners.
                try {
                    holder.tv_status.text = Utility.getStringFromResource(context, R.string.status)
                    holder.tv_date.text = Utility.getStringFromResource(context, R.string.read)
                    var messegaeFrom = content.messageFrom
                    // A null sender becomes a single space, so the heading is the messaged-you
                    // text preceded by two spaces.
                    if (messegaeFrom == null) messegaeFrom = " "
                    messegaeFrom = messegaeFrom + " " + Utility.getStringFromResource(context, R.string.messaged_you)
                    holder.tv_heading.text = messegaeFrom
                    val date = content.eventDate!!.substring(0, 10)
                    holder.tv_heading_content.text = "Received on " + Utility.convertDateMonthWithSlash(date)
                    holder.iv_email.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_email))
                } catch (e: Exception) {
                    // The return below runs only if printStackTrace itself throws; otherwise
                    // control falls through to the listener setup.
                    try {
                        e.printStackTrace()
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        return
                    }
                }
            } else {
                holder.tv_status.text = Utility.getStringFromResource(context, R.string.status)
                holder.tv_date.text = Utility.getStringFromResource(context, R.string.read)
                holder.tv_heading.text = Utility.getStringFromResource(context, R.string.recent_activity)
                // Here !! is covered only by the outer catch, so a null eventDate on an
                // unrecognised event type ends the bind with no click listeners set.
                val date = content.eventDate!!.substring(0, 10)
                holder.tv_heading_content.text = "Received on " + Utility.convertDateMonthWithSlash(date)
                holder.iv_email.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_email))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            holder.itemView.id = position
            holder.llyResults.setOnClickListener { view ->
                try {
                    // Each tap first writes Constants.OTHER_TABS into the shared static
                    // MainActivity.nav, then dispatches on the position carried in the view id.
                    MainActivity.nav = Constants.OTHER_TABS
                    handleClickEvents(view.id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // tv_View_gss and tv_View use the same handler as the card body, and all three views
            // carry the position as their id.
            holder.tv_View_gss.setOnClickListener { view ->
                try {
                    MainActivity.nav = Constants.OTHER_TABS
                    handleClickEvents(view.id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            holder.tv_View.setOnClickListener { view ->
                try {
                    MainActivity.nav = Constants.OTHER_TABS
                    handleClickEvents(view.id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Opens the chatbot link in whichever app handles ACTION_VIEW for that URI; a null
            // link makes the tap do nothing.
            holder.tv_info_gss.setOnClickListener { v ->
                val pos = v.id
                if (list_content[pos].tatChatbotLink != null) {
                    val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(list_content[pos].tatChatbotLink))
                    context.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return list_content.size
    }

    /**
     * Looks up each child view once, when the holder is created, so each bind only sets text,
     * images and visibility.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_date: TextView
        val tv_status: TextView
        val tv_heading: TextView
        val tv_heading_content: TextView
        val tv_heading_content_date: TextView
        val tv_heading_gss: TextView
        val iv_email: ImageView
        val tv_View: TextView
        val tv_View_gss: TextView
        val ivWarning: ImageView
        val tv_info_gss: TextView
        val llyResults: LinearLayout
        val llyGSS: LinearLayout

        init {
            tv_date = itemView.findViewById(R.id.tv_date)
            tv_status = itemView.findViewById(R.id.tv_status)
            iv_email = itemView.findViewById(R.id.iv_email)
            tv_heading = itemView.findViewById(R.id.tv_heading)
            tv_heading_content = itemView.findViewById(R.id.tv_heading_content)
            tv_View = itemView.findViewById(R.id.tv_View)
            tv_heading_content_date = itemView.findViewById(R.id.tv_heading_content_date)
            tv_heading_gss = itemView.findViewById(R.id.tv_heading_gss)
            llyGSS = itemView.findViewById(R.id.llyGSS)
            llyResults = itemView.findViewById(R.id.llyResults)
            ivWarning = itemView.findViewById(R.id.ivWarning)
            tv_info_gss = itemView.findViewById(R.id.tv_info_gss)
            tv_View_gss = itemView.findViewById(R.id.tv_View_gss)
        }
    }

    /**
     * Builds an untitled dialog on a transparent background that asks the user to verify identity.
     * It is not cancelable, so only the close icon or the verify button dismisses it.
     */
    private fun displayKBAPopUp(context: MainActivity) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_verify_identity_popup)
        dialog.setCancelable(false)
        val window = dialog.window
        val layoutParams = window!!.attributes
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        // horizontalMargin is a fraction of the screen width: 20 dp in pixels divided by the width
        // in pixels. For example, density 3.0 and a width of 1080 px give 60 / 1080, about 0.056.
        layoutParams.horizontalMargin =
            20f * context.resources.displayMetrics.density / context.resources.displayMetrics.widthPixels
        window.attributes = layoutParams
        val btnVerifyIdentity = dialog.findViewById<Button>(R.id.btnVerifyIdentity)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
        btnVerifyIdentity.setOnClickListener {
            dialog.dismiss()
            // isIncodeEnable is compared with the string "true", so any other value, null
            // included, relaunches MainActivity. When it matches, an eligible user goes to
            // IDVerificationActivity if a primary phone number is known and to the number-update
            // screen if not.
            if (MainActivity.isIncodeEnable == "true") {
                if (MainActivity.eligibleForIDV) {
                    if (MainActivity.primaryPhoneNumber != null) {
                        val `in` = Intent(context, IDVerificationActivity::class.java)
                        context.startActivity(`in`)
                    } else {
                        val `in` = Intent(context, IncodeUpdateMobileNumberActivity::class.java)
                        context.startActivity(`in`)
                    }
                } else {
                    // Relaunches MainActivity with FROM set to IDENTITY_VERIFICATION and
                    // IS_FROM_RESULTS set to true; the outer else builds the same intent.
                    val `in` = Intent(context, MainActivity::class.java)
                    `in`.putExtra(Constants.FROM, Constants.IDENTITY_VERIFICATION)
                    `in`.putExtra(Constants.IS_FROM_RESULTS, true)
                    context.startActivity(`in`)
                }
            } else {
                val `in` = Intent(context, MainActivity::class.java)
                `in`.putExtra(Constants.FROM, Constants.IDENTITY_VERIFICATION)
                `in`.putExtra(Constants.IS_FROM_RESULTS, true)
                context.startActivity(`in`)
            }
        }
        ivClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Acts on a tap on the row at pos. Message rows always open, appointment and report rows need
     * further conditions, and order rows or other types do nothing.
     */
    private fun handleClickEvents(pos: Int) {
        if (list_content[pos].eventType.equals("appointment")) {
            // The date check is repeated because llyResults stays clickable when tv_View is
            // hidden, so a past appointment's card body does nothing when tapped. A missing id or
            // confirmation throws at !!, and the listener's catch logs it.
            if (Utility.isFutureDateWithCompleteFormat(list_content[pos].eventDate!!)) {
                val bundle = Bundle()
                bundle.putString(Constants.APPOINTMENT_ID, list_content[pos].appointmentId!!)
                bundle.putString(Constants.CONFIRMATION_CODE, list_content[pos].confirmation!!)
                context.loadFragment(AppointmentDetailsFragment.newInstance(), AppointmentDetailsFragment.TAG, bundle)
            }
        } else if (list_content[pos].eventType.equals("message")) {
            val `in` = Intent(context, WebViewActiivty::class.java)
            `in`.putExtra(Constants.FROM, Constants.MESSAGES)
            `in`.putExtra(Constants.MESSAGES_ID, list_content[pos].messageId)
            context.startActivity(`in`)
        } else if (list_content[pos].eventType.equals("report")) {
            // Reports open only when the static isKBACompleted flag is set; otherwise the identity
            // verification popup is shown.
            if (TalroVioFragmentActiveUser.isKBACompleted) {
                // Rows from the GSS client open redirectLink outside the app, and a null link
                // ignores the tap. Rows from other clients open the lab result in WebViewActiivty
                // by labId.
                if (list_content[pos].client != null && list_content[pos].client.equals("GSS")) {
                    if (list_content[pos].redirectLink != null) {
                        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(list_content[pos].redirectLink))
                        context.startActivity(intent)
                    }
                } else {
                    try {
                        // A non-empty warnMsg is shown first in a dialog that back presses and
                        // outside touches cannot dismiss. Continue opens the same lab-result
                        // screen as the no-warning path, and Cancel only closes the dialog.
                        if (list_content[pos].warnMsg != null && list_content[pos].warnMsg != "") {
                            val dialog = Dialog(context)
                            dialog.setTitle("Dialog")
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                            dialog.setContentView(R.layout.dialog_fetal_warning)
                            dialog.setCancelable(false)
                            val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
                            val btnContinue = dialog.findViewById<Button>(R.id.btnContinue)
                            val tv_msg = dialog.findViewById<TextView>(R.id.tv_middle)
                            tv_msg.text = list_content[pos].warnMsg
                            btnCancel.setOnClickListener { dialog.dismiss() }
                            btnContinue.setOnClickListener {
                                dialog.dismiss()
                                val intent = Intent(context, WebViewActiivty::class.java)
                                intent.putExtra(Constants.FROM, Constants.LAB_RESULTS)
                                intent.putExtra(Constants.LAB_RESULTS_ID, list_content[pos].labId)
                                context.startActivity(intent)
                            }
                            dialog.show()
                        } else {
                            val intent = Intent(context, WebViewActiivty::class.java)
                            intent.putExtra(Constants.FROM, Constants.LAB_RESULTS)
                            intent.putExtra(Constants.LAB_RESULTS_ID, list_content[pos].labId)
                            context.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else displayKBAPopUp(context)
        }
    }
}
