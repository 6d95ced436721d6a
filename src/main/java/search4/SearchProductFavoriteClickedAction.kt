/*
 * Toggles a product's favorite flag by sending the opposite of `favorite`, so true sends false.
 */
package search4

import ru.midabex.app.feature_search.screen.SearchViewModel

internal class SearchProductFavoriteClickedAction(
    private val viewModel: SearchViewModel,
    private val productId: Int,
    private val favorite: Boolean
) {

    suspend operator fun invoke() {
        viewModel.catalogInteractors.setFavoritesStateInteractor
            .invoke(productId, !favorite)
    }

}
