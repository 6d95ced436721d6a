/*
 * A predicate that matches DebugPanelComponent2 instances, and whose toString reports that class's
 * simple name.
 */
package app.debugpanel

import app.debug.di.DebugPanelComponent2

/**
 * Предикат: является ли компонент DebugPanelComponent2.
 */
class ComponentFilter : (Any) -> Boolean {

	override fun invoke(component: Any): Boolean = component is DebugPanelComponent2

	override fun toString(): String = DebugPanelComponent2::class.java.simpleName
}
