/*
 * Predicate that accepts any object that is a ResultProvider and names itself after that class.
 */
package loyalty

import app.callback2.ResultProvider

class LoyaltyCardMatcher : (Any) -> Boolean {

    override fun invoke(component: Any): Boolean {
        return component is ResultProvider
    }

    override fun toString(): String {
        return ResultProvider::class.java.simpleName
    }

}
