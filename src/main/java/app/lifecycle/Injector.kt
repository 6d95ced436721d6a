package app.lifecycle

import crashreport.cache.TypeKeyed

/** The component store under the name some screens use; every member points at [OwnerResolver]. */
object Injector {
    val container: OwnerResolver
        get() = OwnerResolver

    fun get(predicate: (Any) -> Boolean): Any = OwnerResolver.find(predicate)
    fun <T> from(owner: TypeKeyed<out T>): T = OwnerResolver.resolve(owner)
}
