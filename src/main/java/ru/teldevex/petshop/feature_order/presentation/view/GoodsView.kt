/*
 * Compound view for an order's goods that inflates its layout and exposes its binding. It also
 * exposes a products label read from resources and a seven-size image limit for callers.
 * setLinkClickAction stores a callback that takes a product list and a receipt.
 */
package ru.teldevex.petshop.feature_order.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import orderbinding.GoodsBindings
import ru.teldevex.petshop.core_ui.order.ProductImageListView
import ru.teldevex.petshop.R
import checkout.model.OrderProduct
import checkout.model.OrderReceipt

class GoodsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    val binding = GoodsBindings.bind(
        LayoutInflater.from(context).inflate(R.layout.order_view_goods, this)
    )

    /**
     * Stays null until setLinkClickAction is called. Each call overwrites it.
     */
    private var linkClickListener: ((List<OrderProduct>, OrderReceipt) -> Unit)? = null

    val label = context.getString(R.string.order_products)

    val imageLimit = ProductImageListView.Size.SEVEN

    fun setLinkClickAction(clickAction: ((List<OrderProduct>, OrderReceipt) -> Unit)) {
        linkClickListener = clickAction
    }

}
