package app.core

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

object PluralHelper {
    /** The word of [plurals] for [value] ([second] for one, [first] for more); with [withValue] the value goes before it. */
    fun formatPlural(context: Context, value: Int, @PluralsRes plurals: Int, @StringRes first: Int, @StringRes second: Int, withValue: Boolean): String {
        val word = context.resources.getQuantityString(plurals, value)
        return if (withValue) "$value $word" else word
    }

    /** The word for [count] by the Russian rule ([one] for 1, 21 ..., [few] for 2–4 ..., [many] otherwise), as plurals.getPluralString. */
    fun getPluralString(context: Context, count: Int, @StringRes one: Int, @StringRes few: Int, @StringRes many: Int, withValue: Boolean): String =
        plurals.getPluralString(context, count, one, many, few, withValue)
}

/** The string of [one], [few] or [many] that Russian takes for [value] (1, 21 / 2-4, 22 / 5-20, 0); with [withValue] the value goes before it. */
fun Context.formatPlural(value: Int, @StringRes one: Int, @StringRes few: Int, @StringRes many: Int, withValue: Boolean): String {
    val word = getString(
        when {
            value % 10 == 1 && value % 100 != 11 -> one
            value % 10 in 2..4 && value % 100 !in 12..14 -> few
            else -> many
        },
        value
    )
    return if (withValue) "$value $word" else word
}
