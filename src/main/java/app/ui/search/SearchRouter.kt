/*
 * Navigation contract for opening and closing search and showing product results.
 */
package app.ui.search

import app.products.args.ProductArgs as SuggestProductsBlockArgs

interface SearchRouter {

    fun openSearch()

    fun closeSearch()

    fun showResults(args: SuggestProductsBlockArgs)
}
