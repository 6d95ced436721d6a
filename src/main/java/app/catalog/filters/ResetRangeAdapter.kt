/*
 * List adapter for filter rows; its nested payload flags whether a range row should reset.
 */
package app.catalog.filters

import androidx.recyclerview.widget.DiffUtil
import delegates.DelegateListAdapter

class ResetRangeAdapter(
    diffCallback: DiffUtil.ItemCallback<FilterItem>
) : DelegateListAdapter<FilterItem>(diffCallback) {

    data class ResetRangeValuesPayload(val needReset: Boolean)
}
