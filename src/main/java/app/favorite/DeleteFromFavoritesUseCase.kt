/*
 * Removes a product from favorites for a city through the repository and maps the returned product
 * to a ProductBase.
 */
package app.favorite

import app.product5.ProductBase
import compose.containers.toProductBase
import favorites.FavoritesRepository

class DeleteFromFavoritesUseCase(
    private val favoritesRepository: FavoritesRepository,
) {

    suspend operator fun invoke(productId: Int, cityId: Int): ProductBase {
        return favoritesRepository
            .deleteFromFavorites(productId, cityId)
            .product
            .toProductBase()
    }
}
