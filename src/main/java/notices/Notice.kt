package notices

import androidx.annotation.StringRes
import ru.teldevex.petshop.R

/** A short message a screen shows in a snack bar through [Notifier] (ScreenDependencies.notifier): its text. */
enum class Notice(@StringRes val textRes: Int) {
    ChangesDiscarded(R.string.notice_changes_discarded)
}
