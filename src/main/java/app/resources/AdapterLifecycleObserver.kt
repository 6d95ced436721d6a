package app.resources

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class AdapterLifecycleObserver(
    private val adapterDelegate: AdapterDelegate<RecyclerView.Adapter<*>>
) : DefaultLifecycleObserver {

    /*
        Use Create state to initialize fields.
        Every new view lifecycle of the fragment gets its own detach observer.
    */
    override fun onCreate(owner: LifecycleOwner) {
        // The adapter is built once per fragment instance, so it outlives view recreation and
        // keeps its state.
        adapterDelegate.adapter = adapterDelegate.adapterProvider()
        // Observing with the fragment as owner registers one detach observer for every new view
        // lifecycle; a null owner means no view and is skipped.
        adapterDelegate.fragment.viewLifecycleOwnerLiveData.observe(adapterDelegate.fragment) { viewLifecycleOwner ->
            viewLifecycleOwner?.lifecycle?.addObserver(AdapterDetachObserver(adapterDelegate))
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Attaches the adapter to the RecyclerView when the view is created and detaches it when the view is destroyed.
     */
    class AdapterDetachObserver(
        private val adapterDelegate: AdapterDelegate<RecyclerView.Adapter<*>>
    ) : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            // Only when attached is true is the adapter set; otherwise the caller wires it up
            // itself.
            if (adapterDelegate.attached) adapterDelegate.recyclerViewProvider().adapter = adapterDelegate.adapter
        }

        override fun onPause(owner: LifecycleOwner) {
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Clearing the adapter on view destroy stops the RecyclerView from holding the old
            // view hierarchy after the view is gone.
            adapterDelegate.recyclerViewProvider().adapter = null
        }

        override fun onStop(owner: LifecycleOwner) {
        }
    }
}
