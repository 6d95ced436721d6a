/*
 * Binds the purchase-result screen, whose root must be a CrossfadeView, to three nested bindings
 * for the error, content and process parts. Each nested binding is bound from the child with the
 * matching id.
 */
package ru.teldevex.petshop.feature_purchase_result.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import purchaseresult.R
import ru.teldevex.roboswag.views.CrossfadeView

/** ViewBinding of fragment_purchase_result (declared nowhere; hand-written in the generated form, the views the result screen binds). */
class FragmentPurchaseResultBinding(
    private val rootView: CrossfadeView,
    val binder: PurchaseResultErrorBinding,
    val content: PurchaseResultContentBinding,
    val controller: PurchaseResultProcessBinding,
    val view: CrossfadeView,
) : ViewBinding {
    override fun getRoot(): CrossfadeView = rootView

    companion object {
        /**
         * The root is passed twice, as rootView and as view, so getRoot() and view return the same
         * CrossfadeView. Each nested bind casts its own root, so a missing child fails there.
         */
        fun bind(view: View) = FragmentPurchaseResultBinding(
            view as CrossfadeView,
            PurchaseResultErrorBinding.bind(view.findViewById(R.id.binder)),
            PurchaseResultContentBinding.bind(view.findViewById(R.id.content)),
            PurchaseResultProcessBinding.bind(view.findViewById(R.id.controller)),
            view,
        )
    }
}
