/*
 * Wraps the delivery provider and optional lists in a CheckoutPayload, stores it as the
 * "INIT_ARGS" argument of a new ChoiceBottomSheet and shows that sheet on the given fragment
 * manager.
 */
package cart.sheet

import androidx.fragment.app.FragmentManager
import app.profile.ProfileRecipient
import checkout.model.CourierDelivery as BlockerCheckoutItem // the payload's extras
import app.nav.args.CheckoutPayload
import app.profile.ProfileAddress as CheckoutUserItem // the payload's items
import app.ui.util.putParcelableArgument
import java.util.ArrayList

object BottomSheetLauncher {
    fun show(
        fragmentManager: FragmentManager,
        deliveryProvider: Int?,
        items: List<CheckoutUserItem>? = null,
        autoChooseActions: List<ProfileRecipient>? = null, // the payload's options
        blockerItems: ArrayList<BlockerCheckoutItem>? = null,
    ) {
        ChoiceBottomSheet().apply {
            // The payload's second slot is always null here; lists the caller leaves out default
            // to null, so only deliveryProvider is always given.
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
