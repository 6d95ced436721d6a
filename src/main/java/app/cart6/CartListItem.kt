/*
 * Models each row of the cart list as one case of a sealed hierarchy, so a when over rows can
 * cover every case. The classes carry each row's state, and several carry an isLoading flag. Most
 * cases expose a DEFAULT instance with fixed values, and the two data objects hold no state.
 */
package app.cart6

import app.cart3.CartProduct
import app.cart3.Informer
import app.cart3.PromoCode
import app.cart3.ReceiptInfo
import app.promo.ui.PromoButtonState
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType

sealed class CartListItem {

    /**
     * A cart line. engraving is null when none is attached, and by default the row is active, not
     * loading, has no divider and allows more engraving.
     */
    data class Product(
        val cartProduct: CartProduct,
        val isDeleted: Boolean = false,
        val isLoading: Boolean = false,
        val engraving: Engraving? = null,
        val isShowDivider: Boolean = false,
        val isAddMoreEngravingEnabled: Boolean = true,
    ) : CartListItem() {
        companion object {
            /**
             * Built on CartProduct.EMPTY, with every flag left at its declared default.
             */
            val DEFAULT = Product(cartProduct = CartProduct.EMPTY)
        }
    }

    /**
     * promoCode may be null, and inputState, isLoading and isError have no defaults, so every
     * caller must supply them.
     */
    data class PromoCodeItem(
        val promoCode: PromoCode?,
        val inputState: PromoButtonState,
        val isLoading: Boolean,
        val isError: Boolean,
    ) : CartListItem() {
        companion object {
            val DEFAULT = PromoCodeItem(
                promoCode = PromoCode.SAMPLE_PROMO,
                inputState = PromoButtonState.APPLY,
                isLoading = false,
                isError = false,
            )
        }
    }

    /**
     * forFreeDelivery is nullable here, unlike in FreeDeliveryItem, where it is required.
     */
    data class ReceiptItem(
        val receipt: ReceiptInfo,
        val autoOrderStatus: AutoOrderStatusType,
        val forFreeDelivery: Int?,
        val isLoading: Boolean,
    ) : CartListItem() {
        companion object {
            val DEFAULT = ReceiptItem(
                receipt = ReceiptInfo.DEFAULT_RECEIPT_INFO,
                autoOrderStatus = AutoOrderStatusType.OFF,
                forFreeDelivery = null,
                isLoading = false,
            )
        }
    }

    data class FreeDeliveryItem(
        val forFreeDelivery: Int,
        val totalPrice: Int,
        val isLoading: Boolean,
    ) : CartListItem() {
        companion object {
            /**
             * Fixed values: forFreeDelivery is 500 and totalPrice is 1000.
             */
            val DEFAULT = FreeDeliveryItem(
                forFreeDelivery = 500,
                totalPrice = 1000,
                isLoading = false,
            )
        }
    }

    /**
     * Bonus amounts are plain Ints kept beside totalPrice, and the default shows 100 available and
     * none used.
     */
    data class BonusesButtonItem(
        val availableBonuses: Int,
        val usedBonuses: Int,
        val totalPrice: Int,
    ) : CartListItem() {
        companion object {
            val DEFAULT = BonusesButtonItem(
                availableBonuses = 100,
                usedBonuses = 0,
                totalPrice = 1000,
            )
        }
    }

    /**
     * Has no DEFAULT, and the no-argument constructor gives an enabled button that is not loading.
     */
    data class OrderButton(
        val isLoading: Boolean = false,
        val isEnabled: Boolean = true,
    ) : CartListItem()

    /**
     * Title() shows the subtitle unless isShowSubtitle is passed as false.
     */
    data class Title(
        val isShowSubtitle: Boolean = true,
    ) : CartListItem()

    data class AutoOrderToggleItem(
        val status: AutoOrderStatusType,
        val discount: Int?,
        val informer: Informer?,
        val isLoading: Boolean,
    ) : CartListItem() {
        companion object {
            /**
             * The default uses BLOCKED status with a discount of 140 and no informer.
             */
            val DEFAULT = AutoOrderToggleItem(
                status = AutoOrderStatusType.BLOCKED,
                discount = 140,
                informer = null,
                isLoading = false,
            )
        }
    }

    data class Informers(
        val informers: List<Informer>,
    ) : CartListItem() {
        companion object {
            /**
             * Pairs FALLBACK_INFORMER with a copy that replaces only its name and description.
             */
            val DEFAULT = Informers(
                informers = listOf(
                    Informer.FALLBACK_INFORMER,
                    Informer.FALLBACK_INFORMER.copy(
                        name = "Доставка недоступна.",
                        description = "Необходимая сумма заказа от 1 000 ₽, а вес — не более 20 кг"
                    )
                ),
            )
        }
    }

    data class DecorationHeader(
        val isShowPadding: Boolean = true,
    ) : CartListItem() {
        companion object {
            /**
             * Equal to calling the constructor with no arguments, so padding is shown.
             */
            val DEFAULT = DecorationHeader()
        }
    }

    /**
     * As data objects, these stateless rows are singletons, and their toString prints their name.
     */
    data object DecorationFooter : CartListItem()

    data object UnavailableTitle : CartListItem()
}
