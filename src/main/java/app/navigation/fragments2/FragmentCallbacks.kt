package app.navigation.fragments2

import app.products.args.ProductArgs
import app.products.args.SearchQueryArgs

/** Where the favorites list goes (FavoritesViewModel's calls): back, a product, the catalog, the search. */
interface FragmentCallbacks {
    fun onBack()
    fun openProduct(args: ProductArgs)
    fun openCatalog()
    fun openSearch(args: SearchQueryArgs)
}
