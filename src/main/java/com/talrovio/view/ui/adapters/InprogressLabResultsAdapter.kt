/*
 * Binds a list of lab orders into status cards for a RecyclerView. Each card shows the test names,
 * the order date, an optional line saying when results can be viewed, and either a four-step
 * tracker or a canceled panel, chosen by the order's status string. The tracker icons and the
 * canceled-info icon carry their tooltip HTML in their view tags. Shared text from
 * TalroVioGetResultsFragment.getUiProperties and the order's own description fill those tags
 * during binding, and click listeners read them back at tap time. Tapping a qualifying card opens
 * OrderDetailsActivity, and tapping the results-date row opens a modal dialog.
 */
package com.talrovio.view.ui.adapters

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrovio.R
import com.talrovio.easytooltip.Tooltip
import com.talrovio.model.Order
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.quest.TalroVioGetResultsFragment
import com.talrovio.view.ui.quest.OrderDetailsActivity
import com.talrovio.view.ui.quest.ResultsNewActivity

/**
 * The hosting activity is used for inflating views, resolving colors and drawables, logging
 * analytics events, starting activities and anchoring tooltips and dialogs. The list is only read,
 * by position, so the caller must call notify methods on this adapter after changing it.
 */
class InprogressLabResultsAdapter(private val context: ResultsNewActivity, private val list_labResults: List<Order>,val isFromSubAccount: Boolean,val fragment: ResultsNewActivity) : RecyclerView.Adapter<InprogressLabResultsAdapter.ViewHolder?>() {

    var labId: String="1"
    var prsId: String="1"


