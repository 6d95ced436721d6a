/*
 * Collects the debug panel's rows from the view model's sources and publishes them as one new view
 * state. build runs four suspending steps in a fixed order: app info, token, API environment, then
 * the edge-to-edge toggle. That order is the order of the rows. The state is set only once, after
 * every step has finished, so a step that throws leaves the current state untouched.
 */
package app.debugpanel

import app.config.ConfigOverride
import app.debug.DebugPanelViewState
import app.R

internal class DebugPanelItemsBuilder(private val viewModel: DebugPanelViewModel) {

	suspend fun build() {
		val items = mutableListOf<ConfigOverride>()
		addAppInfoItem(items)
		addTokenItem(items)
		addApiEnvItem(items)
		addEdgeToEdgeItem(items)
		viewModel.setCurrentState(DebugPanelViewState(items = items.toList()))
	}

	private suspend fun addAppInfoItem(items: MutableList<ConfigOverride>) {
		val ai = viewModel.debugSettings
		// An empty result from changeApiUseCase is shown as the default label string instead.
		val info = ConfigOverride.AppInfoOverride(
			version = "2.13 10033",
			device = "${ai.title} ${ai.count}",
			screen = ai.subtitle,
			domain = ai.url,
			bundleNumber = viewModel.changeApiUseCase()
				.ifEmpty { viewModel.resourceProvider.getString(R.string.debugpanel_item_default) },
		)
		items.add(info)
	}

	private suspend fun addTokenItem(items: MutableList<ConfigOverride>) {
		val token = ConfigOverride.TokenOverride(
			token = viewModel.featureFlags.loadText()
		)
		items.add(token)
	}

	private suspend fun addApiEnvItem(items: MutableList<ConfigOverride>) {
		val variants = viewModel.apiEnvironmentInteractor.currentVariants()
		val domain = viewModel.apiEnvironmentInteractor.currentDomain()
		val env = ConfigOverride.Api(apiEnvironmentVariants = variants, domain = domain)
		items.add(env)
	}

	private suspend fun addEdgeToEdgeItem(items: MutableList<ConfigOverride>) {
		val isEnabled = viewModel.edgeToEdgeRepository.isEdgeToEdgeEnabled()
		val edge = ConfigOverride.EdgeToEdgeToggle(isEnabled = isEnabled)
		items.add(edge)
	}
}
