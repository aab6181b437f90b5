package com.talrovio.view.ui.calendar

/**
 * One day of the horizontal calendar. [date] is the two-digit day of the month, [day] the short
 * day name, [month] the full month name, [monthNumeric] the two-digit month and [year] four digits,
 * so that "$year-$monthNumeric-$date" is an ISO date.
 */
data class DayDateMonthYearModel(
    var date: String? = null,
    var day: String? = null,
    var month: String? = null,
    var monthNumeric: String? = null,
    var year: String? = null,
    var isSelected: Boolean = false
)
