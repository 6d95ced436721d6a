package app.lifecycle

import crashreport.cache.TypeKeyed

/** The component store under the name some screens use; every member points at [OwnerResolver]. */
object ComponentRegistry {
    fun find(predicate: (Any) -> Boolean): Any = OwnerResolver.find(predicate)
    fun findComponent(predicate: (Any) -> Boolean): Any = OwnerResolver.find(predicate)
    fun <T> get(owner: TypeKeyed<out T>): T = OwnerResolver.resolve(owner)
    fun <T> componentOf(owner: TypeKeyed<out T>): T = OwnerResolver.resolve(owner)
}
