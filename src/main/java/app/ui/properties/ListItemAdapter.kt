/*
 * Specializes DelegateListAdapter to ListItem rows, diffing them with the supplied item callback.
 */
package app.ui.properties

import androidx.recyclerview.widget.DiffUtil

import delegates.DelegateListAdapter

class ListItemAdapter(
        diffCallback: DiffUtil.ItemCallback<ListItem>
) : DelegateListAdapter<ListItem>(diffCallback)
