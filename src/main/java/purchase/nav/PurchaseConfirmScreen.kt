/*
 * Navigation screen that builds a new PurchaseConfirmFragment on each call and stores the
 * ParcelableInt argument under the key ARGUMENTS_KEY.
 */
package purchase.nav

import androidx.fragment.app.Fragment
import app.parcel2.ParcelableInt
import app.ui.util.putParcelableArgument
import ru.midabex.app.feature_purchase.screen.PurchaseConfirmFragment
import navigation.FragmentScreen

class PurchaseConfirmScreen(private val args: ParcelableInt) : FragmentScreen() {

    override fun createFragment(): Fragment {
        return PurchaseConfirmFragment().apply { putParcelableArgument("ARGUMENTS_KEY", args) }
    }
}
