/*
 * Offers three lookup shapes over OwnerResolver: a predicate over the stored components, a reified
 * type, and a TypeKeyed owner; members of one shape differ only by name.
 */
package app.lifecycle

import crashreport.cache.TypeKeyed

/** The component store under the name some screens use; every member points at [OwnerResolver]. */
object ComponentHolder {
    fun get(predicate: (Any) -> Boolean): Any = OwnerResolver.find(predicate)
    fun findComponent(predicate: (Any) -> Boolean): Any = OwnerResolver.find(predicate)
    inline fun <reified T> get(): T = OwnerResolver.findComponent<T>()
    inline fun <reified T> findComponent(): T = OwnerResolver.findComponent<T>()

    /**
     * The owner's type argument fixes T, so callers need no cast.
     */
    fun <T> componentOf(owner: TypeKeyed<out T>): T = OwnerResolver.resolve(owner)
    fun <T> getComponent(owner: TypeKeyed<out T>): T = OwnerResolver.resolve(owner)
    fun <T> bindComponent(owner: TypeKeyed<out T>): T = OwnerResolver.resolve(owner)
    fun <T> attach(owner: TypeKeyed<out T>): T = OwnerResolver.resolve(owner)
}
