package app.lifecycle

import crashreport.cache.TypeKeyed

/** The component store under the name some screens use; every member points at [OwnerResolver]. */
object FragmentScopesHolder {
    fun find(predicate: (Any) -> Boolean): Any = OwnerResolver.find(predicate)
    fun <T> resolve(fragment: TypeKeyed<out T>): T = OwnerResolver.resolve(fragment)
}
