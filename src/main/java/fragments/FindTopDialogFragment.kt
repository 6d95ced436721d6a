package fragments

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The dialog fragment shown on top: the last added, shown dialog of this manager or of its fragments'
 * child managers (searched depth-first, the deepest one wins); null when no dialog is shown.
 */
fun findTopDialogFragment(fragmentManager: FragmentManager): DialogFragment? {
    for (fragment in fragmentManager.fragments.asReversed()) {
        if (!fragment.isAdded || fragment.isHidden) continue
        val nested = findTopDialogFragment(fragment.childFragmentManager)
        if (nested != null) return nested
        if (fragment is DialogFragment && fragment.dialog?.isShowing == true) return fragment
    }
    return null
}
