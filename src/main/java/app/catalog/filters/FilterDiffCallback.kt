/*
 * Tells the list adapter how filter rows changed. Property rows match by property id and range
 * rows by range type. Each changed pair yields a payload for a partial rebind.
 */
package app.catalog.filters

import androidx.recyclerview.widget.DiffUtil

class FilterDiffCallback : DiffUtil.ItemCallback<FilterItem>() {
    override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        return if (oldItem is FilterItem.Property && newItem is FilterItem.Property) {
            oldItem.property == newItem.property
        } else {
            // A property row never matches a range row. Range rows compare as whole data classes,
            // selected values included.
            oldItem is FilterItem.RangeValues && newItem is FilterItem.RangeValues && oldItem == newItem
        }
    }

    override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        return if (oldItem is FilterItem.Property && newItem is FilterItem.Property) {
            oldItem.property.id == newItem.property.id
        } else {
            (oldItem is FilterItem.RangeValues && newItem is FilterItem.RangeValues &&
                    oldItem.filterItem.type == newItem.filterItem.type)
        }
    }

    override fun getChangePayload(oldItem: FilterItem, newItem: FilterItem): Any? {
        // A range row gets a reset flag that is true when the new item has no selected values. A
        // property row passes on the new property itself.
        return if (oldItem is FilterItem.RangeValues && newItem is FilterItem.RangeValues) {
            ResetRangeAdapter.ResetRangeValuesPayload(newItem.filterItem.value.selectedValues == null)
        } else if (oldItem is FilterItem.Property && newItem is FilterItem.Property) {
            newItem.property
        } else {
            null
        }
    }
}
