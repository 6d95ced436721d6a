package cart.sheet

import androidx.fragment.app.FragmentManager
import checkout.model.AutoChooseActionData
import app.nav.args.BlockerCheckoutItem
import app.nav.args.CheckoutPayload
import app.nav.args.CheckoutUserItem
import app.ui.util.putParcelableArgument
import java.util.ArrayList

/**
 * Opens the choice sheet. Arguments go into the fragment under "INIT_ARGS" before show, so they
 * are restored with the fragment.
 */
object BottomSheetLauncher {
    fun show(
        fragmentManager: FragmentManager,
        deliveryProvider: Int?,
        items: List<CheckoutUserItem>? = null,
        autoChooseActions: List<AutoChooseActionData>? = null,
        blockerItems: ArrayList<BlockerCheckoutItem>? = null,
    ) {
        ChoiceBottomSheet().apply {
            putParcelableArgument(
                "INIT_ARGS",
                CheckoutPayload(
                    deliveryProvider,
                    null,
                    items,
                    autoChooseActions,
                    blockerItems,
                ),
            )
        }.show(fragmentManager, null)
    }
}
