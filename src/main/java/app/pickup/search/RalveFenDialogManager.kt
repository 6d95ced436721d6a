package app.pickup.search

import androidx.fragment.app.FragmentManager
import ralvefen.RalveFenBottomSheet

/**
 * Opens the pickup-point picker from the order form (written where OrderFormDialogManagers names it); the picker reads
 * the points the form's load step put into the root's pickup queue.
 */
class RalveFenDialogManager {
    fun show(fragmentManager: FragmentManager) {
        RalveFenBottomSheet().show(fragmentManager, null)
    }
}
