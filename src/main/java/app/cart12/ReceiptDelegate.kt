/*
 * Builds and binds OrderReceiptView rows for CartItem.ReceiptItem entries, passing the receipt and
 * its order type to the view on each bind.
 */
package app.cart12

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import adapter.AdapterDelegate
import ru.teldevex.petshop.core_ui.order.OrderReceiptView
import ui.layout.util.DimensionUtils
import app.ui.view.setTopMarginDp

class ReceiptDelegate : AdapterDelegate<ReceiptDelegate.ReceiptViewHolder, CartItem.ReceiptItem>() {

    /**
     * The view is built in code from the RecyclerView's context; no layout is inflated.
     */
    override fun createViewHolder(parent: RecyclerView): ReceiptViewHolder {
        val view = OrderReceiptView(parent.context)
        return ReceiptViewHolder(view)
    }

    override fun isForViewType(item: Any): Boolean = item is CartItem.ReceiptItem

    override fun bindViewHolder(
        holder: ReceiptViewHolder,
        item: CartItem.ReceiptItem,
        payloads: List<Any>
    ) {
        val receipt = item.receipt
        val orderType = item.orderType
        holder.receiptView.bindReceipt(receipt, orderType, true)
    }

    inner class ReceiptViewHolder(val receiptView: OrderReceiptView) : RecyclerView.ViewHolder(receiptView.apply {
        /**
         * Layout is fixed once when the holder is made: full width, an 8dp top margin, and 16dp
         * side and 40dp bottom padding with none on top.
         */
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setTopMarginDp(8)
        setPadding(
            DimensionUtils.dpToPx(16),
            DimensionUtils.dpToPx(0),
            DimensionUtils.dpToPx(16),
            DimensionUtils.dpToPx(40)
        )
    })
}
