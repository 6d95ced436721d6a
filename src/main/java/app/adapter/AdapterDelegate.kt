package app.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * One row kind of an adapters.DelegateListAdapter, by position: it says whether it shows the item at a position of
 * the list, makes its holder and binds the item.
 */
abstract class AdapterDelegate<VH : RecyclerView.ViewHolder, I : Any> {

    abstract fun isForViewType(position: Int, viewType: Int, items: List<Any>): Boolean

    abstract fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(holder: VH, item: I, payloads: MutableList<Any>)
}
