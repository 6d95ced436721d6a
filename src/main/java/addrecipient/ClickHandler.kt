/*
 * Maps each kind to one click action on target: opening the delete-recipient sheet, popping the
 * back stack, or handing the click to the promocode view. Any kind other than 0 or 1 takes the
 * last action.
 */
package addrecipient

import android.view.View
import closablepage.ClosablePageFragment
import app.feature.deleterecipient.DeleteRecipientSheet
import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView

class ClickHandler(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as AddRecipientBottomSheet
                val args = fragment.args as AddRecipientArgs
                // The new sheet is shown through this sheet's parent manager before dismiss runs
                // on this sheet.
                val sheet = DeleteRecipientSheet.newInstance(args)
                sheet.show(fragment.parentFragmentManager, null)
                fragment.dismiss()
                return
            }

            1 -> {
                (target as ClosablePageFragment).parentFragmentManager.popBackStack()
                return
            }

            else -> {
                (target as PromocodeInputView).handleClick()
                return
            }
        }
    }
}
