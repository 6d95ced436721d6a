/*
 * Gives access to the goods-in-order sheet's container, header and content list, each looked up by
 * id under the bound view.
 */
package ru.teldevex.petshop.feature_order_products.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.teldevex.petshop.R

/** ViewBinding of bottom_sheet_goods_in_order (written by hand in the generated form). */
class BottomSheetBrimeZoBinding(
    private val rootView: View,
    val container: View,
    val header: ConstraintLayout,
    val contentRecycler: RecyclerView,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * container is typed as a plain View, so any view with that id fits. header must be a
         * ConstraintLayout and contentRecycler a RecyclerView.
         */
        fun bind(view: View) = BottomSheetBrimeZoBinding(view, view.findViewById(R.id.container), view.findViewById(R.id.header),
            view.findViewById(R.id.contentRecycler))
    }
}
