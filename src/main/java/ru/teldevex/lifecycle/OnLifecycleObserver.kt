/*
 * Lifecycle event observer that can be registered on any LifecycleOwner's lifecycle through
 * addObserver.
 */
package ru.teldevex.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class OnLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ): Unit = throw NullPointerException()
}
