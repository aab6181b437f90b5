/*
 * Shows a list of sites from one availability response in a RecyclerView, with a single header row
 * at adapter position 0 and one row per entry in the response's data list. getItemViewType picks
 * the header or item type by position, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder shifts the position down by one to index the data. The header's button clears a
 * preference flag and opens the reason-for-visit activity. Tapping a site row saves that site's
 * code in shared preferences and asks the hosting MainActivity to swap in the location details
 * fragment.
 */
package com.talrovio.view.ui.adapters

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.model.GetPscsWithAvailability
import com.talrovio.model.GetPscsWithAvailabilityResponse
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.locations.LocationsDetailsFragment
import com.talrovio.view.ui.schedule.ReasonForVisitScreenActivity

import pay.insurance.com.insurancepay.util.SharedPrefutil

/**
 * The data list must be non-null: getItemCount and every item bind use data!!, so a response with
 * null data throws as soon as the RecyclerView asks for a count.
 */
class LocationsAdapter(
    private val context: MainActivity,
    private val getPscsWithAvailabilityResponse: GetPscsWithAvailabilityResponse
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; any type
     * other than TYPE_ITEM gets the header layout.
     */
    private val TYPE_ITEM = 1
    private var TYPE_HEADER = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == TYPE_ITEM) {
            val v = LayoutInflater.from(context).inflate(R.layout.item_locations, parent, false)
            return ViewHolder(
                v,
                viewType
            )
        } else {
            val v =
                LayoutInflater.from(context).inflate(R.layout.layout_locations_header, parent, false)
            return HeaderViewHolder(v, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Adapter positions include the header, so the data index is one less: position 1 binds
        // data[0]. Position 0 gives -1, but the header branch returns before pos is used.
        val pos = position - 1

        if (holder is HeaderViewHolder) {
            // The listener is set again on each bind. Before launching, it stores false under
            // IS_FROM_LOCATION_DETAILS, marking this launch as not coming from location details,
            // and passes SCHEDULE_NOW under FROM.
            holder.itemView.findViewById<Button>(R.id.btn_check).setOnClickListener {
                SharedPrefutil.setBooleanPreference(
                    context,
                    Constants.IS_FROM_LOCATION_DETAILS,
                    false
                )
                val intent = Intent(context, ReasonForVisitScreenActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.SCHEDULE_NOW)
                context.startActivity(intent)
            }
            return
        }

        // The data index is stored as the row view's id so the click listener can tell which entry
        // was tapped. Holders are recycled, so the id is reassigned on every bind.
        holder.itemView.id = pos
        holder.itemView.setOnClickListener {
            context.triggerFirebaseEvent(FirebaseEventNames.kFIREventLocationsDetails)
            val i = it.id
            // The entry is looked up again at click time by the stored id. If siteCode is nullable
            // and null, toString saves the text "null".
            val siteCode =
                getPscsWithAvailabilityResponse.data!![i].siteCode.toString()
            SharedPrefutil.savePreferences(context, Constants.SITE_CODE, siteCode)
            // An empty Bundle is passed, so the chosen site reaches the details fragment only
            // through the SITE_CODE preference saved just above.
            context.replaceFragment(
                LocationsDetailsFragment.newInstance(), LocationsDetailsFragment.TAG,
                Bundle()
            )
        }

        holder.itemView.apply {
            val getPscsWithAvailability: GetPscsWithAvailability =
                getPscsWithAvailabilityResponse.data!![pos]
            // set item content
            try {
                // An exception anywhere in this block, such as a status too short for its spans, is
                // printed and leaves the fields after it unset.
                val tv_miles: TextView = findViewById(R.id.tv_miles)
                // A missing distance shows as "0.0 miles" rather than hiding the field; a distance
                // of 2.5 becomes "2.5 miles".
                if (getPscsWithAvailability.distance != null)
                    tv_miles.text =
                        getPscsWithAvailability.distance.toString() + " miles"
                else
                    tv_miles.text = "0.0 miles"

                val tv_location_name: TextView = findViewById(R.id.tv_location_name)
                tv_location_name.text = getPscsWithAvailability.name

                val tv_address1: TextView = findViewById(R.id.tv_address1)
                // Address lines collapse with GONE when null, so the row shrinks instead of
                // leaving a blank line. An empty string still counts as present and stays VISIBLE.
                if (getPscsWithAvailability.address1 != null) {
                    tv_address1.text = getPscsWithAvailability.address1
                    tv_address1.visibility = View.VISIBLE
                } else
                    tv_address1.visibility = View.GONE

                val tv_city: TextView = findViewById(R.id.tv_city)
                if (getPscsWithAvailability.address2 != null) {
                    tv_city.text = getPscsWithAvailability.address2
                    tv_city.visibility = View.VISIBLE
                } else
                    tv_city.visibility = View.GONE

                val tv_state: TextView = findViewById(R.id.tv_state)
                // Joined with no null checks, so any null part appears as the text "null" within
                // the line, e.g. a null state gives "City, null 12345".
                tv_state.text =
                    getPscsWithAvailability.city + ", " + getPscsWithAvailability.state + " " + getPscsWithAvailability.zip

                val tv_status: TextView = findViewById(R.id.tv_status)

                val tvOnlineSchedule: TextView = findViewById(R.id.tvOnlineSchedule)
                // Reset to GONE on every bind because holders are recycled; only the site type and
                // ownership check at the end shows it again.
                tvOnlineSchedule.visibility = View.GONE
                // An empty or missing status clears tv_status.
                if (!getPscsWithAvailability.mobileSiteStatus.isNullOrEmpty()) {

                    // Matching is case-insensitive and tried in the order Closed, Closing, Open
                    // now, so the first match wins. The spans below always start at character 0,
                    // wherever the word was found.
                    if (getPscsWithAvailability.mobileSiteStatus!!.contains("Closed", true)) {

                        tv_status.text = getPscsWithAvailability.mobileSiteStatus
                        tv_status.setTextColor(
                            Utility.getColorFromResource(
                                context,
                                R.color.color_text
                            )
                        )
                        // Red and bold cover characters 0 to 6, the length of "Closed": "Closed
                        // today" gets "Closed" in bold red and " today" in the plain text colour.
                        val str = SpannableString(getPscsWithAvailability.mobileSiteStatus)
                        str.setSpan(
                            ForegroundColorSpan(
                                Utility.getColorFromResource(
                                    context,
                                    R.color.fax_red
                                )
                            ),
                            0, 6,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        str.setSpan(StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv_status.text = str

                    } else if (getPscsWithAvailability.mobileSiteStatus!!.contains("Closing", true)) {
                        tv_status.text = getPscsWithAvailability.mobileSiteStatus
                        tv_status.setTextColor(
                            Utility.getColorFromResource(
                                context,
                                R.color.color_text
                            )
                        )
                        // Red covers characters 0 to 11 and bold covers 0 to 10. For "Closing in
                        // 1h", red spans "Closing in " and bold spans "Closing in".
                        val str = SpannableString(getPscsWithAvailability.mobileSiteStatus)
                        str.setSpan(
                            ForegroundColorSpan(
                                Utility.getColorFromResource(
                                    context,
                                    R.color.fax_red
                                )
                            ),
                            0, 11,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        str.setSpan(StyleSpan(Typeface.BOLD), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv_status.text = str
                    } else if(getPscsWithAvailability.mobileSiteStatus!!.contains("Open now",true)){
                        tv_status.setTextColor(
                            Utility.getColorFromResource(
                                context,
                                R.color.color_text
                            )
                        )
                        // Green and bold cover characters 0 to 8, the length of "Open now"; the
                        // spanned string is the only text set in this branch.
                        val str = SpannableString(getPscsWithAvailability.mobileSiteStatus)
                        str.setSpan(
                            ForegroundColorSpan(
                                Utility.getColorFromResource(
                                    context,
                                    R.color.green
                                )
                            ),
                            0, 8,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        str.setSpan(StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv_status.text = str
                    }else{
                        // Any other status is shown as it is, with no span and no colour set here.
                        tv_status.text = getPscsWithAvailability.mobileSiteStatus
                    }
                } else {
                    tv_status.text = ""
                }

                // The label shows only when the site type is exactly "PSA" and the ownership type
                // is exactly "I". The comparison is case-sensitive, and null matches neither.
                if(getPscsWithAvailability.siteType=="PSA" && getPscsWithAvailability.ownershipType == "I"){
                    tvOnlineSchedule.visibility = View.VISIBLE
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so an empty data list still shows the header by itself.
        return getPscsWithAvailabilityResponse.data!!.size + 1
    }

    override fun getItemViewType(position: Int): Int {

        // Only position 0 is the header; every later position maps to data[position - 1] in
        // onBindViewHolder.
        if (position == 0) {
            return TYPE_HEADER
        } else
            return TYPE_ITEM
    }

    /**
     * Item rows look up their views in onBindViewHolder on each bind, so this holder keeps only
     * the view type.
     */
    class ViewHolder(itemView: View, val viewType: Int) : RecyclerView.ViewHolder(itemView) {

    }

    class HeaderViewHolder(itemView: View, val viewType: Int) : RecyclerView.ViewHolder(itemView) {
        /**
         * Sets the same schedule-now launch as the header branch of onBindViewHolder, but it does
         * not reset IS_FROM_LOCATION_DETAILS and does not read its GetPscsWithAvailability
         * argument.
         */
        fun bindItems(getPscsWithAvailability: GetPscsWithAvailability, context: MainActivity) {

            val btn_check = itemView.findViewById<TextView>(R.id.btn_check)
            btn_check.setOnClickListener {
                val intent = Intent(context, ReasonForVisitScreenActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.SCHEDULE_NOW)
                context.startActivity(intent)
            }
        }
    }
}
