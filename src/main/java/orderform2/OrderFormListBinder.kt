/*
 * Takes a list and a view and asks the fragment's statusBarOffset to show a hint anchored at that
 * view, passing the fragment's snackbar callback; does nothing when statusBarOffset is null.
 */
package orderform2

import android.view.View

private class OrderFormListBinder(
    private val fragment: OrderFormFragment
) : Function2<List<*>, View, Unit> {

    override fun invoke(list: List<*>, view: View) {
        fragment.statusBarOffset?.showHint(
            bottomView = view,
            snackbarCallback = fragment.transportFragmentSnackbarCallback,
            list = list
        )
    }
}
