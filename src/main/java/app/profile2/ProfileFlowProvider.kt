/*
 * Exposes the tab coordinator's events as a back-to-first-screen stream: kind 0 routes each event
 * through a collector that emits Unit, and tracker.close() runs on every emission.
 */
package app.profile2

import myorders.BackToMoreProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import navigation.tabs.MoreTabFactory
import tabcontainer.TabCoordinator

class ProfileFlowProvider(
    private val repository: TabCoordinator,
    private val tracker: MoreTabFactory,
) : BackToMoreProvider {

    override fun observeBackToFirstScreen(): Flow<Any?> =
        ProviderFactory(
            0,
            BackToFirstScreenSource(repository.getEventFlow())
        ).onEach { tracker.close() }
}
