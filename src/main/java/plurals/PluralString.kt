package plurals

import android.content.Context
import androidx.annotation.StringRes

/**
 * The word for [count] by the Russian rule: [one] for 1, 21, 31 ..., [few] for 2–4, 22–24 ..., [many] otherwise;
 * with [withValue] the count goes before it.
 */
fun getPluralString(context: Context, count: Int, @StringRes one: Int, @StringRes many: Int, @StringRes few: Int, withValue: Boolean): String {
    val word = context.getString(
        when {
            count % 10 == 1 && count % 100 != 11 -> one
            count % 10 in 2..4 && count % 100 !in 12..14 -> few
            else -> many
        }
    )
    return if (withValue) "$count $word" else word
}
