package app.lifecycle

import crashreport.cache.TypeKeyed

/** The app start's entry to the component store; every member points at [OwnerResolver]. */
object Scopes {
    val store: ScopeStoreImpl
        get() = ScopeStoreImpl

    /** Binds the application's own component (the App is its owner). */
    fun <T> appComponent(app: TypeKeyed<out T>): T = OwnerResolver.resolve(app)
}
