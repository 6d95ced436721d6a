/*
 * Renders a horizontally centered column with the formatted price beside a tag icon on one row,
 * and an optional indented old-price line below it. The hasLowercasePrefix flag drives all of the
 * styling at once. When it is true, the icon is tinted with the accent color and both texts turn
 * gray. When it is false, the icon keeps its drawable colors and the texts use the light color.
 */
package app.pricing.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.R
import app.ui.TestTag
import app.ui.theme.AppTheme
import app.ui.theme.withFontSize13
import app.ui.theme.withGrayColor
import app.ui.theme.withLightColor
import app.ui.theme.withTitleMediumStyle

@Composable
internal fun Content(
    price: String,
    modifier: Modifier = Modifier,
    oldPrice: String? = null,
    hasLowercasePrefix: Boolean = false,
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null content description marks the icon as decorative for accessibility, and a
            // null colorFilter leaves the drawable's own colors.
            Image(
                painterResource(R.drawable.ic_tag),
                null,
                modifier = Modifier.size(AppTheme.dimensions.iconSize),
                colorFilter = if (hasLowercasePrefix) ColorFilter.tint(
                    AppTheme.colorScheme.icons.accent
                ) else null
            )
            Spacer(modifier = Modifier.width(AppTheme.dimensions.sizeDp4))
            // price is inserted as-is as the format argument of the string resource, and the
            // testTag lets UI tests find this text.
            Text(
                text = stringResource(R.string.msg_figure_with_prefix, price),
                style =
                    AppTheme.typography.body.withTitleMediumStyle().withFontSize13().let {
                        if (hasLowercasePrefix) it.withGrayColor() else it.withLightColor()
                    },
                modifier = Modifier.semantics { testTag = TestTag.PRICE_BOTTOM_SHEET.name },
            )
        }
        // Only null hides the old price, so an empty string still renders the prefixed resource
        // text.
        if (oldPrice != null) {
            Text(
                text = stringResource(R.string.msg_figure_with_old_prefix, oldPrice),
                style =
                    AppTheme.typography.body.withFontSize13().let {
                        // Unlike the price line, this style skips withTitleMediumStyle, so the two
                        // lines differ even when the flag is the same.
                        if (hasLowercasePrefix) it.withGrayColor() else it.withLightColor()
                    },
                modifier = Modifier
                    .padding(start = AppTheme.dimensions.textIndent)
                    .semantics { testTag = TestTag.PRICE_BOTTOM_SHEET_OLD.name },
            )
        }
    }
}
