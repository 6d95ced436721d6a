package app.shop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.ui.OrderActions
import app.common.ui.OrderCard
import app.listeners2.Slide
import app.ui.brands.CategoryList
import ru.midabex.app.R
import ru.teldevex.petshop.network.models.type.OrderStatusCode

/**
 * The catalog home's content, written from its caller (CatalogScreen): the slides (banners and active orders) and
 * the category grid (app.ui.brands.CategoryList, three a row); an order's slide is its card (app.common.ui.OrderCard) with the
 * pickup point, the courier, the tracking number and the payment under it; a tap sends the banner, the order, a pickup order's point, the courier's phone, the tracking number
 * or the category to the view model.
 */
@Composable
fun Content(state: SearchState.Content, onEvent: (ScreenEvent) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize().testTag("catalog_content")) {
        items(state.slides) { slide ->
            when (slide) {
                is Slide.BannerSlide -> Text(
                    text = slide.banner.entityData.firstOrNull()?.name.orEmpty(),
                    modifier = Modifier.fillMaxWidth().clickable { onEvent(ScreenEvent.OnBannerClick(slide.banner)) }.padding(16.dp),
                )
                is Slide.OrderSlide -> Column {
                    // The order card (its status, delivery date and line, goods, price and bonuses); a tap opens the order.
                    Box(Modifier.padding(16.dp)) { OrderCard(slide.order, OrderActions(
                        onOrderClick = { onEvent(ScreenEvent.OnOrderClick(it)) },
                        onPayClick = { onEvent(ScreenEvent.OnPayButtonClick(it)) },
                        onTrackingNumberClick = { onEvent(ScreenEvent.OnTrackingNumberClick(it, slide.order.delivery.carrier.url)) },
                        onPhoneClick = { onEvent(ScreenEvent.OnPhoneClick(it)) },
                        onAddressClick = { order -> order.delivery.pickupDetails?.terminal?.let { onEvent(ScreenEvent.OnAddressClick(order.delivery.carrier.id, it.id)) } },
                    )) }
                    // A pickup order's point: its carrier and terminal open the pickup sheet.
                    slide.order.delivery.typePickup?.terminal?.let { terminal ->
                        Text(
                            text = terminal.name,
                            modifier = Modifier.fillMaxWidth()
                                .clickable { onEvent(ScreenEvent.OnAddressClick(slide.order.delivery.carrier.id, terminal.id)) }
                                .padding(horizontal = 16.dp),
                        )
                    }
                    // A courier order on its way: the courier's name and phone, a tap calls (OrderCard's rule: while delivering).
                    slide.order.delivery.typeCourier?.courierInformation?.takeIf {
                        slide.order.orderStatus.code == OrderStatusCode.DELIVERING && !it.name.isNullOrEmpty() && !it.phone.isNullOrEmpty()
                    }?.let { courier ->
                        Text(
                            text = "${courier.name}, ${courier.phone}",
                            modifier = Modifier.fillMaxWidth().clickable { onEvent(ScreenEvent.OnPhoneClick(courier.phone!!)) }.padding(horizontal = 16.dp),
                        )
                    }
                    // The carrier's tracking number: a tap copies it and opens the carrier's page (its url) when it has one.
                    (slide.order.delivery.typeCourier?.trackingNumber ?: slide.order.delivery.typePickup?.trackingNumber)?.takeIf { it.isNotEmpty() }?.let { number ->
                        Text(
                            text = number,
                            modifier = Modifier.fillMaxWidth()
                                .clickable { onEvent(ScreenEvent.OnTrackingNumberClick(number, slide.order.delivery.carrier.url)) }
                                .padding(horizontal = 16.dp),
                        )
                    }
                    // An unpaid order waiting for its payment by the chosen payment type is paid from its slide (the card pays one with none).
                    if (!slide.order.paid && slide.order.orderStatus.code == OrderStatusCode.WAITING_PAYMENT && slide.order.payment != null) Text(
                        text = stringResource(R.string.pay),
                        modifier = Modifier.clickable { onEvent(ScreenEvent.OnPayButtonClick(slide.order)) }.padding(16.dp),
                    )
                }
            }
        }
        item { CategoryList(categories = state.categories, action = onEvent) }
    }
}
