/*
 * Property delegate that gives a fragment one RecyclerView adapter across view recreations. The
 * adapter is built in the fragment's onCreate; each new view lifecycle owner then gets an observer
 * that sets the adapter on the RecyclerView when the view is created, only if attachOnStart is
 * set, and clears it when the view is destroyed. Reads must therefore come after the fragment's
 * onCreate.
 */
package ru.teldevex.petshop.core_ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty

class SafeAdapterDelegate<T : RecyclerView.Adapter<*>>(
    private val fragment: Fragment,
    private val adapterProvider: () -> T,
    private val recyclerViewProvider: () -> RecyclerView,
    private val attachOnStart: Boolean,
) {
    /**
     * Null until the fragment lifecycle reaches CREATED; from then on it holds the same instance
     * for the whole fragment life.
     */
    private var adapter: T? = null

    init {
        fragment.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    adapter = adapterProvider()
                    // Observed with the fragment as owner, so a fresh observer is registered for
                    // every view the fragment inflates, while the adapter stays the same.
                    fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
                        owner.lifecycle.addObserver(
                            object : DefaultLifecycleObserver {
                                override fun onCreate(owner: LifecycleOwner) {
                                    if (attachOnStart) {
                                        recyclerViewProvider()
                                            .adapter = adapter
                                    }
                                }

                                override fun onDestroy(owner: LifecycleOwner) {
                                    // Detaching unregisters the old RecyclerView from the adapter,
                                    // which outlives the view, so the adapter stops holding on to
                                    // a destroyed view.
                                    recyclerViewProvider()
                                        .adapter = null
                                }
                            },
                        )
                    }
                }
            },
        )
    }

    /**
     * Fails with IllegalArgumentException, naming the fragment, when read before the fragment's
     * onCreate has built the adapter.
     */
    operator fun getValue(
        thisRef: Fragment,
        property: KProperty<*>,
    ): T =
        requireNotNull(adapter) {
            "RecyclerView.Adapter is not initialized in $thisRef"
        }
}
