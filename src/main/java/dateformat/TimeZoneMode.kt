package dateformat

/** The time zone app.ui.util.formatDateTime prints in; LOCAL_TIMEZONE keeps the date's own zone. */
enum class TimeZoneMode {
    LOCAL_TIMEZONE,
}
