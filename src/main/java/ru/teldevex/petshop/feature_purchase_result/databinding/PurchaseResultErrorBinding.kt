/*
 * Holds the error part's help and retry buttons, found under a LinearLayout root. bind casts the
 * root first, so a root of another type fails before any lookup.
 */
package ru.teldevex.petshop.feature_purchase_result.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import purchaseresult.R
import ru.teldevex.petshop.core_ui.BaseButton

/** ViewBinding of purchase_result_error (hand-written in the generated form). */
class PurchaseResultErrorBinding(private val rootView: LinearLayout, val helpButton: BaseButton, val retryButton: BaseButton) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun bind(view: View) = PurchaseResultErrorBinding(view as LinearLayout, view.findViewById(R.id.helpButton), view.findViewById(R.id.retryButton))
    }
}
