/*
 * Adds the cart screen's rows to a lazy list, turning each CartListItem in cartData into one list
 * entry whose UI is chosen by a when over its subtype. Every row except the two decoration rows is
 * wrapped in BaseCartItem, with spacing and horizontal padding taken from LocalDimensions. User
 * events go back through CartActions, and the callbacks handed to child composables are remembered
 * on actions so they keep the same instance between recompositions. A null deliveryType becomes
 * DeliveryType.BASE for the product row and the order action, but PaymentRow gets it unchanged,
 * and the receipt row only compares it with EXPRESS.
 */
package app.cart8

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
// left out (app/address/compose, listed): import app.address.compose.AddressTypeSection
import app.address.compose.AutoOrderStatusRow
import app.address.compose.BaseCartItem
import app.bonuses.JalleTroButton
import app.cart3.DeliveryType
import app.cart6.CartActions
import app.cart6.CartListItem
import app.cart9.CartProduct
import app.common.StableList
import app.compose.lambda.DividerWithDefaults
import app.promo.PromoCodeItem
import app.promo.ui.PromoButtonState
import app.promo.ui.PromoInput
import app.receipt.ReceiptContent
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.ui.banner.AppBarBanner
import app.ui.banner.FooterBanner
import app.ui.informers.InformersList
import informers.FreeDeliveryCard as ProductCard
import soltatro.toLegacyOrderType

/**
 * Must be called from a lazy list's content block, since it extends LazyListScope. Rows appear in
 * cartData order, and each row reads only its own item plus the shared deliveryType and actions.
 */
