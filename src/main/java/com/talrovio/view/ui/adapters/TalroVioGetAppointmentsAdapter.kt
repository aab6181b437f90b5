/*
 * Lists appointments as rows of item_messages, each showing a formatted date, a location name and
 * a confirmation code. Tapping a row logs an analytics event and asks MainActivity to load
 * AppointmentDetailsFragment for that appointment. onBindViewHolder stores the row's position in
 * the item view's id, because the click listener receives only the view and must find its list
 * entry from it.
 */
package com.talrovio.view.ui.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.model.AppoitmentsData
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.quest.AppointmentDetailsFragment

class TalroVioGetAppointmentsAdapter(
    private val context: MainActivity,
    private val list_appointments: List<AppoitmentsData>
) : RecyclerView.Adapter<TalroVioGetAppointmentsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_messages, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list_appointments[position]

        // An empty scheduledDate clears the heading. Any other value must have at least
        // 10 characters, since only characters 0 to 9 are passed to convertMonthDateYear.
        if (data.scheduledDate != "") {
            val temp = data.scheduledDate.substring(0, 10)
            val date = Utility.convertMonthDateYear(temp)
            holder.tv_heading.text = date
        } else {
            holder.tv_heading.text = ""
        }

        holder.tv_name.text = data.pscName
        // The label text is built inline, with the code appended after the fixed prefix.
        holder.tv_desc.text = "Confirmation code: ${data.confirmationCode}"

        // The id is overwritten on every bind, so a recycled holder maps to the position it was
        // last bound to.
        holder.itemView.id = position

        // The listener is replaced on each bind; it logs the event before building the arguments,
        // and the bundle carries both the confirmation code and the appointment id under their
        // Constants keys.
        holder.itemView.setOnClickListener {
            context.triggerFirebaseEvent(FirebaseEventNames.kFIREventAppointmentDetails)
            val pos = it.id
            val bundle = Bundle()
            bundle.putString(Constants.CONFIRMATION_CODE, list_appointments[pos].confirmationCode)
            bundle.putString(Constants.APPOINTMENT_ID, list_appointments[pos].appointmentId)
            context.loadFragment(
                AppointmentDetailsFragment.newInstance(),
                AppointmentDetailsFragment.TAG,
                bundle
            )
        }
    }

    override fun getItemCount(): Int {
        return list_appointments.size
    }

    /**
     * Holds the three text views of item_messages, the same layout TalroVioGetMessagesAdapter
     * inflates.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_heading = itemView.findViewById(R.id.tv_heading) as TextView
        val tv_name = itemView.findViewById(R.id.tv_name) as TextView
        val tv_desc = itemView.findViewById(R.id.tv_desc) as TextView
    }
}
