/*
 * Renders a tappable location card from LocationSelectorViewState: a full-width divider line on
 * top, then a row holding the state's title and a trailing icon. Only the title is read from the
 * state. A tap anywhere on the card sends OnLocationSelectorClick through action. The card keeps
 * no state of its own; what it shows follows the state passed in on each composition.
 */
package app.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme
import app.location3.LocationSelectorEvent
import app.location3.LocationSelectorViewState
import app.theme.withBodyStyle
import app.theme.withTitleMediumStyle
import androidx.compose.foundation.clickable as balanceCardActions
import androidx.compose.ui.draw.clip as clipShape
import ru.teldevex.petshop.R

@Composable
fun BalanceCard(
    state: LocationSelectorViewState,
    action: (LocationSelectorEvent) -> Unit
) {
    // Theme dimensions and colours are read once into locals and reused throughout the layout
    // below.
    val dimensions = AppTheme.dimensions
    val colors = AppTheme.colors

    // Only the bottom corners are rounded, so the card sits flush against whatever is above it.
    // Clip comes before background and click handling, so both the colour and the click indication
    // stay inside the rounded shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clipShape(
                RoundedCornerShape(
                    bottomEnd = dimensions.sizeDp12,
                    bottomStart = dimensions.sizeDp12
                )
            )
            .background(colors.background)
            .balanceCardActions { action(LocationSelectorEvent.OnLocationSelectorClick) }
            .semantics { },
        verticalArrangement = Arrangement.Top
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = colors.linesAndBackground.line
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensions.sizeDp16, vertical = dimensions.sizeDp12),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, fill = false) lets the title shrink to leave room for the spacer and icon
            // without stretching. A long title is cut to one line with an ellipsis, while a short
            // one lets SpaceBetween push the icon to the far end.
            Text(
                text = state.title,
                modifier = Modifier
                    .weight(1f, fill = false)
                    .semantics { },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body.withBodyStyle().withTitleMediumStyle()
            )

            Spacer(Modifier.width(dimensions.sizeDp8))

            // The icon is decorative, with a null content description, and is tinted with the
            // primary text colour instead of its own colours.
            Icon(
                painter = painterResource(R.drawable.ic_rarity_mythical),
                contentDescription = null,
                modifier = Modifier.size(dimensions.sizeDp24),
                tint = colors.text.primary
            )
        }
    }
}
