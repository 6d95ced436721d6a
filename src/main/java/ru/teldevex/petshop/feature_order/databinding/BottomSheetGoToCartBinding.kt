package ru.teldevex.petshop.feature_order.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ru.teldevex.petshop.R
import ru.teldevex.petshop.core_ui.BaseButton

/** ViewBinding of bottom_sheet_go_to_cart (written by hand in the generated form). */
class BottomSheetGoToCartBinding(private val rootView: View, val button: BaseButton) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = BottomSheetGoToCartBinding(view, view.findViewById(R.id.button))
    }
}
