/*
 * Exposes OwnerResolver's map and its predicate, reified-type and TypeKeyed-owner lookups under
 * several names; members of one shape differ only by name.
 */
package app.lifecycle

import crashreport.cache.TypeKeyed

/** The component store under the name some screens use; every member points at [OwnerResolver]. */
object ComponentStore {
    /**
     * Read through OwnerResolver.map at each access; nothing is cached here.
     */
    val components: Map<String, Any?>
        get() = OwnerResolver.map

    /**
     * The predicate forms all return Any, so callers cast the result themselves.
     */
    fun find(predicate: (Any) -> Boolean): Any = OwnerResolver.find(predicate)
    fun findDependency(predicate: (Any) -> Boolean): Any = OwnerResolver.find(predicate)
    fun findDependencies(predicate: (Any) -> Boolean): Any = OwnerResolver.find(predicate)
    fun get(predicate: (Any) -> Boolean): Any = OwnerResolver.find(predicate)
    inline fun <reified T> get(): T = OwnerResolver.findComponent<T>()

    fun <T> component(owner: TypeKeyed<out T>): T = OwnerResolver.resolve(owner)
    fun <T> componentOf(owner: TypeKeyed<out T>): T = OwnerResolver.resolve(owner)
    fun <T> of(owner: TypeKeyed<out T>): T = OwnerResolver.resolve(owner)
    fun <T> injectorOf(owner: TypeKeyed<out T>): T = OwnerResolver.resolve(owner)
}
