/*
 * Predicate matching only CartComponent instances; prints as that class's simple name.
 */
package app.calendar

import app.di8.CartComponent

object ComponentFilter : (Any) -> Boolean {
  override fun invoke(component: Any) = component is CartComponent
  override fun toString() = CartComponent::class.java.simpleName
}
