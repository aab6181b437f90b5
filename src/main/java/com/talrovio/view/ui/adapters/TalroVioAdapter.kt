/*
 * Supplies a RecyclerView with rows from quest_data, laid out by item_talrovio. The icon and
 * indicator dots for each row are chosen by its position, not by anything in the data.
 * onCreateViewHolder inflates the layout once per holder, and ViewHolder looks up its six views.
 * onBindViewHolder fills those views each time a holder is reused. getItemCount reads the size of
 * the same list object the adapter was given, so it is read fresh on each call.
 */
package com.talrovio.view.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.model.TalrovioData
import com.talrovio.util.Utility

/**
 * Binds quest_data rows to item_talrovio. Each row gets an icon and a three-dot indicator whose
 * black dot marks the row's place.
 */
class TalroVioAdapter(
    private val context: MainActivity,
    private val quest_data: ArrayList<TalrovioData>
) :
    RecyclerView.Adapter<TalroVioAdapter.ViewHolder>() {

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; parent is
     * still passed so the layout's own width and height parameters take effect.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_talrovio, parent, false)
        return ViewHolder(view)
    }

    /**
     * Heading and message come from the data item, while the icon and which of the three dots is
     * black depend only on position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = quest_data[position]
        holder.tv_heading.text = data.heading
        holder.tv_message.text = data.message

        // Each branch sets all four images because holders are recycled, and a branch that skipped
        // one would leave the drawable from the row the holder showed before.
        when (position) {
            // Row 0 gets the check-mark icon with the first dot black.
            0 -> {
                holder.iv_image.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.ic_talrovio_check_mark
                    )
                )
                holder.iv_circle_one.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.shape_circle_black
                    )
                )
                holder.iv_circle_two.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.shape_circle_grey
                    )
                )
                holder.iv_circle_three.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.shape_circle_grey
                    )
                )
            }
            // Row 1 gets the appointments icon with the middle dot black.
            1 -> {
                holder.iv_image.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.ic_talrovio_appointments
                    )
                )
                holder.iv_circle_one.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.shape_circle_grey
                    )
                )
                holder.iv_circle_two.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.shape_circle_black
                    )
                )
                holder.iv_circle_three.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.shape_circle_grey
                    )
                )
            }
            else -> {
                // Every position from 2 upward lands here, so with more than three rows, rows 2, 3
                // and beyond all show the family icon with the third dot black.
                holder.iv_image.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.ic_talrovio_family
                    )
                )
                holder.iv_circle_one.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.shape_circle_grey
                    )
                )
                holder.iv_circle_two.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.shape_circle_grey
                    )
                )
                holder.iv_circle_three.setImageDrawable(Utility.getDrawableFromResource(
                    context,
                    R.drawable.shape_circle_black
                )
                )
            }
        }
    }

    /**
     * Bound positions run from 0 to one less than this count, so with three items the branches for
     * 0, 1 and the else case are each hit once.
     */
    override fun getItemCount(): Int {
        return quest_data.size
    }

    /**
     * Each view is looked up once when the holder is built; a cast fails if item_talrovio lacks
     * one of these ids or holds a different view type there.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_heading = itemView.findViewById(R.id.tv_heading) as TextView
        val tv_message = itemView.findViewById(R.id.tv_message) as TextView
        val iv_image = itemView.findViewById(R.id.iv_image) as ImageView
        val iv_circle_one = itemView.findViewById(R.id.iv_circle_one) as ImageView
        val iv_circle_two = itemView.findViewById(R.id.iv_circle_two) as ImageView
        val iv_circle_three = itemView.findViewById(R.id.iv_circle_three) as ImageView
    }
}
