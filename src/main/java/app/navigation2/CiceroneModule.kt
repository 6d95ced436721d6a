/*
 * Supplies the NavigatorHolder read from the holder of the given ValueHolder's instance.
 */
package app.navigation2

import navigation.NavigatorHolder
import app.messaging.ValueHolder

object CiceroneModule {
    @JvmStatic
    fun provideNavigatorHolder(component: Any?, cicerone: ValueHolder<*>): NavigatorHolder {
        return cicerone.instance.holder
    }
}
