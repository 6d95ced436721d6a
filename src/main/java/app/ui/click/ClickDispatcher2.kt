/*
 * Handles clicks for three different targets chosen by kind: 0 shows the keyboard on the
 * edit-count field, 1 dismisses the go-to-cart sheet, and any other kind handles back on the
 * purchase screen. target must have the type that kind expects, or the cast throws.
 */
package app.ui.click

import android.view.View
import app.navigation.ExitNavigator
import app.order.gotocart.GoToCartSheet
import app.purchase.PurchaseAction
import app.purchase.PurchaseFragment
import app.ui.keyboard.showKeyboard
import app.view.binding2.EditProductCountButtonBinding

class ClickDispatcher2(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as EditProductCountButtonBinding).editCount.showKeyboard()
            1 -> (target as GoToCartSheet).dismiss()
            else -> {
                val fragment = target as PurchaseFragment
                // Walk back through the web view history before leaving the screen
                if (fragment.binding.webView.canGoBack()) {
                    fragment.binding.webView.goBack()
                } else {
                    // Reached only when the web view has no history, so each click either goes
                    // back one page or closes with Close(true).
                    ExitNavigator.exit(fragment, PurchaseAction.Close(true))
                }
            }
        }
    }
}
