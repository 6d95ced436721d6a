package app.snackbar

import android.view.View
import ui.status.StatusState

/**
 * Shows the app's status snackbars (SnackBarKt's View.showSnackBar) over a host view: the activity's
 * content, or the top dialog's window with the dialog's bottom margin.
 */
class SnackbarManager {
    fun showSnackBar(view: View, text: String, statusState: StatusState, dialogBottomMargin: Int?) {
        view.showSnackBar(text, statusState, dialogBottomMargin)
    }
}
