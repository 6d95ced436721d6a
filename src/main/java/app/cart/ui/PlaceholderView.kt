/*
 * Fills a column with two full-width blocks of equal fixed height, separated by the theme's
 * section spacing.
 */
package app.cart.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.placeholder.Placeholder
import app.theme.LocalDimensions

@Composable
fun ColumnScope.renderPlaceholder() {
  // A plain Int turned into dp at each use, so both blocks come out 100 dp tall.
  val height = 100
  Placeholder(Modifier.fillMaxWidth().height(height.dp))
  Spacer(Modifier.height(LocalDimensions.current.sectionSpacing))
  Placeholder(Modifier.fillMaxWidth().height(height.dp))
}
