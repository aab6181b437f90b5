/*
 * Binds a list of Order records to cards that show an order's tests, its order date, an expected
 * results date and a four-step tracker. onCreateViewHolder inflates each card, and ViewHolder
 * looks up its child views once. onBindViewHolder then fills those views from the order at that
 * position and picks step colors and icons from the order's status string. Tooltip text travels
 * through view tags: the shared getUiProperties data and some statuses write the tags during
 * binding, and the click listeners read them back at tap time to build HTML tooltips. Taps on
 * cards whose qdOrder flag is set open OrderDetailsActivity, and a tap on the results-date row
 * opens the dialog built by displayResultsHoldPopUp.
 */
package com.talrovio.view.ui.adapters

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
import com.talrovio.util.Constants.Companion.DATE
import com.talrovio.util.Constants.Companion.ORDER_ID
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility.Companion.getColorFromResource
import com.talrovio.util.Utility.Companion.getDrawableFromResource
import com.talrovio.util.Utility.Companion.showLog
import com.talrovio.view.ui.quest.TalroVioGetResultsFragment.Companion.getUiProperties
import com.talrovio.view.ui.quest.OrderDetailsActivity
import com.talrovio.view.ui.quest.ResultsNewActivity

/**
 * Binds each Order of list_labResults to one card. context is the hosting ResultsNewActivity, and
 * it is used to inflate views, resolve colors and drawables, fire events through
 * triggerFirebaseEvent, start OrderDetailsActivity and host the tooltips and the dialog. The list
 * is held as given and never changed here, so its size and order define what the RecyclerView
 * shows.
 */
