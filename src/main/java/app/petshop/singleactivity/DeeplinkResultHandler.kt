/*
 * Routes a resolved link state. A bad link shows its error and falls back to the main tab. A
 * details link opens either a products list for one id or the suggestions block for a product, and
 * both use the home string as the category.
 */
package app.petshop.singleactivity

import app.productdetails.ScreenSource
import app.products.args.ProductArgs as SuggestProductsBlockArgs
import app.link.state.LinkState
import app.products.args.ProductsListArgs
import ru.teldevex.petshop.network.models.type.LinkType
import screens.ProductsListScreen
import ru.teldevex.petshop.R
import ru.teldevex.petshop.SingleActivity

internal suspend fun SingleActivity.handleDeeplinkResult(state: LinkState) {
    when (state) {
        is LinkState.BadLink -> {
            exceptionHandler.showError(state.cause)
            coordinator.openMainTab()
        }
        // A brand link's id comes as its productCrmId: the products list of that brand, as a brand push opens it.
        is LinkState.Details -> if (state.type == LinkType.BRAND) {
            // The id is wrapped in a single-element list.
            pushCoordinator.routerHolder.router.sendMessage(ProductsListScreen(ProductsListArgs(getString(R.string.home), state.brandName, null, null, listOf(state.productId))))
        } else {
            // Every link type other than BRAND ends up here, with the source marked as Link.
            pushCoordinator.openSuggests(
                SuggestProductsBlockArgs(
                    categoryName = getString(R.string.home),
                    productId = state.productId,
                    productName = state.brandName,
                    source = ScreenSource.Link
                )
            )
        }
    }
}
