/*
 * Adds a product to favorites for a city through the repository and maps the returned product to a
 * ProductBase.
 */
package app.favorite

import app.product5.ProductBase
import compose.containers.toProductBase
import favorites.FavoritesRepository

class AddToFavoritesUseCase(
    private val favoritesRepository: FavoritesRepository,
) {

    suspend operator fun invoke(productId: Int, cityId: Int): ProductBase {
        return favoritesRepository
            .addToFavorites(productId, cityId)
            .product.toProductBase()
    }
}