    /**
     * Inflates the card against the parent so its layout params apply, but passes false for
     * attachToRoot because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_pending_results_card, parent, false)
        return ViewHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any exception during binding is caught and printed, so the card keeps whatever the steps
        // before the failure had already set on the recycled holder.
        try {
            val labResults = list_labResults[position]
            // Test names are joined with a comma and a space, so ["CBC", "Lipid Panel"] shows as
            // "CBC, Lipid Panel". When the list is non-empty but its first entry is null or empty,
            // neither the text nor the visibility is touched, and the row keeps what this holder
            // showed before.
            if (labResults.tests.isNotEmpty()) {
                if(labResults.tests[0] != null && labResults.tests[0] != "")
                {
                    val test_name = labResults.tests.joinToString(", ")
                    holder.tvTestName.setText(test_name)
                    holder.tvTestName.setVisibility(View.VISIBLE)
                }
            } else holder.tvTestName.setVisibility(View.GONE)

            // An empty order date clears the text rather than hiding the view, so the row keeps
            // its space.
            if(labResults.orderDate.isNotEmpty())
                holder.tvDate.setText("This test was ordered on ${labResults.orderDate}")
            else
                holder.tvDate.setText("")

            // The three tracker tags and the physician tag come from shared UI properties, not
            // from the order. Each tag is assigned only when its value is non-null, so a null
            // value leaves the tag from an earlier binding in place. If no tag was ever set, the
            // later it.tag.toString() produces the text "null".
            if (TalroVioGetResultsFragment.getUiProperties != null) {
                if (TalroVioGetResultsFragment.getUiProperties!!.data != null) {
                    val eostPendingInfo: String? = TalroVioGetResultsFragment.getUiProperties!!.data!!.eostPendingInfo
                    val eostProcesingInfo: String? = TalroVioGetResultsFragment.getUiProperties!!.data!!.eostProcesingInfo
                    val eostResultInfo: String? = TalroVioGetResultsFragment.getUiProperties!!.data!!.eostResultInfo
                    val physicianInfo: String? = TalroVioGetResultsFragment.getUiProperties!!.data!!.physicianInfo

                    if (eostPendingInfo != null)
                        holder.ivOne.tag = eostPendingInfo
                    if (eostProcesingInfo != null)
                        holder.ivTwo.tag = eostProcesingInfo
                    if (eostResultInfo != null)
                        holder.ivFour.tag = eostResultInfo
                    if (physicianInfo != null)
                        holder.ivThree.tag = physicianInfo
                }
            }

            // The qdOrder flag both shows this badge and enables navigation in the card click
            // listener below.
            if (labResults.qdOrder) {
                holder.iv_qd_order.visibility = View.VISIBLE
            } else {
                holder.iv_qd_order.visibility = View.GONE
            }
            // The order number travels in the card's tag and is read back from the clicked view,
            // so the listener opens the order this holder is currently bound to. Cards whose
            // qdOrder is false still get a listener, but it does nothing.
            holder.cardView.tag = labResults.orderNumber
            holder.cardView.setOnClickListener(View.OnClickListener {
                if (labResults.qdOrder) {
                    context.triggerFirebaseEvent(FirebaseEventNames.KFIREventPendingResultsDetailsTapped)
                    val bundle = Bundle()
                    val orderId: String = it.tag.toString()
                    bundle.putString(Constants.ORDER_ID,orderId)
                    bundle.putString(Constants.DATE,labResults.orderDate)
                    // The activity receives the order id and order date as intent extras. The
                    // Bundle filled above is not attached to this Intent.
                    val i = Intent(context, OrderDetailsActivity::class.java)
                    i.putExtra(Constants.ORDER_ID, orderId)
                    i.putExtra(Constants.DATE,labResults.orderDate)
                    context.startActivity(i)
                }
            })

            // The results-available line and its tappable row appear only when deliveryDate is
            // non-null.
            if(labResults.deliveryDate != null){
                holder.tvResultsView.visibility = View.VISIBLE
                holder.llyResultsViewed.visibility = View.VISIBLE

                // Keeps the first ten characters, so a value shaped like yyyy-MM-ddTHH:mm:ss
                // becomes yyyy-MM-dd. A value shorter than ten characters throws, and the outer
                // catch then skips all the binding below, including the status tracker and the
                // listeners.
                val date = labResults.deliveryDate!!.substring(0,10)
                val formattedText = "Results can be viewed on <b>$date</b>"
                // Legacy HTML mode turns the <b> tags into bold spans around the date.
                val formattedSpanned = HtmlCompat.fromHtml(formattedText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                holder.tvResultsView.text = formattedSpanned

            } else {
                holder.tvResultsView.visibility = View.GONE
                holder.llyResultsViewed.visibility = View.GONE
            }



            // The listener is attached even when the row is hidden, and it only has an effect when
            // the row is visible.
            holder.llyResultsViewed.setOnClickListener {
                context.triggerFirebaseEvent(FirebaseEventNames.KFIREventResultsAvailableDateInfoTapped)
                displayResultsHoldPopUp(context)
            }


            // The raw status is logged before branching, which shows the exact string that failed
            // to match when a card falls through to the else branch.
            Utility.showLog("Test Status: ", labResults.status)
            // Status strings must match exactly, including case. Each named branch resets colors,
            // drawables and visibilities because holders are recycled. The else branch shows all
            // steps grey.
            when (labResults.status) {
                "In Process" -> {
                    // Step one is drawn with a dimmed label and an arrow on ic_circle_green. Step
                    // two uses the ic_green_circle background, and steps three and four stay grey.
                    Utility.showLog("Excuted: ", labResults.status)
                    holder.tvOne.setTextColor(Utility.getColorFromResource(context, R.color.results_text_off))
                    holder.tvTwo.setTextColor(Utility.getColorFromResource(context, R.color.results_text))
                    holder.tvThree.setTextColor(Utility.getColorFromResource(context, R.color.results_text))
                    holder.tvFour.setTextColor(Utility.getColorFromResource(context, R.color.results_text))
                    holder.ivOne.background = Utility.getDrawableFromResource(context, R.drawable.ic_circle_green)
                    holder.ivOne.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_results_arrow))
                    holder.ivTwo.background = Utility.getDrawableFromResource(context, R.drawable.ic_green_circle)
                    holder.ivTwo.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_results_two))
                    holder.ivThree.background = Utility.getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivThree.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_results_three))
                    holder.ivFour.background = Utility.getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivFour.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_results_four))
                    holder.llyCanceled.visibility = View.GONE
                    holder.rlyImages.visibility = View.VISIBLE
                    holder.llyStatus.visibility = View.VISIBLE
                }
                "Canceled" -> {
                    // Turns the <strong> tags into <b> for the tooltip.
                    holder.ivCanceledInfo.tag = labResults.description.replace("<strong>","<b>").replace("</strong>","</b>")
                    holder.llyCanceled.tag = labResults.description
                    holder.llyCanceled.visibility = View.VISIBLE
                    holder.rlyImages.visibility = View.GONE
                    holder.llyStatus.visibility = View.GONE
                }
                "Results Available" -> {
                    // This branch draws step one on ic_green_circle with its number icon and the
                    // other three steps grey. The "Test Ordered" branch below produces the same
                    // look.
                    holder.tvOne.setTextColor(Utility.getColorFromResource(context, R.color.results_text))
                    holder.tvTwo.setTextColor(Utility.getColorFromResource(context, R.color.results_text))
                    holder.tvThree.setTextColor(Utility.getColorFromResource(context, R.color.results_text))
                    holder.tvFour.setTextColor(Utility.getColorFromResource(context, R.color.results_text))
                    holder.ivOne.background = Utility.getDrawableFromResource(context, R.drawable.ic_green_circle)
                    holder.ivOne.setImageDrawable(Utility.getDrawableFromResource(context,R.drawable.ic_results_one))
                    holder.ivTwo.background = Utility.getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivTwo.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_results_two))
                    holder.ivThree.background = Utility.getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivThree.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_results_three))
                    holder.ivFour.background = Utility.getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivFour.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_results_four))
                    holder.llyCanceled.visibility = View.GONE
                    holder.rlyImages.visibility =View.VISIBLE
                    holder.llyStatus.visibility = View.VISIBLE
                }
                "Test Ordered" -> {
                    holder.tvOne.setTextColor(Utility.getColorFromResource(context, R.color.results_text))
                    holder.tvTwo.setTextColor(Utility.getColorFromResource(context,R.color.results_text))
                    holder.tvThree.setTextColor(Utility.getColorFromResource(context, R.color.results_text))
                    holder.tvFour.setTextColor(Utility.getColorFromResource(context,R.color.results_text))
                    holder.ivOne.background = Utility.getDrawableFromResource(context,R.drawable.ic_green_circle)
                    holder.ivOne.setImageDrawable(Utility.getDrawableFromResource(context,R.drawable.ic_results_one))
                    holder.ivTwo.background = Utility.getDrawableFromResource(context,R.drawable.ic_circle_grey)
                    holder.ivTwo.setImageDrawable(Utility.getDrawableFromResource(context,R.drawable.ic_results_two))
                    holder.ivThree.background = Utility.getDrawableFromResource(context,R.drawable.ic_circle_grey)
                    holder.ivThree.setImageDrawable(Utility.getDrawableFromResource(context,R.drawable.ic_results_three))
                    holder.ivFour.background = Utility.getDrawableFromResource(context,R.drawable.ic_circle_grey)
                    holder.ivFour.setImageDrawable(Utility.getDrawableFromResource(context,R.drawable.ic_results_four))
                    holder.llyCanceled.visibility = View.GONE
                    holder.rlyImages.visibility = View.VISIBLE
                    holder.llyStatus.visibility = View.VISIBLE
                }
                "Physician Notification" -> {
                    // Replaces the shared physicianInfo tag on ivThree with this order's own
                    // description. On the next binding of this holder, the shared-properties block
                    // above restores the shared text only if physicianInfo is non-null.
                    holder.ivThree.tag = labResults.description
                    // Steps one and two are dimmed, each with an arrow on ic_circle_green. Step
                    // three uses ic_green_circle, and step four stays grey.
                    holder.tvOne.setTextColor(Utility.getColorFromResource(context, R.color.results_text_off))
                    holder.tvTwo.setTextColor(Utility.getColorFromResource(context, R.color.results_text_off))
                    holder.tvThree.setTextColor(Utility.getColorFromResource(context, R.color.results_text))
                    holder.tvFour.setTextColor(Utility.getColorFromResource(context, R.color.results_text))
                    holder.ivOne.background = Utility.getDrawableFromResource(context, R.drawable.ic_circle_green)
                    holder.ivOne.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_results_arrow))
                    holder.ivTwo.background = Utility.getDrawableFromResource(context, R.drawable.ic_circle_green)
                    holder.ivTwo.setImageDrawable(Utility.getDrawableFromResource(context,R.drawable.ic_results_arrow))
                    holder.ivThree.background = Utility.getDrawableFromResource(context, R.drawable.ic_green_circle)
                    holder.ivThree.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_results_three))
                    holder.ivFour.background = Utility.getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivFour.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_results_four))
                    holder.llyCanceled.visibility = View.GONE
                    holder.rlyImages.visibility = View.VISIBLE
                    holder.llyStatus.visibility = View.VISIBLE
                }
                else -> {
                    // Unmatched statuses, including null, land here. All four steps get grey
                    // backgrounds and numbered icons, and the tracker stays visible.
                    holder.tvOne.setTextColor(Utility.getColorFromResource(context, R.color.results_text))
                    holder.tvTwo.setTextColor(Utility.getColorFromResource(context, R.color.results_text))
                    holder.tvThree.setTextColor(Utility.getColorFromResource(context, R.color.results_text))
                    holder.tvFour.setTextColor(Utility.getColorFromResource(context, R.color.results_text))
                    holder.ivOne.background = Utility.getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivOne.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_results_one))
                    holder.ivTwo.background = Utility.getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivTwo.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_results_two))
                    holder.ivThree.background = Utility.getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivThree.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_results_three))
                    holder.ivFour.background = Utility.getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivFour.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_results_four))
                    holder.llyCanceled.visibility = View.GONE
                    holder.rlyImages.visibility = View.VISIBLE
                    holder.llyStatus.visibility = View.VISIBLE
                }
            }
            // These listeners are re-attached on every binding and replace the previous ones. They
            // read the tag at tap time, so the tooltip shows whatever text the latest binding left
            // on the icon.
            holder.ivOne.setOnClickListener(View.OnClickListener {
                context.triggerFirebaseEvent(FirebaseEventNames.KFIREventResultsTrackerTapped)
                val desc = it.tag.toString()
                // The builder is shown directly, whereas the ivTwo listener below calls build()
                // before show. Both pass the activity to show.
                val builder = Tooltip.Builder(holder.ivOne, R.style.Tooltip2)
                    .setGravity(Gravity.TOP)
                    .setCancelable(true)
                    .setDismissOnClick(false)
                    .setTextSize(14F)
                    .setCornerRadius(10F)
                    .setMaxWidth(900)
                    .setMargin(10F)
                    .setText(HtmlCompat.fromHtml(desc,0))
                builder.show(context)
            })

            holder.ivTwo.setOnClickListener(View.OnClickListener {
                context.triggerFirebaseEvent(FirebaseEventNames.KFIREventResultsTrackerTapped)
                val desc = it.tag.toString()
                val builder = Tooltip.Builder(holder.ivTwo, R.style.Tooltip2)
                    .setGravity(Gravity.TOP)
                    .setCancelable(true)
                    .setDismissOnClick(false)
                    .setTextSize(14F)
                    .setCornerRadius(10F)
                    .setMaxWidth(900)
                    .setMargin(10F)
                    .setText(HtmlCompat.fromHtml(desc,0))
                builder.build().show(context)
            })


            holder.ivThree.setOnClickListener(View.OnClickListener {
                context.triggerFirebaseEvent(FirebaseEventNames.KFIREventResultsTrackerTapped)
                // The tag text is captured before the delay, so rebinding the holder during the
                // 500 ms wait does not change what the tooltip says.
                val desc = it.tag.toString()

                val handler = Handler(Looper.getMainLooper())

                // Show the tooltip after a 500 ms delay
                handler.postDelayed({

                    // The posted Runnable takes no parameter, so it still refers to the clicked
                    // ivThree view, and that view becomes the tooltip anchor.
                    val builder = Tooltip.Builder(it, R.style.Tooltip2)
                        .setGravity(Gravity.TOP)
                        .setCancelable(true)
                        .setDismissOnClick(false)
                        .setTextSize(14F)
                        .setCornerRadius(10F)
                        .setMaxWidth(900)
                        .setMargin(10F)
                        .setText(HtmlCompat.fromHtml(desc,0))
                    builder.show(context)
                }, 500)
            })

            holder.ivFour.setOnClickListener(View.OnClickListener {
                context.triggerFirebaseEvent(FirebaseEventNames.KFIREventResultsTrackerTapped)
                // The tooltip text is captured from the tag before the delay. The delayed block
                // reuses the clicked view as the anchor, just as the ivThree listener does.
                val desc = it.tag.toString()

                val handler = Handler(Looper.getMainLooper())

                // Show the tooltip after a 500 ms delay
                handler.postDelayed({

                    val builder = Tooltip.Builder(it, R.style.Tooltip2)
                        .setGravity(Gravity.TOP)
                        .setCancelable(true)
                        .setDismissOnClick(false)
                        .setTextSize(14F)
                        .setCornerRadius(10F)
                        .setMaxWidth(900)
                        .setMargin(10F)
                        .setText(HtmlCompat.fromHtml(desc,0))
                    builder.show(context)
                }, 500)
            })


            // The tag read here is the description with <strong> swapped for <b>, which the
            // canceled branch sets. For cards whose status is not "Canceled", the tag is whatever
            // an earlier binding left on this holder, or null.
            holder.ivCanceledInfo.setOnClickListener(View.OnClickListener {
                context.triggerFirebaseEvent(FirebaseEventNames.KFIREventCancelInfoTapped)
                val desc = it.tag.toString()

                val handler = Handler(Looper.getMainLooper())

                // Show the tooltip after a 500 ms delay
                handler.postDelayed({
                    val builder = Tooltip.Builder(it, R.style.Tooltip2)
                        .setGravity(Gravity.TOP)
                        .setCancelable(true)
                        .setDismissOnClick(false)
                        .setTextSize(14F)
                        .setCornerRadius(10F)
                        .setMaxWidth(900)
                        .setMargin(10F)
                        .setText(HtmlCompat.fromHtml(desc,0))
                    builder.show(context)
                }, 500)
            })

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds a new dialog on every tap, so repeated taps stack separate dialogs.
     */
    private fun displayResultsHoldPopUp(context: ResultsNewActivity) {

        val dialog = Dialog(context)
        // The title feature must be removed before setContentView, otherwise the window keeps a
        // title bar above the layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The window exists once the Dialog is constructed. The transparent background lets the
        // layout's own shape and corners show instead of the default dialog frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_results_hold)
        // Because the dialog is not cancelable, the back key and taps outside it do nothing, and
        // only the two views below can dismiss it.
        dialog.setCancelable(false)

        // Both buttons only dismiss the dialog, and neither one starts any other action.
        val btnTakeQuest = dialog.findViewById(R.id.btnTakeQuest) as TextView
        val ivClose = dialog.findViewById(R.id.ivClose) as ImageView

        btnTakeQuest.setOnClickListener {
            dialog.dismiss()
        }

        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * The count is read straight from the constructor list, so it changes only if that list itself
     * changes.
     */
    override fun getItemCount(): Int {
        return list_labResults.size
    }

    /**
     * Looks up every child view once per inflated card and reuses the references across bindings.
     * Each field is a non-null Kotlin type, so a layout missing any of these ids throws when the
     * holder is constructed.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * ivOne through ivFour are the tracker step icons. Their tags hold the tooltip HTML, and
         * their background and image drawables are reset by each tracker status branch.
         */
        val ivOne: ImageView = itemView.findViewById(R.id.ivOne)
        val ivTwo: ImageView = itemView.findViewById(R.id.ivTwo)
        val ivThree: ImageView = itemView.findViewById(R.id.ivThree)
        val ivFour: ImageView = itemView.findViewById(R.id.ivFour)
        val tvOne: TextView = itemView.findViewById(R.id.tvOne)
        val tvTwo: TextView = itemView.findViewById(R.id.tvTwo)
        val tvThree: TextView = itemView.findViewById(R.id.tvThree)
        val tvFour: TextView = itemView.findViewById(R.id.tvFour)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val tvTestName: TextView = itemView.findViewById(R.id.tvTestName)
        val iv_qd_order: ImageView = itemView.findViewById(R.id.iv_qd_order)
        /**
         * llyCanceled, rlyImages and llyStatus are switched together by the status branches. A
         * canceled card shows only llyCanceled, and every other status shows only the other two.
         */
        val llyCanceled: LinearLayout = itemView.findViewById(R.id.llyCanceled)
        val rlyImages: RelativeLayout = itemView.findViewById(R.id.rlyImages)
        val llyStatus: LinearLayout = itemView.findViewById(R.id.llyStatus)
        val tvResultsView: TextView = itemView.findViewById(R.id.tvResultsView)
        val llyResultsViewed: LinearLayout = itemView.findViewById(R.id.llyResultsViewed)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val ivCanceledInfo:ImageView = itemView.findViewById(R.id.ivCanceledInfo)
    }


}
