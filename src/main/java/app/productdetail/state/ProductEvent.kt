/*
 * Declares the user actions the product screen can send as view actions, each carrying the index,
 * URL, delivery type, quantity or product id it concerns. Actions without a payload are singleton
 * objects, so they compare by identity. Actions with a payload are plain classes, so two instances
 * holding the same value are not equal. Events that also implement the imported MarkedAction
 * marker form a subset that can be picked out by type checks.
 */
package app.productdetail.state

import app.cart3.DeliveryType2 as DeliveryType
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import auth.AuthRequiredAction as MarkedAction

public sealed interface ProductEvent : ViewAction {

    public data object FetchSuggestGridNextPage : ProductEvent

    public data object FetchSuggestSliderNextPage : ProductEvent

    public class OnIndexClick(
        public val index: Int,
    ) : ProductEvent

    public data object OnNavigationIconClick : ProductEvent

    public data object OnOpenCatalogClick : ProductEvent

    public class OnUrlClick(
        public val url: String,
    ) : ProductEvent

    public class OnTypeSelect(
        public val type: DeliveryType,
    ) : ProductEvent

    public data object OnProductCartClick : ProductEvent, MarkedAction

    /**
     * Carries both the variant index and the chosen delivery type, while OnTypeSelect carries only
     * the type.
     */
    public class OnProductTypeSelect(
        public val index: Int,
        public val type: DeliveryType,
    ) : ProductEvent

    public data object OnProductExpressCartClick : ProductEvent

    /**
     * A plain object rather than a data object, so its toString is the default class-and-hash
     * form, not the bare name.
     */
    public object OnProductRetry : ProductEvent, MarkedAction

    public class OnTypeClick(
        public val type: DeliveryType,
    ) : ProductEvent

    public data object OnProductShareClick : ProductEvent

    public data object OnRefreshClick : ProductEvent, MarkedAction

    public class OnVariantSelect(
        public val index: Int,
    ) : ProductEvent

    /**
     * Carousel scrolling is one of the index-carrying events that also carries the MarkedAction
     * marker.
     */
    public class OnVariantCarouselScroll(
        public val index: Int,
    ) : ProductEvent, MarkedAction

    public class OnVariantImageClick(
        public val index: Int,
    ) : ProductEvent

    public class OnVariantColorClick(
        public val index: Int,
    ) : ProductEvent

    public class OnVariantSizeClick(
        public val index: Int,
    ) : ProductEvent

    public class OnVariantOptionClick(
        public val index: Int,
    ) : ProductEvent, MarkedAction

    public class OnVariantPriceClick(
        public val index: Int,
    ) : ProductEvent

    public class OnVariantStockClick(
        public val index: Int,
    ) : ProductEvent

    public class OnVariantImageZoom(
        public val index: Int,
    ) : ProductEvent

    public class OnVariantDetailClick(
        public val index: Int,
    ) : ProductEvent

    public data object OnVariantScroll : ProductEvent

    public data object OnVariantVendorCodeClick : ProductEvent

    // The events ProductViewModel handles besides the ones above (favorite, package choice, cart
    // counter of the base or express cart, the joint-buying and similar suggestion blocks).
    public data object OnFavoriteClick : ProductEvent
    public class OnPackageClick(public val variantId: Int) : ProductEvent
    public class OnCartIncreaseClick(public val cartType: DeliveryType) : ProductEvent
    public class OnCartDecreaseClick(public val cartType: DeliveryType) : ProductEvent
    /**
     * Carries an explicit quantity with the cart it applies to, while the increase and decrease
     * events carry only the cart type.
     */
    public class OnCartQuantityChange(public val quantity: Int, public val cartType: DeliveryType) : ProductEvent
    public class OnJointBuyingPlusClick(public val productId: Int) : ProductEvent
    public class OnJointBuyingMinusClick(public val productId: Int) : ProductEvent
    public class OnJointBuyingCartClick(public val productId: Int) : ProductEvent
    public class OnJointBuyingProductClick(public val productId: Int) : ProductEvent
    public class OnSimilarPlusClick(public val productId: Int) : ProductEvent
    public class OnSimilarMinusClick(public val productId: Int) : ProductEvent
    public class OnSimilarCartClick(public val productId: Int) : ProductEvent
    public class OnSimilarProductClick(public val productId: Int) : ProductEvent
}
