/*
 * Predicate that matches any object implementing FavoritesInjector; its text form is that type's
 * simple name.
 */
package ru.midabex.app.feature_favorites.screen

import favoritesdi.FavoritesInjector

private class ComponentMatcher : (Any) -> Boolean {

    override fun invoke(component: Any): Boolean =
        component is FavoritesInjector

    override fun toString(): String =
        FavoritesInjector::class.java.simpleName
}
