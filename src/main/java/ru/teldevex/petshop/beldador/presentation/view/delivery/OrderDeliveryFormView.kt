/*
 * Inflates the delivery form layout into a ConstraintLayout built from code only, with no XML
 * attributes, then moves the courier date selector's selected text down by 18 dp.
 */
package ru.teldevex.petshop.beldador.presentation.view.delivery

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cartbinding.DeliveryBinding
import app.ui.view.setTopMarginDp

class OrderDeliveryFormView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0, 0) {

    val binding = DeliveryBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.selectDataCouriersView.binding.selectedText.setTopMarginDp(18)
    }
}
