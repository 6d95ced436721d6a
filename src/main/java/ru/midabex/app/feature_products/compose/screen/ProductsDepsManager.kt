package ru.midabex.app.feature_products.compose.screen

import actionhandler.EventSource
import app.catalog.data.CatalogRepository
import app.catalog.model.FilterPropertyValue
import app.catalog.model.ProductFilter
import app.catalog.model.ProductFilterProperty
import app.catalog.model.ProductSorting
import app.catalog.model.RangeFilterValue
import app.cart5.CartDepsManager
import app.di.inject.GetLocationInteractor
import app.domain.profile.IsUserAuthorizedInteractor
import app.favorite.SetFavoritesStateInteractor
import app.mapping.ProductMappers
import app.product5.Product
import app.product5.Products
import app.product5.SuggestProducts
import app.ui.state.CategoryState
import app.ui.state.FiltersState
import app.ui.state.SortingState
import calendar.filterSelected
import calendar.toRequestBody
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType
import soltatro.toCart
import app.cart2.CartStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop

/**
 * What the products list's view model calls on its use cases (declared nowhere: app.catalog.injection.CatalogUseCases,
 * catalog, holds another version's set), on the catalog repository, the location, the cart and the favorites of the root.
 */
class ProductsDepsManager(
    private val catalogRepository: CatalogRepository,
    val locationInteractor: GetLocationInteractor,
    private val isUserAuthorized: IsUserAuthorizedInteractor,
    cart: CartDepsManager,
    setFavoritesState: SetFavoritesStateInteractor,
    cartStore: CartStore,
) {
    /** The cart's changes (the cart store's state after the current one). */
    val cartCountSource: EventSource<Any> = object : EventSource<Any> {
        override fun observe(): Flow<Any> = cartStore.state.drop(1)
    }

    /**
     * A page (pager index from 1, page size) of a category's products (null: all) in a sorting, with the selected filters;
     * a banner's list sends its promotion and product ids with them.
     */
    val getCatalogProductsUseCase: suspend (Int?, Int, ProductFilter?, Int, Int, String?, List<Int>?) -> Products = { categoryId, sortingId, filters, page, count, promotion, productIds ->
        val cityId = locationInteractor.getLocation().cityOrDefault.id
        val body = (filters?.filterSelected()?.toRequestBody() ?: ru.teldevex.petshop.network.models.request.ProductsRequestBody(null, null, null, null, null))
            .copy(promotion = promotion, productIdList = productIds)
        val response = if (isUserAuthorized()) {
            catalogRepository.getCatalogProductsAuth(categoryId, cityId, null, page, count, null, sortingId.toString(), body)
        } else {
            catalogRepository.getCatalogProducts(categoryId, cityId, null, page, count, null, sortingId.toString(), body)
        }
        with(ProductMappers) { response.toProductsListModel() }
    }

    suspend fun getSuggestProductsByTypeUseCase(type: SuggestProductsBlockType, testGroup: String?, isFirstSlide: Int, offset: Int, limit: Int): SuggestProducts {
        val cityId = locationInteractor.getLocation().cityOrDefault.id
        // Signed in, the authorized call (its cards carry the user's cart counts), as the products page does.
        val response = if (isUserAuthorized()) catalogRepository.execute { catalogRepository.catalogApi.suggestProductsAuthorized(it, type.value, cityId, null, isFirstSlide, offset, limit) }
            else catalogRepository.catalogApi.suggestProducts(type.value, cityId, null, isFirstSlide, offset, limit)
        return SuggestProducts(response.title, response.backgroundColor, response.count, response.totalCount, response.page,
            response.products.map { with(ProductMappers) { it.toCatalogModel() } })
    }

    class CatalogContent(val sorting: SortingState, val filters: FiltersState, val categories: List<CategoryState>)

    /**
     * The sortings and subcategories of a category and its filters; the brands given (a brand push, a banner) come
     * selected in the brand property, so the list shows those brands' products.
     */
    suspend fun getCatalogContentUseCase(categoryId: Int?, brandIds: List<Int>?, defaultOrderingId: Int?): CatalogContent {
        val cityId = locationInteractor.getLocation().cityOrDefault.id
        val answer = catalogRepository.catalogApi.getCategories(categoryId, cityId)
        val sortings = answer.orderingList.orEmpty().map { ProductSorting(it.id, it.name) }
        val response = catalogRepository.catalogApi.getFilters(cityId, categoryId, "", ru.teldevex.petshop.network.models.request.ProductsRequestBody(null, null, null, null, null)).filters
        val properties = response.properties.map { property ->
            ProductFilterProperty(property.id, property.title, property.isExcluded,
                property.values.map { FilterPropertyValue(it.id, it.title, brandIds?.contains(it.id) == true && property.id == BRAND_PROPERTY_ID, null) }, null)
        }
        val filter = ProductFilter(RangeFilterValue(response.maxPrice, response.minPrice, response.pricePoints, null),
            RangeFilterValue(response.maxWeight, response.minWeight, response.weightPoints, null), properties)
        val selected = brandIds.orEmpty().size.takeIf { it > 0 }?.toString()
        return CatalogContent(
            SortingState(sortings, sortings.find { it.id == defaultOrderingId } ?: sortings.firstOrNull()),
            FiltersState(filter, selected),
            answer.categories.map { CategoryState(it.id, it.name, it.image, it.defaultOrderingId) },
        )
    }

    /** The cart changes of the list's tiles and of the suggestion slider. */
    val cartInteractor = CartActions(cart)

    class CartActions(private val deps: CartDepsManager) {
        private fun line(productId: Int) = deps.productsInCartRepository.getState().base.cartProducts.find { it.productId == productId }?.product?.productBaseInfo

        private fun count(productId: Int) = line(productId)?.countInCart ?: 0

        private suspend fun reload() = deps.productsInCartRepository.setCartItems(deps.cartRepository.getCart().toCart())

        suspend fun add(productId: Int, deliveryType: Any? = null) {
            deps.cartRepository.addToCart(null, productId, 1)
            reload()
        }

        /** The slider's add: through the base cart's AddToCartUseCase, as the listed ProductCartClickedCoroutine adds. */
        suspend fun add(product: Product, productId: Int) = app.cart5.AddToCartUseCase(deps)(product.toCartProduct(productId), null, 1)

        suspend fun setCount(productId: Int, count: Int, deliveryType: Any? = null) {
            // The cart line of the cart store (the list's adds go straight to the repository, past the pending manager's cache).
            val cartProductId = line(productId)?.cartProductId ?: deps.pendingCartManager.findCartProductId(productId)
            if (count <= 0) deps.cartRepository.deleteFromCart(cartProductId) else deps.cartRepository.editCart(null, count, cartProductId)
            reload()
        }

        suspend fun increase(productId: Int, deliveryType: Any?) = setCount(productId, count(productId) + 1)

        suspend fun decrease(productId: Int, deliveryType: Any?) = setCount(productId, count(productId) - 1)
    }

    val favoritesInteractor = Favorites(setFavoritesState)

    class Favorites(private val setFavoritesState: SetFavoritesStateInteractor) {
        suspend fun setFavorite(productId: Int, isFavorite: Boolean) = setFavoritesState(productId, isFavorite)
    }

    /** Filter selections kept while the list is open (the filters sheet's), dropped when it closes. */
    val filtersCache: MutableMap<Int?, ProductFilter> = HashMap()

    companion object {
        /** The brand property of the catalog's filters (the server's). */
        const val BRAND_PROPERTY_ID = 1
    }
}
