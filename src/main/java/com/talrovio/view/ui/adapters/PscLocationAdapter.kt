/*
 * Shows a list of collection-site locations as rows with the address, the distance and a grid of
 * time buttons. The grid shows either morning or afternoon slots, chosen by the static
 * FindLocationScreenActivity.isMorningSlots flag. onBindViewHolder fills in the text and passes
 * the chosen slot list to displayMorningSlotsLogicAll, which builds the button grid and the show
 * more toggle. All state lives on the items: isShowMore for each location, and the available,
 * clickable and isSelected flags for each slot, where clickable marks the chosen slot. A tap
 * changes those flags, writes the choice into the activity's static fields, its views and shared
 * preferences, then calls notifyDataSetChanged so every row is rebuilt from the flags.
 */
package com.talrovio.view.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrovio.R
import com.talrovio.model.GetPscsAvailabilityWithSlotsFilter
import com.talrovio.model.Slot
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.view.ui.schedule.FindLocationScreenActivity


import pay.insurance.com.insurancepay.util.SharedPrefutil

/**
 * context must be the hosting FindLocationScreenActivity, because it is used both to inflate views
 * and to reach that activity's lly_continue, tv_continue and tv_date. date is the one day that
 * every slot in the list belongs to; it is formatted into tv_date and saved when a slot is chosen.
 * isFromAppointmentEdit only picks the label of the continue button. The click handlers change the
 * list's items in place, so the list is both the input and the selection state.
 */
