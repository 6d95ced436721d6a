package coordinator

import app.products.args.ProductArgs
import app.products.args.ProductsListArgs
import app.products.args.SearchQueryArgs

/** Where the products list goes: back, to the search, to another products list, to a product card. */
interface ProductsCallbacks {
    fun close()
    fun userClickSearch(args: SearchQueryArgs)
    fun userClickSaleItem(args: ProductsListArgs)
    fun openProductCard(args: ProductArgs)
}
