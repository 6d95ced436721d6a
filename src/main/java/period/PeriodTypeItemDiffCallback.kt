/*
 * Rows are matched by calendar field and compared with data-class equality, so toggling isSelected
 * updates a row in place.
 */
package period

import androidx.recyclerview.widget.DiffUtil

internal class PeriodTypeItemDiffCallback : DiffUtil.ItemCallback<PeriodTypeItem>() {

    override fun areItemsTheSame(oldItem: PeriodTypeItem, newItem: PeriodTypeItem): Boolean =
        oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: PeriodTypeItem, newItem: PeriodTypeItem): Boolean =
        oldItem == newItem
}
