/*
 * Back steps through the web view's history first, and only when none remains does the host exit
 * with the stored action.
 */
package app.purchase

import androidx.activity.OnBackPressedCallback

class BackPressedCallback(
  private val host: PurchaseFragment,
  private val exitAction: PurchaseAction.Exit
) : OnBackPressedCallback(true) {

  override fun handleOnBackPressed() {
    if (host.binding.webView.canGoBack()) {
      host.binding.webView.goBack()
    } else {
      host.exit(exitAction)
    }
  }
}
