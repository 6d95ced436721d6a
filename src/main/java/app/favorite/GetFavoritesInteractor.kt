/*
 * Loads one page of favorites for the current city, turns the products into catalog models, and
 * combines each model with the items held in the cart store. The page, count and total count from
 * the repository result are passed through unchanged into FavoriteProducts.
 */
package app.favorite

import app.cart2.CartStore
import app.di.inject.GetLocationInteractor
import app.mapping.toCatalogModels
import app.product5.FavoriteProducts
import favorites.FavoritesRepository
import favorites.FavoritesRepositoryImpl
import mapper.mergeItems

class GetFavoritesInteractor(
    favoritesRepositoryImpl: FavoritesRepositoryImpl,
    private val locationInteractor: GetLocationInteractor,
    private val productsInCartRepository: CartStore,
) {

    private val favoritesRepository: FavoritesRepository = favoritesRepositoryImpl

    suspend operator fun invoke(page: Int, pageSize: Int): FavoriteProducts {
        val catalogResult = favoritesRepository.getFavorites(locationInteractor.getLocation().cityOrDefault.id, page, pageSize)
        val catalog = catalogResult.products.toCatalogModels()  
        
        // The cart state is read once per call, so every product on the page is combined with the
        // same snapshot of merged cart items.
        val cachedProducts = productsInCartRepository.getState().mergeItems()
        return FavoriteProducts(
            products = catalog.map { it.applyCachedProducts(cachedProducts) },
            totalCount = catalogResult.totalCount,
            count = catalogResult.count,
            page = catalogResult.page

        )
    }
}
