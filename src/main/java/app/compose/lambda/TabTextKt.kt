/*
 * Renders a full-width row on a faint rounded background, with styled text on the left and a
 * chevron icon at the end.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.withBodyStyle
import app.theme.withFontSize13
import app.theme.withGrayColor

@Composable fun TabText(text : String, modifier : Modifier = Modifier) = LocalColors.current.let {
 // The caller's modifier is applied first. The background is painted before the padding, so the
 // 10% tint of the primary text colour also fills the padded area.
 Row(modifier=modifier.fillMaxWidth().background(color=it.text.primary.copy(alpha=.1f), shape=LocalShapes.current.roundedCorner8dp).padding(all=LocalDimensions.current.sizeDp12),
   horizontalArrangement=Arrangement.Start, verticalAlignment=Alignment.CenterVertically) {
  // A weight of 1 gives the text all the leftover width, so long text wraps instead of pushing the
  // chevron out of the row.
  Text(text = text, modifier = Modifier.weight(weight = 1f), style = LocalTypography.current.body.withGrayColor().withFontSize13().withBodyStyle())
  Spacer(modifier = Modifier.width(width = LocalDimensions.current.sizeDp8))
  // The chevron is decorative, so it carries no content description. It uses the full-strength
  // primary colour that the background shows only faintly.
  Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_chevron_right), contentDescription = null, modifier = Modifier.size(size=LocalDimensions.current.sizeDp24), tint = it.text.primary)
 }
}
