/*
 * Fills a RecyclerView with nearby sites from a GetPscsWithAvailabilityResponse, one
 * item_home_location row per entry in its data list. onCreateViewHolder inflates the row, and
 * onBindViewHolder passes the entry to ViewHolder.bindItems, which shows the distance, name,
 * address and today's free slot count, then attaches a click handler. A click stores the row's
 * siteCode in shared preferences, calls the activity's locationIcon, and then loads
 * LocationsDetailsFragment through MainActivity.loadFragment. The response object is read
 * directly, so the row count and the clicks follow whatever its data list holds.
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
import com.talrovio.model.GetPscsWithAvailability
import com.talrovio.model.GetPscsWithAvailabilityResponse
import com.talrovio.util.Constants
import com.talrovio.view.ui.locations.LocationsDetailsFragment
import pay.insurance.com.insurancepay.util.SharedPrefutil

class NearestLocationsAdapter(private val context: MainActivity, private val getPscsWithAvailabilityResponse: GetPscsWithAvailabilityResponse) :
    RecyclerView.Adapter<NearestLocationsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflaterView = LayoutInflater.from(context).inflate(R.layout.item_home_location, parent, false)
        return ViewHolder(inflaterView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // data is nullable, so this entry can be null; the row is then not bound, but its click
        // handler is still set below.
        val getPscsWithAvailability = getPscsWithAvailabilityResponse.data?.get(position)
        if(getPscsWithAvailability != null) {
            holder.bindItems(getPscsWithAvailability)
        }
        // The item view id carries the position for the click handler
        holder.itemView.id = position

        // The entry is read by v.id, the position stored above, not by the captured position. The
        // site code is saved before the fragment switch, and the fragment gets an empty Bundle, so
        // the code reaches it only through SITE_CODE.
        holder.itemView.setOnClickListener(View.OnClickListener { v ->
            SharedPrefutil.savePreferences(
                context, Constants.SITE_CODE,
                getPscsWithAvailabilityResponse.data!!.get(v.id).siteCode!!
            )


            context.locationIcon()
            context.loadFragment(LocationsDetailsFragment.newInstance(),
                LocationsDetailsFragment.TAG, Bundle())

        })
    }

    override fun getItemCount(): Int {
        // data must be non-null here; the row count equals its size.
        return getPscsWithAvailabilityResponse.data!!.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up by id on every bind. Any exception is printed and leaves the rest
         * of the row unchanged.
         */
        fun bindItems(getPscsWithAvailability: GetPscsWithAvailability) {
            try{
                val tvDistance = itemView.findViewById<TextView>(R.id.tv_miles)
                if(getPscsWithAvailability.distance != null) {
                    // A distance of 1.5 shows " 1.5 miles", including the leading space.
                    tvDistance.text = " ${getPscsWithAvailability.distance} miles"
                }
                else {
                    tvDistance.text = "0.0 miles"
                }
                val aLalnName = itemView.findViewById<TextView>(R.id.tv_location_name)
                aLalnName.text = getPscsWithAvailability.name

                val aLalnAddtess = itemView.findViewById<TextView>(R.id.tv_address1)
                // Null address lines are set to GONE. A recycled row is made VISIBLE again when
                // the next entry has the line.
                if(getPscsWithAvailability.address1 != null) {
                    aLalnAddtess.visibility = View.VISIBLE
                    aLalnAddtess.text = getPscsWithAvailability.address1
                }
                else {
                    aLalnAddtess.visibility = View.GONE
                }

                val aLalnAddtess2 = itemView.findViewById<TextView>(R.id.tv_address2)
                if(getPscsWithAvailability.address2 != null) {
                    aLalnAddtess2.visibility = View.VISIBLE
                    aLalnAddtess2.text = getPscsWithAvailability.address2
                }
                else {
                    aLalnAddtess2.visibility = View.GONE
                }

                val aLalnCity = itemView.findViewById<TextView>(R.id.tv_city)
                aLalnCity.text = getPscsWithAvailability.city

                val aLalnState = itemView.findViewById<TextView>(R.id.tv_state)
                val state = "${getPscsWithAvailability.state}, ${getPscsWithAvailability.zip}"
                aLalnState.text = state

                val counnt = "Today's Appointments (${getAppointmentsCount(getPscsWithAvailability)} available)"
                val aLalnAvailbleTime = itemView.findViewById<TextView>(R.id.tv_wait_time)
                aLalnAvailbleTime.text = counnt
            }
            catch (ex: Exception){
                ex.printStackTrace()
            }
        }

        // Counts the available slots of the first availability entry
        private fun getAppointmentsCount(pscsWithAvailability: GetPscsWithAvailability): Int {
            var totalAppointments = 0
            // Only the first availability entry counts. With slots [available, unavailable,
            // available] the result is 2, shown as "Today's Appointments (2 available)". Null or
            // empty availability gives 0.
            if(pscsWithAvailability.availability != null && pscsWithAvailability.availability.isNotEmpty()) {
                val availability = pscsWithAvailability.availability[0]
                for( slots in availability.slots!!) {
                    if(slots.available) totalAppointments++
                }
            }
            return  totalAppointments
        }
    }
}
