package app.lifecycle

import android.app.Application

/** The component store as the app start reaches it (Scopes.store); every member points at [OwnerResolver]. */
object ScopeStoreImpl {
    val impl: Any
        get() = this

    val lifecycleCallbacks = LifecycleCallbacks

    /** The first stored component the predicate accepts (the store's find). */
    fun getOrCreate(predicate: (Any) -> Boolean): Any = OwnerResolver.find(predicate)

    object LifecycleCallbacks {
        /** Hooks the store to the application's Activity and Fragment lifecycle. */
        fun register(app: Application, store: ScopeStoreImpl) = OwnerResolver.init(app)
    }
}
