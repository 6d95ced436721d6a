package app.deliveryschedule

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

/** Opens the delivery schedule sheet (written from its caller: the order screens' ShowDeliveryScheduleDialog). */
class DeliveryScheduleModule {

    /** The args go under "INIT_ARGS", where the sheet reads them. */
    fun show(args: DeliveryScheduleNavArgs, fragmentManager: FragmentManager) {
        DeliveryScheduleBottomSheet().apply { arguments = bundleOf("INIT_ARGS" to args) }.show(fragmentManager, null)
    }
}
