/*
 * Acts as a predicate that matches components by kind: type 0 matches DiComponent, and every other
 * value, including negatives, matches ViewComponent. toString returns the matched class's simple
 * name.
 */
package app.petshop.singleactivity

import components.ViewComponent
import soltatro.DiComponent

class TypeMatcher(private val type : Int): (Any) -> Boolean {
    override fun invoke(component: Any): Boolean {
        return when(type){
            0-> component is DiComponent
            else->component is ViewComponent
        }
    }

    override fun toString(): String {
        return when(type){
            0-> DiComponent::class.java.simpleName
            else-> ViewComponent::class.java.simpleName
        }
    }
}
