/*
 * Shows insurance payors as single-text rows inside PayorsListActivity and returns the tapped one
 * to its caller. Binding puts the company name on tv_name and sets a click listener. The listener
 * hides the keyboard, puts the name and mnemonic in a result Intent with result code 1, and
 * finishes the activity.
 */
package com.talrovio.view.ui.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrovio.R
import com.talrovio.model.GetPayors
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.view.ui.schedule.PayorsListActivity

class PayorsListAdapter(private val context: PayorsListActivity,
                        private val list_poyors: List<GetPayors>) :
        RecyclerView.Adapter<PayorsListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflaterView = LayoutInflater.from(context).inflate(R.layout.item_single_textview, parent, false)
        return ViewHolder(inflaterView)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        try {
            val payors_list = list_poyors.get(position)
            // Text is set only for a non-empty name; otherwise tv_name is cleared.
            if (payors_list.insuranceCompanyName != null && payors_list.insuranceCompanyName!!.length != 0) {
                holder.tv_name.setText(payors_list.insuranceCompanyName)
            } else {
                holder.tv_name.setText("")
            }
            // The listener captures this row's payors_list, so a recycled holder gets a new
            // listener on each bind. The name is returned unchanged even when it was null or empty
            // and the row shows blank.
            holder.tv_name.setOnClickListener {
                Utility.hideKeyBoard(context)
                val intent = Intent()
                intent.putExtra(Constants.INSURANCE_PROVIDER, payors_list.insuranceCompanyName)
                intent.putExtra(Constants.INSURACE_NUMANIC, payors_list.insuranceMnemonic)
                context.setResult(1, intent)
                context.finish()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return list_poyors.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * tv_name is found once when the holder is created, not on each bind.
         */
        val tv_name = itemView.findViewById<TextView>(R.id.tv_name)
    }
}
