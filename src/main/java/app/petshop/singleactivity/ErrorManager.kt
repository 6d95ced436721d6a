package app.petshop.singleactivity

import android.view.View
import app.error.ErrorEvent
import app.error.LoginReason
import app.errors.InputException
import errors.ErrorType
import login.flow.LoginFlowListener
import app.snackbar.SnackbarManager
import ru.teldevex.petshop.R
import ui.status.StatusState

/**
 * Shows the app's errors (SingleActivity's errorManager): an error to show becomes an error snackbar
 * over [view] (the top dialog's window or the activity's content), above the dialog's bottom sheet
 * when it has one. Errors that are not to be shown are dropped. An error to show, or one sent with a reason to log in
 * (ErrorHandler's reasonToLogin), that says there is no session (a lost one, or a guest's: the app has tokens only once
 * signed in) opens the login flow instead, when no login flow is shown or opening yet ([isLoginAllowed]), for its reason, else
 * for LoginReason's one reason (the flow takes no other); while one is, it shows nothing. A silent error (a guest's cart count
 * while browsing) opens none.
 */
class ErrorManager(private val snackbarManager: SnackbarManager, private val loginFlow: LoginFlowListener) {

    suspend fun handleException(
        throwable: Throwable,
        view: View,
        bottomSheetViewId: Int?,
        isLoginAllowed: Boolean,
        event: ErrorEvent,
    ) {
        if ((event.reasonToLogin != null || event.shouldShowError) && throwable.errorType.let { it == ErrorType.UNAUTHORIZED_ACCESS || it == ErrorType.WRONG_REFRESH_TOKEN }) {
            return if (isLoginAllowed) loginFlow.onReasonSelected(event.reasonToLogin ?: LoginReason.ORDERING) else Unit
        }
        if (!event.shouldShowError) return
        val text = (throwable as? InputException)?.let { view.context.getString(it.messageId) }
            ?: throwable.message?.takeIf { it.isNotBlank() } ?: view.context.getString(R.string.error_unknown)
        val bottomMargin = bottomSheetViewId?.let { view.rootView.findViewById<View>(it)?.height }
        snackbarManager.showSnackBar(view, text, StatusState.ERROR, bottomMargin)
    }
}
