package app.network2

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.brimezo.BrimeZoBottomSheet
import app.brimezo.BrimeZoNavArgs

/** Opens the order's products sheet (written from its callers: the order details' ShowBrimeZoDialog). */
class BrimeZoDialogManager {

    /** The args go under "INIT_ARGS", where the sheet reads them. */
    fun show(args: BrimeZoNavArgs, fragmentManager: FragmentManager) {
        BrimeZoBottomSheet().apply { arguments = bundleOf("INIT_ARGS" to args) }.show(fragmentManager, null)
    }
}
