/*
 * Binds CartListItem lists through DelegateListAdapter, comparing them with the given diff
 * callback.
 */
package app.cart.adapter

import androidx.recyclerview.widget.DiffUtil
import delegates.DelegateListAdapter

class ItemAdapter(
    diffCallback: DiffUtil.ItemCallback<CartListItem>
) : DelegateListAdapter<CartListItem>(diffCallback)
