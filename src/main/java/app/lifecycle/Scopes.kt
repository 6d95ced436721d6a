package app.lifecycle

import crashreport.cache.TypeKeyed

/** The app start's entry to the component store; every member points at [OwnerResolver]. */
object Scopes {
    val store: ScopeStoreImpl
        get() = ScopeStoreImpl

    /** Binds the application's own component (the App is its owner). */
    fun appComponent(app: TypeKeyed<*>): app.di5.ApplicationComponentImpl =
        OwnerResolver.resolve(app) as app.di5.ApplicationComponentImpl
}
