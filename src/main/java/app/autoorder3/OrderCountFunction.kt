/*
 * Counts the pages of a Content state, giving 0 for any other state.
 */
package app.autoorder3

import app.autoorder5.AutoOrderViewState

internal class OrderCountFunction(private val receiver: AutoOrderViewState) : Function0<Int> {
    override fun invoke(): Int {
        val c = receiver as? AutoOrderViewState.Content
        return c?.pages?.size ?: 0
    }
}
