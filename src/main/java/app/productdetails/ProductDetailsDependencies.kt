/*
 * Bundles the interactors and use cases that product details code relies on (product loading,
 * favorites, authorization checks, cart add, edit and delete, the cached products flow, location,
 * express cart and suggestions) so they can be handed over as one object.
 */
package app.productdetails

import app.cart5.AddToCartUseCase
import app.cart5.DeleteFromCartUseCase
import app.cart5.EditCartUseCase
import app.cart5.ExpressCartFacade
import app.cart5.GetCachedProductsFlowUseCase
import app.di.inject.GetLocationInteractor
import app.domain.profile.IsUserAuthorizedInteractor
import app.favorite.SetFavoritesStateInteractor
import app.suggestions.GetSuggestProductsByTypeUseCase
import domain.product.usecase.GetProductDetailsInteractor
import domain.express.ExpressManager

/**
 * Holds references only and adds no logic, so consumers reach each dependency directly through its
 * public property.
 */
class ProductDetailsDependencies(
    val getProductDetailsInteractor: GetProductDetailsInteractor,
    val setFavoritesStateInteractor: SetFavoritesStateInteractor,
    val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
    val addToCartUseCase: AddToCartUseCase,
    val editCartUseCase: EditCartUseCase,
    val deleteFromCartUseCase: DeleteFromCartUseCase,
    val getCachedProductsFlowUseCase: GetCachedProductsFlowUseCase,
    val getLocationInteractor: GetLocationInteractor,
    val expressCartInteractor: ExpressCartFacade,
    val expressManager: ExpressManager,
    val getSuggestProductsByTypeUseCase: GetSuggestProductsByTypeUseCase,
)
