/*
 * Mirrors whether a lifecycle is resumed into a Compose MutableState, so composables that read it
 * recompose when the screen gains or loses focus.
 */
package ru.midabex.app.core_ui_compose.components.pager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.MutableState as MutableValue

class AutoScrollingFocusObserver(private val focusState: MutableValue<Boolean>) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Any event but ON_RESUME writes false: create, start, resume gives false, false, true,
        // and a later pause gives false.
        focusState.value = event == Lifecycle.Event.ON_RESUME
    }
}
