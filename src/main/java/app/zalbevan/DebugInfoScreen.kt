/*
 * Renders the app-info section of a debug panel: a heading row with a share icon, then five label
 * and value rows for version, device, screen, environment domain and bundle number, all read from
 * an AppInfoOverride. The content keeps no state and does no sharing itself. It reports taps by
 * calling action, so the caller decides what a share does. Spacing, colors and text styles come
 * from the LocalDimensions, LocalColors and LocalTypography composition locals.
 */
package app.zalbevan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.config.ConfigOverride
import app.debug.DebugPanelAction
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.R

/**
 * A fixed AppInfoOverride of the shape DebugInfoContent takes; nothing in this file reads it.
 */
val sampleDeviceInfo = ConfigOverride.AppInfoOverride(
    version = "1.3.2 (10010)",
    device = "Pixel 7a, 33",
    screen = "2300x1080",
    domain = "test11",
    bundleNumber = "6669997766"
  )

@Composable
internal fun DebugInfoContent(
  environment: ConfigOverride.AppInfoOverride,
  action: (DebugPanelAction) -> Unit
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = LocalDimensions.current.sizeDp8),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // SpaceBetween pushes the heading to the start and the share icon to the end of the full-width
    // row.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = stringResource(R.string.debug__debug_panel__heading_app_info),
        style = LocalTypography.current.subtitle
      )
      // Tapping the icon only emits OnShareEnvironmentClick through action, and the event carries
      // none of the shown values.
      Icon(
        imageVector = Icons.Filled.Share,
        contentDescription = null,
        modifier = Modifier
          .size(LocalDimensions.current.sizeDp20)
          .clickable(enabled = true, onClick = { action(DebugPanelAction.OnShareEnvironmentClick) }),
        tint = LocalColors.current.icons.primary
      )
    }
    Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp4))
    InfoRow(stringResource(R.string.debug__debug_panel__app_info_version), environment.version)
    Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp2))
    InfoRow(stringResource(R.string.debug__debug_panel__app_info_device), environment.device)
    Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp2))
    InfoRow(stringResource(R.string.debug__debug_panel__app_info_screen), environment.screen)
    Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp2))
    InfoRow(stringResource(R.string.debug__debug_panel__app_info_env), environment.domain)
    Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp2))
    // orEmpty turns a null bundle number into an empty string, so the value column stays blank
    // while its label still shows.
    InfoRow(stringResource(R.string.debug__debug_panel__app_info_token), environment.bundleNumber.orEmpty())
  }
}

/**
 * Lays out one label beside its value with weights 1 and 2. On a 300dp row the label gets 100dp
 * and the value gets 200dp, and long text wraps within its own share.
 */
@Composable
internal fun InfoRow(
  label: String,
  value: String
) {
  // Top alignment keeps a one-line label level with the first line of a value that wraps.
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    Text(
      text = label,
      modifier = Modifier.weight(1f),
      style = LocalTypography.current.body
    )
    Text(
      text = value,
      modifier = Modifier.weight(2f),
      style = LocalTypography.current.body
    )
  }
}
