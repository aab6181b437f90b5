/*
 * Shows a list of lab results as cards in a RecyclerView and turns taps on them into actions on
 * the owning ResultsNewActivity. Each bind fills in the title, the completion date and the
 * abnormal-result text, bolds the title of unread results, and stores the row's position in the id
 * of three clickable views. Taps on the card body or its bottom area read that position back and
 * open WebViewActiivty for that result. The more icon instead records the row's ids in labId and
 * prsId and asks the activity to show its fax dialog.
 */
package com.talrovio.view.ui.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrovio.R
import com.talrovio.model.LabResultsData
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.quest.ResultsNewActivity
import com.talrovio.web.WebViewActiivty

class TalroVioGetLabResultsNewAdapter(
    private val context: ResultsNewActivity,
    private val list_labResults: ArrayList<LabResultsData> = ArrayList(),
    val isFromSubAccount: Boolean
) :
    RecyclerView.Adapter<TalroVioGetLabResultsNewAdapter.ViewHolder?>() {
    /**
     * These hold the ids of the row whose more icon was tapped last. Both stay "1" until the first
     * such tap, and each tap overwrites both.
     */
    var labId: String = "1"
    var prsId: String = "1"
    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_results_card, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the TextView in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val data = list_labResults[position]
            holder.tv_heading.text = data.resultNames

            // The date wording comes from Utility.convertMonthDate applied to the raw labDate, so
            // its format is decided there.
            val cap = "Test completed on " + Utility.convertMonthDate(data.labDate)

            holder.tv_name.text = cap
            // When the row is read or the abnormal text is null, tv_error is cleared so a
            // recycled holder does not keep the text it last showed.
            if (data.abnormalResultText != null && !data.read) {
                holder.tv_error.text = data.abnormalResultText
            } else {
                holder.tv_error.text = ""
            }
            // Unread results get the heavy Lato face and read ones the regular face. Both branches
            // set the face, so a recycled holder never keeps the bold title of a previous row.
            if (!data.read) {
                holder.tv_heading.typeface = ResourcesCompat.getFont(context, R.font.lato_heavy)
            } else {
                holder.tv_heading.typeface = ResourcesCompat.getFont(context, R.font.latoregular)
            }
            // The position is kept in the view id because the listener below only receives the
            // clicked view. The listener reads the id back to find the list entry, so a card bound
            // at position 3 opens list_labResults[3].
            holder.lly_parent.id = position
            holder.lly_parent.setOnClickListener { v ->
                try {
                    val position1 = v.id
                    val intent = Intent(context, WebViewActiivty::class.java)
                    intent.putExtra(Constants.FROM, Constants.LAB_RESULTS)
                    intent.putExtra(Constants.LAB_RESULTS_ID, list_labResults[position1].labId)
                    // II_RESULTS is false only when there is no abnormal text and the name
                    // contains GLUCOSE or SURESWAB, matched case-sensitively. For example, a
                    // "SURESWAB CT" row with null text sends false, while a "Lipid Panel" row with
                    // null text, or any row with abnormal text, sends true.
                    if (list_labResults[position1].abnormalResultText == null) {
                        if (list_labResults[position1].resultNames
                                .contains("GLUCOSE") || list_labResults[position1].resultNames
                                .contains("SURESWAB")
                        ) {
                            intent.putExtra(Constants.II_RESULTS, false)
                        } else {
                            intent.putExtra(Constants.II_RESULTS, true)
                        }
                    } else {
                        intent.putExtra(Constants.II_RESULTS, true)
                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The bottom area repeats the card body's click handling, so tapping either one opens
            // the same result page with the same II_RESULTS value.
            holder.rlyBottom.id = position
            holder.rlyBottom.setOnClickListener { v ->
                try {
                    val position1 = v.id
                    val intent = Intent(context, WebViewActiivty::class.java)
                    intent.putExtra(Constants.FROM, Constants.LAB_RESULTS)
                    intent.putExtra(Constants.LAB_RESULTS_ID, list_labResults[position1].labId)
                    if (list_labResults[position1].abnormalResultText == null) {
                        if (list_labResults[position1].resultNames
                                .contains("GLUCOSE") || list_labResults[position1].resultNames
                                .contains("SURESWAB")
                        ) {
                            intent.putExtra(Constants.II_RESULTS, false)
                        } else {
                            intent.putExtra(Constants.II_RESULTS, true)
                        }
                    } else {
                        intent.putExtra(Constants.II_RESULTS, true)
                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            holder.iv_more.id = position
            holder.iv_more.setOnClickListener { view ->
                context.triggerFirebaseEvent(FirebaseEventNames.kFIREventResultsMoreTapped)
                val id = view.id
                Utility.showLog("Button position ", "" + id)
                labId = list_labResults[id].labId
                prsId = list_labResults[id].prsId
                val resultsName: String = list_labResults[id].resultNames
                context.displayFaxDialog(id,isFromSubAccount,labId,resultsName)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // total number of rows
    override fun getItemCount(): Int {
        return list_labResults.size
    }

    // stores and recycles views as they are scrolled off screen
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_heading: TextView
        val tv_name: TextView
        val tv_error: TextView
        val lly_parent: LinearLayout
        val iv_more : ImageView
        val rlyBottom : RelativeLayout

        /**
         * Each child view is looked up once, when the holder is created, so every later bind only
         * sets values and listeners.
         */
        init {
            tv_heading = itemView.findViewById(R.id.tv_heading)
            tv_name = itemView.findViewById(R.id.tv_name)
            tv_error = itemView.findViewById(R.id.tv_error)
            lly_parent = itemView.findViewById(R.id.lly_parent)
            iv_more = itemView.findViewById(R.id.iv_more)
            rlyBottom = itemView.findViewById(R.id.rly_bottom)
        }
    }

}
