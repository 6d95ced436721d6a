/*
 * Routes a view click by the integer kind: kind 0 runs the delete-later flow on a delete-address
 * bottom sheet, and any other kind forwards the click to a PromocodeInputView.
 */
package app.deleteaddress

import android.view.View
import app.nav.args.EditAddressNavArgs
import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView
import screens.DeleteAddressComponentFactory

class ClickDispatcher(val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The target must match the kind, or the cast throws ClassCastException.
                val dialog = target as DeleteWithValueBottomSheet
                dialog.viewModel.handleAction(
                    DeleteAddressAction.DeleteLater
                )
                DeleteAddressComponentFactory()
                    .show(dialog.navArgs as EditAddressNavArgs, dialog.parentFragmentManager)
                dialog.dismiss()
            }

            else -> {
                (target as PromocodeInputView).handleClick()
            }

        }
    }
}
