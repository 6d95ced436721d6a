package app.pickup3

import androidx.fragment.app.FragmentManager
import app.ui.util.putParcelableArgument
import app.pickup.PickupBottomSheet
import app.pickup.PickupArgs // pickupmodel.PickupArgs
import pickupdetails.PickupDetailsArgs

fun showPickupDialog(
    fragmentManager: FragmentManager,
    args: PickupArgs
) {
    val tag = "pickup_dialog_tag"

    // Skips showing when a dialog with this tag already exists, so repeated calls do not stack
    // sheets.
    if (fragmentManager.findFragmentByTag(tag) == null) {
        PickupBottomSheet().also {
            // The args are passed under this key (the sheet reads them from there).
            it.putParcelableArgument("ARGUMENTS_KEY", args)
        }
            .show(
                fragmentManager,
                tag
            )
    }
}

/** Opens the pickup sheets (written from its callers: the stores list opens a store's details). */
class PickupDialogs {
    fun openPickupDetails(fragmentManager: FragmentManager, args: PickupDetailsArgs) =
        showPickupDialog(fragmentManager, PickupArgs(orderPickupInfo = args.pickup))

    /** The pickup picker's details of a point (ralvefen.RalveFenViewModel's OpenPickupInfo). */
    fun showPickupDialog(fm: FragmentManager, args: PickupArgs) = app.pickup3.showPickupDialog(fm, args)
}
