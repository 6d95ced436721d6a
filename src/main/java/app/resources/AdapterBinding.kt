package app.resources

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Delegates adapter lifecycle to a Fragment lifecycle.
 *
 * Adapter is attached to recyclerView when the fragment's view is created and detached when the view is destroyed.
 *
 * @param adapterProvider A producer function for the adapter instance.
 * @param recyclerViewProvider A producer function for the recyclerView owning the adapter instance.
 * @return [AdapterDelegate] instance.
 */
fun <T: RecyclerView.Adapter<*>> Fragment.fragmentAdapterDelegate(
    adapterProvider: () -> T,
    recyclerViewProvider: () -> RecyclerView
): AdapterDelegate<T> = AdapterDelegate(
    this,
    adapterProvider,
    recyclerViewProvider,
    true)
