/*
 * Serves a RecyclerView adapter as a fragment property delegate; an observer added at construction
 * fills adapter on create, and earlier reads throw.
 */
package app.resources

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty

class AdapterDelegate<T : RecyclerView.Adapter<*>>(
    val fragment: Fragment,
    val adapterProvider: () -> T,
    val recyclerViewProvider: () -> RecyclerView,
    val attached: Boolean
) {
    var adapter: T? = null

    init {
        // The unchecked cast lets one observer type serve any adapter type.
        val inst = AdapterLifecycleObserver(this  as  AdapterDelegate<RecyclerView.Adapter<*>>)
        fragment.lifecycle.addObserver(inst)
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        requireNotNull(adapter) { "RecyclerView.Adapter is not initialized in $thisRef" }
}
