/*
 * Opens an OrderGalleryFragment with the OrderScreenArgs stored under INIT_ARGS; ProfileArgsScreen
 * passes the same argument type and key to BaseOrderFragment.
 */
package app.navigation10

import androidx.fragment.app.Fragment
import app.factory.screens.OrderScreenArgs
import app.navigation9.FragmentScreen
import app.ui.util.putParcelableArgument
import order.gallery.OrderGalleryFragment

class GalleryArgsScreen(
    private val args: OrderScreenArgs,
) : FragmentScreen() {

    override fun createFragment(): Fragment {
        return OrderGalleryFragment().putParcelableArgument(
            key = "INIT_ARGS",
            value = args,
        )
    }
}
