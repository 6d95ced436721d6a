package app.ui.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.order.history.OrdersAdapter
import paging.LoadStates

/**
 * Adds listener to registry in h and removes it in onDestroy; onStop and l do nothing.
 */
public class LifecycleRegistration(
    private val registry: OrdersAdapter,
    private val listener: (LoadStates) -> Unit,
) : DefaultLifecycleObserver {

    public override fun h(owner: LifecycleOwner) {
        registry.addLoadStateListener(listener)
    }

    public override fun onDestroy(owner: LifecycleOwner) {
        // Removes the same instance that was added, so nothing is delivered after destroy.
        registry.differ.loadStateManager.listeners.remove(listener)
    }

    public override fun onStop(owner: LifecycleOwner) = Unit
    public override fun l(owner: LifecycleOwner) = Unit
}
