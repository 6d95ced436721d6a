/*
 * Shows the vendor code as one clickable row of gray text followed by a small chevron icon, and
 * sends OnVendorCodeClick to the action on a tap. Dimensions, typography and colors are read from
 * theme composition locals at the top, so the row follows the current theme.
 */
package app.cart.variants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.productdetail.state.ProductEvent
import app.theme.Colors
import app.theme.Dimensions
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.Typography
import app.theme.withFontSize13
import app.theme.withGrayColor
import app.theme.withTitleMediumStyle

@Composable
public fun VendorCodeSection(
  vendorCode: String,
  action: (ProductEvent) -> Unit,
  modifier: Modifier = Modifier,
): Unit {
  val dimensions: Dimensions = LocalDimensions.current
  val typography: Typography = LocalTypography.current
  val colors: Colors = LocalColors.current
  // clickable is applied before padding, so the touch area also covers the padding around the text
  // and icon.
  Row(
    modifier = modifier.clickable(enabled = true, onClick = { action(ProductEvent.OnVendorCodeClick) })
      .padding(horizontal = dimensions.sizeDp4, vertical = dimensions.sizeDp2),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    // The vendor code is inserted as the format argument of the string resource.
    val stringResource: String = stringResource(R.string.vendor_code_subtitle, vendorCode)
    Text(
      text = stringResource,
      modifier = Modifier.weight(1.0f, fill = false),
      style = typography.body.withGrayColor().withFontSize13().withTitleMediumStyle(),
    )
    Spacer(modifier = Modifier.width(dimensions.sizeDp4))
    Icon(
      painter = painterResource(R.drawable.ic_chevron_right),
      contentDescription = null,
      modifier = Modifier.size(dimensions.sizeDp13),
      tint = colors.icons.secondary,
    )
  }
}
