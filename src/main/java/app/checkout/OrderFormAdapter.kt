/*
 * List adapter for checkout rows, diffed by OrderFormItemDiffCallback unless another callback is
 * passed.
 */
package app.checkout

import androidx.recyclerview.widget.DiffUtil
import delegates.DelegateListAdapter

class OrderFormAdapter(diffCallback: DiffUtil.ItemCallback<CheckoutState> = OrderFormItemDiffCallback()) : DelegateListAdapter<CheckoutState>(diffCallback)
