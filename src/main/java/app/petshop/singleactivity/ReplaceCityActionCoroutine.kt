/*
 * Collects replace-city navigation args from the activity's subscription and shows each one as a
 * DraviFenFragment dialog. The args are passed to the dialog under the INIT_ARGS key. The call
 * suspends until the subscribed flow completes or the caller is cancelled.
 */
package app.petshop.singleactivity

import androidx.lifecycle.Lifecycle
import app.dravifen.DraviFenFragment
import app.dravifen.DraviFenNavArgs
import kotlinx.coroutines.flow.FlowCollector
import ru.teldevex.petshop.SingleActivity
import app.ui.util.putParcelableArgument

class ReplaceCityActionCoroutine(
    private val activity: SingleActivity
) {
    suspend fun invokeSuspend() {
        val source = activity.showReplaceCityAction
        source.subscribe().collect(ReplaceCityCollector(activity))
    }
    class ReplaceCityCollector(
        private val activity: SingleActivity
    ) : FlowCollector<DraviFenNavArgs> {
        override suspend fun emit(value: DraviFenNavArgs) {
            // Emissions that arrive before the activity is resumed are dropped, not queued, so
            // this collector never shows a dialog on a paused or stopped activity.
            if (activity.lifecycle.currentState < Lifecycle.State.RESUMED) return
            // Fails fast while the dialog manager is not initialized
            activity.draviFenDialogManager
            val fragmentManager = activity.supportFragmentManager
            val fragment = DraviFenFragment()
            fragment.putParcelableArgument(
                key = "INIT_ARGS",
                parcelable = value,
            )
            // With a null tag, this dialog cannot be looked up by tag afterwards.
            fragment.show(fragmentManager, null)
        }
    }
}
