package app.format

import formatting.format
import java.text.DecimalFormat
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import java.text.DecimalFormatSymbols

/**
 * Formats the numbers screens show as text.
 */
object DayOfWeekConverter {

    /** A bonus count with the thousands grouped by spaces: 12345 is "12 345". */
    fun formatBonuses(bonuses: Int): String =
        DecimalFormat("#,##0", DecimalFormatSymbols().apply { groupingSeparator = ' ' }).format(bonuses)

    /** A price in roubles with its thousands grouped, "1 234 ₽"; a missing price shows notSpecified. */
    fun formatPrice(price: Int?, notSpecified: String): String = price?.let { "${it.format()} ₽" } ?: notSpecified

    /** A weight given in grams, in kilograms to one decimal after the approximate sign: 1250 is "≈ 1,3 кг". */
    fun formatWeight(grams: Int, kilogram: String, approximate: String): String =
        "$approximate ${DecimalFormat("0.#", DecimalFormatSymbols().apply { decimalSeparator = ',' }).format(grams / 1000.0)} $kilogram"

    /** A positive price with the sign before it ("-300 ₽"); no price, zero or less gives null (the row is left out). */
    fun formatSignedPrice(notSpecified: String, price: Int?, sign: String?): String? =
        price?.takeIf { it > 0 }?.let { sign.orEmpty() + formatPrice(it, notSpecified) }

    /** A positive bonus count with the sign before it ("+45"); zero or less gives null. */
    fun formatSignedBonuses(bonuses: Int, sign: String): String? = bonuses.takeIf { it > 0 }?.let { sign + formatBonuses(it) }

    /** A day of the week as the server numbers it: 0 is Sunday, 1..6 Monday..Saturday (ISO). */
    fun toDayOfWeek(day: Int): DayOfWeek = if (day == 0) DayOfWeek.SUNDAY else DayOfWeek.of(day)

    /** The name of a day numbered as in [toDayOfWeek], in Russian: 1 is "понедельник". */
    fun toText(day: Int): String = toDayOfWeek(day).getDisplayName(TextStyle.FULL_STANDALONE, Locale("ru"))
}
