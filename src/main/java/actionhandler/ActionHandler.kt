package actionhandler

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onCompletion

/**
 * Multi-subscriber event bus.
 *
 * Each subscriber gets its own shared flow with a one-event buffer that drops the oldest event on overflow.
 * Two posting modes:
 * - [post]: emits only to the most recent subscriber
 * - [broadcast]: emits to all active subscribers
 */
open class ActionHandler<Event : Any> : EventSource<Event>, EventSink<Event> {
    /**
     * Ordered by subscription time; the last entry is the newest subscriber that post targets.
     */
    private val channels = mutableListOf<MutableSharedFlow<Event>>()

    override fun observe(): Flow<Event> {
        val channel =
            MutableSharedFlow<Event>(
                replay = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST,
            )

        // Registered when observe is called, before anyone collects, so events posted early are
        // buffered.
        channels += channel

        val eventFlow = channel.asSharedFlow()
        val finalizedFlow =
            eventFlow.onCompletion {
                // Removed when collection ends, so post falls back to the previous subscriber.
                channels -= channel
            }

        return finalizedFlow
    }

    override fun post(event: Event) {
        // With no subscribers the event is dropped, not queued.
        val channel = channels.lastOrNull() ?: return
        // Never suspends; with a full buffer the older pending event is discarded.
        channel.tryEmit(event)
    }

    override fun broadcast(event: Event) {
        for (channel in channels) {
            channel.tryEmit(event)
        }
    }

    override fun hasSubscribers(): Boolean {
        return channels.isNotEmpty()
    }
}
