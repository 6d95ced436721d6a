package app.product

import chat.OnlineChatFragment
import app.ui.view.openUrl

/**
 * Single-argument callback; [kind] selects which view or state update is applied to [target].
 */
class ViewActionHandler(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    /**
     * Each kind casts target and p1 to fixed types; a mismatched pair throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            5 -> {
                (target as OnlineChatFragment).activity?.let {
                    // Nothing opens when o returns null.
                    it.openUrl(
                        "https://jivo.chat/${target.jivoChatKey}"
                    )
                }
                Unit
            }

            // The other kinds (0-4, 6 and the rest): R8 merged them in from other parts' lambdas (filters sheet, product
            // count button, login form, auto-order edit, order payment type, RalveFen sheet, code confirmation); they
            // stand in ViewActionHandlerOtherParts.kt until those parts come in.
            else -> throw IllegalArgumentException("ViewActionHandler kind $kind")
        }
    }
}
