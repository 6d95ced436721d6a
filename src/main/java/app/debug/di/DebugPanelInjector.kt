/*
 * Contract that exposes a DebugPanelViewModel and a bind step taking a DebugPanelFragment.
 */
package app.debug.di

import app.debugpanel.DebugPanelViewModel
import ru.midabex.app.feature_debug_panel.screen.DebugPanelFragment

interface DebugPanelInjector {
    val viewModel: DebugPanelViewModel

    fun bind(fragment: DebugPanelFragment)
}
