package app.di

import app.lifecycle.OwnerResolver
import crashreport.cache.TypeKeyed

/** The component store as the filters sheet calls it: a component found by a matcher, and a screen's own component. */
object CreateAndroidDepsImpl {
    fun obtain(dependency: (Any) -> Boolean): Any = OwnerResolver.find(dependency)

    fun <T> componentOf(owner: TypeKeyed<out T>): T = OwnerResolver.resolve(owner)
}
