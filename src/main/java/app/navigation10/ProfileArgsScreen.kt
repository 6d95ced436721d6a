/*
 * Opens a BaseOrderFragment with the OrderScreenArgs placed under INIT_ARGS, the same argument
 * type and key GalleryArgsScreen gives OrderGalleryFragment.
 */
package app.navigation10

import androidx.fragment.app.Fragment
import app.factory.screens.OrderScreenArgs
import app.navigation9.FragmentScreen
import app.order4.BaseOrderFragment
import app.ui.util.putParcelableArgument

class ProfileArgsScreen(
    private val args: OrderScreenArgs,
) : FragmentScreen() {

    override fun createFragment(): Fragment {
        return BaseOrderFragment().putParcelableArgument(
            key = "INIT_ARGS",
            value = args,
        )
    }
}
