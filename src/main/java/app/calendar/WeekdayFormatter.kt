/*
 * Formats a nullable calendar item as a localized weekday name. It maps the item's integer through
 * toDayOfWeek, then to a string resource, then optionally capitalizes the first letter. A null
 * receiver yields null.
 */
package app.calendar

import android.annotation.SuppressLint
import android.content.Context
import calendar.CalendarItem
import app.time.toDayOfWeek
import java.time.DayOfWeek
import java.util.Locale

/**
 * Форматирование дня недели.
 *
 * @param context контекст
 * @param specifyVariation делать ли первую букву заглавной.
 *
 * @return строка.
 */
@SuppressLint("DefaultLocale")
fun CalendarItem?.formatWeekday(context: Context, specifyVariation: Boolean): String? =
    this?.let { it.intValue.toDayOfWeek() }
        ?.let { dayOfWeek ->
            val dayOfWeekResource = when (dayOfWeek) {
                // The when covers all seven DayOfWeek constants, so it needs no else branch.
                DayOfWeek.MONDAY -> R.string.monday
                DayOfWeek.TUESDAY -> R.string.tuesday
                DayOfWeek.WEDNESDAY -> R.string.wednesday
                DayOfWeek.THURSDAY -> R.string.thursday
                DayOfWeek.FRIDAY -> R.string.friday
                DayOfWeek.SATURDAY -> R.string.saturday
                DayOfWeek.SUNDAY -> R.string.sunday
            }
            context.getString(dayOfWeekResource)
        }
        ?.let { "$it" }
        ?.let {
            if (specifyVariation) {
                val locale = Locale.getDefault()
                if (it.isNotEmpty()) {
                    val firstChar = it[0]
                    // Only a lowercase first character is changed. An uppercase or non-letter
                    // start falls through and returns the name unchanged.
                    if (Character.isLowerCase(firstChar)) {
                        // This return exits formatWeekday itself, since let is inline. Title case
                        // is used when it differs from upper case; otherwise the first letter is
                        // uppercased with the default locale, so a name like "среда" becomes
                        // "Среда".
                        return StringBuilder()
                            .append(
                                Character.toTitleCase(firstChar).let { title ->
                                    if (title != Character.toUpperCase(firstChar)) title
                                    else it.substring(0, 1).uppercase(locale)
                                }
                            )
                            .append(it.substring(1))
                            .toString()
                    }
                }
                it
            } else {
                it
            }
        }
