/*
 * Drives a debug panel whose state is a list of config override items, starting empty and filled
 * once at creation by DebugPanelItemsBuilder. handleAction covers five actions. Both share clicks
 * turn one item into text sent as a Share effect. A text edit rewrites the Api item's domain.
 * Choosing an environment saves it, and the flag toggle swaps the edge-to-edge item and stores the
 * flag. Each state change builds a new DebugPanelViewState from currentState rather than editing
 * it in place. The two background jobs run under fixed names with JobStrategy.SKIP and finish by
 * sending an Idle effect.
 */
package app.debugpanel

import app.api.ProductSummary
import app.api.TextSource
import app.base.viewmodel.BaseViewModel
import app.config.ConfigOverride
import app.debug.DebugPanelAction
import app.debug.DebugPanelViewState
import app.debug.ShareState
import app.debugpanel.domain.ApiEnvironmentInteractor
import app.debugpanel.domain.GetCredentialsUseCase
import app.edgetoedge.EdgeToEdgeRepository
import app.edgetoedge.usecase.EdgeToEdgeUseCase
import app.placemark.ContextStringProvider
import app.screen.ScreenDependencies
import app.utils.PreferencesStore as EdgeToEdgeSettings
import app.R
import base.EmptyNavArgs
import androidx.lifecycle.viewModelScope
import coroutines.id.JobPolicy as JobStrategy
import kotlinx.coroutines.launch

class DebugPanelViewModel(
    screenDependencies: ScreenDependencies,
    internal val debugSettings: ProductSummary,
    internal val featureFlags: TextSource,
    internal val changeApiUseCase: GetCredentialsUseCase,
    internal val apiEnvironmentInteractor: ApiEnvironmentInteractor,
    internal val edgeToEdgeRepository: EdgeToEdgeUseCase,
    private val preferencesStore: EdgeToEdgeSettings,
    internal val resourceProvider: ContextStringProvider,
) : BaseViewModel<EmptyNavArgs, DebugPanelAction, DebugPanelViewState, ShareState>(
    DebugPanelViewState(emptyList()),
    screenDependencies,
) {

    init {
        viewModelScope.launch {
            // The builder gets this view model itself. Running in viewModelScope ties its work to
            // the view model's lifetime.
            DebugPanelItemsBuilder(this@DebugPanelViewModel).build()
        }
    }

    override fun handleAction(action: DebugPanelAction) {
        // Puts resourceProvider in scope as the receiver for the getString calls in every branch
        // below.
        with(resourceProvider) {
            when (action) {
                DebugPanelAction.OnShareEnvironmentClick -> {
                    val text = with(currentState) {
                        buildString {
                            // first() throws NoSuchElementException when no AppInfoOverride is
                            // present, for example while items is still the initial empty list.
                            val state = items.filterIsInstance<ConfigOverride.AppInfoOverride>().first()

                            appendLine(getString(R.string.debug_panel_version_title, state.version))
                            appendLine(getString(R.string.debug_panel_device_title, state.device))
                            appendLine(getString(R.string.debug_panel_screen_title, state.screen))
                            appendLine(getString(R.string.debug_panel_domain_title, state.domain))
                            // append rather than appendLine, so the shared text has no trailing
                            // newline; bundleNumber fills the extra-domain line.
                            append(getString(R.string.debug_panel_extra_domain_title, state.bundleNumber))
                        }
                    }
                    sendEffect(ShareState.Share(text))
                }
                DebugPanelAction.OnShareFirebaseClick -> {
                    val text = with(currentState) {
                        // Like the app info share, first() throws if no TokenOverride item exists
                        // yet.
                        val state = items.filterIsInstance<ConfigOverride.TokenOverride>().first()

                        getString(R.string.debug_panel_firebase_token_title, state.token)
                    }
                    sendEffect(ShareState.Share(text))
                }
                is DebugPanelAction.EnvironmentChanged -> {
                    val domain = action.apiEnvironment

                    // Only persists the chosen environment and then signals Idle. The Api item's
                    // text in the list is left as it is.
                    launchJob(viewModelScope, "change_api_job", JobStrategy.SKIP, {
                        apiEnvironmentInteractor.saveApiEnvironment(domain)
                        sendEffect(ShareState.Idle)
                    })
                }
                is DebugPanelAction.TextChanged -> {
                    val text = action.text
                    val items = currentState.items

                    // copy replaces only the domain of each Api item and keeps its other fields.
                    // All other items pass through, so the list's order and size stay the same.
                    // Nothing is saved here.
                    val updatedItemList = items.map {
                        if (it is ConfigOverride.Api) {
                            it.copy(domain = text)
                        } else {
                            it
                        }
                    }
                    setCurrentState(DebugPanelViewState(updatedItemList))
                }
                is DebugPanelAction.FlagToggled -> {
                    val flag = action.flag

                    launchJob(viewModelScope, "edge_to_edge_job", JobStrategy.SKIP, {
                        // Read inside the job, so the list is whatever currentState holds when the
                        // job body runs.
                        val items = currentState.items
                        val updatedItemList = items.map {
                            // A fresh EdgeToEdgeToggle with the new flag takes the old one's place
                            // in the list.
                            if (it is ConfigOverride.EdgeToEdgeToggle) ConfigOverride.EdgeToEdgeToggle(flag) else it
                        }
                        setCurrentState(DebugPanelViewState(updatedItemList))

                        (preferencesStore.repository as EdgeToEdgeRepository).setEdgeToEdge(flag)

                        // Reached only after the state update and the repository write. If the
                        // cast above throws, no Idle is sent.
                        sendEffect(ShareState.Idle)
                    })
                }
            }
        }
    }
}
