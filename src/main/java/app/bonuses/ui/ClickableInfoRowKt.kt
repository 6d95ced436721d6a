/*
 * Draws a full-width tappable container. A weighted column on the left holds one line with an
 * icon, the given value in a chip and a fixed label, with a caption under that line, and a
 * trailing icon sits at the right edge. A tap anywhere in the row calls onClick, and all colours,
 * shapes, sizes and text styles come from the shared theme objects.
 */
package app.bonuses.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.theme.withDarkColor
import app.theme.withFontSize17
import app.theme.withGrayColor
import app.theme.withResetStyle
import app.theme.withSubtitleStyle
import app.theme.withTitleMediumStyle
import designsystem.appColors
import designsystem.appDimens
import designsystem.appShapes
import designsystem.appTypography
import modifiers.customClickable

@Composable
public fun ClickableInfoRow(value: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
  // Background comes before the clickable and the clickable comes before the padding, so both the
  // fill and the tap area cover the padding as well.
  Row(
    modifier
      .fillMaxWidth()
      .background(appColors.containerBrush, appShapes.container)
      .customClickable(onClick)
      .padding(appDimens.containerPadding),
    Arrangement.SpaceBetween,
    Alignment.CenterVertically
  ) {
    // Weight 1 gives the column all the width left over after the trailing icon, which keeps that
    // icon pinned to the right edge.
    Column(Modifier.weight(1f)) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
          painterResource(2131165600),
          null,
          Modifier.width(appDimens.iconWidth).height(appDimens.iconHeight),
          appColors.icons.primary
        )
        Spacer(Modifier.width(appDimens.spacingSmall))
        // The chip background and shape wrap only the value text, and only horizontal padding is
        // added, so the chip is as tall as the text.
        Text(
          value,
          Modifier
            .background(appColors.chips.background, appShapes.chip)
            .padding(horizontal = appDimens.chipPaddingHorizontal)
            .semantics { },
          style = appTypography.body.withFontSize17().withDarkColor().withResetStyle()
        )
        Spacer(Modifier.width(appDimens.spacingMedium))
        // Static label beside the value, styled gray to set it apart from the dark value text.
        Text(
          stringResource(2131820853),
          Modifier.semantics { },
          style = appTypography.body.withFontSize17().withGrayColor().withResetStyle()
        )
      }
      Spacer(Modifier.height(appDimens.spacingSmall))
      Text(
        stringResource(2131820852),
        style = appTypography.caption.withSubtitleStyle().withGrayColor().withTitleMediumStyle().withResetStyle()
      )
    }
    Spacer(Modifier.height(appDimens.spacingMedium))
    Icon(
      painterResource(2131165500),
      null,
      tint = appColors.icons.primary
    )
  }
}
