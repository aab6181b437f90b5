/*
 * Shows a list of ReasonsData rows as selectable cards, each with a title rendered from HTML and a
 * description that the info icon expands or collapses. Each item's own flags (isSelected,
 * isExpand, isFocousd, isTestFoused) are the state. Click listeners change those flags and call
 * notifyItemChanged or notifyDataSetChanged, and onBindViewHolder then redraws colours and
 * visibility and posts accessibility focus events. Selecting a row writes the service id, test
 * name and serviceRequestor to the host activity and sets its continue button text. For service
 * ids 25, 26 and 3 it opens a dialog whose close action clears every selection and hides that
 * button.
 */
package com.talrovio.view.ui.adapters

import android.app.Dialog
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrovio.R
import com.talrovio.model.ReasonsData
import com.talrovio.util.ConfigUrls
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.schedule.ReasonForVisitScreenActivity


import pay.insurance.com.insurancepay.util.SharedPrefutil

/**
 * The host activity is passed in, not a plain Context, because the adapter writes its
 * facilityServiceId and btn_continue directly. list_reasons is changed in place, and from picks
 * the continue button label.
 */
class ReasonForVisitAdapter(private val context: ReasonForVisitScreenActivity, private val list_reasons: MutableList<ReasonsData>, private val from: String)
    : RecyclerView.Adapter<ReasonForVisitAdapter.ViewHolder>() {
    /**
     * Index of the last tapped row. It stays -1 until the first tap and is only read inside the
     * row click listener.
     */
    var row_index = -1
    /**
     * Looks up each row view once per inflated layout. Each cast throws if the layout lacks that
     * id.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_reason = itemView.findViewById(R.id.tv_reason) as TextView
        val tv_reason_desc = itemView.findViewById(R.id.tv_reason_desc) as TextView
        val card = itemView.findViewById(R.id.card) as CardView
        val iv_info = itemView.findViewById(R.id.iv_info) as ImageView
        val rly_top = itemView.findViewById(R.id.rly_top) as RelativeLayout
    }


    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonForVisitAdapter.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_reason_for_visit, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list_reasons.size
    }

    /**
     * Rebuilds a row entirely from its item's flags, so listeners only need to change flags and
     * ask for a rebind. An exception anywhere is caught and printed, leaving the row partly bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val data = list_reasons[position]
            // Flag 0 is legacy HTML mode. The resulting Spanned is reused as title text, in
            // content descriptions and as the row tag.
            val img = HtmlCompat.fromHtml(data.facilityTestTypeValue, 0)
            holder.tv_reason.text = img
            holder.tv_reason_desc.text = data.testDesc

            // View ids hold the adapter position, read back in the click listeners
            holder.iv_info.id = position
            holder.iv_info.contentDescription = "$img Information "
            // Toggles expansion of this row only and moves isFocousd to it, so the rebind sends
            // focus back to the icon. The VISIBLE set here is overwritten by the rebind according
            // to the new isExpand.
            holder.iv_info.setOnClickListener {
                try {
                    val id = holder.iv_info.id
                    holder.tv_reason_desc.visibility = View.VISIBLE
                    list_reasons[id].isExpand = !list_reasons[id].isExpand
                    // Clearing every item first keeps isFocousd on at most one row.
                    for (i in list_reasons.indices) {
                        list_reasons[i].isFocousd = false
                    }
                    list_reasons[id].isFocousd = true
                    notifyItemChanged(id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            holder.rly_top.id = position
            holder.rly_top.tag = img
            // Single selection: after an optional popup, exactly the tapped row ends with
            // isSelected true. The popups are shown before the flags change and are not
            // cancelable, so only their own buttons close them.
            holder.rly_top.setOnClickListener {
                row_index = it.id
                if (list_reasons[row_index].facilityServiceId == 25) {
                    displayCovidAntibodyPopUp(row_index)
                }
                if (list_reasons[row_index].facilityServiceId == 26) {
                    displayCovidTestPopUp(row_index)
                }
                for (i in list_reasons.indices) {
                    list_reasons[i].isSelected = false
                }
                list_reasons[row_index].isSelected = true
                // serviceRequestor is nullable, and Kotlin's String?.equals returns false for
                // null. isMultiSelectionEnabled is only ever set to true here, never cleared.
                if (list_reasons[row_index]
                        .serviceRequestor.equals("EMPLOYER")) {
                    list_reasons[row_index].isMultiSelectionEnabled = true
                }

                val tfacilityServiceId = list_reasons[row_index].facilityServiceId
                // The Int id is stored as text, e.g. 26 becomes "26".
                context.facilityServiceId = tfacilityServiceId.toString() + ""
                Utility.showLog("facilityServiceId", context!!.facilityServiceId + "")
                // Saves the raw facilityTestTypeValue, markup included, not the rendered span.
                SharedPrefutil.savePreferences(context, Constants.TEST_NAME, list_reasons[row_index].facilityTestTypeValue)
                // Static field shared through the activity class. A null requestor is stored as an
                // empty string.
                if (list_reasons[row_index].serviceRequestor != null)
                    ReasonForVisitScreenActivity.serviceRequestor = list_reasons[row_index].serviceRequestor!!
                else
                    ReasonForVisitScreenActivity.serviceRequestor = ""

                // Clearing both focus flags keeps the following rebind from posting stale focus
                // events. A selected, collapsed row still gets one from the isExpand check below.
                for (i in list_reasons.indices) {
                    list_reasons[i].isFocousd = false
                    list_reasons[i].isTestFoused = false
                }
                // Full rebind, because the previously selected row must be restyled too.
                notifyDataSetChanged()
                // Unlike ids 25 and 26, the employer dialog opens after the rebind.
                if (list_reasons[row_index].facilityServiceId == 3) {
                    displayEmployerDailog(row_index)
                }
                // SCHEDULE_NOW always shows "continue". Otherwise a null requestor shows "filter
                // locations" and any other value shows "continue".
                if (from == Constants.SCHEDULE_NOW) {
                    context.btn_continue.text = Utility.getStringFromResource(context, R.string.continuee)
                } else {
                    if (list_reasons[row_index].serviceRequestor == null) {
                        context.btn_continue.text = Utility.getStringFromResource(context, R.string.filter_locations)
                    } else {
                        context.btn_continue.text = Utility.getStringFromResource(context, R.string.continuee)
                    }
                }
            }

            // Selected styling. The continue button is made visible only here and is hidden again
            // by the dialog close handlers.
            if (data.isSelected) {
                holder.rly_top.contentDescription = "$img selected"
                holder.card.background = Utility.getDrawableFromResource(context, R.drawable.shape_green)
                holder.tv_reason.setTextColor(Utility.getColorFromResource(context, R.color.colorPrimary))
                holder.tv_reason_desc.setTextColor(Utility.getColorFromResource(context, R.color.colorPrimary))
                holder.iv_info.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY)
                context.btn_continue.visibility = View.VISIBLE
                // isTestFoused is set when a popup is closed, so that row gets accessibility focus
                // back. The event is posted on the row 500 ms later.
                if (data.isTestFoused) {
                    Utility.showLog("isTestFoused ", "True")
                    holder.rly_top.contentDescription = data.facilityTestTypeValue
                    // The holder may be recycled during the 500 ms delay, so the event is sent
                    // only if it is still bound to the same position.
                    val runnable = Runnable { if (holder.adapterPosition == position) holder!!.rly_top.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
                    holder.rly_top.postDelayed(runnable, 500L)
                }
                // A selected, collapsed row posts focus to itself on every bind, for example after
                // its info icon is closed.
                if (!data.isExpand) {
                    Utility.showLog("isExpand ", "false")
                    val runnable = Runnable { holder.rly_top.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
                    holder.rly_top.postDelayed(runnable, 500L)

                }
            } else {
                // Unselected styling uses color_text for the title, description and icon tint.
                holder.card.background = Utility.getDrawableFromResource(context, R.drawable.shape_white)
                holder.tv_reason.setTextColor(Utility.getColorFromResource(context, R.color.color_text))
                holder.iv_info.setColorFilter(ContextCompat.getColor(context, R.color.color_text), PorterDuff.Mode.MULTIPLY)
                holder.tv_reason_desc.setTextColor(Utility.getColorFromResource(context, R.color.color_text))

                if (data.isTestFoused) {
                    Utility.showLog("isTestFoused ", "True")
                    holder.rly_top.contentDescription = data.facilityTestTypeValue
                    val runnable = Runnable { holder.rly_top.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
                    holder.rly_top.postDelayed(runnable, 500L)
                }
            }
            // Expanded: the description is shown and the icon becomes a close icon.
            if (data.isExpand) {
                holder.tv_reason_desc.visibility = View.VISIBLE
                holder.iv_info.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_action_close))
                if (data.isFocousd) {
                    Utility.showLog("isFocousd ", "True")
                    val h = data.facilityTestTypeValue
                    // The description says "close" so screen readers announce what the icon now
                    // does.
                    holder.iv_info.contentDescription = "$h Information close  "
                    val runnable = Runnable { holder.iv_info.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
                    holder.iv_info.postDelayed(runnable, 500L)
                }
            } else {
                // Collapsed: the description is removed from layout and the info icon is restored.
                holder.tv_reason_desc.visibility = View.GONE
                holder.iv_info.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_info))
                if (data.isTestFoused) {
                    Utility.showLog("isTestFoused ", "True")
                    holder.rly_top.contentDescription = data.facilityTestTypeValue
                    val runnable = Runnable { holder.rly_top.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
                    holder.rly_top.postDelayed(runnable, 500L)
                }
                if (data.isFocousd) {
                    Utility.showLog("isFocousd else", "True")
                    val h = data.facilityTestTypeValue
                    holder.iv_info.contentDescription = "$h Information "
                    val runnable = Runnable { holder.iv_info.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
                    holder.iv_info.postDelayed(runnable, 500L)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Covid Popup for Antibody
    private fun displayCovidAntibodyPopUp(position: Int) {
        // Logs an analytics event, then builds a full-width, untitled dialog with a transparent
        // background. Back press and outside taps do not dismiss it.
        context!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventCovidAntibody)
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_covid_antibody)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)

        val btnExisistingOrder = dialog.findViewById(R.id.btnExisistingOrder) as Button
        val btnPurchaseTest = dialog.findViewById(R.id.btnPurchaseTest) as Button
        val iv_close = dialog.findViewById(R.id.iv_close) as ImageView
        // Closing undoes the selection. It marks this row isTestFoused so the rebind posts focus
        // to it, clears every isSelected and hides continue. facilityServiceId and the saved
        // preferences keep the values from the tap.
        iv_close.setOnClickListener {
            dialog.dismiss()
            try {
                // An out-of-range position is caught here, and selection is still cleared below.
                for (i in list_reasons.indices)                    list_reasons[i].isTestFoused = false
                list_reasons[position].isTestFoused = true
                Utility.showLog("Position is ", position.toString() + "")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            for (i in list_reasons.indices) {
                list_reasons[i].isSelected = false
            }
            notifyDataSetChanged()
            context.btn_continue.visibility = View.GONE
        }
        // Keeps the row selected and sets facilityServiceId to "25", the same value the row tap
        // already stored.
        btnExisistingOrder.setOnClickListener {
            context.facilityServiceId = "25"
            dialog.dismiss()
        }
        // Opens the link with ACTION_VIEW and leaves the dialog open behind the launched activity.
        btnPurchaseTest.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(ConfigUrls.covidAntibodyTest))
            context.startActivity(intent)
        }
        dialog.show()
    }

    //Covid Popup
    private fun displayCovidTestPopUp(position: Int) {
        // Captured by the listeners below. It records which order button led to the paper order
        // panel, and the severe symptoms button reads it.
        var isElectonicOrderSelected = false
        context!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventCovidActiveInfection)
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_covid_test_pop_up)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        // The panels form a flow. llyPrimary leads to llyExisistingOrder, which leads to
        // llyPaperOrder; from there the dialog either finishes or shows llyPaperSevereSymptoms.
        // "Help me" instead leads to llyGetStarted.
        val llyPrimary = dialog.findViewById(R.id.llyPrimary) as LinearLayout
        val btnExisistingOrder = dialog.findViewById(R.id.btnExisistingOrder) as Button
        val tvHelpMe = dialog.findViewById(R.id.tvHelpMe) as TextView
        val iv_close = dialog.findViewById(R.id.iv_close) as ImageView
        val llyExisistingOrder = dialog.findViewById(R.id.llyExisistingOrder) as LinearLayout
        val btnElectronicOrder = dialog.findViewById(R.id.btnElectronicOrder) as Button
        val tvPaperOrder = dialog.findViewById(R.id.tvPaperOrder) as TextView
        val llyPaperOrder = dialog.findViewById<View>(R.id.llyPaperOrder) as LinearLayout
        val btnSevereSymptoms = dialog.findViewById(R.id.btnSevereSymptoms) as Button
        val tvDontHaveSeverSymptoms = dialog.findViewById(R.id.tvDontHaveSeverSymptoms) as TextView
        val llyGetStarted = dialog.findViewById(R.id.llyGetStarted) as LinearLayout
        val btnGetStarted = dialog.findViewById(R.id.btnGetStarted) as Button
        val tvGetStartedLink = dialog.findViewById(R.id.tvGetStartedLink) as TextView
        val llyPaperSevereSymptoms = dialog.findViewById(R.id.llyPaperSevereSymptoms) as LinearLayout
        val tvPaperSevereLink = dialog.findViewById(R.id.tvPaperSevereLink) as TextView
        // Same undo as the antibody dialog's close button.
        iv_close.setOnClickListener {
            dialog.dismiss()
            try {
                for (i in list_reasons.indices)                    list_reasons[i].isTestFoused = false
                list_reasons[position].isTestFoused = true
                Utility.showLog("Position is ", position.toString() + "")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            for (i in list_reasons.indices) {
                list_reasons[i].isSelected = false
            }
            notifyDataSetChanged()
            context.btn_continue.visibility = View.GONE

        }
        // Existing Order of Covid
        btnExisistingOrder.setOnClickListener {
            llyPrimary.visibility = View.GONE
            llyExisistingOrder.visibility = View.VISIBLE
        }
        // Help Me of Covid
        tvHelpMe.setOnClickListener {
            llyPrimary.visibility = View.GONE
            llyGetStarted.visibility = View.VISIBLE
        }
        // Paper Order
        tvPaperOrder.setOnClickListener {
            // Paper and electronic both open the same panel and differ only in this flag.
            isElectonicOrderSelected = false
            llyExisistingOrder.visibility = View.GONE
            llyPaperOrder.visibility = View.VISIBLE

        }
        // Electronic Order
        btnElectronicOrder.setOnClickListener {
            isElectonicOrderSelected = true
            llyExisistingOrder.visibility = View.GONE
            llyPaperOrder.visibility = View.VISIBLE

        }
        // Severe Symptoms Paper order link
        tvPaperSevereLink.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(ConfigUrls.purchaseCovidPaperLink))
            context.startActivity(intent)

        }
        // Sever Symptoms
        btnSevereSymptoms.setOnClickListener {
            llyPaperOrder.visibility = View.GONE
            // On the electronic path this sets service id "29" and site type "PSA", then closes.
            // On the paper path it shows the panel with the purchase link, and the dialog stays
            // open.
            if (isElectonicOrderSelected) {
                context.facilityServiceId = "29"
                SharedPrefutil.savePreferences(context, Constants.PSC_SITE_TYPE, "PSA")
                dialog.dismiss()
            } else llyPaperSevereSymptoms.visibility = View.VISIBLE

        }
        // Dont Have Sever Symptom
        tvDontHaveSeverSymptoms.setOnClickListener {
            llyPaperOrder.visibility = View.GONE
            // Service id "29" with an empty site type, so a "PSA" saved earlier is overwritten.
            context.facilityServiceId = "29"
            SharedPrefutil.savePreferences(context, Constants.PSC_SITE_TYPE, "")
            dialog.dismiss()
        }
        //GetStarted
        btnGetStarted.setOnClickListener {
            // Both get-started links open in an external viewer and leave the dialog open.
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(ConfigUrls.covid_get_started))
            context.startActivity(intent)
        }
        tvGetStartedLink.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(ConfigUrls.covid_get_started_link))
            context.startActivity(intent)
        }
        dialog.show()
    }

    //--------------------POPUP for Employer Health------------//
    fun displayEmployerDailog(position: Int) {
        // Called from the row listener after the rebind when the service id is 3. Unlike the other
        // dialogs, it does not force a full-width window.
        context!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventEmployer)

        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_employer_health_alert)
        dialog.setCancelable(false)

        val tv_nevermind = dialog.findViewById(R.id.tv_nevermind) as TextView
        val lly_continue = dialog.findViewById(R.id.lly_continue) as LinearLayout
        // Opens the employer link but does not dismiss the dialog or change the selection.
        lly_continue.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(ConfigUrls.employer_health))
            context.startActivity(intent)
        }
        // "Never mind" undoes the selection in the same way as the covid dialogs' close buttons.
        tv_nevermind.setOnClickListener {
            dialog.dismiss()
            try {
                for (i in list_reasons.indices)                    list_reasons[i].isTestFoused = false
                list_reasons[position].isTestFoused = true
                Utility.showLog("Position is ", position.toString() + "")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            for (i in list_reasons.indices) {
                list_reasons[i].isSelected = false
            }
            notifyDataSetChanged()
            context.btn_continue.visibility = View.GONE
        }
        dialog.show()
    }
}
