package com.talrovio.view.ui.calendar

/** Told by [HorizontalCalendarView] when the visible month changes and when a day is picked. */
interface HorizontalCalendarListener {
    fun updateMonthOnScroll(selectedDate: DayDateMonthYearModel?)

    fun newDateSelected(selectedDate: DayDateMonthYearModel)
}
