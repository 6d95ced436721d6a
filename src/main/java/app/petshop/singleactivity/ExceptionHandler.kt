/*
 * Collects errors from the exception handler and hands each one to the error manager. The error is
 * shown over the open dialog's window, or over the activity's content view when there is no
 * dialog. Cancellations are filtered out, and the rest pass through throttle(100L) before they are
 * collected.
 */
package app.petshop.singleactivity

import errors.ErrorType
import login.flow.LoginFlowFragment
import kotlinx.coroutines.flow.filter
import ru.teldevex.petshop.SingleActivity
import java.util.concurrent.CancellationException

internal suspend fun SingleActivity.handleException() {
    exceptionHandler.getErrors()
        .filter { it.throwable !is CancellationException }
        .throttle(100L)
        .collect { customError ->
            val currentDialog =
                supportFragmentManager.getFragment()?.dialog
            // A wrong refresh token also triggers a product reload before the error is handled.
            if (customError.throwable.errorType == ErrorType.WRONG_REFRESH_TOKEN) {
                resetLocationUseCase.dependency.loadProducts()
            }

            errorManager.handleException(
                customError.throwable,
                currentDialog?.window?.decorView ?: findViewById(android.R.id.content),
                currentDialog?.getBottomSheetViewId(),
                // A login whose navigation is still pending counts as shown: it lands first.
                supportFragmentManager.run { executePendingTransactions(); fragments.none { it is LoginFlowFragment } },
                customError
            )
        }
}
