package app.petshop.singleactivity

import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import errors.ErrorType
import fragments.findTopDialogFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.teldevex.petshop.network.models.error.ServerException

/** The dialog fragment shown on top (errors are shown over it), or null. */
fun FragmentManager.getFragment(): DialogFragment? = findTopDialogFragment(this)

/** The server's error kind of a ServerException; null for other failures. */
val Throwable.errorType: ErrorType?
    get() = (this as? ServerException)?.exceptionType

/** The id of a bottom sheet dialog's sheet view (an error snackbar keeps above it), or null for other dialogs. */
fun Dialog.getBottomSheetViewId(): Int? =
    com.google.android.material.R.id.design_bottom_sheet.takeIf { findViewById<View>(it) != null }

/** Passes a value on, then drops the values that come within [periodMs] after it. */
fun <T> Flow<T>.throttle(periodMs: Long): Flow<T> = flow {
    var last = 0L
    collect { value ->
        val now = System.currentTimeMillis()
        if (last == 0L || now - last >= periodMs) {
            last = now
            emit(value)
        }
    }
}
