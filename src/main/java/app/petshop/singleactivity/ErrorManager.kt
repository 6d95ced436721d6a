package app.petshop.singleactivity

import android.view.View
import app.error.ErrorEvent
import app.snackbar.SnackbarManager
import ru.teldevex.petshop.R
import ui.status.StatusState

/**
 * Shows the app's errors (SingleActivity's errorManager): an error to show becomes an error snackbar
 * over [view] (the top dialog's window or the activity's content), above the dialog's bottom sheet
 * when it has one. Errors that are not to be shown are dropped.
 */
class ErrorManager(private val snackbarManager: SnackbarManager) {

    suspend fun handleException(
        throwable: Throwable,
        view: View,
        bottomSheetViewId: Int?,
        isLoginAllowed: Boolean,
        event: ErrorEvent,
    ) {
        if (!event.shouldShowError) return
        val text = throwable.message?.takeIf { it.isNotBlank() } ?: view.context.getString(R.string.error_unknown)
        val bottomMargin = bottomSheetViewId?.let { view.rootView.findViewById<View>(it)?.height }
        snackbarManager.showSnackBar(view, text, StatusState.ERROR, bottomMargin)
    }
}
