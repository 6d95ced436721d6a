/*
 * Assembles a scrollable screen from a Content state: a caller-supplied slot, an optional payment
 * card, the city card, a section heading and the row of information chips. User interactions
 * become ScreenEvent values passed to the single action callback; the screen keeps no state of its
 * own apart from the scroll position.
 */
package app.productdetail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.contract.ScreenEvent
import app.screen.contract.ScreenState
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.headerStyle
import app.ui.card.PaymentCard
import androidx.compose.ui.res.stringResource
import ru.teldevex.petshop.domain.profile.models.CardInfo
import ru.teldevex.petshop.network.models.location.CityInfo

private val previewState = ScreenState.Content(
    cardInfo = CardInfo.EMPTY,
    cityInfo = CityInfo.MOSCOW,
    favoritesCount = "15",
)

@Composable
fun CitySelector(
    state: ScreenState.Content,
    action: (ScreenEvent) -> Unit,
    citySelectorContent: @Composable () -> Unit,
) {
    // rememberScrollState keeps the scroll offset across recompositions, so the position survives
    // state updates.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
    ) {
        // The slot is composed first, so whatever the caller passes sits at the top of the
        // scrolled content.
        citySelectorContent()

        // The payment card appears only when cardInfo, its cardNumber and its bonuses are all
        // non-null; if any is null the card is skipped with no placeholder.
        state.cardInfo?.let { cardInfo ->
            cardInfo.cardNumber?.let { cardNumber ->
                cardInfo.bonuses?.let { bonuses ->
                    PaymentCard(
                        cardNumber = cardNumber,
                        bonuses = bonuses,
                        onReplace = { action(ScreenEvent.BonusesCardClick) },
                        modifier = Modifier.padding(
                            horizontal = LocalDimensions.current.sizeDp16,
                            vertical = LocalDimensions.current.sizeDp8,
                        ),
                    )
                }
            }
        }
        // A missing city gives an empty name and, through == true, showOffices false;
        // favoritesCount becomes the card title.
        CityCardContent(title = state.favoritesCount, city = state.cityInfo?.shortName.orEmpty(), showOffices = state.cityInfo?.hasOffices == true, action = action)
        Text(
            text = stringResource(2131821068),
            style = LocalTypography.current.title.headerStyle(),
            modifier = Modifier.padding(
                start = LocalDimensions.current.sizeDp16,
                top = LocalDimensions.current.sizeDp24,
            ),
        )
        // Each chip tap is wrapped as InformationClick carrying the tapped chip.
        ChipRow(
            modifier = Modifier
                .padding(top = LocalDimensions.current.sizeDp12)
                .fillMaxWidth(),
            onChipClick = { chip -> action(ScreenEvent.InformationClick(chip)) },
        )
        Spacer(Modifier.height(LocalDimensions.current.sizeDp24))
    }
}