class TalroVioGetLabPendingResultsAdapter(
    private val context: ResultsNewActivity,
    private val list_labResults: List<Order>,
    val isFromSubAccount: Boolean,
    val fragment: ResultsNewActivity
) :
    RecyclerView.Adapter<TalroVioGetLabPendingResultsAdapter.ViewHolder>() {
    var labId = "1"
    var prsId = "1"

    /**
     * Holds the card's child views, found once per inflated card so that rebinding a recycled card
     * needs no further lookups. ivOne through ivFour are the tracker step icons and tvOne through
     * tvFour their labels. When an order is canceled, llyCanceled with ivCanceledInfo takes the
     * place of rlyImages and llyStatus.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
        val llyCanceled: LinearLayout = itemView.findViewById(R.id.llyCanceled)
        val rlyImages: RelativeLayout = itemView.findViewById(R.id.rlyImages)
        val llyStatus: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llyStatus)
        val tvResultsView: TextView = itemView.findViewById(R.id.tvResultsView)
        val llyResultsViewed: LinearLayout = itemView.findViewById(R.id.llyResultsViewed)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val ivCanceledInfo: ImageView = itemView.findViewById(R.id.ivCanceledInfo)

    }

    /**
     * Inflates item_pending_results_card against parent without attaching it, so the card gets the
     * parent's layout parameters while the RecyclerView does the attaching. viewType is ignored
     * because every row uses the same card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_pending_results_card, parent, false)
        return ViewHolder(view)
    }

    /**
     * Fills a card for the order at position. Every listener is set again on each bind, so a
     * recycled card's lambdas capture the current item rather than one shown earlier. The whole
     * body runs inside one try block. Any exception, such as one from a deliveryDate shorter than
     * ten characters, stops the remaining steps for this card and is only printed, so those views
     * keep what the recycled card had.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val item = list_labResults[position]
            // An empty test list hides the name line. Otherwise the line is shown only when the
            // first entry is neither null nor empty, and it lists all entries joined by commas, so
            // tests ["CBC", "Lipid"] read "CBC, Lipid". A null or empty first entry leaves the
            // line's visibility and text untouched.
            if (item.tests.isEmpty()) {
                holder.tvTestName.visibility = View.GONE
            } else if (item.tests[0] != null && item.tests[0] != "") {
                holder.tvTestName.visibility = View.VISIBLE
                val tests = item.tests.joinToString(", ")
                holder.tvTestName.text = tests
            }
            // With an empty order date the date line is cleared.
            if (item.orderDate.isNotEmpty()) {
                // orderDate is appended exactly as stored, with no reformatting.
                holder.tvDate.text = "This test was ordered on " + item.orderDate
            } else {
                holder.tvDate.text = ""
            }

            // The step icons carry their tooltip text in their tags
            getUiProperties?.let {
                it.data?.let {
                    val eostPending = it.eostPendingInfo
                    val eostProcesing = it.eostProcesingInfo
                    val eostResult = it.eostResultInfo
                    val physician = it.physicianInfo
                    // Each tag is written only when its text is present, so a null entry keeps
                    // whatever tag the view already held. The mapping is not in view order:
                    // ivThree takes physicianInfo and ivFour takes eostResultInfo. These tags are
                    // set before the status switch, which lets the Physician Notification branch
                    // overwrite ivThree's tag with the order's own description.
                    if (eostPending != null) {
                        holder.ivOne.tag = eostPending
                    }
                    if (eostProcesing != null) {
                        holder.ivTwo.tag = eostProcesing
                    }
                    if (eostResult != null) {
                        holder.ivFour.tag = eostResult
                    }
                    if (physician != null) {
                        holder.ivThree.tag = physician
                    }

                }
            }
            // The qdOrder flag controls two things: it shows the marker icon, and the card's click
            // listener checks it to decide whether a tap does anything.
            if (item.qdOrder) {
                holder.iv_qd_order.visibility = View.VISIBLE
            } else {
                holder.iv_qd_order.visibility = View.GONE
            }
            // The order number is stored on the card so the click listener can read it back from
            // the tapped view. It is sent as ORDER_ID, together with the order date as DATE, in
            // the Intent extras for OrderDetailsActivity.
            holder.cardView.tag = item.orderNumber
            // Cards without qdOrder return at once, so no event fires and no screen opens. The
            // labelled return exits only this lambda, not onBindViewHolder.
            holder.cardView.setOnClickListener(View.OnClickListener setOnClickListener@{ v ->
                if (!item.qdOrder) return@setOnClickListener
                context.triggerFirebaseEvent(FirebaseEventNames.KFIREventPendingResultsDetailsTapped)
                val bundle = Bundle()
                val noteId = v.tag.toString()
                bundle.putString(ORDER_ID, noteId)
                bundle.putString(DATE, item.orderDate)
                val intent = Intent(context, OrderDetailsActivity::class.java)
                intent.putExtra(ORDER_ID, noteId)
                intent.putExtra(DATE, item.orderDate)
                context.startActivity(intent)

            })
            // When deliveryDate is present, its first ten characters are shown in bold. For
            // example, a value that starts with "YYYY-MM-DD" followed by a time shows just
            // "YYYY-MM-DD". substring throws for shorter values, and the outer catch absorbs that.
            // Without a date, both the text and its tappable row are hidden.
            if (item.deliveryDate != null) {
                holder.tvResultsView.visibility = View.VISIBLE
                holder.llyResultsViewed.visibility = View.VISIBLE
                val dateToDisplay = item.deliveryDate.substring(0, 10)
                val formattedString =
                    HtmlCompat.fromHtml(
                        "Results can be viewed on <b>$dateToDisplay</b>",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                holder.tvResultsView.text = formattedString
            } else {
                holder.tvResultsView.visibility = View.GONE
                holder.llyResultsViewed.visibility = View.GONE
            }
            // The listener is set even when the row is hidden, but a GONE view receives no taps.
            // Each tap fires an event before it opens the dialog.
            holder.llyResultsViewed.setOnClickListener {
                context.triggerFirebaseEvent(FirebaseEventNames.KFIREventResultsAvailableDateInfoTapped)
                displayResultsHoldPopUp(context)
            }


            showLog("Test Status: ", item.status)
            // Status strings are matched exactly and case-sensitively. Any other value, including
            // an empty one, falls to the all-grey else branch.
            when (item.status) {
                "In Process" -> {
                    // Step one gets ic_circle_green with the arrow icon and the off text color,
                    // step two gets ic_green_circle, and steps three and four are grey. Each
                    // visible-tracker branch sets all four labels and icons because a recycled
                    // card may still carry another status's look.
                    showLog("Excuted: ", item.status)
                    holder.tvOne.setTextColor(
                        getColorFromResource(
                            context,
                            R.color.results_text_off
                        )
                    )
                    holder.tvTwo.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.tvThree.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.tvFour.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.ivOne.background =
                        getDrawableFromResource(context, R.drawable.ic_circle_green)
                    holder.ivOne.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_arrow
                        )
                    )
                    holder.ivTwo.background =
                        getDrawableFromResource(context, R.drawable.ic_green_circle)
                    holder.ivTwo.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_two
                        )
                    )
                    holder.ivThree.background =
                        getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivThree.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_three
                        )
                    )
                    holder.ivFour.background =
                        getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivFour.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_four
                        )
                    )
                    holder.llyCanceled.visibility = View.GONE
                    holder.rlyImages.visibility = View.VISIBLE
                    holder.llyStatus.visibility = View.VISIBLE

                }
                "Results Available" -> {
                    // Step one sits on ic_green_circle with its number icon, the other three steps
                    // are grey, and all labels use results_text.
                    holder.tvOne.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.tvTwo.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.tvThree.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.tvFour.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.ivOne.background =
                        getDrawableFromResource(context, R.drawable.ic_green_circle)
                    holder.ivOne.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_one
                        )
                    )
                    holder.ivTwo.background =
                        getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivTwo.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_two
                        )
                    )
                    holder.ivThree.background =
                        getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivThree.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_three
                        )
                    )
                    holder.ivFour.background =
                        getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivFour.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_four
                        )
                    )
                    holder.llyCanceled.visibility = View.GONE
                    holder.rlyImages.visibility = View.VISIBLE
                    holder.llyStatus.visibility = View.VISIBLE

                }
                "Test Ordered" -> {
                    // Draws exactly what the Results Available branch draws, step for step.
                    holder.tvOne.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.tvTwo.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.tvThree.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.tvFour.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.ivOne.background =
                        getDrawableFromResource(context, R.drawable.ic_green_circle)
                    holder.ivOne.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_one
                        )
                    )
                    holder.ivTwo.background =
                        getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivTwo.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_two
                        )
                    )
                    holder.ivThree.background =
                        getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivThree.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_three
                        )
                    )
                    holder.ivFour.background =
                        getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivFour.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_four
                        )
                    )
                    holder.llyCanceled.visibility = View.GONE
                    holder.rlyImages.visibility = View.VISIBLE
                    holder.llyStatus.visibility = View.VISIBLE
                }
                "Canceled" -> {
                    // Replacing the strong tags turns "<strong>x</strong>" into
                    // "<b>x</b>" for the tooltip text. The panel tag keeps the unchanged
                    // description.
                    holder.ivCanceledInfo.tag =
                        item.description.replace("<strong>", "<b>").replace("</strong>", "</b>")
                    holder.llyCanceled.tag = item.description
                    // Only panel visibility changes here. Step colors and icons keep what the
                    // recycled card had, which cannot be seen because rlyImages and llyStatus are
                    // hidden.
                    holder.llyCanceled.visibility = View.VISIBLE
                    holder.rlyImages.visibility = View.GONE
                    holder.llyStatus.visibility = View.GONE

                }
                "Physician Notification" -> {
                    // The order's description replaces any physicianInfo tag set earlier, so
                    // ivThree's tooltip shows this order's text. Steps one and two get
                    // ic_circle_green with the arrow icon and off labels, step three gets
                    // ic_green_circle, and step four stays grey.
                    holder.ivThree.tag = item.description
                    holder.tvOne.setTextColor(
                        getColorFromResource(
                            context,
                            R.color.results_text_off
                        )
                    )
                    holder.tvTwo.setTextColor(
                        getColorFromResource(
                            context,
                            R.color.results_text_off
                        )
                    )
                    holder.tvThree.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.tvFour.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.ivOne.background =
                        getDrawableFromResource(context, R.drawable.ic_circle_green)
                    holder.ivOne.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_arrow
                        )
                    )
                    holder.ivTwo.background =
                        getDrawableFromResource(context, R.drawable.ic_circle_green)
                    holder.ivTwo.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_arrow
                        )
                    )
                    holder.ivThree.background =
                        getDrawableFromResource(context, R.drawable.ic_green_circle)
                    holder.ivThree.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_three
                        )
                    )
                    holder.ivFour.background =
                        getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivFour.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_four
                        )
                    )
                    holder.llyCanceled.visibility = View.GONE
                    holder.rlyImages.visibility = View.VISIBLE
                    holder.llyStatus.visibility = View.VISIBLE
                }
                else -> {
                    // All steps are shown grey and the canceled panel is hidden. Each
                    // setImageResource below is replaced by the setImageDrawable after it.
                    holder.tvOne.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.tvTwo.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.tvThree.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.tvFour.setTextColor(getColorFromResource(context, R.color.results_text))
                    holder.ivOne.background =
                        getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivTwo.background =
                        getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivThree.background =
                        getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.ivFour.background =
                        getDrawableFromResource(context, R.drawable.ic_circle_grey)
                    holder.llyCanceled.visibility = View.GONE
                    holder.rlyImages.visibility = View.VISIBLE
                    holder.llyStatus.visibility = View.VISIBLE
                    holder.ivOne.setImageResource(R.drawable.ic_circle_grey)
                    holder.ivOne.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_one
                        )
                    )
                    holder.ivTwo.setImageResource(R.drawable.ic_circle_grey)
                    holder.ivTwo.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_two
                        )
                    )
                    holder.ivThree.setImageResource(R.drawable.ic_circle_grey)
                    holder.ivThree.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_three
                        )
                    )
                    holder.ivFour.setImageResource(R.drawable.ic_circle_grey)
                    holder.ivFour.setImageDrawable(
                        getDrawableFromResource(
                            context,
                            R.drawable.ic_results_four
                        )
                    )
                }
            }
            // Each step icon reads its tag only when tapped, so the tooltip shows whatever text
            // binding left on it. A view with no tag gives the string "null" through Kotlin's
            // nullable toString. The tag text is parsed as HTML with flag 0, the legacy mode, so
            // tags such as <b> render as styling.
            holder.ivOne.setOnClickListener { v ->
                context.triggerFirebaseEvent(FirebaseEventNames.KFIREventResultsTrackerTapped)
                val htmlAsSpanned2 = v.tag.toString()
                // The tooltip is anchored above the icon and can be cancelled, but tapping the
                // tooltip itself does not dismiss it. Its text size is 14, corner radius 10,
                // maximum width 900 and margin 10.
                val tooltip2 =
                    Tooltip.Builder(holder.ivOne, R.style.Tooltip2)
                        .setGravity(Gravity.TOP)
                        .setCancelable(true)
                        .setDismissOnClick(false)
                        .setTextSize(14f)
                        .setCornerRadius(10f)
                        .setMaxWidth(900)
                        .setMargin(10f)
                        .setText(HtmlCompat.fromHtml(htmlAsSpanned2, 0))
                tooltip2.show(context)
            }
            holder.ivTwo.setOnClickListener { v ->
                context.triggerFirebaseEvent(FirebaseEventNames.KFIREventResultsTrackerTapped)
                val htmlAsSpanned2 = v.tag.toString()
                val tooltip2 =
                    Tooltip.Builder(holder.ivTwo, R.style.Tooltip2)
                        .setGravity(Gravity.TOP)
                        .setCancelable(true)
                        .setDismissOnClick(false)
                        .setTextSize(14f)
                        .setCornerRadius(10f)
                        .setMaxWidth(900)
                        .setMargin(10f)
                        .setText(HtmlCompat.fromHtml(htmlAsSpanned2, 0))
                tooltip2.build().show(context)
            }
            holder.ivThree.setOnClickListener { v ->
                context.triggerFirebaseEvent(FirebaseEventNames.KFIREventResultsTrackerTapped)
                val htmlAsSpanned2 = v.tag.toString()
                // ivThree, ivFour and ivCanceledInfo post their tooltip to the main looper 500 ms
                // after the tap instead of showing it at once. The tag is read at tap time, so the
                // delayed tooltip uses the text present at that moment. A new Handler is made per
                // tap, and nothing here cancels a pending post.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    Tooltip.Builder(v, R.style.Tooltip2)
                        .setGravity(Gravity.TOP)
                        .setCancelable(true)
                        .setDismissOnClick(false)
                        .setTextSize(14f)
                        .setCornerRadius(10f)
                        .setMaxWidth(900)
                        .setMargin(10f)
                        .setText(HtmlCompat.fromHtml(htmlAsSpanned2, 0)).show(context)
                }, 500)

            }
            holder.ivFour.setOnClickListener { v ->
                context.triggerFirebaseEvent(FirebaseEventNames.KFIREventResultsTrackerTapped)
                val htmlAsSpanned2 = v.tag.toString()
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    Tooltip.Builder(v, R.style.Tooltip2)
                        .setGravity(Gravity.TOP)
                        .setCancelable(true)
                        .setDismissOnClick(false)
                        .setTextSize(14f)
                        .setCornerRadius(10f)
                        .setMaxWidth(900)
                        .setMargin(10f)
                        .setText(HtmlCompat.fromHtml(htmlAsSpanned2, 0)).show(context)
                }, 500)
            }
            // The canceled info icon fires its own event and shows the description with strong
            // tags rewritten to b, as set in the Canceled branch.
            holder.ivCanceledInfo.setOnClickListener { v ->
                context.triggerFirebaseEvent(FirebaseEventNames.KFIREventCancelInfoTapped)
                val htmlAsSpanned2 = v.tag.toString()
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    Tooltip.Builder(v, R.style.Tooltip2)
                        .setGravity(Gravity.TOP)
                        .setCancelable(true)
                        .setDismissOnClick(false)
                        .setTextSize(14f)
                        .setCornerRadius(10f)
                        .setMaxWidth(900)
                        .setMargin(10f)
                        .setText(HtmlCompat.fromHtml(htmlAsSpanned2, 0)).show(context)
                }, 500)

            }
        } catch (exx: Exception) {
            // Errors are only printed and not rethrown, so the card stays partly bound and the
            // list keeps scrolling.
            exx.printStackTrace()
        }
    }

    /**
     * Builds a fresh dialog on each tap. It has no title bar and a transparent window background,
     * so only the dialog_results_hold layout's own drawing shows. It is not cancelable, so back
     * presses and outside touches are ignored and only tvGo or ivClose close it. The findViewById
     * results are used directly, so the layout must contain both views.
     */
    private fun displayResultsHoldPopUp(context: ResultsNewActivity) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_results_hold)
        dialog.setCancelable(false)
        val textView = dialog.findViewById<TextView>(R.id.tvGo)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
        textView.setOnClickListener { v -> dialog.dismiss() }
        ivClose.setOnClickListener { view -> dialog.dismiss() }
        dialog.show()
    }

    /**
     * Counts straight from list_labResults, so every entry gets one card and an empty list shows
     * none.
     */
    override fun getItemCount(): Int {
        return list_labResults.size
    }

}
