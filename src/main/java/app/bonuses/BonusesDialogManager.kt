package app.bonuses

import androidx.fragment.app.FragmentManager
import app.ui.util.putParcelableArgument
import jalletro.JalleTroFragment
import jalletro.JalleTroNavArgs

/** Opens the bonuses write-off sheet from the order form (written where OrderFormDialogManagers names it). */
class BonusesDialogManager {
    /** The args go under "INIT_ARGS", where the sheet reads them (as the cart opens it). */
    fun show(args: JalleTroNavArgs, fragmentManager: FragmentManager) {
        JalleTroFragment().apply { putParcelableArgument("INIT_ARGS", args) }.show(fragmentManager, null)
    }
}
