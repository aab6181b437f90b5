/*
 * Lists messages as rows of item_messages showing sender, subject and received date. Tapping a row
 * starts WebViewActiivty with Constants.MESSAGES as the FROM extra and the message's id. As in the
 * appointments adapter, the position is kept in the item view's id so the click listener can look
 * up its entry.
 */
package com.talrovio.view.ui.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.model.MessagesData
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.web.WebViewActiivty

class TalroVioGetMessagesAdapter(
    private val context: MainActivity,
    private val list_appointments: List<MessagesData>
) : RecyclerView.Adapter<TalroVioGetMessagesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_messages, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Any exception while binding is printed and swallowed, and the steps after the failing
        // one are skipped, leaving the row partly filled.
        try {

            val data = list_appointments[position]

            holder.tv_heading.text = data.fromAddress
            holder.tv_name.text = data.subject
            holder.itemView.id = position

            // The listener is set before the date is parsed, so a row whose date fails still opens
            // its message.
            holder.itemView.setOnClickListener {
                val pos = it.id

                val intent = Intent(context, WebViewActiivty::class.java)
                intent.putExtra(Constants.FROM, Constants.MESSAGES)
                intent.putExtra(Constants.MESSAGES_ID, list_appointments[pos].messageId)
                context.startActivity(intent)
            }

            // The date is cleared first so that if receivedDate has fewer than 10 characters and
            // substring throws, the row shows no date instead of one left from a recycled holder.
            holder.tv_desc.text = ""
            // Only the first ten characters go to convertMonthDateYear.
            val temp = data.receivedDate.substring(0, 10)
            val date = Utility.convertMonthDateYear(temp)
            holder.tv_desc.text = date
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return list_appointments.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_heading = itemView.findViewById(R.id.tv_heading) as TextView
        val tv_name = itemView.findViewById(R.id.tv_name) as TextView
        val tv_desc = itemView.findViewById(R.id.tv_desc) as TextView
    }
}
