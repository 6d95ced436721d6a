/*
 * Shows one full-width row that pairs the edge-to-edge setting title with a switch bound to an
 * EdgeToEdgeToggle.
 */
package app.zalbevan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.config.ConfigOverride
import app.debug.DebugPanelAction
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.R

/**
 * A sample toggle in the enabled state, of the type EdgeToEdgeContent takes.
 */
val sampleEdgeToEdge = ConfigOverride.EdgeToEdgeToggle(true)

@Composable
internal fun EdgeToEdgeContent(
  edgeToEdge: ConfigOverride.EdgeToEdgeToggle,
  action: (DebugPanelAction) -> Unit
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = LocalDimensions.current.sizeDp8),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = stringResource(id = R.string.debug__debug_panel__setting_edge_to_edge),
      style = LocalTypography.current.subtitle
    )
    // The switch is controlled, so its position follows isEnabled only. onCheckedChange reports
    // the requested value as FlagToggled, and the switch flips only once the caller passes in a
    // new toggle.
    Switch(checked = edgeToEdge.isEnabled, onCheckedChange = { action(DebugPanelAction.FlagToggled(it)) })
  }
}
