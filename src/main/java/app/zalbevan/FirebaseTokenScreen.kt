/*
 * Renders the token section of a debug panel: a heading row with a share icon, then a caption and
 * the token string from a TokenOverride. It keeps no state. It reads the token from its argument
 * and reports the share tap through action for the caller to handle.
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
 * A fixed TokenOverride of the type FirebaseTokenContent takes.
 */
val sampleFirebaseToken = ConfigOverride.TokenOverride(
    token = "firebase token"
  )

@Composable
internal fun FirebaseTokenContent(
  firebase: ConfigOverride.TokenOverride,
  action: (DebugPanelAction) -> Unit
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = LocalDimensions.current.sizeDp8),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = stringResource(id = R.string.debug__debug_panel__heading_token_firebase),
        style = LocalTypography.current.subtitle
      )
      // The tap emits OnShareFirebaseClick with no payload, so the token itself is not sent with
      // the event.
      Icon(
        imageVector = Icons.Filled.Share,
        contentDescription = null,
        modifier = Modifier
          .size(LocalDimensions.current.sizeDp20)
          .clickable(enabled = true, onClick = { action(DebugPanelAction.OnShareFirebaseClick) }),
        tint = LocalColors.current.icons.primary
      )
    }
    Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp4))
    // The caption and the token both use the body style, so only their order and the sizeDp2 gap
    // set them apart.
    Text(
      text = stringResource(id = R.string.debug__debug_panel__firebase_token_button),
      style = LocalTypography.current.body
    )
    Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp2))
    // The token is shown in full with no line limit or truncation, so a long token wraps across
    // several lines.
    Text(
      text = firebase.token,
      style = LocalTypography.current.body
    )
  }
}
