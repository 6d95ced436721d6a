/*
 * Pairs each status, error or success, with the drawable resource that setState uses as the
 * message background.
 */
package ui.status

import androidx.annotation.DrawableRes

enum class StatusState (
    @DrawableRes val iconRes: Int
) {
    ERROR(2131165330),
    SUCCESS(2131165331)
}
