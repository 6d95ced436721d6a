/*
 * Applies a newly picked API domain. If it differs from the saved one, it updates every Api row in
 * the state, saves the domain, then sends Idle, which the panel handles by restarting the app.
 */
package app.debugpanel

import app.config.ConfigOverride
import app.debug.DebugPanelViewState
import app.debug.ShareState

private class DomainVariantClickedCoroutine(
	private val viewModel: DebugPanelViewModel,
	private val domain: String,
) {
	suspend fun run() {
		val domain1 = viewModel.apiEnvironmentInteractor.currentDomain()
		if (domain1 != domain) {
			val items = viewModel.currentState.items.map {
				if (it is ConfigOverride.Api) {
					it.copy(domain = domain)
				} else {
					it
				}
			}
			viewModel.setCurrentState(DebugPanelViewState(items = items))
			viewModel.apiEnvironmentInteractor.saveApiEnvironment(domain)
			viewModel.sendEffect(ShareState.Idle)
		}
	}
}
