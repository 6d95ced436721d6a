package app.petshop.singleactivity

import app.analytics.keys.ScreenName
import app.products.args.SuggestProductsBlockArgs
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
                    previousScreenTitle = getString(R.string.home),
                    index = state.productId,
                    brandName = state.brandName,
                    filter = ScreenName.Link
                )
            )
        }
    }
}
