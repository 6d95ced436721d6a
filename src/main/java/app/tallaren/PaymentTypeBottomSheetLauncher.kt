/*
 * Creates a PaymentTypeBottomSheet and stores args under ARGUMENTS_KEY, the key the sheet reads.
 * It then shows the sheet with no tag.
 */
package app.tallaren

import androidx.fragment.app.FragmentManager
import app.parcel.PaymentTypeNavArgs
import app.ui.util.putParcelableArgument

class PaymentTypeBottomSheetLauncher {
    fun show(
        args: PaymentTypeNavArgs,
        fragmentManager: FragmentManager
    ) {
        val fragment = PaymentTypeBottomSheet()
        fragment.putParcelableArgument("ARGUMENTS_KEY", args)
        fragment.show(fragmentManager, null)
    }
}
