/*
 * Tells DiffUtil how to match and compare cart rows of each kind. The divider and the select-all
 * row each count as one fixed item, summaries match by type and products by productId. Contents
 * are compared with equals, except dividers, which always compare equal.
 */
package app.cart.adapter

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<CartListItem>() {

    override fun areContentsTheSame(oldItem: CartListItem, newItem: CartListItem): Boolean {
        return if (oldItem is CartListItem.DividerItem && newItem is CartListItem.DividerItem) {
            true
        } else if (oldItem is CartListItem.SelectAllItem && newItem is CartListItem.SelectAllItem) {
            oldItem == newItem
        } else if (oldItem is CartListItem.ProductItem && newItem is CartListItem.ProductItem) {
            oldItem == newItem
        } else if (oldItem is CartListItem.SummaryItem && newItem is CartListItem.SummaryItem) {
            oldItem == newItem
        } else {
            false
        }
    }

    override fun areItemsTheSame(oldItem: CartListItem, newItem: CartListItem): Boolean {
        // A product that keeps its productId but changes other fields is the same item with
        // different contents, so DiffUtil reports a change rather than a removal and an insertion.
        return (oldItem is CartListItem.DividerItem && newItem is CartListItem.DividerItem) ||
                (oldItem is CartListItem.SelectAllItem && newItem is CartListItem.SelectAllItem) ||
                (oldItem is CartListItem.SummaryItem && newItem is CartListItem.SummaryItem && oldItem.type == newItem.type) ||
                (oldItem is CartListItem.ProductItem && newItem is CartListItem.ProductItem && oldItem.product.productId == newItem.product.productId)
    }

}
