package topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * What a tab root's top bar shows: its title. Written from its caller (the profile screen); the
 * collapsing-bar slots (app.topbar.TopBarSlot's subclasses) are out of the build with collapsing top bar.
 */
class TopBarState(val title: String)

@Composable
fun createTopBarState(title: String): TopBarState = remember(title) { TopBarState(title) }
