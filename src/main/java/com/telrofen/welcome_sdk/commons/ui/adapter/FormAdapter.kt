/*
 * Supplies spinner rows from a string list whose first entry is a header shown as a hint. The
 * closed view and the drop-down rows share one binding path: a layout is inflated once, a
 * ViewHolder is kept in its tag, and the holder is rebound on reuse. The constructor used fixes
 * the alignment applied on each bind.
 */
package com.telrofen.welcome_sdk.commons.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.telrofen.welcome_sdk.R

class FormAdapter : ArrayAdapter<String> {

    /**
     * Index 0 always holds the header and real entries start at index 1, so getCount is one more
     * than the data size.
     */
    private val items: MutableList<String>
    private val inflater: LayoutInflater

    // One of the View.TEXT_ALIGNMENT_* constants
    private val alignment: Int

    /**
     * Passes 4 (TEXT_ALIGNMENT_CENTER), which matches neither branch in ViewHolder.bind, so the
     * layout's own alignment and padding stay.
     */
    constructor(context: Context, strings: Array<String>, header: String) : this(
        context,
        strings.toList(),
        header,
        4
    )

    /**
     * The Byte argument only selects this overload; it passes 2 (TEXT_ALIGNMENT_TEXT_START), so
     * bind adds horizontal padding.
     */
    constructor(
        context: Context,
        strings: Array<String>,
        header: String,
        @Suppress("UNUSED_PARAMETER") default: Byte
    ) : this(
        context,
        strings.toList(),
        header,
        2
    )

    private constructor(context: Context, items: List<String>, header: String, alignment: Int) : super(
        context,
        R.layout.onboard_sdk_spinner_view
    ) {
        this.items = ArrayList()
        this.items.add(header)
        this.items.addAll(items)
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.alignment = alignment
    }

    /**
     * Appends after the existing entries, so earlier data and the header stay; the notify call
     * makes the spinner redraw.
     */
    fun setData(data: List<String>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    private fun getItemText(position: Int): String {
        return items[position]
    }

    override fun getItem(position: Int): String? {
        return getItemText(position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, convertView, parent, R.layout.onboard_sdk_spinner_view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, convertView, parent, R.layout.onboard_sdk_spinner_drop_down_view)
    }

    /**
     * A recycled view is assumed to carry the ViewHolder tag set below; a view without that tag
     * would make the cast fail.
     */
    private fun bindView(position: Int, convertView: View?, parent: ViewGroup, viewId: Int): View {
        return if (convertView != null) {
            (convertView.tag as ViewHolder).bind(getItemText(position), position, alignment)
            convertView
        } else {
            val view = inflater.inflate(viewId, parent, false)
            val holder = ViewHolder(view)
            view.tag = holder
            holder.bind(getItemText(position), position, alignment)
            view
        }
    }

    internal class ViewHolder(view: View) {

        private val textView: TextView
        init {
            textView = view.findViewById(R.id.text)
        }

        fun bind(item: String, position: Int, alignment: Int) {
            // The first entry is the header and is shown as a hint
            if (position != 0) {
                textView.hint = ""
                textView.text = item
            } else {
                textView.hint = item
                textView.text = ""
            }
            if (alignment == View.TEXT_ALIGNMENT_TEXT_START || alignment == View.TEXT_ALIGNMENT_TEXT_END) {
                val padding = textView.resources
                    .getDimensionPixelSize(R.dimen.onboard_sdk_ekyc_form_text_padding)
                textView.textAlignment = alignment
                textView.setPadding(padding, textView.paddingTop, padding, textView.paddingBottom)
            }
        }
    }
}
