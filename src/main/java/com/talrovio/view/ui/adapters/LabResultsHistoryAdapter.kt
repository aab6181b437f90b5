/*
 * Binds each LabRequest into a read-only card showing the username, practice name and phone, the
 * request and service dates reformatted through Utility, and the last-update text. There are no
 * click listeners. Any exception while binding is caught and printed, which can leave a card only
 * partly filled, or still showing fields from the row a recycled holder last displayed.
 */
package com.talrovio.view.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.talrovio.R
import com.talrovio.model.LabRequest
import com.talrovio.util.Utility
import com.talrovio.view.ui.quest.ResultsActivity

class LabResultsHistoryAdapter(
    private val context: ResultsActivity,
    private val list_labResults: List<LabRequest>
) :
    RecyclerView.Adapter<LabResultsHistoryAdapter.ViewHolder>() {

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        val linearLayout =
            LayoutInflater.from(context).inflate(R.layout.item_requested, parent, false)
        return ViewHolder(linearLayout)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        try {
            val list_Data = list_labResults[position]
            holder.tvUserName.text = list_Data.username
            // Both dates pass through the same Utility conversion so they display in one format;
            // how null is handled depends on that helper.
            val dateRequested = Utility.convertDateMonthFullYearWithSlash(list_Data.dateRequested)
            holder.tvDate.text = dateRequested
            holder.tvPhysicianName.text = list_Data.practiceName
            holder.tvPhysicianPhone.text = list_Data.phoneNumber
            val dateOfService = Utility.convertDateMonthFullYearWithSlash(list_Data.dateOfService)
            holder.tvDateOfService.text = dateOfService


            // Logs the raw value, including null, before it is displayed.
            Utility.showLog("Comment", "" + list_Data.lastupdatedate)
            // Only a non-empty lastupdatedate fills the content text; otherwise it is cleared.
            if (!list_Data.lastupdatedate.isNullOrEmpty()) {
                holder.tvInprogressContent.text = list_Data.lastupdatedate
            } else {
                holder.tvInprogressContent.text = ""
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * One card per request; an empty list shows no cards.
     */
    override fun getItemCount(): Int {
        return list_labResults.size
    }

    /**
     * Caches the six text views once per holder, so each bind only assigns text.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvUserName: TextView = itemView.findViewById(R.id.tvUserName)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val tvPhysicianName: TextView = itemView.findViewById(R.id.tvPhysicianName)
        val tvPhysicianPhone: TextView = itemView.findViewById(R.id.tvPhysicianPhone)
        val tvDateOfService: TextView = itemView.findViewById(R.id.tvDateOfService)
        val tvInprogressContent: TextView = itemView.findViewById(R.id.tvInprogressContent)
    }
}
