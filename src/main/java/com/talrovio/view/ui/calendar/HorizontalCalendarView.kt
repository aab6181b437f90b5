/*
 * Builds a fixed list of days starting today when the view is created and shows it in a horizontal
 * RecyclerView. The adapter, the scroll listener and the week buttons all read that one shared
 * list. The selection is kept twice, as selectedPosition and as the isSelected flag of that day,
 * and select() updates both together. Nothing is reported until setContext finds a host that
 * implements HorizontalCalendarListener, so scrolls and taps before that reach no one.
 */
package com.talrovio.view.ui.calendar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovio.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A row of days from today on (layout custom_calender_layout, one custom_day_layout per day).
 * The left and right controls move a week at a time. The host, given by [setContext], is told of
 * the month shown and of the picked day; today is picked when the host is set.
 */
class HorizontalCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the colour given to setBackgroundColor; onBindViewHolder reads it back as the text
     * colour of the picked day.
     */
    private val mainBackground: LinearLayout
    private val recyclerView: RecyclerView
    private val leftImageView: ImageView
    private val rightImageView: ImageView
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    /**
     * Index i is the day i days after today. It is filled once in buildDays and never resized;
     * only its isSelected flags change afterwards.
     */
    private val days = ArrayList<DayDateMonthYearModel>()
    private var listener: HorizontalCalendarListener? = null
    /**
     * Index of the one day whose isSelected is true; 0 matches buildDays picking today.
     */
    private var selectedPosition = 0
    /**
     * Both stay white until changeAccent sets them.
     */
    private var accentColor = Color.WHITE
    private var textColor = Color.WHITE

    init {
        orientation = VERTICAL
        val view = LayoutInflater.from(context).inflate(R.layout.custom_calender_layout, this, true)
        mainBackground = view.findViewById<LinearLayout>(R.id.main_background)!!
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        leftImageView = view.findViewById<ImageView>(R.id.left_image_view)!!
        rightImageView = view.findViewById<ImageView>(R.id.right_image_view)!!
        // The list must be filled before the adapter is attached, so the first layout sees all
        // DAYS_SHOWN items.
        buildDays()
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = DayAdapter()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // The month follows the leftmost visible day, so a row spanning two months reports
                // the earlier one until it scrolls off. NO_POSITION, returned while nothing is
                // laid out, is skipped.
                val first = layoutManager.findFirstVisibleItemPosition()
                if (first != RecyclerView.NO_POSITION) {
                    listener?.updateMonthOnScroll(days[first])
                }
            }
        })
        // The swipe areas and the arrow images do the same thing: one week back or forward.
        view.findViewById<View>(R.id.swipe_left)!!.setOnClickListener { scrollBy(-WEEK) }
        view.findViewById<View>(R.id.swipe_right)!!.setOnClickListener { scrollBy(WEEK) }
        leftImageView.setOnClickListener { scrollBy(-WEEK) }
        rightImageView.setOnClickListener { scrollBy(WEEK) }
    }

    /**
     * Steps a Calendar set to now one day at a time. Calendar.add rolls the month and year over,
     * so after 31 January comes date "01", month "February", monthNumeric "02". MONTH is
     * zero-based, hence the +1, and Locale.US keeps the names in English and the digits in ASCII.
     */
    private fun buildDays() {
        val calendar = Calendar.getInstance()
        val dayName = SimpleDateFormat("EEE", Locale.US)
        val monthName = SimpleDateFormat("MMMM", Locale.US)
        for (i in 0 until DAYS_SHOWN) {
            val time = calendar.time
            days.add(
                DayDateMonthYearModel(
                    date = String.format(Locale.US, "%02d", calendar.get(Calendar.DAY_OF_MONTH)),
                    day = dayName.format(time),
                    month = monthName.format(time),
                    monthNumeric = String.format(Locale.US, "%02d", calendar.get(Calendar.MONTH) + 1),
                    year = calendar.get(Calendar.YEAR).toString()
                )
            )
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        days[0].isSelected = true
    }

    /**
     * Moves the row by count days from the first visible day and reports the month of the target
     * day at once, before the scroll ends. Example: first visible 10 and count 7 give target 17;
     * first visible 3 and count -7 give -4, which is clamped to 0.
     */
    private fun scrollBy(count: Int) {
        // findFirstVisibleItemPosition returns -1 when nothing is laid out; clamping treats that
        // as the start.
        val first = layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
        val target = (first + count).coerceIn(0, days.size - 1)
        if (count > 0) {
            // A smooth scroll goes only as far as needed to bring the item into view, which going
            // forward puts it at the right edge. Aiming six past the target brings the week that
            // starts at target into view, capped at the last day.
            recyclerView.smoothScrollToPosition((target + WEEK - 1).coerceAtMost(days.size - 1))
        } else {
            recyclerView.smoothScrollToPosition(target)
        }
        listener?.updateMonthOnScroll(days[target])
    }

    /** The host, an activity that hears of month changes and picked days; today is picked at once. */
    fun setContext(context: Context) {
        // A context that does not implement the listener is ignored, and any earlier listener
        // stays in place.
        val host = context as? HorizontalCalendarListener ?: return
        listener = host
        // Reports the current pick, which is today unless a day was tapped before the host was
        // set.
        host.updateMonthOnScroll(days[selectedPosition])
        host.newDateSelected(days[selectedPosition])
    }

    /**
     * Colours the inner layout instead of this view; onBindViewHolder depends on this.
     */
    override fun setBackgroundColor(color: Int) {
        mainBackground.setBackgroundColor(color)
    }

    /** Tints the week controls with the colour resource colorRes. */
    fun setControlTint(colorRes: Int) {
        val tint = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
        leftImageView.imageTintList = tint
        rightImageView.imageTintList = tint
    }

    /** The colour resource colorRes marks the picked day and colours the day texts. */
    fun changeAccent(colorRes: Int) {
        accentColor = ContextCompat.getColor(context, colorRes)
        textColor = accentColor
        // Every row is rebound, so the new colours also reach rows already on screen.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun select(position: Int) {
        // A second tap on the picked day does not notify the listener again.
        if (position == selectedPosition) return
        days[selectedPosition].isSelected = false
        days[position].isSelected = true
        val old = selectedPosition
        selectedPosition = position
        // Only the two rows whose flag changed are rebound.
        recyclerView.adapter?.notifyItemChanged(old)
        recyclerView.adapter?.notifyItemChanged(position)
        listener?.newDateSelected(days[position])
    }

    private inner class DayAdapter : RecyclerView.Adapter<DayAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val date: TextView = view.findViewById<TextView>(R.id.date)!!
            val day: TextView = view.findViewById<TextView>(R.id.day)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.custom_day_layout, parent, false))

        override fun getItemCount(): Int = days.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val model = days[position]
            holder.date.text = model.date
            holder.day.text = model.day
            val selected = model.isSelected
            holder.itemView.setBackgroundColor(if (selected) accentColor else Color.TRANSPARENT)
            // The picked day is filled with the accent, and its text takes the bar's background
            // colour so it stands out on the fill. If that background is not a plain
            // ColorDrawable, for example when none was set, the text is black.
            val color = if (selected) (mainBackground.background as? android.graphics.drawable.ColorDrawable)?.color
                ?: Color.BLACK else textColor
            holder.date.setTextColor(color)
            holder.day.setTextColor(color)
            holder.itemView.isSelected = selected
            // The position is read at click time, not bind time, so it stays right if rows have
            // moved since binding.
            holder.itemView.setOnClickListener { select(holder.bindingAdapterPosition) }
        }
    }

    companion object {
        private const val WEEK = 7
        /**
         * Length of the day list, so the last reachable day is index 89, which is today plus 89
         * days.
         */
        private const val DAYS_SHOWN = 90
    }
}
