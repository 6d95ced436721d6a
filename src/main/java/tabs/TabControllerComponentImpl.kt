/*
 * Builds the tab host's coordinator and interactor from the application's dependencies and hands
 * them, with the navigation state, navigator holder, analytics and a cart-counter use case, to a
 * TabControllerFragment through inject. The interactor is given the coordinator and reads
 * dependencies.navigationState, as the fragment does.
 */
package tabs

import app.cart5.GetCartCounterFlowUseCase
import navigation.tabs.TabControllerCoordinator
import tabcontainer.TabControllerFragment
import tabcontainer.TabControllerInteractor

/** Builds the tab host's objects from the application component's [TabControllerDependencies]. */
class TabControllerComponentImpl(private val dependencies: TabControllerDependencies) : TabControllerComponent {

    /**
     * Lazy: built on the first inject and reused by every later inject on this component.
     */
    private val coordinator by lazy {
        TabControllerCoordinator(
            dependencies.ciceroneHolder,
            dependencies.navigationState,
            dependencies.router,
            dependencies.analytics(),
        )
    }

    private val interactor by lazy { TabControllerInteractor(coordinator, dependencies.navigationState) }

    override fun inject(fragment: TabControllerFragment) {
        fragment.tabControllerInteractor = interactor
        fragment.tabTypeHolder = dependencies.navigationState
        fragment.navigatorHolder = dependencies.tabNavHolder
        fragment.analytics = dependencies.analytics()
        // A new use case is built on each inject call.
        fragment.cartCounterFlowUseCase = GetCartCounterFlowUseCase(dependencies.cartStore())
        fragment.eventLogger = dependencies.analytics()
    }
}
