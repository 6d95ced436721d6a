package routing

import app.messaging.MessageSender
import app.messaging.ValueHolder

/** Gives the router kept in a component's cicerone; the module is not used. */
object RouterModule {
    @JvmStatic
    fun provideRouter(component: Any?, cicerone: ValueHolder<MessageSender>): MessageSender = cicerone.instance
}
