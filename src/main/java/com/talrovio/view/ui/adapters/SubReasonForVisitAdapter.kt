/*
 * Shows a list of ReasonsData as selectable cards for ReasonForVisitSubScreenActivity and writes
 * the chosen reason back into that activity. All row state lives in flags on the shared
 * ReasonsData items (isSelected, isExpand, isFocousd, isTestFoused), and onBindViewHolder only
 * reads those flags to style each row. A click therefore flips flags first and then calls a notify
 * method, so the next bind repaints the rows. A row tap can also open one of two non-cancelable
 * dialogs, set the activity's facilityServiceId, save the test name to shared preferences and
 * relabel the activity's continue button. Closing a dialog clears every selection, and some dialog
 * buttons save a service id and site type to preferences.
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
import com.talrovio.view.ui.schedule.ReasonForVisitSubScreenActivity


import pay.insurance.com.insurancepay.util.SharedPrefutil

/**
 * The context is the concrete activity, not a generic Context, because the adapter writes its
 * facilityServiceId and btn_continue and calls its displayEmployerDailog and triggerFirebaseEvent;
 * from only picks the continue button label.
 */
class SubReasonForVisitAdapter(
    private val context: ReasonForVisitSubScreenActivity,
    private val list_reasons: List<ReasonsData>, private val from: String
) : RecyclerView.Adapter<SubReasonForVisitAdapter.ViewHolder>() {
    /**
     * Stays -1 until the first row tap and then holds the position of the last tapped row; it is
     * only read inside the row click handler.
     */
    var row_index = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is not attached to parent here (attachToRoot false), because RecyclerView
        // attaches it itself.
        val v = LayoutInflater.from(context).inflate(R.layout.item_reason_for_visit, parent, false)
        return ViewHolder(v)
    }

    /**
     * The whole bind sits in one try, so a bad item is only logged and its row may be left partly
     * styled from an earlier bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val reasonsData = list_reasons[position]

            // facilityTestTypeValue is treated as HTML, and the one Spanned result is reused as
            // text, tag and content descriptions.
            val htmlSpannedBlogTitle = HtmlCompat.fromHtml(
                reasonsData.facilityTestTypeValue,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            holder.tv_reason.text = htmlSpannedBlogTitle
            holder.tv_reason_desc.text = reasonsData.testDesc
            // The adapter position is stored as the icon's view id so the listener reads it back
            // from the view; each bind rewrites it, so a recycled holder points at its current
            // row.
            holder.iv_info.id = position
            holder.iv_info.contentDescription = htmlSpannedBlogTitle.toString() + " Information "
            holder.iv_info.setOnClickListener {
                try {
                    val pos = holder.iv_info.id
                    holder.tv_reason_desc.visibility = View.VISIBLE
                    // Flipping isExpand has no visible effect by itself; notifyItemChanged below
                    // rebinds this row, and the isExpand branch further down shows or hides the
                    // description and swaps the icon.
                    list_reasons[pos].isExpand = !list_reasons[pos].isExpand

                    // Exactly one item ends up with isFocousd true; this adapter never reads that
                    // flag.
                    for (item in list_reasons) {
                        item!!.isFocousd = false
                    }

                    list_reasons[pos].isFocousd = true
                    notifyItemChanged(pos)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            // Same id trick as the info icon: view.id in the listener below is the row's current
            // position.
            holder.rly_top.id = position
            holder.rly_top.tag = htmlSpannedBlogTitle
            holder.rly_top.contentDescription = htmlSpannedBlogTitle.toString()
            holder.rly_top.setOnClickListener { view ->
                row_index = view.id
                // The checks are separate ifs, and dialog.show returns at once, so the rest of
                // this handler still runs while a dialog is on screen.
                if (list_reasons[row_index].facilityServiceId == 25) {
                    displayCovidAntibodyPopUp(row_index)
                }

                if (list_reasons[row_index].facilityServiceId == 26) {
                    displayCovidTestPopUp(row_index)
                }

                // EMPLOYER mode toggles the tapped row and leaves the others as they are. Any
                // other mode always selects the tapped row and clears the rest unless that row
                // allows multi-selection. Example: row 2 is selected and row 4 is tapped without
                // multi-selection, so row 2 becomes false and row 4 becomes true.
                if (ReasonForVisitScreenActivity.Companion.serviceRequestor == "EMPLOYER") {
                    list_reasons[row_index].isSelected = !list_reasons[row_index].isSelected
                    // The whole list is refreshed because other rows' flags may have changed too.
                    notifyDataSetChanged()
                } else {
                    if (!list_reasons[row_index].isMultiSelectionEnabled) {
                        for (item in list_reasons) {
                            item!!.isSelected = false
                        }
                    }

                    list_reasons[row_index].isSelected = true
                    notifyDataSetChanged()
                }

                // Both COVID reasons are scheduled under service id 29
                if (list_reasons[row_index].facilityServiceId == 25 || list_reasons[row_index].facilityServiceId == 26) {
                    // For id 25 the antibody dialog's Yes button later replaces this "29" with
                    // "25", because this assignment runs first, right after the dialog opens.
                    context.facilityServiceId = "29"
                } else {
                    if (list_reasons[row_index].facilityServiceId == 1) {
                        context.facilityServiceId = "1"
                    } else {
                        // In EMPLOYER mode several rows can be selected, so the id comes from the
                        // whole list rather than from the tapped row.
                        if (ReasonForVisitScreenActivity.Companion.serviceRequestor == "EMPLOYER") {
                            context.facilityServiceId =
                                Utility.saveFacilityServiceIdEmployer(list_reasons, context)
                            Utility.showLog("list_reasons ", "" + list_reasons)
                        } else {
                            // The Int id is turned into a String by concatenation, so 7 becomes
                            // "7".
                            context.facilityServiceId =
                                "" + list_reasons[row_index].facilityServiceId
                        }
                    }
                }

                Utility.showLog("facilityServiceId ", "" + context.facilityServiceId)
                // The tapped row's name is saved even when the tap deselected it in EMPLOYER mode.
                SharedPrefutil.savePreferences(
                    context,
                    Constants.TEST_NAME,
                    list_reasons[row_index].facilityTestTypeValue
                )

                // Id 3 also opens the activity's own dialog after the id has been stored.
                if (list_reasons[row_index].facilityServiceId == 3) {
                    context.displayEmployerDailog()
                }

                // The label depends only on from, which is fixed for the adapter's lifetime.
                if (from == Constants.SCHEDULE_NOW) {
                    context.btn_continue.text =
                        Utility.getStringFromResource(context, R.string.continuee)
                } else {
                    context.btn_continue.text =
                        Utility.getStringFromResource(context, R.string.filter_locations)
                }


            }

            // The expanded state comes from the item flag, not from the view, so a recycled view
            // cannot carry over another row's expansion.
            if (reasonsData.isExpand) {
                holder.tv_reason_desc.visibility = View.VISIBLE
                holder.iv_info.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.ic_action_close
                    )
                )
                holder.iv_info.contentDescription =
                    reasonsData.facilityTestTypeValue + " Information close  "
                // Move accessibility focus to the info icon after a short delay
                val runnable = Runnable { holder.iv_info.sendAccessibilityEvent(8) }
                // Accessibility event 8 is posted 500 ms later rather than sent during bind.
                holder.iv_info.postDelayed(runnable, 500)
            } else {
                holder.tv_reason_desc.visibility = View.GONE
                holder.iv_info.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.ic_info
                    )
                )
                // The collapsed branch sends accessibility event 65536 immediately, with no delay.
                holder.iv_info.sendAccessibilityEvent(65536)
            }

            // The selected label replaces the plain one set earlier in this bind; the unselected
            // branch keeps that plain label.
            if (reasonsData.isSelected) {
                holder.rly_top.contentDescription = htmlSpannedBlogTitle.toString() + " selected"
                holder.card.background =
                    Utility.getDrawableFromResource(context, R.drawable.shape_green)
                holder.tv_reason.setTextColor(
                    Utility.getColorFromResource(
                        context,
                        R.color.colorPrimary
                    )
                )
                holder.tv_reason_desc.setTextColor(
                    Utility.getColorFromResource(
                        context,
                        R.color.colorPrimary
                    )
                )
                holder.iv_info.setColorFilter(
                    ContextCompat.getColor(context, R.color.colorPrimary),
                    PorterDuff.Mode.MULTIPLY
                )
                // Only this branch of the adapter makes the continue button visible; the dialogs'
                // close handlers hide it again.
                context.btn_continue.visibility = View.VISIBLE

                val runnable2 = Runnable { holder.rly_top.sendAccessibilityEvent(8) }
                holder.rly_top.postDelayed(runnable2, 500)
            } else {
                // Every color is reset explicitly because recycled views keep the styling of their
                // last bind.
                holder.card.background =
                    Utility.getDrawableFromResource(context, R.drawable.shape_white)
                holder.tv_reason.setTextColor(
                    Utility.getColorFromResource(
                        context,
                        R.color.color_text
                    )
                )
                holder.iv_info.setColorFilter(
                    ContextCompat.getColor(context, R.color.color_text),
                    PorterDuff.Mode.MULTIPLY
                )
                holder.tv_reason_desc.setTextColor(
                    Utility.getColorFromResource(
                        context,
                        R.color.color_text
                    )
                )

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getItemCount(): Int {
        return list_reasons.size
    }

    /**
     * The child views are looked up once per inflated item and reused on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_reason = itemView.findViewById<TextView>(R.id.tv_reason)
        val tv_reason_desc = itemView.findViewById<TextView>(R.id.tv_reason_desc)
        val card = itemView.findViewById<CardView>(R.id.card)
        val iv_info = itemView.findViewById<ImageView>(R.id.iv_info)
        val rly_top = itemView.findViewById<RelativeLayout>(R.id.rly_top)
    }

    /**
     * Logs an analytics event and shows a dialog that cannot be dismissed by back or outside
     * touch. Close clears all selections and marks only position as isTestFoused. Yes sets the
     * activity's id to "25". Purchase opens a web page and leaves the dialog open.
     */
    private fun displayCovidAntibodyPopUp(position: Int) {
        context.triggerFirebaseEvent(FirebaseEventNames.kFIREventCovidAntibody)

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the layout's own shape show; the window is
        // assumed to exist.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_covid_antibody)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)

        val btnExisistingOrder = dialog.findViewById<Button>(R.id.btnExisistingOrder)
        val btnPurchaseTest = dialog.findViewById<Button>(R.id.btnPurchaseTest)
        val tvHead = dialog.findViewById<TextView>(R.id.tvHead)
        tvHead.text =
            Utility.getStringFromResource(context, R.string.quest_direct_antibody_test)

        // This label is set in code, so it overrides whatever the layout defines.
        btnExisistingOrder.text = "Yes"

        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            dialog.dismiss()

            // The try only covers setting the focus flags; the deselection below still runs if
            // they throw.
            try {
                for (i in list_reasons.indices) {
                    list_reasons[i]!!.isTestFoused = false
                }
                list_reasons[position]!!.isTestFoused = true
                Utility.showLog("Position is ", "" + position)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // With every isSelected false, the rebind paints all rows white, and the continue
            // button is hidden because nothing is chosen.
            for (item in list_reasons) {
                item!!.isSelected = false
            }

            notifyDataSetChanged()
            context.btn_continue.visibility = View.GONE
        }

        // This replaces the "29" the row handler stored before the dialog appeared.
        btnExisistingOrder.setOnClickListener {
            context.facilityServiceId = "25"
            dialog.dismiss()
        }
        btnPurchaseTest.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(ConfigUrls.covidAntibodyTest))
            context.startActivity(intent)
        }

        dialog.show()
    }

    /**
     * A multi-step dialog in which button clicks switch panels by toggling their visibility; the
     * local isElectronicOrder records which order path was taken and decides what the severe
     * symptoms button does. Unlike the antibody dialog, its outcomes are saved to shared
     * preferences, not to the activity's facilityServiceId.
     */
    private fun displayCovidTestPopUp(position: Int) {
        // A local var captured by the listeners, so each dialog instance starts false and keeps
        // its own value.
        var isElectronicOrder = false

        context.triggerFirebaseEvent(FirebaseEventNames.kFIREventCovidActiveInfection)
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_covid_test_pop_up)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)

        val llyPrimary = dialog.findViewById<LinearLayout>(R.id.llyPrimary)
        val btnExisistingOrder = dialog.findViewById<Button>(R.id.btnExisistingOrder)
        btnExisistingOrder.text = "Yes"
        val tvHelpMe = dialog.findViewById<TextView>(R.id.tvHelpMe)

        val tvHead = dialog.findViewById<TextView>(R.id.tvHead)
        tvHead.text =
            Utility.getStringFromResource(context, R.string.quest_direct_covid_test)

        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)
        val llyExisistingOrder = dialog.findViewById<LinearLayout>(R.id.llyExisistingOrder)
        val btnElectronicOrder = dialog.findViewById<Button>(R.id.btnElectronicOrder)
        val tvPaperOrder = dialog.findViewById<TextView>(R.id.tvPaperOrder)
        val llyPaperOrder = dialog.findViewById<LinearLayout>(R.id.llyPaperOrder)
        val btnSevereSymptoms = dialog.findViewById<Button>(R.id.btnSevereSymptoms)
        val tvDontHaveSeverSymptoms = dialog.findViewById<TextView>(R.id.tvDontHaveSeverSymptoms)
        val llyGetStarted = dialog.findViewById<LinearLayout>(R.id.llyGetStarted)
        val btnGetStarted = dialog.findViewById<Button>(R.id.btnGetStarted)
        val tvGetStartedLink = dialog.findViewById<TextView>(R.id.tvGetStartedLink)
        val llyPaperSevereSymptoms =
            dialog.findViewById<LinearLayout>(R.id.llyPaperSevereSymptoms)
        val tvPaperSevereLink = dialog.findViewById<TextView>(R.id.tvPaperSevereLink)

        // Same close behavior as the antibody dialog: all selections are cleared, only this
        // position is marked isTestFoused, and continue is hidden.
        ivClose.setOnClickListener {
            dialog.dismiss()

            try {
                for (i in list_reasons.indices) {
                    list_reasons[i]!!.isTestFoused = false
                }
                list_reasons[position]!!.isTestFoused = true
                Utility.showLog("Position is ", "" + position)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            for (item in list_reasons) {
                item!!.isSelected = false
            }

            notifyDataSetChanged()
            context.btn_continue.visibility = View.GONE
        }

        // Yes hides the primary panel and goes straight to the paper order panel with the
        // electronic path set.
        btnExisistingOrder.setOnClickListener {
            llyPrimary.visibility = View.GONE
            isElectronicOrder = true
            llyExisistingOrder.visibility = View.GONE
            llyPaperOrder.visibility = View.VISIBLE
        }

        // This switches to the get started panel, whose two links open web pages without
        // dismissing the dialog.
        tvHelpMe.setOnClickListener {
            llyPrimary.visibility = View.GONE
            llyGetStarted.visibility = View.VISIBLE
        }

        // This and the electronic order button reveal the same panel and differ only in the flag
        // they set.
        tvPaperOrder.setOnClickListener {
            isElectronicOrder = false
            llyExisistingOrder.visibility = View.GONE
            llyPaperOrder.visibility = View.VISIBLE
        }
        btnElectronicOrder.setOnClickListener {
            isElectronicOrder = true
            llyExisistingOrder.visibility = View.GONE
            llyPaperOrder.visibility = View.VISIBLE
        }
        tvPaperSevereLink.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).setData(
                Uri.parse(ConfigUrls.purchaseCovidPaperLink)
            )
            context.startActivity(intent)
        }

        // Electronic path: the severe symptoms constant and site type "PSA" are saved and the
        // dialog closes. Paper path: the dialog stays open and shows the paper severe panel with a
        // purchase link.
        btnSevereSymptoms.setOnClickListener {
            llyPaperOrder.visibility = View.GONE
            if (isElectronicOrder) {
                SharedPrefutil.savePreferences(
                    context,
                    Constants.FACILITY_SERVICE_ID,
                    "" + Constants.COVID_SEVERE_SYMPTOMS
                )
                SharedPrefutil.savePreferences(context, Constants.PSC_SITE_TYPE, "PSA")
                dialog.dismiss()
            } else {
                llyPaperSevereSymptoms.visibility = View.VISIBLE
            }

        }
        tvDontHaveSeverSymptoms.setOnClickListener {
            llyPaperOrder.visibility = View.GONE

            // This saves the same "29" the row handler already assigned to the activity, and
            // clears the site type so an earlier "PSA" does not carry over.
            SharedPrefutil.savePreferences(context, Constants.FACILITY_SERVICE_ID, "29")
            SharedPrefutil.savePreferences(context, Constants.PSC_SITE_TYPE, "")
            dialog.dismiss()
        }

        btnGetStarted.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(ConfigUrls.covid_get_started))
            context.startActivity(intent)
        }

        tvGetStartedLink.setOnClickListener {
            val intent =
                Intent(Intent.ACTION_VIEW).setData(Uri.parse(ConfigUrls.covid_get_started_link))
            context.startActivity(intent)
        }

        dialog.show()
    }
}
