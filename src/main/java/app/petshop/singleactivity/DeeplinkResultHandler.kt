package app.petshop.singleactivity

import app.productdetails.ScreenSource
import app.products.args.ProductArgs as SuggestProductsBlockArgs
import app.link.state.LinkState
import ru.teldevex.petshop.R
import ru.teldevex.petshop.SingleActivity

/**
 * A bad link shows its error and falls back to the main tab; a details link opens suggestions for
 * that product and brand.
 */
internal suspend fun SingleActivity.handleDeeplinkResult(state: LinkState) {
    when (state) {
        is LinkState.BadLink -> {
            exceptionHandler.showError(state.cause)
            coordinator.openMainTab()
        }
        is LinkState.Details -> {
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
