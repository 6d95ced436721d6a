package app.topbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import topbar.TopBarState

/**
 * Draws a tab root's top bar: its title. Written from its caller (the profile screen).
 */
@Composable
fun TopBarSlot(topBarState: TopBarState) {
    Text(text = topBarState.title, style = AppTheme.typography.title, modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.sizeDp16))
}
