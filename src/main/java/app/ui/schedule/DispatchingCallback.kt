/*
 * Routes one shared (Any?) -> Unit callback to one of four actions chosen by the integer kind
 * fixed at construction. Each branch casts target and the argument to the types its action
 * expects, so a mismatched pairing fails with a ClassCastException when invoked.
 */
package app.ui.schedule

import addrecipient.AddRecipientBottomSheet
import addrecipient.FormEvent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.map.GeoPoint
import app.screen3.StoresFragment
import app.topbar.SearchSlot

// Shared callback: [kind] selects which action runs on [target].
internal class DispatchingCallback(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // Kind 0 forwards the argument unchanged to a target that is itself a function.
            0 -> { @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(arg) }
            1 -> (target as AddRecipientBottomSheet).viewModel.handle(FormEvent.EmailInput(arg as String))
            // The point is stored before the safe call, so currentPoint updates even when mapView
            // is null and no animation runs.
            2 -> { val p = arg as GeoPoint; (target as StoresFragment).apply { currentPoint = p; mapView?.animateTo(p, currentZoom) } }
            else -> (arg as SemanticsPropertyReceiver).testTag =
                "petshop_toolbar_static_content_central_text_${(target as SearchSlot).titleState.value as String}"
        }
    }
}