class PscLocationAdapter(private val context: FindLocationScreenActivity, private val getPscsAvailabilityWithSlotsResponse: List<GetPscsAvailabilityWithSlotsFilter>,   val date: String, val isFromAppointmentEdit: Boolean) :
    RecyclerView.Adapter<PscLocationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against parent with attachToRoot false, so the row gets RecyclerView layout
        // params while the RecyclerView attaches it itself.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_find_locations, parent, false)
        return ViewHolder(view)
    }

    /**
     * Any exception here is printed, and the row's slot buttons are cleared; other views keep
     * whatever was bound before it was thrown.
     */
    override fun onBindViewHolder(holder:ViewHolder, psc_location: Int) {
        try {
            // psc_location is the adapter position. It is reused as the tag on every slot button
            // and as the index the click handlers use to find this item again.
            val getPscsAvailabilityWithSlotsFilter = getPscsAvailabilityWithSlotsResponse[psc_location]
            // Each address line is hidden when null, so a recycled row never shows the previous
            // location's text.
            if (getPscsAvailabilityWithSlotsFilter.address1 != null) {
                holder.tv_address.text = getPscsAvailabilityWithSlotsFilter.address1
                holder.tv_address.visibility = View.VISIBLE
            } else {
                holder.tv_address.visibility = View.GONE
            }

            if (getPscsAvailabilityWithSlotsFilter.address2 != null) {
                holder.tv_address1.text = getPscsAvailabilityWithSlotsFilter.address2
                holder.tv_address1.visibility = View.VISIBLE
            } else {
                holder.tv_address1.visibility = View.GONE
            }

            // City, state and zip are joined with commas, and each part is skipped when null.
            // Example: city "Springfield", state "IL", zip "62701" gives "Springfield,IL,62701";
            // with a null state it gives "Springfield,62701"; with only state "IL" the text starts
            // with the comma, ",IL".
            var city_state_zip_code = ""
            if (getPscsAvailabilityWithSlotsFilter.city != null) {
                city_state_zip_code = "" + getPscsAvailabilityWithSlotsFilter.city
            }

            if (getPscsAvailabilityWithSlotsFilter.state != null) {
                city_state_zip_code = "$city_state_zip_code,${getPscsAvailabilityWithSlotsFilter.state}"
            }

            if (getPscsAvailabilityWithSlotsFilter.zip != null) city_state_zip_code =
                "$city_state_zip_code,${getPscsAvailabilityWithSlotsFilter.zip}"
            holder.tv_address2.text = city_state_zip_code
            // A non-null distance is joined with " miles" as text; a null distance falls back to
            // the default_miles string resource.
            if (getPscsAvailabilityWithSlotsFilter.distance != null) {
                holder.tv_miles.text = getPscsAvailabilityWithSlotsFilter.distance + " miles"
            }
            else {
                holder.tv_miles.text = Utility.getStringFromResource(context, R.string.default_miles)
            }
            if (getPscsAvailabilityWithSlotsFilter.name != null) {
                holder.tv_location_name.text = getPscsAvailabilityWithSlotsFilter.name
            } else {
                holder.tv_location_name.text = ""
            }

            // A site with siteType "PSA" and ownershipType "I" shows only the online scheduling
            // text. The return skips the slot grid, so buttons from an earlier bind stay inside
            // lly_timings_more while their container is hidden.
            if (getPscsAvailabilityWithSlotsFilter.siteType == "PSA" && getPscsAvailabilityWithSlotsFilter.ownershipType == "I") {
                holder.llyTimingsBottom.visibility = View.GONE
                holder.tvOnlineSchedule.visibility = View.VISIBLE
                return
            } else {
                holder.llyTimingsBottom.visibility = View.VISIBLE
                holder.tvOnlineSchedule.visibility = View.GONE
            }

            // The static flag is read on every bind, so switching between morning and afternoon on
            // the activity only shows once the adapter rebinds.
            if (FindLocationScreenActivity.isMorningSlots) {
                Utility.showLog("isMorningSlots:", "true")

                // A null availability throws here. The exception is caught below, and the slot
                // buttons are cleared.
                if (!getPscsAvailabilityWithSlotsFilter.availability!!.morning_slots.isEmpty()) {
                    displayMorningSlotsLogicAll(getPscsAvailabilityWithSlotsFilter.availability!!.morning_slots, holder, psc_location)
                    holder.tv_slots_avialability.visibility = View.GONE
                } else {
                    // On an empty list the message is shown, the toggle is hidden and the old
                    // buttons are removed, so a recycled row does not keep another location's
                    // times.
                    holder.tv_slots_avialability.text = Utility.getStringFromResource(context, R.string.morning_slots_not_available)
                    holder.tv_slots_avialability.visibility = View.VISIBLE
                    holder.rly_show_more.visibility = View.GONE
                    holder.lly_timings_more.removeAllViews()
                }
            } else {
                Utility.showLog("IsAfternoonSlots:", "true")
                // Same steps as the morning branch, using the afternoon list and its own empty
                // message.
                if (!getPscsAvailabilityWithSlotsFilter.availability!!.afternoon_slots.isEmpty()) {
                    displayMorningSlotsLogicAll(
                        getPscsAvailabilityWithSlotsFilter.availability!!.afternoon_slots,
                        holder, psc_location
                    )
                    holder.tv_slots_avialability.visibility = View.GONE
                }
                else {
                    holder.tv_slots_avialability.text = Utility.getStringFromResource(context, R.string.afternoon_slots_not_available)
                    holder.tv_slots_avialability.visibility = View.VISIBLE
                    holder.rly_show_more.visibility = View.GONE
                    holder.lly_timings_more.removeAllViews()
                }
            }
        }
        catch (e:Exception){
            e.printStackTrace()
            holder.lly_timings_more.removeAllViews()
            holder.rly_show_more.visibility = View.GONE
        }
    }

    /**
     * Builds the slot grid for one row, with four buttons per grid row: one row while collapsed,
     * and the slot count divided by four, rounded up, when isShowMore is set. Each button carries
     * its slot index as id and its location position as tag, so the shared click handler can find
     * the slot again. Exceptions are printed and swallowed, so a failure partway leaves the grid
     * half built.
     */
    private fun displayMorningSlotsLogicAll(slots: List<Slot>, holder: ViewHolder, psc_location: Int) {
        // isShowMore is stored per location and flipped by the toggle listener below, so expanding
        // one row leaves the others collapsed.
        val show_more = getPscsAvailabilityWithSlotsResponse[psc_location].isShowMore
        try {
            if (show_more) {
                holder.tv_show_more_items.text = Utility.getStringFromResource(context, R.string.show_less_times)
                holder.iv_show_more.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_stat_keyboard_arrow_up))
                holder.tv_show_more_items_count.text = ""
            } else {
                holder.tv_show_more_items.text = Utility.getStringFromResource(context, R.string.show_more_times)
                holder.iv_show_more.setImageDrawable(Utility.getDrawableFromResource(context, R.drawable.ic_stat_keyboard_arrow_down))
                // The count covers every available slot in the list, not only the hidden ones.
                // Example: 9 slots with 7 available show "(7 available)" while collapsed.
                var slotCount = 0
                for (slot in slots) {
                    if (slot.available) slotCount++
                }
                // The collapsed row holds four buttons, so the count only appears when some slots
                // are hidden.
                if (slots.size > 4) {
                    holder.tv_show_more_items_count.text = "($slotCount available)"
                }
                else {
                    holder.tv_show_more_items_count.text = ""
                }

            }
            // The view id carries the list position for the show more toggle
            holder.rly_show_more.id = psc_location
            // The listener reads the position back from the view id instead of capturing it, then
            // rebinds every row so the label, arrow and row count follow the new flag.
            holder.rly_show_more.setOnClickListener { view ->
                val psc = view.id
                getPscsAvailabilityWithSlotsResponse[psc].isShowMore = !getPscsAvailabilityWithSlotsResponse[psc].isShowMore
                notifyDataSetChanged()
            }

            Utility.showLog("Slots: ", "" + slots)

            // Old buttons are removed first; without this a recycled or rebound row would stack a
            // second grid under the first.
            holder.lly_timings_more.removeAllViews()
            val first_row_column_count: Int = if (slots.size < 3) slots.size else 3
            val no_of_column = 4

            Utility.showLog("first_row_column_count :", "" + first_row_column_count)
            Utility.showLog("##slots_size :", "" + slots.size)

            // Integer division plus one for any remainder rounds up. Example: 10 slots give 10 / 4
            // = 2 with remainder 2, so 3 rows and 12 cells, of which the last 2 are empty.
            var no_of_rows = slots.size / 4
            if (slots.size % 4 != 0) no_of_rows++

            if (!show_more) no_of_rows = 1

            // The toggle shows only when the collapsed view would hide slots, using the same
            // more-than-four rule as the count label.
            if (slots.size > 4) holder.rly_show_more.visibility = View.VISIBLE
            else holder.rly_show_more.visibility = View.GONE

            Utility.showLog("##no_of_rows ", "" + no_of_rows)
            // count starts at -1 and is raised before use, so each cell gets row * 4 + column,
            // which is also its slot index.
            var count = -1
            for (row in 0 until no_of_rows) {
                val lly_btns = LinearLayout(context)
                for (column in 0 until no_of_column) {
                    count = count + 1
                    Utility.showLog("Position :", "" + count)
                    // Inflated against lly_btns with attachToRoot false, so the button's layout
                    // params are LinearLayout params, which the cast below relies on.
                    val view = context.layoutInflater.inflate(R.layout.layout_button, lly_btns, false)
                    val btn_time = view.findViewById<Button>(R.id.btn_time)
                    btn_time.setBackgroundColor(Utility.getColorFromResource(context, R.color.white))
                    btn_time.setTextColor(Utility.getColorFromResource(context, R.color.color_text))
                    val linearLayoutParams = btn_time.layoutParams as LinearLayout.LayoutParams
                    // An equal weight on all four cells splits the row width evenly.
                    linearLayoutParams.weight = 1.0f

                    // Cells past the last slot are INVISIBLE rather than GONE, so they keep their
                    // share of the width and a short last row lines up with the rows above.
                    if (count > slots.size - 1) {
                        btn_time.visibility = View.INVISIBLE
                    } else {
                        btn_time.text = "" + slots[count].time
                        // Available slots get a white shape, unavailable ones a grey shape.
                        // setOnClickListener below makes every button clickable again, so taps on
                        // unavailable slots still reach the listener, which ignores them by
                        // checking available.
                        if (slots[count].available) {

                            // The spoken description adds "selected" when isSelected is set on
                            // this slot.
                            var str = btn_time.text.toString() + " timing is Available for appointment"
                            if (slots[count].isSelected) {
                                str = btn_time.text.toString() + " selected and timing is Available for appointment"
                            }

                            btn_time.contentDescription = str
                            btn_time.background = Utility.getDrawableFromResource(context , R.drawable.shape_rect_white)
                            btn_time.isClickable = true
                        } else {
                            btn_time.contentDescription = btn_time.text.toString() + " timing is not Available for appointment"

                            btn_time.background = Utility.getDrawableFromResource(context , R.drawable.shape_rect_grey)
                            btn_time.isClickable = false
                        }

                        // clickable marks the chosen slot. Its border replaces the white or grey
                        // background, and the continue bar is shown whenever a chosen slot is
                        // bound.
                        if (slots[count].clickable) {
                            btn_time.background = Utility.getDrawableFromResource(context, R.drawable.shape_dark_green_border)
                            context.lly_continue.visibility = View.VISIBLE

                            // Move accessibility focus to the chosen slot shortly after it is laid out
                            val runnable = Runnable { btn_time.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
                            btn_time.postDelayed(runnable, 500)
                        }
                        // The listener depends on both values to find the slot. The id is the slot
                        // index and is unique only within this location's grid; the tag gives the
                        // location.
                        btn_time.id = count
                        btn_time.tag = psc_location
                        btn_time.setOnClickListener { view1 ->

                            val slot_number = view1.id
                            val pscs_position = view1.tag as Int
                            // The flag is read again at tap time, so the list changed here is the
                            // one for the mode in effect when the button is tapped.
                            if (FindLocationScreenActivity.isMorningSlots) {
                                // An unavailable slot changes no selection. The preference saves
                                // after this branch run only when the tapped slot is left chosen.
                                if (getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.morning_slots[slot_number].available) {
                                    // A tap on the slot that is already chosen clears the choice:
                                    // clickable is cleared on every morning slot of every location
                                    // and the continue bar is hidden. The static fields written by
                                    // an earlier selection keep their values.
                                    if (getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.morning_slots[slot_number].clickable) {
                                        val time = getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.morning_slots[slot_number].time
                                        getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.morning_slots[slot_number].isSelected =  false

                                        // This description is replaced when notifyDataSetChanged
                                        // rebinds the row.
                                        btn_time.contentDescription = "$time  timing is Available for appointment"


                                        // psc counts along with the loop, so it always equals the
                                        // index of the current item.
                                        var psc = -1
                                        for (getPscsAvailabilityWithSlotsFilter in getPscsAvailabilityWithSlotsResponse) {
                                            psc = psc + 1
                                            var slot = -1
                                            for (slot_item in getPscsAvailabilityWithSlotsFilter.availability!!.morning_slots) {
                                                slot = slot + 1
                                                getPscsAvailabilityWithSlotsResponse[psc].availability!!.morning_slots[slot].clickable = false
                                            }
                                        }
                                        context.lly_continue.visibility = View.GONE
                                    } else {
                                        // isSelected is cleared within this location, then
                                        // set on the tapped slot.
                                        var slot = -1
                                        for (slot_item in getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.morning_slots) {
                                            slot = slot + 1
                                            getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.morning_slots[slot].isSelected = false
                                        }

                                        getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.morning_slots[slot_number].isSelected = true
                                        // The continue bar is shown here, before the exclusive
                                        // clearing below, which only touches slot flags.
                                        context.lly_continue.visibility = View.VISIBLE

                                        // clickable and isSelected are cleared across all
                                        // locations, then set on the tapped slot. This keeps at most one chosen slot in
                                        // the whole list.
                                        var psc = -1
                                        for (getPscsAvailabilityWithSlotsFilter in getPscsAvailabilityWithSlotsResponse) {
                                            psc = psc + 1
                                            var slot_1 = -1
                                            for (slot_item in getPscsAvailabilityWithSlotsFilter.availability!!.morning_slots) {
                                                slot_1 = slot_1 + 1
                                                getPscsAvailabilityWithSlotsResponse[psc].availability!!.morning_slots[slot_1].clickable = false
                                                getPscsAvailabilityWithSlotsResponse[psc].availability!!.morning_slots[slot_1].isSelected = false
                                            }
                                        }
                                        // Setting the flags after the full clear leaves the tapped
                                        // slot as the only chosen one.
                                        getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.morning_slots[slot_number].clickable = true
                                        getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.morning_slots[slot_number].isSelected = true
                                        // A null name, siteCode or state is kept as "". These
                                        // calls run inside the click listener, outside the bind's
                                        // try block.
                                        FindLocationScreenActivity.time = getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.morning_slots[slot_number].actualTime
                                        FindLocationScreenActivity.psc_name = getPscsAvailabilityWithSlotsResponse[pscs_position].name ?: ""
                                        FindLocationScreenActivity.site_code = getPscsAvailabilityWithSlotsResponse[pscs_position].siteCode ?: ""
                                        FindLocationScreenActivity.pscState = getPscsAvailabilityWithSlotsResponse[pscs_position].state ?: ""

                                        // psc_location and pscs_position hold the same value here,
                                        // because the tag comes from psc_location, so the saved
                                        // site code is the tapped location's.
                                        SharedPrefutil.savePreferences(context, Constants.SITE_CODE, getPscsAvailabilityWithSlotsResponse[psc_location].siteCode ?: "")
                                        FindLocationScreenActivity.site_code = getPscsAvailabilityWithSlotsResponse[psc_location].siteCode ?: ""

                                        // Both branches write the same date line; only the button
                                        // label differs.
                                        if (isFromAppointmentEdit) {
                                            context.tv_continue.text = "Edit Appointment"
                                            // The date line joins the result of
                                            // convertDateMonthWithSlash(date) and the slot's
                                            // display time with one space. The activity's time
                                            // field gets actualTime instead.
                                            val date_slot = Utility.convertDateMonthWithSlash(date).toString() + " " + getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.morning_slots[slot_number].time
                                            context.tv_date.text = date_slot
                                        } else {
                                            context.tv_continue.text = "Continue"
                                            val date_slot = Utility.convertDateMonthWithSlash(date).toString() + " " + getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.morning_slots[slot_number].time
                                            context.tv_date.text = date_slot
                                        }
                                    }
                                }
                            } else {
                                // An afternoon tap follows the same rules as a morning tap, using
                                // afternoon_slots.
                                if (getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.afternoon_slots[slot_number].available) {
                                    if (getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.afternoon_slots[slot_number].clickable) {
                                        getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.afternoon_slots[slot_number].isSelected = false
                                        var psc = -1
                                        for (getPscsAvailabilityWithSlotsFilter in getPscsAvailabilityWithSlotsResponse) {
                                            psc = psc + 1
                                            var slot = -1
                                            for (slot_item in getPscsAvailabilityWithSlotsFilter.availability!!.afternoon_slots) {
                                                slot = slot + 1
                                                getPscsAvailabilityWithSlotsResponse[psc].availability!!.afternoon_slots[slot].clickable = false
                                            }
                                        }
                                        context.lly_continue.visibility = View.GONE
                                        btn_time.contentDescription = "" + getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.afternoon_slots[slot_number].time + " selected and timing is Available for appointment"
                                    } else {

                                        // The selection is cleared in this location and then
                                        // across all locations before the tapped slot is set, so
                                        // only one afternoon slot stays chosen.
                                        var slot = -1
                                        for (slot_item in getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.afternoon_slots) {
                                            slot = slot + 1
                                            getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.afternoon_slots[slot].isSelected = false
                                        }

                                        getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.afternoon_slots[slot_number].isSelected = true

                                        var psc_1 = -1
                                        for (getPscsAvailabilityWithSlotsFilter in getPscsAvailabilityWithSlotsResponse) {
                                            psc_1 = psc_1 + 1
                                            var slot_1 = -1
                                            for (slot_item in getPscsAvailabilityWithSlotsFilter.availability!!.afternoon_slots) {
                                                slot_1 = slot_1 + 1
                                                getPscsAvailabilityWithSlotsResponse[psc_1].availability!!.afternoon_slots[slot_1].clickable = false
                                                getPscsAvailabilityWithSlotsResponse[psc_1].availability!!.afternoon_slots[slot_1].isSelected = false
                                            }
                                        }
                                        getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.afternoon_slots[slot_number].clickable = true
                                        getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.afternoon_slots[slot_number].isSelected = true
                                        // The chosen location's name, site code and state go into
                                        // the activity's static fields, with null kept as "", as
                                        // in the morning branch.
                                        FindLocationScreenActivity.time = getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.afternoon_slots[slot_number].actualTime
                                        FindLocationScreenActivity.psc_name = getPscsAvailabilityWithSlotsResponse[pscs_position].name ?: ""
                                        FindLocationScreenActivity.site_code = getPscsAvailabilityWithSlotsResponse[pscs_position].siteCode ?: ""
                                        FindLocationScreenActivity.pscState = getPscsAvailabilityWithSlotsResponse[pscs_position].state ?: ""
                                        SharedPrefutil.savePreferences(context, Constants.SITE_CODE, getPscsAvailabilityWithSlotsResponse[psc_location].siteCode ?: "")
                                        FindLocationScreenActivity.site_code = getPscsAvailabilityWithSlotsResponse[psc_location].siteCode ?: ""

                                        // As in the morning branch, only the continue label
                                        // depends on isFromAppointmentEdit.
                                        if (isFromAppointmentEdit) {
                                            context.tv_continue.text = "Edit Appointment"
                                            context.tv_date.text = Utility.convertDateMonthWithSlash(date).toString() + " " + getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.afternoon_slots[slot_number].time
                                        } else {
                                            context.tv_continue.text = "Continue"
                                            context.tv_date.text = Utility.convertDateMonthWithSlash(date).toString() + " " + getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.afternoon_slots[slot_number].time
                                        }

                                        btn_time.contentDescription = "" + getPscsAvailabilityWithSlotsResponse[pscs_position].availability!!.afternoon_slots[slot_number].time + " selected and timing is Available for appointment"
                                    }
                                }
                            }
                            // slots is the list this row was bound with, so while the mode is
                            // unchanged it holds the same slot objects changed above. These values
                            // are made into text with "" +, so a null field is saved as the text
                            // "null", unlike the ?: "" used above.
                            if (slots[slot_number].clickable) {
                                SharedPrefutil.savePreferences(context, Constants.ADDRESS, "" + getPscsAvailabilityWithSlotsResponse[psc_location].address1)
                                SharedPrefutil.savePreferences(context, Constants.CITY, "" + getPscsAvailabilityWithSlotsResponse[psc_location].city)
                                SharedPrefutil.savePreferences(context, Constants.STATE, "" + getPscsAvailabilityWithSlotsResponse[psc_location].state)

                                FindLocationScreenActivity.psc_name = "" + getPscsAvailabilityWithSlotsResponse[psc_location].name
                                FindLocationScreenActivity.time = "" + slots[slot_number].actualTime
                                SharedPrefutil.savePreferences(context, Constants.DATE, "" + date)
                            }
                            // Rebinding every row redraws borders, descriptions, the continue bar
                            // and this grid from the new flags, replacing the button that received
                            // the tap.
                            notifyDataSetChanged()
                        }
                    }
                    lly_btns.addView(btn_time)
                }
                // Each finished row of four cells is added to lly_timings_more in order.
                holder.lly_timings_more.addView(lly_btns)
            }
        } catch (e: Exception) {
            // Any failure while building is only printed, and the rows added before it stay on
            // screen.
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // The list is never resized here, so the count stays fixed for this adapter.
        return getPscsAvailabilityWithSlotsResponse.size
    }

    /**
     * Looks up every row view once when the holder is created, so each bind only sets values and
     * visibility.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lly_timings_more : LinearLayout = itemView.findViewById(R.id.lly_timings_more)
        val rly_show_more : RelativeLayout = itemView.findViewById(R.id.rly_show_more)
        val tv_show_more_items_count : TextView = itemView.findViewById(R.id.tv_show_more_items_count)
        val tv_show_more_items : TextView = itemView.findViewById(R.id.tv_show_more_items)
        val tv_miles : TextView = itemView.findViewById(R.id.tv_miles)
        val tv_location_name : TextView = itemView.findViewById(R.id.tv_location_name)
        val tv_address : TextView = itemView.findViewById(R.id.tv_address)
        val tv_address1 : TextView = itemView.findViewById(R.id.tv_address1)
        val tv_address2 : TextView = itemView.findViewById(R.id.tv_address2)
        val tv_slots_avialability : TextView = itemView.findViewById(R.id.tv_slots_avialability)
        val iv_show_more : ImageView = itemView.findViewById(R.id.iv_show_more)
        val llyTimingsBottom: LinearLayout = itemView.findViewById(R.id.llyTimingsBottom)
        val tvOnlineSchedule: TextView = itemView.findViewById(R.id.tvOnlineSchedule)

    }


}
