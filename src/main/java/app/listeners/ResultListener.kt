/*
 * Callback pair: onAccepted receives product list arguments, onRejected receives search query
 * arguments.
 */
package app.listeners

import app.products.args.ProductsListArgs
import app.products.args.SearchQueryArgs

interface ResultListener {
    fun onAccepted(productsListArgs: ProductsListArgs)

    fun onRejected(searchQueryArgs: SearchQueryArgs)
}
