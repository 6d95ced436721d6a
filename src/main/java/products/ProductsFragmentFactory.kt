/*
 * Navigation screen that creates a ProductsFragment and stores the list arguments in it under
 * "ARGUMENTS_KEY" as a parcelable argument, so the fragment can read them back.
 */
package products

import androidx.fragment.app.Fragment
import app.products.args.ProductsListArgs
import app.ui.util.putParcelableArgument
import navigation.FragmentScreen
import ru.midabex.app.feature_products.compose.screen.ProductsFragment

internal class ProductsFragmentFactory(val args: ProductsListArgs) : FragmentScreen() {
    override fun createFragment(): Fragment =
        ProductsFragment().apply { putParcelableArgument("ARGUMENTS_KEY", args) }
}
