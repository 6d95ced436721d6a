/*
 * Draws one horizontal price row: an icon, the current price, an optional struck-through second
 * price and an optional bonus label pushed to the far end. Both prices go through the same
 * price_format resource, so they read alike. The enabled flag changes only the icon tint, and text
 * styles stay the same either way. The two price texts align on their first baseline, so the large
 * bold price and the small second price share one text line.
 */
package app.productcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.R
import app.petshop.bonuses.BonusesRow
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.withAccentColor
import app.theme.withBold
import app.theme.withLargeSize
import app.theme.withPrimaryColor
import app.theme.withSecondaryColor
import app.theme.withSmallSize
import app.theme.withStrikethrough

/**
 * text2 is shown only when it is non-null, so an empty string still renders as a formatted price,
 * while titleLabel is hidden when it is null or empty.
 */
@Composable
fun showPrice(
    price: String,
    text2: String?,
    titleLabel: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // CenterVertically applies to the icon, spacers and bonus row; the price texts use
    // alignBy(FirstBaseline) instead.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(R.drawable.ic_price),
            contentDescription = null,
            // В неактивном состоянии иконка перекрашивается
            colorFilter = if (!enabled) ColorFilter.tint(LocalColors.current.icon.inactive) else null,
            modifier = Modifier.size(LocalDimensions.current.iconSize),
        )
        Spacer(Modifier.width(LocalDimensions.current.iconTextSpacing))
        // Отображаем цену с отступом
        Text(
            text = stringResource(R.string.price_format, price),
            style = LocalTypography.current.body.withBold().withLargeSize().withPrimaryColor(),
            modifier = Modifier.alignBy(FirstBaseline).semantics { },
        )
        // Если отображаем старую цену, то обрабатываем слэч, делаем также меньше размер
        if (text2 != null) {
            // This spacer sits inside the null check, so without a second price there is no gap
            // after the main price.
            Spacer(Modifier.width(LocalDimensions.current.priceSpacing))
            Text(
                text = stringResource(R.string.price_format, text2),
                style = LocalTypography.current.body.withSmallSize().withSecondaryColor().withStrikethrough(),
                modifier = Modifier.alignBy(FirstBaseline).semantics { },
            )
        }
        // The weighted spacer takes all leftover width, which pushes the bonus label to the row's
        // end edge.
        Spacer(Modifier.weight(1f))

        // isNullOrEmpty means both null and "" skip the bonus row.
        if (!titleLabel.isNullOrEmpty()) {
            BonusesRow(titleLabel, LocalTypography.current.body.withBold().withSmallSize().withAccentColor())
        }

    }
}
