/*
 * Draws a full-width clickable card. It shows a title, a badge icon, the given value in a
 * highlighted chip, a caption below, and a trailing icon at the end. The caller supplies the value
 * text and the click handler. All colours, sizes, shapes and text styles come from AppTheme, and
 * the title styles are scaled.
 */
package app.bonuses.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.theme.AppTheme
import app.theme.accentColor
import app.theme.bold
import app.theme.primaryColor
import app.theme.scaled
import app.theme.semiBold
import app.ui.modifier.appClickable

@Composable
fun BonusValueCards(value: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, then the width, the click handler, the brush
    // background and the padding. This order makes the padded area part of the click target and
    // lets the brush fill the whole large shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .appClickable(onClick)
            .background(brush = AppTheme.colors.buttonBackground, shape = AppTheme.shapes.large)
            .padding(AppTheme.dimens.cardPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets this column take all width left over after the spacer and trailing icon,
        // so the icon stays pinned to the end.
        Column(modifier = Modifier.weight(1f)) {
            // Title, badge icon and the bonus value chip
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2131820786),
                    style = AppTheme.typography.title.bold().primaryColor().scaled()
                )
                Spacer(Modifier.width(AppTheme.dimens.spacingXs))
                // A null contentDescription leaves this badge out of accessibility output, since
                // the text already carries the meaning.
                Icon(
                    imageVector = ImageVector.vectorResource(2131165600),
                    contentDescription = null,
                    modifier = Modifier
                        .width(AppTheme.dimens.badgeIconWidth)
                        .height(AppTheme.dimens.badgeIconHeight),
                    tint = AppTheme.colors.icons.primary
                )
                Spacer(Modifier.width(AppTheme.dimens.spacingS))
                // The value is bold and accent-coloured, so it stands out from the
                // primary-coloured title.
                val valueStyle = AppTheme.typography.title.bold().accentColor().scaled()
                // Background comes before padding, so the highlight also covers the horizontal
                // chip padding.
                Text(
                    text = value,
                    modifier = Modifier
                        .background(AppTheme.colors.fills.highlight, AppTheme.shapes.small)
                        .padding(horizontal = AppTheme.dimens.chipPadding)
                        .semantics { testTag = "bonus_value_button_value" },
                    style = valueStyle
                )
            }
            Spacer(Modifier.height(AppTheme.dimens.spacingS))
            // The caption has a test tag, so UI tests can find it apart from the value chip.
            Text(
                text = stringResource(2131820785),
                modifier = Modifier.semantics { testTag = "bonus_value_button_subtitle" },
                style = AppTheme.typography.caption.primaryColor().semiBold().scaled()
            )
        }
        Spacer(Modifier.width(AppTheme.dimens.spacingXs))
        // The trailing icon is decorative and has no description.
        Icon(
            painter = painterResource(2131165500),
            contentDescription = null,
            tint = AppTheme.colors.icons.primary
        )
    }
}
