/*
 * One class serves two dependency graphs. The constructor that is used sets switchId, and get()
 * reads it to return either the EXPRESS_ADDRESS string preference or a new ProductsFlow built from
 * a MessageSender and a ResultListener.
 */
package app.storage

import android.content.SharedPreferences
import app.catalog.di.CatalogCategoriesComponent
import app.domain.profile.RouterProvider
import app.listeners.ResultListener
import app.messaging.MessageSender
import app.storage.prefs.PreferenceObservables
import catalog2.ProductsFlow

/**
 * Shared provider: mode 0 reads the express address preference,
 * any other mode builds a [ProductsFlow].
 */
class ExpressAddressProvider : dagger.internal.Provider<Any?> {

    val switchId: Int
    val provider: dagger.internal.Provider<*>
    /**
     * Holds the module in mode 0, where get() never reads it, and the store provider in mode 1,
     * whose get() must yield a ResultListener.
     */
    val dependency: Any

    constructor(module: AutoOrderHintModule, preferencesProvider: dagger.internal.Provider<*>) {
        switchId = 0
        provider = preferencesProvider
        dependency = module
    }


    constructor(routerProvider: RouterProvider, themeProvider: CatalogCategoriesComponent.StoreProvider) {
        switchId = 1
        provider = routerProvider
        dependency = themeProvider
    }


    override fun get(): Any? {
        when (switchId) {
            0 -> {
                val preferences = provider.get() as SharedPreferences

                return PreferenceObservables.stringPref("EXPRESS_ADDRESS", preferences)

            }
        }

        // Every switchId except 0 reaches this line. provider must then supply a MessageSender, or
        // the cast throws ClassCastException.
        val messageSender = provider.get() as MessageSender

        val resultListener = (dependency as dagger.internal.Provider<*>).get() as ResultListener

        return ProductsFlow(messageSender, resultListener)

    }


}
