package app.order.gotocart

import androidx.fragment.app.FragmentManager

/** Shows the go-to-cart sheet after an order is repeated (written from its caller: My orders' repeat). */
class GoToCartDialogManager {

    fun show(fragmentManager: FragmentManager) {
        GoToCartSheet().show(fragmentManager, null)
    }
}
