/*
 * Switches the activity window's soft input mode with a lifecycle: resume applies resumeMode, stop
 * applies stopMode, and any other event leaves the window as it is.
 */
package ru.midabex.app.core_ui_compose.components

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ScopedSoftInputModeObserver(
    private val resumeMode: Int,
    private val stopMode: Int?,
    private val activity: Activity,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        val mode =
            when (event) {
                Lifecycle.Event.ON_RESUME -> resumeMode
                // A null stopMode yields null here, so the mode set on resume stays in place after
                // stop.
                Lifecycle.Event.ON_STOP -> stopMode
                else -> null
            }
        if (mode != null) {
            // With no window attached nothing is changed.
            activity.window?.setSoftInputMode(mode)
        }
    }
}
