/*
 * Screen that builds a ProductFragment carrying the given suggest-products args.
 */
package app.product3

import androidx.fragment.app.Fragment
import app.products.args.SuggestProductsBlockArgs
import app.ui.util.putParcelableArgument
import rg.FragmentScreen
import ru.midabex.app.feature_product.screen.ProductFragment

class ProductFragmentFactory(
    val args: SuggestProductsBlockArgs
) : FragmentScreen() {
    override fun createFragment(): Fragment {
        val fragment = ProductFragment()
        // The fragment must read its args back under this same key.
        fragment.putParcelableArgument("ARGUMENTS_KEY", args)
        return fragment
    }
}
