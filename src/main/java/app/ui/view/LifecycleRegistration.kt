package app.ui.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.order.history.OrdersAdapter
import androidx.paging.CombinedLoadStates as LoadStates

/**
 * Adds listener to registry in onCreate and removes it in onDestroy; onStop and onPause do nothing.
 * (R8's h/l are onCreate/onPause, the shape of app.resources.AdapterLifecycleObserver; paging.LoadStates is
 * androidx.paging.CombinedLoadStates; the adapter's differ.loadStateManager.listeners.remove is removeLoadStateListener.)
 */
public class LifecycleRegistration(
    private val registry: OrdersAdapter,
    private val listener: (LoadStates) -> Unit,
) : DefaultLifecycleObserver {

    public override fun onCreate(owner: LifecycleOwner) {
        registry.addLoadStateListener(listener)
    }

    public override fun onDestroy(owner: LifecycleOwner) {
        // Removes the same instance that was added, so nothing is delivered after destroy.
        registry.removeLoadStateListener(listener)
    }

    public override fun onStop(owner: LifecycleOwner) = Unit
    public override fun onPause(owner: LifecycleOwner) = Unit
}
