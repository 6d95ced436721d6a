package delegates

import androidx.recyclerview.widget.RecyclerView

/** One row kind of a [DelegateListAdapter]: it says whether it shows an item, makes its holder and binds it. */
abstract class AdapterDelegate<VH : RecyclerView.ViewHolder, I : Any> {

    abstract fun isForViewType(item: Any): Boolean

    abstract fun onCreateViewHolder(parent: RecyclerView): VH

    abstract fun onBindViewHolder(holder: VH, item: I, payloads: List<Any>)

    /** Binds the item at [index] of [items]; the typed bind by default. */
    @Suppress("UNCHECKED_CAST")
    open fun onBindViewHolder(holder: RecyclerView.ViewHolder, items: MutableList<Any>, position: Int, index: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder as VH, items[index] as I, payloads)
    }
}
