package actionhandler

/**
 * Write-only interface for publishing events.
 *
 * Two posting modes:
 * - [post]: delivers only to the most recent subscriber
 * - [broadcast]: delivers to all active subscribers
 */
interface EventSink<Event> {
    /** Deliver only to the most recent subscriber, if there is one. */
    fun post(event: Event)

    /** Deliver to all active subscribers. */
    fun broadcast(event: Event)

    /** Returns true if at least one subscriber is listening. */
    fun hasSubscribers(): Boolean
}
