/*
 * Claims PlaceholderItem rows for the delegate adapter and inflates R.layout.item_placeholder into
 * a PlaceholderViewHolder; binding sets nothing because the item holds no data.
 */
package app.ui.properties

import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import app.R

import delegates.AdapterDelegate

class PlaceholderDelegate() : AdapterDelegate<RecyclerView.ViewHolder, ListItem.PlaceholderItem>() {

    override fun isForViewType(item: Any): Boolean {
        return item is ListItem.PlaceholderItem
    }

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        // Passing false keeps the inflated view detached, since RecyclerView attaches item views
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_placeholder, parent, false)
        return PlaceholderViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem.PlaceholderItem, payloads: List<Any>) {

    }
}
