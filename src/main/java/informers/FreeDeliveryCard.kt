/*
 * Renders a cart card that tells the shopper how much more to spend for free delivery, or that
 * free delivery is already active, with a progress bar underneath. Both the message and the bar
 * are derived from the item's remaining amount and total price. While the item is loading, the
 * text row and the bar are masked by a placeholder and a spinner is drawn over them.
 */
package informers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.cart6.CartListItem
import formatting.formatPrice
import androidx.compose.material3.CircularProgressIndicator as LoadingIndicator
import modifiers.loadingPlaceholder
import ru.teldevex.petshop.core_ui.R
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.bold
import app.theme.regular

private val previewItem = CartListItem.FreeDeliveryItem(0, 100, false)

@Composable
fun FreeDeliveryCard(
    item: CartListItem.FreeDeliveryItem,
    modifier: Modifier = Modifier
) {
    // A remaining amount of exactly zero switches the card to the activated text, the success
    // colours and a full bar.
    val isFree = remember(item.forFreeDelivery) { item.forFreeDelivery == 0 }
    val title = stringResource(R.string.informers_free_delivery)
    // Share of the free delivery threshold that is already reached
    val percent = remember(item.forFreeDelivery, item.totalPrice) {
        // The filled share is one minus remaining over total, passed through a hundredfold float:
        // 25 remaining of a 100 total gives 0.75. When isFree holds, the bar is simply full and no
        // division happens.
        if (isFree) 1f else ((1 - item.forFreeDelivery.toDouble() / item.totalPrice) * 100).toFloat() / 100
    }

    // Card stacks its content vertically, so the progress bar sits below the centred text box.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .semantics { },
        shape = LocalShapes.current.medium,
        colors = CardDefaults.cardColors(containerColor = LocalColors.current.background),
        elevation = CardDefaults.cardElevation(defaultElevation = LocalDimensions.current.small)
    ) {
        // The box layers its children, so the loading spinner sits centred over the text row
        // rather than beside it.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Row(
                modifier = Modifier
                    .loadingPlaceholder(item.isLoading)
                    .padding(top = LocalDimensions.current.medium, bottom = LocalDimensions.current.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = if (isFree) {
                        // The activated message is the start text, a bold success-coloured middle
                        // phrase, then the end text, joined by single spaces.
                        buildAnnotatedString {
                            append(stringResource(R.string.informers_free_delivery_activated_start))
                            append(" ")
                            withStyle(
                                SpanStyle(
                                    color = LocalColors.current.text.success,
                                    fontWeight = LocalTypography.current.body.bold().fontWeight
                                )
                            ) {
                                append(stringResource(R.string.informers_free_delivery_activated))
                            }
                            append(" ")
                            append(stringResource(R.string.informers_free_delivery_activated_end))
                        }
                    } else {
                        // The pending message is the remaining label followed by the bold
                        // accent-coloured amount still needed.
                        buildAnnotatedString {
                            append(stringResource(R.string.informers_free_delivery_remaining))
                            append(" ")
                            withStyle(
                                SpanStyle(
                                    color = LocalColors.current.text.accent,
                                    fontWeight = LocalTypography.current.body.bold().fontWeight
                                )
                            ) {
                                // The card's title string is passed to the price formatter along
                                // with the remaining value.
                                append(formatPrice(item.forFreeDelivery, title))
                            }
                        }
                    },
                    modifier = Modifier.semantics { },
                    style = LocalTypography.current.body.regular()
                )
            }

            // The spinner appears only while loading, on top of the placeholder-masked row.
            if (item.isLoading) {
                LoadingIndicator()
            }
        }

        // The track uses the card's background colour, so only the filled part stands out; its
        // colour follows isFree, like the text highlight.
        LinearProgressIndicator(
            progress = percent,
            modifier = Modifier
                .height(LocalDimensions.current.small)
                .loadingPlaceholder(item.isLoading)
                .fillMaxWidth(),
            color = if (isFree) LocalColors.current.indicator.success else LocalColors.current.indicator.accent,
            trackColor = LocalColors.current.background
        )
    }
}
