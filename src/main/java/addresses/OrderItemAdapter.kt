/*
 * Delegate-driven list adapter over OrderFormItem rows, diffed by the given callback.
 */
package addresses

import androidx.recyclerview.widget.DiffUtil.ItemCallback
import delegates.DelegateListAdapter

class OrderItemAdapter(diffCallback: ItemCallback<OrderFormItem>) : DelegateListAdapter<OrderFormItem>(diffCallback)
