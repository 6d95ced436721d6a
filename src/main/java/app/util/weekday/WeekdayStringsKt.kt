/*
 * Returns a localized weekday label through stringResource, so it must be called from a composable
 * and follows the current configuration's locale.
 */
package app.util.weekday

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.time.DayOfWeek

@Composable
fun DayOfWeek.weekdayName(): String {
    // The when covers all seven DayOfWeek constants, so it needs no else branch.
    return when (this) {
        DayOfWeek.MONDAY -> stringResource(2131820714)
        DayOfWeek.TUESDAY -> stringResource(2131820725)
        DayOfWeek.WEDNESDAY -> stringResource(2131820727)
        DayOfWeek.THURSDAY -> stringResource(2131820723)
        DayOfWeek.FRIDAY -> stringResource(2131820712)
        DayOfWeek.SATURDAY -> stringResource(2131820719)
        DayOfWeek.SUNDAY -> stringResource(2131820721)
    }
}
