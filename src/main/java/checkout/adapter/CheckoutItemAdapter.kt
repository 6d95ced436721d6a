package checkout.adapter

import androidx.recyclerview.widget.DiffUtil
import delegates.DelegateListAdapter

/**
 * Rows are rendered by registered delegates, and updates are diffed with the supplied callback.
 */
class CheckoutItemAdapter(diffCallback: DiffUtil.ItemCallback<CheckoutItem>) :
        DelegateListAdapter<CheckoutItem>(diffCallback) {

    /** The rows to show (the sheet's render); diffed against the current ones. */
    fun setItems(items: List<CheckoutItem>) = submitList(items)
}
