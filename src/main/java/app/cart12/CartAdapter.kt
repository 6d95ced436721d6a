/*
 * List adapter for CartItem rows, diffed by the given callback.
 */
package app.cart12

import adapter.DelegateListAdapter
import androidx.recyclerview.widget.DiffUtil

class CartAdapter(diffCallback: DiffUtil.ItemCallback<CartItem>) : DelegateListAdapter<CartItem>(diffCallback)
