/*
 * Renders BalanceCard with location selector state. In preview mode it uses a fixed sample state
 * and a no-op action handler; otherwise it builds the state from a view model created by
 * LocationSelectorViewModelFactory, which recomposes the card as the view model's state flow
 * emits.
 */
package app.location_selector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.viewmodel.compose.viewModel
import app.balance.BalanceCard
import app.location3.LocationSelectorViewState

@Composable
public fun LocationSelectorScreen(title: String? = null) {
    val isPreview = LocalInspectionMode.current
    val state: LocationSelectorViewState
    if (isPreview) {
        state = LocationSelectorViewState("Москва")
        BalanceCard(state, {})
    } else {
        val context = LocalContext.current
        // The title is used only as the view model key, so screens with different titles get
        // separate view models and a null title uses the default key.
        val key = title
        val factory = LocationSelectorViewModelFactory(context)
        val viewModel: LocationSelectorViewModel = viewModel(
            key = key,
            factory = factory
        )
        state = viewModel.stateFlow.collectAsState().value
        // The bound reference is remembered so recompositions reuse one lambda until the view
        // model changes.
        val onAction = remember(viewModel) { viewModel::handleAction }
        BalanceCard(state, onAction)
    }
}
