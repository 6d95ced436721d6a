package app.navigation2

import X0.NavigatorHolder
import app.messaging.ValueHolder
import t9.Component
import javax.inject.Provider

/**
 * Exposes the navigator holder kept inside the shared cicerone instance; component is not used.
 */
object CiceroneModule : Provider {
    @JvmStatic
    fun provideNavigatorHolder(component: Component, cicerone: ValueHolder): NavigatorHolder {
        return cicerone.instance.navigatorHolder
    }
}
