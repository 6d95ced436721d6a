package purchase.nav

import androidx.fragment.app.Fragment
import app.purchase.PurchaseFragment
import app.purchase.PurchaseNavArgs
import app.ui.util.putParcelableArgument
import navigation.FragmentScreen

/**
 * As a data class, two screens built from equal arguments compare equal.
 */
data class Purchase(private val args: PurchaseNavArgs) : FragmentScreen() {

    /**
     * The fragment reads its arguments under the "INIT_ARGS" key, so both sides must use the same
     * key.
     */
    override fun createFragment(): Fragment =
        // The screen's own args: inside apply, args alone would be the fragment's (app.mvi.MviFragment.args).
        PurchaseFragment().apply { putParcelableArgument("INIT_ARGS", this@Purchase.args) }
}
