/*
 * Predicate that is true only for instances of FavoritesDependencies; toString returns that
 * class's simple name.
 */
package app.favorites.coroutines

import favoritesdi.FavoritesDependencies as ComponentType

class ComponentTypeMatcher : Function1<Any, Boolean> {

    override fun invoke(
        component: Any,
    ): Boolean {
        return (component) is ComponentType
    }

    override fun toString(): String {
        return ComponentType::class.java.simpleName
    }
}
