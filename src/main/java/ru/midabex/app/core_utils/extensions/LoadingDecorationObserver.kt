/*
 * Subscribes a listener to a paging adapter's loading state for the life of a lifecycle owner,
 * adding it on create and removing it on destroy so the controller stops calling it afterwards.
 */
package ru.midabex.app.core_utils.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import paging.LoadingState
import paging.PagingAdapter

class LoadingDecorationObserver(
    private val source: PagingAdapter<*, *>,
    private val listener: (LoadingState) -> Unit,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        source.differ.loadingController.loadingSources.apply {
            add(listener)
            // Push the current state at once, so the listener starts in sync instead of waiting
            // for the next change.
            listener(source.differ.loadingController.state.value)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        source.differ.loadingController.loadingSources.apply {
            remove(listener)
        }
    }
}
