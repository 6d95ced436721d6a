/*
 * Renders the scrollable home content for a HomeState.Content: a top gap, an optional slider, the
 * action bar, an optional bonus payment card and the favorites section, in that vertical order.
 * Every click is turned into a UiEvent and passed to the single action callback, so the caller
 * handles all navigation and side effects.
 */
package app.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.ui.OrderActions
import app.events2.HomeState
import app.events2.UiEvent
import app.listeners2.PetshopSliderActions
import app.theme.LocalDimensions
import app.ui.card.PaymentCard
import autoscroll.Slider
import autoscroll.Slides
import ru.teldevex.petshop.domain.profile.models.CardInfo

@Composable
fun CardInfoScreen(
    state: HomeState.Content,
    action: (UiEvent) -> Unit
) {
    // The scroll state is remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Built once without remember keys, so the same actions object is reused on every
    // recomposition and keeps the action lambda it first captured.
    val petshopSliderActions = remember {
        PetshopSliderActions(
            { action(UiEvent.PhoneClick) },
            OrderActions(
                { action(UiEvent.OrderClick) },
                { action(UiEvent.OrderRepeatClick) },
                { action(UiEvent.OrderCancelClick) },
                { action(UiEvent.OrderPayClick) },
                { action(UiEvent.OrderRateClick) }
            ),
            { action(UiEvent.QuestionClick) }
        )
    }

    Column(
        modifier = Modifier
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp16))

        // The slider and its bottom spacer are skipped together when there are no slides, so an
        // empty list leaves no extra gap above the action bar.
        if (state.slides.isNotEmpty()) {
            Slider(state.slides, petshopSliderActions)
            Spacer(modifier = Modifier.height(LocalDimensions.current.sliderBottomSpacing))
        }

        ActionBar(action)

        Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp16))

        // Card fields are copied into locals so the null checks below smart-cast them; the card is
        // shown only when the card and both its number and bonuses are non-null.
        val card = state.bonusesCard
        val cardNumber = card?.cardNumber
        val bonuses = card?.bonuses
        if (cardNumber != null && bonuses != null) {
            // Tapping the card emits UiEvent.Default, and bonuses is converted with toInt()
            // because the card takes an integer balance.
            PaymentCard(
                cardNumber = cardNumber,
                balance = bonuses.toInt(),
                onClick = { action(UiEvent.Default) },
                modifier = Modifier.padding(horizontal = LocalDimensions.current.horizontalPadding)
            )
            Spacer(modifier = Modifier.height(LocalDimensions.current.cardBottomSpacing))
        }

        Content(favoriteCount = state.favoriteCount, action = action)

        Spacer(modifier = Modifier.height(LocalDimensions.current.bottomSpacing))
    }
}

/**
 * Sample state with three favorites, the Slides data and a bonus card.
 */
private val preview = HomeState.Content (
    favoriteCount = 3,
    slides = Slides,
    bonusesCard = CardInfo("12344245", 1234, null, null)
)
