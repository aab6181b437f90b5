/*
 * Binds each AskModel entry to an item_chat row. The question is shown as plain text, and the
 * answer lines are joined, parsed as HTML and typed out by TypeWriter.
 */
package com.talrovio.ask

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrovio.R
import com.talrovio.model.AskModel

class ChatAdapter(private val askModel: ArrayList<AskModel>) :
    RecyclerView.Adapter<ChatAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvQuery: TextView = view.findViewById(R.id.tvQuery)
        val tvContent: TypeWriter = view.findViewById(R.id.tvContent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chat, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val query = askModel[position].query
        holder.tvQuery.text = query
        var info = ""
        val content = askModel[position].listContent
        // Each line gets a leading "\n", so ["a","b"] becomes "\na\nb". HTML parsing treats those
        // newlines as whitespace, so line breaks need tags.
        for (line in content) {
            info = info + "\n" + line
        }
        // Every bind restarts the animation from the first character, including when a row is
        // recycled, at 40 ms per character.
        holder.tvContent.animateText(HtmlCompat.fromHtml(info, HtmlCompat.FROM_HTML_MODE_LEGACY), 40L)
    }

    override fun getItemCount(): Int = askModel.size
}
