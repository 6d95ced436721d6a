/*
 * Opens the actions popup menu anchored to the clicked view. Each selected item goes to a
 * ViewActionHandler built with 5 and the fragment.
 */
package chat

import android.view.View
import app.product.ViewActionHandler
import ru.teldevex.petshop.feature_call_center.R

class PopupClickListener(private val target: OnlineChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        target.popupManager.showInflatedMenu(target.requireContext(), view, R.menu.actions_popup_menu) { ViewActionHandler(5, target)(it) }
    }
}
