package app.deliveryperiod

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.calendar.CheckoutState
import app.calendar.DeliveryPeriodBottomSheet

/** Opens the delivery period sheet from the order form (written where OrderFormDialogManagers names it). */
class DeliveryPeriodDialogManager {
    /** The form's state goes under "INIT_ARGS", where the sheet reads it. */
    fun show(args: CheckoutState, fragmentManager: FragmentManager) {
        DeliveryPeriodBottomSheet().apply { arguments = bundleOf("INIT_ARGS" to args) }.show(fragmentManager, null)
    }
}
