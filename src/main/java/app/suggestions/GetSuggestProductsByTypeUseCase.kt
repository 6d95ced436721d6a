/*
 * Loads one page of suggested products for a block type and returns them with the user's cart
 * state applied. It resolves the city, calls the anonymous or authorized API depending on login
 * state, maps each response product to a catalog model, then merges it with cached cart items.
 * Title, colour, counts and page are copied from the response unchanged.
 */
package app.suggestions

import app.catalog.data.CatalogRepository
import app.cart5.ProductsInCartHolder as ProductsInCartHolder2
import app.di.inject.GetLocationInteractor
import app.domain.profile.IsUserAuthorizedInteractor
import app.mapping.ProductMappers.toCatalogModel
import app.product5.SuggestProducts
import mapper.mergeItems
import ru.teldevex.petshop.network.models.response.SuggestProductsResponse
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

class GetSuggestProductsByTypeUseCase(
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
    private val catalogRepository: CatalogRepository,
    private val getCachedProductsUseCase: ProductsInCartHolder2,
    private val getLocationInteractor: GetLocationInteractor,
) {

    suspend operator fun invoke(
        blockType: SuggestProductsBlockType,
        productId: Int?,
        page: Int,
        count: Int,
        sortingId: Int,
    ): SuggestProducts {
        // The city is read on every call, so a location change affects the next page request.
        val cityId = getLocationInteractor.getLocation().cityOrDefault.id
        // Both branches send the same block value, city, product id, page, count and sorting id in
        // the same order.
        val blocksResponse: SuggestProductsResponse = if (!isUserAuthorizedInteractor.isUserAuthorized()) {
            catalogRepository.catalogApi.suggestProducts(
                blockType.value,
                cityId,
                productId,
                page,
                count,
                sortingId,
            )
        } else {
            // The executor supplies the value passed as the first argument of the authorized call.
            catalogRepository.authorizedRequestExecutor.execute {
                catalogRepository.catalogApi.suggestProductsAuthorized(it,
                    blockType.value,
                    cityId,
                    productId,
                    page,
                    count,
                    sortingId,
                )
            }
        }
        // Mapping keeps the response order; an empty response gives an empty list.
        val products = blocksResponse.products.map {
            it.toCatalogModel()
        }
        // Cart state is read once per call, after the request, and the merged result is applied to
        // every product.
        val cachedProducts = getCachedProductsUseCase.productsInCartRepository.getState().mergeItems()
        // count, totalCount and page come from the response, not from the page and count
        // arguments.
        return SuggestProducts(
            title = blocksResponse.title,
            backgroundColor = blocksResponse.backgroundColor,
            products = products.map { it.applyCachedProducts(cachedProducts) },
            count = blocksResponse.count,
            totalCount = blocksResponse.totalCount,
            page = blocksResponse.page,
        )
    }
}
