package app.notification

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ralsavik.NotificationChoiceFragment
import ralsavik.NotificationChoiceNavArgs

/** Opens the notification type sheet from the order form (written where OrderFormDialogManagers names it). */
class NotificationDialogManager {
    /** The types and the selected one go under "INIT_ARGS", where the sheet reads them. */
    fun show(args: NotificationChoiceNavArgs, fragmentManager: FragmentManager) {
        NotificationChoiceFragment().apply { arguments = bundleOf("INIT_ARGS" to args) }.show(fragmentManager, null)
    }
}
