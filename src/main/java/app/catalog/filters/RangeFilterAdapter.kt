/*
 * Binds range filter rows, such as price or weight, to a range choice view that passes each change
 * to onRangeChanged.
 */
package app.catalog.filters

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.product.RangeValueChangingReference
import delegates.AdapterDelegate
import filterbinding.RangeFilterBinding

class RangeFilterAdapter(
    onRangeChanged: RangeValueChangingReference
) : AdapterDelegate<RangeFilterAdapter.RangeViewHolder, FilterItem.RangeValues>() {

    /**
     * Typed as a plain function so the view can call it with the changed RangeFilterItem.
     */
    val onRangeChanged: (RangeFilterItem) -> Unit = onRangeChanged

    override fun onCreateViewHolder(parent: RecyclerView): RangeViewHolder {
        val binding = RangeFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RangeViewHolder(binding)
    }

    override fun isForViewType(item: Any): Boolean = item is FilterItem.RangeValues

    override fun onBindViewHolder(
        holder: RangeViewHolder,
        item: FilterItem.RangeValues,
        payloads: List<Any>
    ) {
        with(holder.binding) {
            // A full bind hands the view the item and callback. A payload bind keeps the current
            // view and only resets its values when the diff callback flagged a reset.
            if (payloads.isEmpty()) {
                rangeChoiceView.bind(item.filterItem, onRangeChanged)
            } else {
                (payloads[0] as? ResetRangeAdapter.ResetRangeValuesPayload)?.let { payload ->
                    if (payload.needReset) rangeChoiceView.resetValues()
                }
            }
        }
    }

    inner class RangeViewHolder(
        val binding: RangeFilterBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
