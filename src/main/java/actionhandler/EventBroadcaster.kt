package actionhandler

/**
 * The app's event bus between screens and view models (see ActionHandler): post reaches the
 * newest subscriber, broadcast reaches all.
 */
class EventBroadcaster<Event : Any> : ActionHandler<Event>()
