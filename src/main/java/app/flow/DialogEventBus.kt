/*
 * Sends dialog events through a shared flow with no replay and one extra buffer slot that drops
 * the oldest entry. attach therefore never suspends, and get hands subscribers a read-only view.
 */
package app.flow

import app.viewmodel.DialogEvent
import app.viewmodel.StoreOwner
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DialogEventBus : StoreOwner {

    val events = MutableSharedFlow<DialogEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun attach(dialog: DialogEvent) {
        // tryEmit always succeeds under DROP_OLDEST; with no subscriber collecting, the event is
        // not kept.
        events.tryEmit(dialog)
    }

    override fun get(): SharedFlow<DialogEvent> = events.asSharedFlow()
}