internal fun LazyListScope.cartContent(
    cartData: List<CartListItem>,
    deliveryType: DeliveryType?,
    actions: CartActions
) {
    // Keys are built by KeyMapper from each item together with deliveryType. contentType returns
    // null for every row, so all rows share one content type for composition reuse.
    items(
        items = StableList(cartData),
        key = { KeyMapper(it, deliveryType) },
        contentType = { null },
    ) { data ->
        val dimensions = LocalDimensions.current
        // The color scheme is read once per row and only used for divider line colors.
        val colorScheme = LocalColorScheme.current
        when (data) {
            is CartListItem.Title -> BaseCartItem {
                // left out (app/address/compose AddressTypeSection, listed): AddressTypeSection(
                    // left out: actionType = deliveryType,
                    // left out: modifier = Modifier.fillMaxWidth().padding(horizontal = dimensions.sizeDp16),
                    // left out: withSubtitle = data.isShowSubtitle
                // left out: )
            }

            is CartListItem.Informers -> {
                // Informers get a 14dp gap above them and 12dp horizontal padding.
                BaseCartItem {
                    Spacer(modifier = Modifier.height(dimensions.sizeDp14))
                    InformersList.showInformers(
                        informers = data.informers,
                        modifier = Modifier.padding(horizontal = dimensions.sizeDp12)
                    )
                }
            }

            is CartListItem.ReceiptItem -> {
                BaseCartItem {
                    // Only EXPRESS delivery draws a 16dp gap, a 1dp line-colored divider indented
                    // 12dp at the start, and a 15dp gap above the receipt. A null or any other
                    // delivery type goes straight to ReceiptContent.
                    if (deliveryType == DeliveryType.EXPRESS) {
                        Spacer(modifier = Modifier.height(dimensions.sizeDp16))
                        DividerWithDefaults(
                            modifier = Modifier.padding(start = dimensions.sizeDp12),
                            thickness = 1.dp,
                            color = colorScheme.linesAndBackground.line,
                        )
                        Spacer(modifier = Modifier.height(dimensions.sizeDp15))
                    }

                    // withDivider is fed from data.isLoading, so the receipt's divider flag
                    // follows the loading state. The order type is converted from the row's
                    // autoOrderStatus.
                    ReceiptContent(
                        receipt = data.receipt,
                        withDivider = data.isLoading,
                        orderType = data.autoOrderStatus.toLegacyOrderType()
                    )
                    Spacer(modifier = Modifier.height(dimensions.sizeDp12))
                }
            }

            is CartListItem.UnavailableTitle -> BaseCartItem {
                // left out (UnavailableTitle declared nowhere): CartItemComposables.UnavailableTitle()
            }

            is CartListItem.Product -> {
                BaseCartItem {
                    // With deliveryType null, the product is drawn with cartType BASE.
                    CartProduct(
                        product = data,
                        actions = actions.cartProductActions,
                        cartType = deliveryType ?: DeliveryType.BASE,
                    )
                    // The divider under a product uses DividerWithDefaults' own thickness, unlike
                    // the 1dp receipt divider, and is only drawn when the item asks for it.
                    if (data.isShowDivider) {
                        Spacer(modifier = Modifier.height(dimensions.sizeDp16))
                        DividerWithDefaults(
                            modifier = Modifier.padding(start = dimensions.sizeDp12),
                            color = colorScheme.linesAndBackground.line,
                        )
                    }
                }
            }

            is CartListItem.DecorationHeader -> {
                // Decoration rows skip BaseCartItem. The header adds a 16dp gap only when
                // isShowPadding is set, then renders FooterBanner.
                if (data.isShowPadding) {
                    Spacer(modifier = Modifier.height(dimensions.sizeDp16))
                }
                FooterBanner(
                    modifier = Modifier.padding(horizontal = dimensions.sizeDp16),
                )
            }

            is CartListItem.DecorationFooter -> AppBarBanner(
                modifier = Modifier.padding(horizontal = dimensions.sizeDp16),
            )

            is CartListItem.FreeDeliveryItem -> {
                BaseCartItem {
                    Spacer(modifier = Modifier.height(dimensions.sizeDp12))
                    // ProductCard is the import alias of informers.FreeDeliveryCard. It receives
                    // the whole FreeDeliveryItem, framed by 12dp above and 2dp below.
                    ProductCard(
                        item = data,
                        modifier = Modifier.padding(horizontal = dimensions.sizeDp12)
                    )
                    Spacer(modifier = Modifier.height(dimensions.sizeDp2))
                }
            }

            is CartListItem.BonusesButtonItem -> {
                BaseCartItem {
                    Spacer(modifier = Modifier.height(dimensions.sizeDp20))
                    // Remembered on actions so JalleTroButton gets the same lambda instance
                    // across recompositions and can skip. A new CartActions instance rebuilds it.
                    val jalleTroClickAction = remember(actions) {
                        { availableBonuses: Int, usedBonuses: Int, totalPrice: Int ->
                            actions.jalleTroClickAction(availableBonuses, usedBonuses, totalPrice)
                        }
                    }
                    // The row's fields are passed under different parameter names:
                    // availableBonuses goes to bonusValue, usedBonuses to bonusCount, and
                    // totalPrice to bonusIndex.
                    JalleTroButton(
                        bonusValue = data.availableBonuses,
                        bonusCount = data.usedBonuses,
                        bonusIndex = data.totalPrice,
                        jalleTroClickAction = jalleTroClickAction,
                        modifier = Modifier.padding(horizontal = dimensions.sizeDp12),
                    )
                }
            }

            is CartListItem.OrderButton -> {
                BaseCartItem {
                    // Keyed on deliveryType as well as actions because the lambda captures
                    // deliveryType. Without that key, a remembered lambda would keep sending the
                    // old type after the user switched delivery. For example, with deliveryType
                    // null, a tap calls orderButtonAction(DeliveryType.BASE).
                    val onDeliveryTypeSelected = remember(actions, deliveryType) {
                        { actions.orderButtonAction(deliveryType ?: DeliveryType.BASE) }
                    }
                    // Whether an order can be created comes from the row's isEnabled flag.
                    // isLoading is passed alongside it.
                    PaymentRow(
                        deliveryType = deliveryType,
                        isLoading = data.isLoading,
                        creatingOrderIsAvailable = data.isEnabled,
                        onDeliveryTypeSelected = onDeliveryTypeSelected,
                        modifier = Modifier.padding(horizontal = dimensions.sizeDp12),
                    )
                }
            }

            is CartListItem.PromoCodeItem -> {
                BaseCartItem {
                    Spacer(modifier = Modifier.height(dimensions.sizeDp8))
                    // Both promo callbacks only forward their arguments to CartActions. They are
                    // rebuilt only when a new actions instance arrives.
                    val usePromoCodeAction = remember(actions) {
                        { promoCode: String, buttonState: PromoButtonState ->
                            actions.usePromoCodeButtonAction(promoCode, buttonState)
                        }
                    }
                    val onChangeTextAction = remember(actions) {
                        { value: String ->
                            actions.changePromoCodeValueAction(value)
                        }
                    }

                    // A fresh PromoCodeItem is built from the row on every recomposition, and the
                    // row's inputState becomes its buttonState.
                    PromoInput(
                        promoCodeItem = PromoCodeItem(
                            promoCode = data.promoCode,
                            buttonState = data.inputState,
                            isLoading = data.isLoading,
                            isError = data.isError
                        ),
                        onApplyAction = usePromoCodeAction,
                        onTextValueChangeAction = onChangeTextAction,
                        modifier = Modifier.padding(horizontal = dimensions.sizeDp12)
                    )
                    Spacer(modifier = Modifier.height(dimensions.sizeDp16))
                }
            }

            is CartListItem.AutoOrderToggleItem -> {
                BaseCartItem {
                    Spacer(modifier = Modifier.height(dimensions.sizeDp8))
                    val autoOrderToggleAction = remember(actions) {
                        { value: Boolean ->
                            actions.autoOrderToggleAction(value)
                        }
                    }

                    // A missing discount is shown as 0. The toggle callback forwards the new
                    // Boolean unchanged to autoOrderToggleAction.
                    AutoOrderStatusRow(
                        modifier = Modifier.padding(horizontal = dimensions.sizeDp12),
                        autoOrderStatus = data.status,
                        discount = data.discount ?: 0,
                        onToggle = autoOrderToggleAction,
                        informer = data.informer,
                        isLoading = data.isLoading,
                    )

                    // The 16dp gap below matches the bottom spacing of the promo code row.
                    Spacer(modifier = Modifier.height(dimensions.sizeDp16))
                }
            }
        }
    }
}
