/*
 * Works like OrderFormListBinder, but passes the list as additionalList and gives no snackbar
 * callback; does nothing without statusBarOffset.
 */
package orderform2

import android.view.View

private class OrderFormViewBinder(
    private val fragment: OrderFormFragment
) : Function2<List<*>, View, Unit> {

    override fun invoke(list: List<*>, view: View) {
        fragment.statusBarOffset?.showHint(
            bottomView = view,
            additionalList = list
        )
    }
}
