/*
 * Opens a ProductScreen with the SuggestProductsBlockArgs stored as its INIT_ARGS parcelable
 * argument; TabActions.showResults and TabRouter.onItemSelected navigate to it.
 */
package app.navigation10

import androidx.fragment.app.Fragment
import app.navigation9.FragmentScreen
import app.products.args.SuggestProductsBlockArgs
import app.screen.product.ProductScreen
import app.ui.util.putParcelableArgument

class FilterArgsScreen(private val args: SuggestProductsBlockArgs) : FragmentScreen() {

    override fun createFragment(): Fragment =
        ProductScreen().putParcelableArgument(
            key = "INIT_ARGS",
            value = args,
        )
}
