/*
 * Pairs a date string with a modification flag.
 */
package app.autoorder2

data class DateFrequency(val date: String, val modification: Boolean)
