/*
 * Predicate that matches any object implementing DebugPanelInjector; its text form is that type's
 * simple name.
 */
package ru.midabex.app.feature_debug_panel.screen

import app.debug.di.DebugPanelInjector

private class ComponentMatcher : (Any) -> Boolean {

    override fun invoke(component: Any): Boolean = component is DebugPanelInjector

    override fun toString(): String = DebugPanelInjector::class.java.simpleName
}
