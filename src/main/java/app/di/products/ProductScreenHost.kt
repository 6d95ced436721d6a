/*
 * A host accepts any androidx Fragment as its listener, through the alias, and builds the
 * ProductsViewModel factory.
 */
package app.di.products

import androidx.fragment.app.Fragment as ProductsFragment2 // app.products.ProductsFragment2 while it is listed
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel

interface ProductScreenHost {
    fun setListener(listener: ProductsFragment2)
    fun createScreenState(): ProductsViewModel.Factory
}
