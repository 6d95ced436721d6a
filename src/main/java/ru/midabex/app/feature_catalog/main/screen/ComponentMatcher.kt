/*
 * Predicate that matches any object implementing CatalogComponent; its text form is that type's
 * simple name.
 */
package ru.midabex.app.feature_catalog.main.screen

import app.catalog.di.CatalogComponent

private class ComponentMatcher : (Any) -> Boolean {

    override fun invoke(component: Any): Boolean = component is CatalogComponent

    override fun toString(): String = CatalogComponent::class.java.simpleName
}
