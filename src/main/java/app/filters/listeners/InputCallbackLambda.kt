/*
 * Routes each call by the constructor that built the instance: a RangeChoiceView target sends
 * String input to its range text handler, and an ActionCallback target sends a code-click login
 * action and then fires the action.
 */
package app.filters.listeners

import app.input.ActionCallback
import app.login4.LoginAction
import ru.teldevex.petshop.feature_products_filters.views.RangeChoiceView

class InputCallbackLambda : (Any?) -> Any? {
    val kind: Int
    val callback: (Any?) -> Any?
    val target: Any?

    constructor(actionCallback: ActionCallback?, callback: (Any?) -> Any?) {
        kind = 1
        this.callback = callback
        target = actionCallback
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val text = o as String
                return RangeChoiceView.onRangeTextChanged(target as RangeChoiceView, callback, text)
            }
            else -> {
                // The callback gets the action before onAction runs, and a null ActionCallback
                // skips only that second step; the argument o is ignored.
                callback.invoke(LoginAction.GetCodeClick)
                val actionCallback = target as ActionCallback?
                actionCallback?.onAction()
                return Unit
            }
        }
    }

    constructor(rangeChoiceView: RangeChoiceView, callback: (Any?) -> Any?) {
        kind = 0
        target = rangeChoiceView
        this.callback = callback
    }
}
