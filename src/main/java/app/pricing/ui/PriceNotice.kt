/*
 * Renders one row holding a highlighted price label, a tag icon and a fixed additional-charge
 * caption. The hasLowercasePrefix flag selects the label's background and whether the icon is
 * tinted with the accent color. It also decides how the caption is styled.
 */
package app.pricing.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.sp
import app.R
import app.ui.TestTag
import app.ui.theme.AppTheme
import app.ui.theme.withCaptionStyle
import app.ui.theme.withDisplayStyle
import app.ui.theme.withFontSize12
import app.ui.theme.withGrayColor
import app.ui.theme.withTitleMediumStyle

@Composable
internal fun Content(
    price: String,
    modifier: Modifier = Modifier,
    hasLowercasePrefix: Boolean = false,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // copy(fontSize = 19.sp) runs after the display and caption helpers, so it overrides any
        // size they set. The background is applied before the horizontal padding, so the colored
        // shape also covers that padding.
        Text(
            text = stringResource(R.string.msg_prefix_figure_plus_prefix_charge, price),
            style = AppTheme.typography.body.withDisplayStyle().withCaptionStyle().copy(fontSize = 19.sp),
            modifier = Modifier
                .background(
                    color = if (hasLowercasePrefix) {
                        // The highlight background is used when the flag is true and surface
                        // primary otherwise, and both are drawn in the small theme shape.
                        AppTheme.colorScheme.highlight.background
                    } else {
                        AppTheme.colorScheme.surface.primary
                    },
                    shape = AppTheme.shapes.small
                )
                .padding(horizontal = AppTheme.dimensions.sizeDp4)
                .semantics { testTag = TestTag.PRICE_NOTICE.name },
        )
        Spacer(modifier = Modifier.width(AppTheme.dimensions.sizeDp8))
        Image(
            painterResource(R.drawable.ic_tag),
            null,
            modifier = Modifier.size(AppTheme.dimensions.iconSize),
            colorFilter = if (hasLowercasePrefix) ColorFilter.tint(AppTheme.colorScheme.icons.accent) else null
        )
        Spacer(modifier = Modifier.width(AppTheme.dimensions.sizeDp4))
        // This resource takes no format argument, so the price appears only in the first label.
        Text(
            text = stringResource(R.string.msg_base_plus_prefix_additional_charge),
            style = AppTheme.typography.body.withTitleMediumStyle().let {
                // The two branches change different properties: true sets the gray color but keeps
                // the size from withTitleMediumStyle, while false sets size 12 and keeps the
                // default color.
                if (hasLowercasePrefix) {
                    it.withGrayColor()
                } else {
                    it.withFontSize12()
                }
            }
        )
    }
}
