/*
 * Contract that dispatches an add-to-cart dialog fragment and supplies its view-model factory.
 */
package app.dependencies

import addtocart.AddToCartDialogFragment
import addtocart.AddToCartViewModel

interface ActionHandler {
    fun dispatch(fragment: AddToCartDialogFragment)

    fun getViewState(): AddToCartViewModel.Factory
}
