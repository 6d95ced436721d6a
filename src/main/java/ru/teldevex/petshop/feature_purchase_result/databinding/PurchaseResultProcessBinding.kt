/*
 * Holds the in-progress part's help button and leftGroup, a DeliveryScheduleView, under a
 * LinearLayout root.
 */
package ru.teldevex.petshop.feature_purchase_result.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import purchaseresult.R
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.core_ui.tilmeline.DeliveryScheduleView

/** ViewBinding of purchase_result_process (hand-written in the generated form). */
class PurchaseResultProcessBinding(private val rootView: LinearLayout, val helpButton: BaseButton, val leftGroup: DeliveryScheduleView) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * helpButton uses the same id as in the error binding. The two do not clash because each
         * bind searches only its own root's subtree.
         */
        fun bind(view: View) = PurchaseResultProcessBinding(view as LinearLayout, view.findViewById(R.id.helpButton), view.findViewById(R.id.leftGroup))
    }
}
