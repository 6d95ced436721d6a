package app.events2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.badge.position.BadgePosition
import app.listeners2.Slide
import app.theme.AppTheme
import coil.compose.AsyncImage
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.OrderStatusCode

/**
 * The profile's content: the slider's banners, the menu (my orders, my data, favorites with their count, buy again),
 * the bonus card when it has a number and a balance, and the vet cabinet and goods return items. Every tap goes to
 * [onEvent]. Written from its caller (ProfileScreen) and the events of [UiEvent]; the decompiled
 * app/orders/ui/CardInfoScreen is the same screen of another version (its events and parts are not this contract's).
 * The order slides' cards (orders.UpcomingOrderCard) are declared nowhere: a slide is its number and its pay button.
 */
@Composable
fun Content(state: HomeState.Content, onEvent: (UiEvent) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        state.slides.filterIsInstance<Slide.BannerSlide>().forEach { slide ->
            AsyncImage(
                model = slide.banner.image,
                contentDescription = slide.banner.entityData.firstOrNull()?.name,
                modifier = Modifier.fillMaxWidth().height(160.dp).padding(horizontal = 16.dp, vertical = 8.dp)
                    .clickable { onEvent(UiEvent.OnBannerClick(slide.banner)) },
            )
        }
        // The active orders' slides (their card, orders.UpcomingOrderCard, is declared nowhere): the number opens the order,
        // an unpaid order waiting for its payment is paid from its slide (as the catalog home's app.shop.Content).
        state.slides.filterIsInstance<Slide.OrderSlide>().forEach { slide ->
            Item(slide.order.orderNumber.orEmpty()) { onEvent(UiEvent.OnOrderClick(slide.order)) }
            if (!slide.order.paid && slide.order.orderStatus.code == OrderStatusCode.WAITING_PAYMENT) {
                Item(stringResource(R.string.pay)) { onEvent(UiEvent.OnPayButtonClick(slide.order)) }
            }
        }
        Item(stringResource(R.string.profile_my_orders)) { onEvent(UiEvent.OnMyOrdersClick(BadgePosition.Top)) }
        Item(stringResource(R.string.profile_my_data)) { onEvent(UiEvent.OnMyDataClick(BadgePosition.Top)) }
        Item(stringResource(R.string.profile_favorites), state.favoriteCount?.toString()) { onEvent(UiEvent.OnFavoriteClick(BadgePosition.Top)) }
        Item(stringResource(R.string.profile_buy_again)) { onEvent(UiEvent.OnBuyAgainClick) }
        val card = state.bonusesCard
        val cardNumber = card?.cardNumber
        val bonuses = card?.bonuses
        if (cardNumber != null && bonuses != null) {
            Item(stringResource(R.string.profile_bonus_card, cardNumber), stringResource(R.string.profile_bonuses, bonuses)) {
                onEvent(UiEvent.OnBonusesCardClick)
            }
        }
        Item(stringResource(R.string.profile_vet_cabinet)) { onEvent(UiEvent.OnVetCabinetClick) }
        Item(stringResource(R.string.profile_goods_return)) { onEvent(UiEvent.OnGoodsReturnClick) }
    }
}

@Composable
private fun Item(title: String, value: String? = null, onClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp)) {
        Text(text = title, style = AppTheme.typography.body, modifier = Modifier.weight(1f))
        if (value != null) Text(text = value, style = AppTheme.typography.body)
    }
}
