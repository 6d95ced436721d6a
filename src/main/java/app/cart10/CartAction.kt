/*
 * Defines every input the cart screen can send as one sealed ViewAction hierarchy, so a `when`
 * over CartAction can be exhaustive. Most cases carry a product id, often with the DeliveryType
 * cart it targets and a nullable engraving id.
 */
package app.cart10

import app.cart3.DeliveryType
import app.promo.ui.PromoButtonState
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import product.ProductIdHolder

sealed class CartAction : ViewAction {
    data object OnStartScreen : CartAction()
    data object CatalogButtonClick : CartAction()
    data object OnPullToRefresh : CartAction()
    data object OnRetryLoadingClick : CartAction()
    data class RemoveProductFromCart(val productId: Int, val cartType: DeliveryType) : CartAction()
    /**
     * These three actions share the same fields and differ only by type, so handlers must match on
     * the class; engravingId may be null.
     */
    data class CompletelyDeleteFromCart(val productId: Int, val cartType: DeliveryType, val engravingId: Int?) : CartAction()
    data class DeleteProductFromCart(val productId: Int, val cartType: DeliveryType, val engravingId: Int?) : CartAction()
    data class RollbackProductToCart(val productId: Int, val cartType: DeliveryType, val engravingId: Int?) : CartAction()
    data class AddProductInCart(val productId: Int, val cartType: DeliveryType) : CartAction()
    data class EditProductCount(val productId: Int, val count: Int, val cartType: DeliveryType) : CartAction()
    data object FetchSuggestGridNextPage : CartAction()
    data object ClearAllDeletedProducts : CartAction()
    /**
     * From here on, constructors are internal, so only this module can create these actions,
     * though any module can read them.
     */
    data class OnProductClick internal constructor(val productId: Int, val brandName: String) : CartAction()

    data class OnFavoriteIconClick internal constructor(val productId: Int, val hasFavorites: Boolean) : CartAction()

    data class OnPromoCodeButtonClick internal constructor(val promoCode: String, val buttonState: PromoButtonState) : CartAction()
    data class OnPromoCodeValueChange internal constructor(val promoCode: String) : CartAction()
    data class OnAddMoreClick internal constructor(val productId: Int) : CartAction()
    data class OnAddEngravingLineClick internal constructor(val productId: Int, val engravingId: Int) : CartAction()
    data class AfterEngravingLineFocusRemove internal constructor(val productId: Int, val engravingId: Int, val position: Int) : CartAction()
    data class AfterEngravingLineValueChange internal constructor(val productId: Int, val engravingId: Int, val text: String, val position: Int) : CartAction()

    data class OnBonusesClick internal constructor(val availableBonuses: Int, val totalPrice: Int, val usedBonuses: Int?) : CartAction()
    /**
     * These four are plain classes, not data classes: equality is by identity, so two instances
     * with the same productId are never equal, and they have no generated copy or toString.
     */
    class ProductIdAction internal constructor(val productId: Int) : CartAction()
    /**
     * Only this one also implements ProductIdHolder, so it fits wherever a ProductIdHolder is
     * expected.
     */
    class ProductIdSignal internal constructor(val productId: Int) : CartAction(), ProductIdHolder
    class ProductIdRequest internal constructor(val productId: Int) : CartAction()

    data class AutoOrderToggleClick internal constructor(val isChecked: Boolean) : CartAction()
    data class OrderButtonClick internal constructor(val cartType: DeliveryType) : CartAction()
    class ProductIdEvent internal constructor(val productId: Int) : CartAction()

}
