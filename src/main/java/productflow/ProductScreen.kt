package productflow

import androidx.fragment.app.Fragment
import app.navigation9.FragmentScreen
import app.products.args.ProductArgs
import app.ui.util.putParcelableArgument
import ru.midabex.app.feature_product.screen.ProductFragment

/**
 * Opens the product card (ProductFragment) with its ProductArgs under "ARGUMENTS_KEY", the key the fragment reads.
 * Callers name it also yl.ProductScreen.
 */
class ProductScreen(
    private val args: ProductArgs,
) : FragmentScreen() {

    override fun createFragment(): Fragment =
        ProductFragment().apply { putParcelableArgument("ARGUMENTS_KEY", args) }
}
