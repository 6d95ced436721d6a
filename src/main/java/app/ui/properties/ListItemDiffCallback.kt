/*
 * Lets DiffUtil match PropertyItems by their value id and compare their contents by full value
 * equality.
 */
package app.ui.properties

import androidx.recyclerview.widget.DiffUtil

class ListItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    /**
     * Any pair that is not two PropertyItems, including two placeholders, yields false here and in
     * areItemsTheSame.
     */
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem is ListItem.PropertyItem
        && newItem is ListItem.PropertyItem && oldItem.value == newItem.value

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem is ListItem.PropertyItem
        && newItem is ListItem.PropertyItem && oldItem.value.id == newItem.value.id
}
