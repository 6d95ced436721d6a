package app.calendar

/** The delivery period sheet's type (days of the week / days of the month), under the name its callers use. */
typealias PeriodType = CalendarField
