/*
 * Runs a catalog product search and marks the results with what is already in the cart. The region
 * comes from the user's city or the default one. Only the selected filters are turned into a
 * request body. The authorization state picks between the plain and the authorized catalog call,
 * and both get the same arguments. The response is mapped to a product list model, and each
 * product is updated against the merged cart contents.
 */
package search3

import app.cart2.CartStore
import app.catalog.data.CatalogRepository
import app.catalog.model.ProductFilter
import app.di.inject.GetLocationInteractor
import app.domain.profile.IsUserAuthorizedInteractor
import app.mapping.ProductMappers
import app.product5.Products
import calendar.filterSelected
import calendar.toRequestBody
import mapper.mergeItems

class SearchProductsUseCase(
    private val catalogRepository: CatalogRepository,
    private val productsInCartRepository: CartStore,
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
    private val getLocationInteractor: GetLocationInteractor,
) {

    suspend fun searchProducts(
        offset: Int,
        limit: Int,
        searchQuery: String?,
        sortBy: String?,
        appliedFilters: ProductFilter?,
    ): Products {
        val regionId = getLocationInteractor.getLocation().cityOrDefault.id
        // With no applied filters the body stays null.
        val filtersBody = appliedFilters
            ?.filterSelected()
            ?.toRequestBody()

        // Both branches pass null as the first and sixth arguments; only the endpoint differs.
        val listProducts = if (!isUserAuthorizedInteractor.isUserAuthorized()) {
            catalogRepository.getCatalogProducts(
                null,
                regionId,
                searchQuery,
                offset,
                limit,
                null,
                sortBy,
                body = filtersBody,
            )
        } else {
            catalogRepository.getCatalogProductsAuth(
                null,
                regionId,
                searchQuery,
                offset,
                limit,
                null,
                sortBy,
                body = filtersBody,
            )
        }

        val productsListModel = with(ProductMappers) { listProducts.toProductsListModel() }
        val cartProducts = productsInCartRepository.getState().mergeItems()
        return productsListModel
            .withProducts(
                products = productsListModel.products
                    .map { product ->
                        product.applyCachedProducts(cartProducts)
                    }
            )
    }
}
