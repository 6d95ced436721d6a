/*
 * Reports screen resumes to the view model: each ON_RESUME of the observed lifecycle passes the
 * host's current state to its callback listener's notifyResumed, and every other event is ignored.
 */
package ru.midabex.app.core_arch.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import mvi.MviViewModel

class OnScreenFocusObserver(
    private val host: MviViewModel<*, *, *, *>,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        if (event == Lifecycle.Event.ON_RESUME) {
            host.mviCallbackNotifier.listener.notifyResumed(host.getCurrentState())
        }
    }
}
