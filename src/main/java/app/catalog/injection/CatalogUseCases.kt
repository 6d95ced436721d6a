/*
 * Bundles the catalog's use cases and interactors into one constructor-injected holder, so a
 * consumer takes a single parameter instead of thirteen. It only holds references and adds no
 * behavior.
 */
package app.catalog.injection

import app.cart5.AddToCartUseCase
import app.cart5.DeleteFromCartUseCase
import app.cart5.EditCartUseCase
import app.cart5.ExpressCartFacade
import app.cart5.GetCachedProductsFlowUseCase
import app.di.inject.GetLocationInteractor
import app.di.providers.GetCatalogProductsUseCase
import app.di.providers.GetSortingAndCategoriesUseCase
import app.domain.profile.IsUserAuthorizedInteractor
import app.favorite.SetFavoritesStateInteractor
import app.suggestions.GetSuggestProductsByTypeUseCase
import domain.product.usecase.GetCatalogFiltersUseCase
import domain.express.ExpressManager

/**
 * Every field is a public val set once at construction. Cart changes come through three separate
 * use cases: add, edit and delete. Express cart state is reached both through the
 * ExpressCartFacade stored as expressCartInteractor and through ExpressManager.
 */
class CatalogUseCases(
    val getSortingAndCategoriesUseCase: GetSortingAndCategoriesUseCase,
    val getLocationInteractor: GetLocationInteractor,
    val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
    val getCatalogFiltersUseCase: GetCatalogFiltersUseCase,
    val getCatalogProductsUseCase: GetCatalogProductsUseCase,
    val addToCartUseCase: AddToCartUseCase,
    val editCartUseCase: EditCartUseCase,
    val deleteFromCartUseCase: DeleteFromCartUseCase,
    val setFavoritesStateInteractor: SetFavoritesStateInteractor,
    val expressCartInteractor: ExpressCartFacade,
    val expressManager: ExpressManager,
    val getSuggestProductsByTypeUseCase: GetSuggestProductsByTypeUseCase,
    val getCachedProductsFlowUseCase: GetCachedProductsFlowUseCase
)
