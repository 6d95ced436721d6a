/*
 * Opens a ProductsFragment2 with the ProductsListArgs stored as its INIT_ARGS parcelable argument;
 * ResourceProvider.onAction sends this screen through the message sender.
 */
package app.navigation10

import androidx.fragment.app.Fragment
import app.navigation9.FragmentScreen
import app.products.ProductsFragment2
import app.products.args.ProductsListArgs
import app.ui.util.putParcelableArgument

class SearchArgsScreen(
    private val args: ProductsListArgs,
) : FragmentScreen() {

    override fun createFragment(): Fragment {
        return ProductsFragment2().putParcelableArgument(
            key = "INIT_ARGS",
            value = args,
        )
    }
}
