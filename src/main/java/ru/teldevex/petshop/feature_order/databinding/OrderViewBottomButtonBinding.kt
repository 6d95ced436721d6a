/*
 * Wraps the order bottom button's title, icon and BaseButton, each found by id anywhere under the
 * given view.
 */
package ru.teldevex.petshop.feature_order.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.teldevex.petshop.R
import ru.teldevex.petshop.core_ui.BaseButton

/** ViewBinding of order_view_bottom_button (BottomButtonView's; written by hand in the generated form). */
class OrderViewBottomButtonBinding(private val rootView: View, val titleText: TextView, val icon: ImageView, val button: BaseButton) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * findViewById returns the first match in the subtree, and the arguments are looked up in
         * parameter order.
         */
        fun bind(view: View) = OrderViewBottomButtonBinding(view, view.findViewById(R.id.titleText), view.findViewById(R.id.icon),
            view.findViewById(R.id.button))
    }
}
