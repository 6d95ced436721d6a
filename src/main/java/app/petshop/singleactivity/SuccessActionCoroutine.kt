/*
 * Shows each message from the activity's successAction stream as a success snackbar. Messages are
 * debounced by 100 ms, so in a burst only the last message is shown. Each snackbar is placed over
 * the topmost dialog when one exists, using that dialog's bottom margin.
 */
package app.petshop.singleactivity

import android.view.View
import dialogs.DialogUtils
import fragments.findTopDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import ru.teldevex.petshop.SingleActivity
import ui.status.StatusState

class SuccessActionCoroutine(
    private val activity: SingleActivity
) {
    suspend fun invokeSuspend() {
        val source = activity.successAction
        val delayed = source.subscribe().debounce(100L)
        delayed.collect(SuccessSnackbarCollector(activity))
    }

    class SuccessSnackbarCollector(
        private val activity: SingleActivity
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            val fragmentManager = activity.supportFragmentManager
            // A missing top dialog fragment and a fragment with no dialog both leave dialog null,
            // which falls back to the activity content.
            val dialog = findTopDialogFragment(fragmentManager)?.dialog
            val mgr = activity.snackbarManager
            // Shown over the topmost dialog when there is one, otherwise over the activity content
            val hostView: View =
                dialog?.window?.decorView
                    ?: activity.findViewById<View>(android.R.id.content)
            // The margin is computed only for a dialog host and stays null for the activity
            // content.
            val route = dialog?.let { DialogUtils.getBottomMargin(it) }
            mgr.showSnackBar(
                hostView, value, StatusState.SUCCESS,
                dialogBottomMargin = route
            )
        }
    }
}
