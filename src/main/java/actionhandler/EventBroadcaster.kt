package actionhandler

/**
 * The app's event bus between screens and view models (see ActionHandler): post reaches the
 * newest subscriber, broadcast reaches all; with [postToAll] post reaches all too (a channel
 * every open screen keeps its own copy by).
 */
class EventBroadcaster<Event : Any>(private val postToAll: Boolean = false) : ActionHandler<Event>() {
    override fun post(event: Event) = if (postToAll) broadcast(event) else super.post(event)
}
