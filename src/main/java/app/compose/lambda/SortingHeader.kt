/*
 * Draws a full-width bar with a filter control on the left and a sorting control on the right.
 * Each control is a clickable row that only calls back to the caller. The caller owns all state:
 * it supplies the sorting title, an optional subtitle shown in a round badge next to the filter
 * label, and both click handlers. Nothing is remembered or changed here, so the caller must
 * recompose with new values to update the bar.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.sp
import designsystem.themeColors
import designsystem.themeDimens
import designsystem.themeTypography
import modifiers.clickableItem
import theme.withBoldWeight
import theme.withCaptionStyle
import theme.withJustifiedAlignment
import theme.withLightColor
import theme.withSecondaryColor
import utils.localizedString

@Composable
fun SortingHeader(
    sortingButtonTitle: String,
    sortingButtonSubtitle: String?,
    onFilterButtonClick: () -> Unit,
    onSortingButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the two clickable groups to opposite edges of the full width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click modifier comes before padding, so the tap area also covers the iconSize
        // padding around the icon and label.
        Row(
            modifier = Modifier
                .clickableItem(onFilterButtonClick)
                .padding(themeDimens.iconSize),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Decorative icon with no content description, tinted with the control content colour.
            Icon(
                imageVector = ImageVector.vectorResource(id = 2131165568),
                contentDescription = null,
                modifier = Modifier.size(themeDimens.iconSize),
                tint = themeColors.control.content
            )
            Spacer(modifier = Modifier.width(themeDimens.spacingSmall))
            // The filter label is a fixed localized string, unlike the sorting title, which comes
            // from the caller.
            Text(
                text = localizedString(2131820860),
                style = themeTypography.body.withJustifiedAlignment().withBoldWeight().withSecondaryColor()
            )
            // Round badge, shown only when a subtitle is given
            if (sortingButtonSubtitle != null) {
                // The spacer sits inside the null check, so no gap is left when there is no badge.
                Spacer(modifier = Modifier.width(themeDimens.spacingSmall))
                // The badge is a circle with the same fixed size as an icon, whatever the
                // subtitle's length, with the text centred in it.
                Box(
                    modifier = Modifier
                        .size(themeDimens.iconSize)
                        .background(themeColors.accent.primary, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // 11 sp is set on the copy first, and the caption and light-colour helpers
                    // then apply to that copy.
                    Text(
                        text = sortingButtonSubtitle,
                        style = themeTypography.body.copy(fontSize = 11.sp).withCaptionStyle().withLightColor()
                    )
                }
            }
        }
        // Mirror of the filter group with the label first and the icon after it, using the same
        // padded click area.
        Row(
            modifier = Modifier
                .clickableItem(onSortingButtonClick)
                .padding(themeDimens.iconSize),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = sortingButtonTitle,
                style = themeTypography.body.withJustifiedAlignment().withBoldWeight().withSecondaryColor()
            )
            Spacer(modifier = Modifier.width(themeDimens.spacingSmall))
            // Trailing icon after the title. Like the filter icon, it has no content description.
            Icon(
                imageVector = ImageVector.vectorResource(id = 2131165628),
                contentDescription = null,
                modifier = Modifier.size(themeDimens.iconSize),
                tint = themeColors.control.content
            )
        }
    }
}
