package actionhandler

import kotlinx.coroutines.flow.Flow

/**
 * Read-only interface for subscribing to events.
 */
interface EventSource<Event> {
    /**
     * Each call creates a new subscription.
     */
    fun observe(): Flow<Event>

    fun subscribe(): Flow<Event> = observe()

    fun flow(): Flow<Event> = observe()
}
