/*
 * Bundles the catalog's dependencies into one constructor argument: location, product search and
 * sorting, catalog filters, cached product flow, cart add, edit and delete, favorites, express
 * cart and manager, and user authorization checks. There is no logic here; each dependency is a
 * public val that the consumer calls directly, so adding one means extending this constructor and
 * wherever it is built.
 */
package app.catalog2

import app.cart5.AddToCartUseCase
import app.cart5.DeleteFromCartUseCase
import app.cart5.EditCartUseCase
import app.cart5.ExpressCartFacade
import app.cart5.GetCachedProductsFlowUseCase
import domain.product.usecase.GetCatalogFiltersUseCase
import domain.express.ExpressManager
import app.favorite.SetFavoritesStateInteractor
import app.di.inject.GetLocationInteractor
import app.domain.profile.IsUserAuthorizedInteractor
import search3.SearchProductsUseCase
import search3.SearchSortingUseCase

class CatalogInteractors(
    val getLocationInteractor: GetLocationInteractor,
    val getSearchProductsUseCase: SearchProductsUseCase,
    val getCachedProductsFlowUseCase: GetCachedProductsFlowUseCase,
    val addToCartUseCase: AddToCartUseCase,
    val editCartUseCase: EditCartUseCase,
    val deleteFromCartUseCase: DeleteFromCartUseCase,
    val setFavoritesStateInteractor: SetFavoritesStateInteractor,
    val expressCartInteractor: ExpressCartFacade,
    val expressManager: ExpressManager,
    val getSearchSortingUseCase: SearchSortingUseCase,
    val getCatalogFiltersUseCase: GetCatalogFiltersUseCase,
    val isUserAuthorizedInteractor: IsUserAuthorizedInteractor
)
