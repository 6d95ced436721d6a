package app.pickup3

import androidx.fragment.app.FragmentManager
import fragmentutil.putParcelableArgument
import app.pickup.PickupBottomSheet
import pickupmodel.PickupArgs

fun showPickupDialog(
    fragmentManager: FragmentManager,
    args: PickupArgs?
) {
    val tag = "pickup_dialog_tag"

    // Skips showing when a dialog with this tag already exists, so repeated calls do not stack
    // sheets.
    if (fragmentManager.findFragmentByTag(tag) == null) {
        PickupBottomSheet().also {
            // Null args are still passed through under this key.
            it.putParcelableArgument("ARGUMENTS_KEY", args)
        }
            .show(
                fragmentManager,
                tag
            )
    }
}
