/*
 * Tells DiffUtil which cart rows are the same item and whether their content changed; rows of
 * different kinds never match.
 */
package app.cart12

import androidx.recyclerview.widget.DiffUtil

class OrderItemDiffCallback : DiffUtil.ItemCallback<CartItem>() {
    override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem) =
        when {
            oldItem is CartItem.ReceiptItem && newItem is CartItem.ReceiptItem -> oldItem == newItem
            // Only the product is compared, so a change of orderType alone does not mark the row
            // as changed.
            oldItem is CartItem.ProductItem && newItem is CartItem.ProductItem -> oldItem.product == newItem.product
            oldItem is CartItem.TitleItem && newItem is CartItem.TitleItem -> oldItem.text == newItem.text
            else -> false
        }

    override fun areItemsTheSame(oldItem: CartItem, newItem: CartItem) =
        when {
            // Any two receipt rows count as the same item.
            oldItem is CartItem.ReceiptItem && newItem is CartItem.ReceiptItem -> true
            oldItem is CartItem.ProductItem && newItem is CartItem.ProductItem -> oldItem.product.id == newItem.product.id
            else -> oldItem is CartItem.TitleItem && newItem is CartItem.TitleItem
        }
}
